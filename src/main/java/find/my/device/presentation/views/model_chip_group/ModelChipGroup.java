package find.my.device.presentation.views.model_chip_group;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;

import find.my.device.R;

/**
 * A chip per model (its title), optionally checkable, with an optional header chip in front
 * (style 1: "edit", style 2: "add"). Models are matched by their unique id.
 */
public class ModelChipGroup<T> extends ChipGroup {

    public static final int HEADER_EDIT = 1;

    public interface OnClickListener<T> {
        void click(T item, boolean checked);
    }

    public interface OnHeaderListener {
        void click();
    }

    private final List<T> mModelList = new ArrayList<>();
    private final List<String> mCheckedIds = new ArrayList<>();
    private boolean mCheckable = true;
    private OnClickListener<T> mOnClickListener;
    public OnHeaderListener mOnHeaderListener;
    private int mHeaderStyle;

    public ModelChipGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModelList(List<T> models) {
        mModelList.clear();
        if (models != null) mModelList.addAll(models);
        render();
    }

    public void setCheckedModelList(List<T> models) {
        mCheckedIds.clear();
        if (models != null) {
            for (T model : models) mCheckedIds.add(idOf(model));
        }
        render();
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
        render();
    }

    public void setOnClickListener(OnClickListener<T> listener) {
        mOnClickListener = listener;
    }

    public void showHeaderChip(int style, OnHeaderListener listener) {
        mHeaderStyle = style;
        mOnHeaderListener = listener;
        render();
    }

    /** The header chip in front of the models. */
    public class HeaderHolder {
        public final ModelChipGroup group = ModelChipGroup.this;

        HeaderHolder(Chip chip) {
            chip.setOnClickListener(view -> {
                if (mOnHeaderListener != null) mOnHeaderListener.click();
            });
        }
    }

    private void render() {
        removeAllViews();
        if (mOnHeaderListener != null) {
            Chip header = new Chip(getContext());
            header.setText(mHeaderStyle == HEADER_EDIT ? R.string.model_chip_group_header_edit : R.string.model_chip_group_header_add);
            header.setCheckable(false);
            new HeaderHolder(header);
            addView(header);
        }
        for (T model : mModelList) {
            Chip chip = new Chip(getContext());
            chip.setText(titleOf(model));
            chip.setCheckable(mCheckable);
            chip.setChecked(mCheckable && mCheckedIds.contains(idOf(model)));
            chip.setOnClickListener((View view) -> onChipClick(model, chip));
            addView(chip);
        }
    }

    private void onChipClick(T model, Chip chip) {
        boolean checked = mCheckable && chip.isChecked();
        String id = idOf(model);
        mCheckedIds.remove(id);
        if (checked) mCheckedIds.add(id);
        if (mOnClickListener != null) mOnClickListener.click(model, checked);
    }

    private static String idOf(Object item) {
        if (item instanceof IChipModel) return ((IChipModel) item).getUniqueId();
        if (item instanceof model.User) return ((model.User) item).id;
        return String.valueOf(item);
    }

    private static String titleOf(Object item) {
        if (item instanceof IChipModel) return ((IChipModel) item).getTitle();
        if (item instanceof map.ClusterItem) return ((map.ClusterItem) item).getTitle();
        return String.valueOf(item);
    }
}
