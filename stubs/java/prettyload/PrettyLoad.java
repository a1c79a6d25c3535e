// Stand-in for PrettyLoad (a skeleton-loading library, not served here): show() puts placeholder
// rows into the target's @PlaceholderConfig lists, hide() gives them their own adapter back. No
// animation.
package prettyload;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class PrettyLoad {

    public static final PrettyLoadStyle DEFAULT_STYLE = PrettyLoadStyle.FADE;

    /** How a placeholder block looks. */
    public static class Placeholder {
        public int backgroundResId;
    }

    public final Placeholder placeholder = new Placeholder();
    /** The same settings as placeholder, under the name some screens use. */
    public final Placeholder container = placeholder;
    public long duration;
    public int startColorResId;
    public int endColorResId;
    public PrettyLoadStyle style = DEFAULT_STYLE;

    private final Context mContext;
    private final Object mTarget;
    private final Map<RecyclerView, RecyclerView.Adapter<?>> mHidden = new HashMap<>();

    PrettyLoad(Context context, Object target) {
        mContext = context;
        mTarget = target;
    }

    public void show() {
        for (Field field : mTarget.getClass().getDeclaredFields()) {
            PlaceholderConfig config = field.getAnnotation(PlaceholderConfig.class);
            if (config == null || !RecyclerView.class.isAssignableFrom(field.getType())) continue;
            try {
                field.setAccessible(true);
                RecyclerView list = (RecyclerView) field.get(mTarget);
                if (list == null || list.getAdapter() instanceof PlaceholderAdapter) continue;
                mHidden.put(list, list.getAdapter());
                list.setAdapter(new PlaceholderAdapter(config));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void hide() {
        for (Map.Entry<RecyclerView, RecyclerView.Adapter<?>> entry : mHidden.entrySet()) {
            if (entry.getKey().getAdapter() instanceof PlaceholderAdapter) {
                entry.getKey().setAdapter(entry.getValue());
            }
        }
        mHidden.clear();
    }

    public boolean isShown() {
        return !mHidden.isEmpty();
    }

    private class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PlaceholderConfig mConfig;

        PlaceholderAdapter(PlaceholderConfig config) {
            mConfig = config;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(mContext).inflate(mConfig.placeholderLayoutResId(), parent, false);
            for (int id : mConfig.placeholderLayoutViewIds()) {
                View block = row.findViewById(id);
                if (block != null && placeholder.backgroundResId != 0) block.setBackgroundResource(placeholder.backgroundResId);
            }
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return mConfig.placeholderCount();
        }
    }

    public static class Builder {
        public final PrettyLoad prettyLoad;

        public Builder(Context context, Object target) {
            prettyLoad = new PrettyLoad(context, target);
        }

        public PrettyLoad build() {
            return prettyLoad;
        }
    }
}
