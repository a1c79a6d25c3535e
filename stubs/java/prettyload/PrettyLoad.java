// Stand-in for the PrettyLoad loading-placeholder library (not served here): show() covers the
// target's @LoadingPlaceholder views with a placeholder background tinted with the start colour
// and fills its @PlaceholderConfig lists with placeholder rows; hide() puts everything back.
// No shimmer animation: duration and the end colour are kept only.
package prettyload;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrettyLoad {

    public static final PrettyLoadStyle DEFAULT_STYLE = new PrettyLoadStyle();

    /** Style of the @LoadingPlaceholder views. */
    public PrettyLoadStyle placeholder = new PrettyLoadStyle();
    /** Style of the placeholder rows' views in @PlaceholderConfig lists. */
    public PrettyLoadStyle container = new PrettyLoadStyle();
    public long duration;
    public int startColorResId;
    public int endColorResId;

    private Context context;
    private Object target;
    private boolean shown;
    private final Map<View, Drawable> savedBackgrounds = new HashMap<>();
    private final Map<RecyclerView, RecyclerView.Adapter> savedAdapters = new HashMap<>();
    private final List<RecyclerView> placeholderLists = new ArrayList<>();

    public static class Builder {
        public final PrettyLoad prettyLoad = new PrettyLoad();

        public Builder(Context context, Object target) {
            prettyLoad.context = context;
            prettyLoad.target = target;
        }

        public PrettyLoad build() {
            return prettyLoad;
        }
    }

    public void show() {
        if (shown) return;
        shown = true;
        for (Field field : fields()) {
            Object value = read(field);
            if (!(value instanceof View)) continue;
            LoadingPlaceholder mark = field.getAnnotation(LoadingPlaceholder.class);
            PlaceholderConfig config = field.getAnnotation(PlaceholderConfig.class);
            if (mark != null) {
                cover((View) value, mark.placeholderDrawableResId() != 0
                        ? mark.placeholderDrawableResId() : placeholder.backgroundResId);
            } else if (config != null && value instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) value;
                savedAdapters.put(list, list.getAdapter());
                if (list.getLayoutManager() == null) {
                    list.setLayoutManager(new LinearLayoutManager(context, config.orientation(), false));
                }
                list.setAdapter(new PlaceholderAdapter(config));
                placeholderLists.add(list);
            }
        }
    }

    public void hide() {
        if (!shown) return;
        shown = false;
        for (Map.Entry<View, Drawable> entry : savedBackgrounds.entrySet()) {
            entry.getKey().setBackground(entry.getValue());
        }
        savedBackgrounds.clear();
        for (RecyclerView list : placeholderLists) {
            // A list that got its real adapter meanwhile keeps it.
            if (list.getAdapter() instanceof PlaceholderAdapter) list.setAdapter(savedAdapters.get(list));
        }
        placeholderLists.clear();
        savedAdapters.clear();
    }

    private void cover(View view, int backgroundResId) {
        savedBackgrounds.put(view, view.getBackground());
        view.setBackground(placeholderDrawable(backgroundResId));
    }

    private Drawable placeholderDrawable(int backgroundResId) {
        if (backgroundResId == 0) return null;
        Drawable drawable = ContextCompat.getDrawable(context, backgroundResId);
        if (drawable != null && startColorResId != 0) {
            drawable = drawable.mutate();
            drawable.setColorFilter(ContextCompat.getColor(context, startColorResId), PorterDuff.Mode.SRC_IN);
        }
        return drawable;
    }

    private List<Field> fields() {
        List<Field> fields = new ArrayList<>();
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(LoadingPlaceholder.class) || field.isAnnotationPresent(PlaceholderConfig.class)) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private Object read(Field field) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    private class PlaceholderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final PlaceholderConfig config;

        PlaceholderAdapter(PlaceholderConfig config) {
            this.config = config;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(config.placeholderLayoutResId(), parent, false);
            for (int id : config.placeholderLayoutViewIds()) {
                View view = row.findViewById(id);
                if (view != null) view.setBackground(placeholderDrawable(container.backgroundResId));
            }
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return config.placeholderCount();
        }
    }
}
