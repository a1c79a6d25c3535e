// Stand-in for play-services-auth-api-phone's SMS retriever client (not served here): the Play
// Services client whose service is the SMS retriever API.
package phone;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public class SmsRetrieverGmsClient extends BaseGmsClient<SmsRetrieverApiProxy> {
    public SmsRetrieverGmsClient(Context context, Looper looper) {
        super(context, looper);
    }
}
