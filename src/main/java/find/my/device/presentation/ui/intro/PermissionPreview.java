/*
 * Reusable card that previews a permission prompt: an icon, a title and two button-like labels.
 * Every constructor inflates the layout and hides the card. fill then binds the resources, shows
 * the card and starts an endless scale pulse on the accent label, which onDetachedFromWindow
 * cancels. fill must be called before the card shows anything.
 */
package find.my.device.presentation.ui.intro;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import find.my.device.R;

public class PermissionPreview extends ConstraintLayout {

    /**
     * ViewGroup.inflate with this as the root attaches the layout and returns this view, so
     * lookups through mRoot search the whole card.
     */
    private View mRoot;

    private ConstraintLayout mMainLayout;
    private ImageView mTitleImageView;
    private TextView mTitleTextView;
    private TextView mAccentTextView;
    private TextView mSecondaryTextView;

    /**
     * Resource ids stored by fill; they stay 0 until fill runs.
     */
    private int mTitleIconResId;
    private int mTitleStringResId;
    private int mAccentButtonStringResId;
    private int mSecondaryButtonStringResId;

    private int mAccentColorResId = R.color.accent;

    /**
     * Kept so onDetachedFromWindow can stop the endless animation; it stays null until fill runs.
     */
    private ObjectAnimator mAccentAnimator;

    public PermissionPreview(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public PermissionPreview(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PermissionPreview(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PermissionPreview(@NonNull Context context,
                             @Nullable AttributeSet attrs,
                             int defStyleAttr,
                             int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor ends here. The main layout starts invisible so no empty texts show before
     * fill supplies them.
     */
    private void initView(Context context) {
        mRoot = ViewGroup.inflate(context, R.layout.view_permission_preview, this);
        mMainLayout = mRoot.findViewById(R.id.view_permission_preview_root);
        mMainLayout.setVisibility(View.INVISIBLE);
        mTitleImageView = mRoot.findViewById(R.id.view_permission_preview_title_image_view);
        mTitleTextView = mRoot.findViewById(R.id.view_permission_preview_title_text_view);
        mAccentTextView = mRoot.findViewById(R.id.view_permission_preview_accent_button_text_view);
        mSecondaryTextView = mRoot.findViewById(R.id.view_permission_preview_secondary_button_text_view);
    }

    /**
     * Expects valid drawable and string resource ids. Each call rebinds the texts, shows the card
     * and starts a new pulse animator, which replaces the one held in mAccentAnimator.
     */
    public void fill(@DrawableRes int titleIconResId,
                     @StringRes int titleStringResId,
                     @StringRes int accentButtonStringResId,
                     @StringRes int secondaryButtonStringResId) {
        mTitleIconResId = titleIconResId;
        mTitleStringResId = titleStringResId;
        mAccentButtonStringResId = accentButtonStringResId;
        mSecondaryButtonStringResId = secondaryButtonStringResId;

        mTitleImageView.setImageResource(mTitleIconResId);
        mTitleTextView.setText(getContext().getString(mTitleStringResId));
        mAccentTextView.setText(getContext().getString(mAccentButtonStringResId));
        mSecondaryTextView.setText(getContext().getString(mSecondaryButtonStringResId));

        mMainLayout.setVisibility(View.VISIBLE);
        animateAccentTextView();
    }

    /**
     * Pulses the accent label between 1.0 and 1.05 scale, 500 ms each way, reversing forever,
     * until the card leaves the window.
     */
    private void animateAccentTextView() {
        // Given a single value, ObjectAnimator takes the start from the view's current scale, so
        // the pulse runs from that scale to 1.05.
        PropertyValuesHolder scalePropertyValuesHolderX = PropertyValuesHolder.ofFloat(
                "scaleX", 1.05f);
        PropertyValuesHolder scalePropertyValuesHolderY = PropertyValuesHolder.ofFloat(
                "scaleY", 1.05f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                mAccentTextView,
                scalePropertyValuesHolderX,
                scalePropertyValuesHolderY
        );
        objectAnimator.setDuration(500);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.start();
        mAccentAnimator = objectAnimator;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers a card that is detached without fill ever having been called.
        if (mAccentAnimator != null) mAccentAnimator.cancel();
    }
}
