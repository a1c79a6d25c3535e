// Stand-in for the SmileRating view (com.hsalf.smilerating, not served here): five named choices in a row; getRating()
// is the chosen one from 1 to 5, or 0 while none is chosen.
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmileRating extends LinearLayout {

    public static final int OKAY = 2;
    public static final int GOOD = 3;

    private final TextView[] mSmiles = new TextView[5];
    private int mSelected = -1;

    public SmileRating(Context context) {
        super(context);
        init(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < mSmiles.length; i++) {
            TextView smile = new TextView(context);
            smile.setGravity(Gravity.CENTER);
            smile.setPadding(8, 8, 8, 8);
            smile.setText(String.valueOf(i + 1));
            int index = i;
            smile.setOnClickListener(view -> setSelectedSmile(index));
            addView(smile, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            mSmiles[i] = smile;
        }
    }

    public void setNameForSmile(int smile, String name) {
        mSmiles[smile].setText(name);
    }

    public void setSelectedSmile(int smile) {
        mSelected = smile;
        for (int i = 0; i < mSmiles.length; i++) {
            mSmiles[i].setTypeface(null, i == smile ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    public int getRating() {
        return mSelected + 1;
    }
}
