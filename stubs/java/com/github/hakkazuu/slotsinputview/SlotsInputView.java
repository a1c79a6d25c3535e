// Stand-in for SlotsInputView (com.github.hakkazuu:slotsinputview, not served here): a plain
// EditText for a fixed number of code slots. The number of slots is the view's android:maxLength
// (4 when unset); every text change reports the text, one entry per typed character, and whether
// all slots are filled.
package com.github.hakkazuu.slotsinputview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

public class SlotsInputView extends EditText {

    /** Only named (by app/core's merged callbacks). */
    public interface c_2 {
    }

    public interface OnSlotsTextChangedListener {
        void onSlotsTextChanged(String text, ArrayList<String> textArrayList, boolean isFilled);
    }

    private final int mLength;
    private OnSlotsTextChangedListener mListener;

    public SlotsInputView(Context context) {
        this(context, null);
    }

    public SlotsInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLength = attrs == null ? 4
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 4);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "inputType") == null) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mListener == null) return;
                String text = s.toString();
                ArrayList<String> slots = new ArrayList<>();
                for (int i = 0; i < text.length(); i++) slots.add(String.valueOf(text.charAt(i)));
                mListener.onSlotsTextChanged(text, slots, text.length() >= mLength);
            }
        });
    }

    public void setOnSlotsTextChangedListener(OnSlotsTextChangedListener listener) {
        mListener = listener;
    }
}
