// Stand-in for Play Billing's purchases-updated broadcast receiver (not served under this name): registered
// once by its owner, it hands each "purchases updated" broadcast (response code and purchase data)
// to the client's PurchasesUpdateListener.
package billingapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.n_2;

import com.android.billingclient.api.Purchase;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

import listeners.PurchasesUpdateListener;

public class PurchasesReceiver extends BroadcastReceiver {
    public final n_2 owner;
    public final PurchasesUpdateListener listener;
    public boolean registered;

    public PurchasesReceiver(n_2 owner, PurchasesUpdateListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    /** Unregisters from the context once registered. */
    public void unregister(Context context) {
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        int code = extras == null ? 6 : extras.getInt("RESPONSE_CODE", 6);
        List<Purchase> purchases = new ArrayList<>();
        if (extras != null) {
            ArrayList<String> data = extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = extras.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            for (int i = 0; data != null && i < data.size(); i++) {
                try {
                    purchases.add(new Purchase(data.get(i), signatures != null && i < signatures.size() ? signatures.get(i) : ""));
                } catch (JSONException e) {
                    code = 6;
                }
            }
        }
        listener.a(new ResponseInfo(code, ""), purchases);
    }
}
