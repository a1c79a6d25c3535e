package app.dialog;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * Компонент для загрузки
 * и отображения изображения.
 */
public final class GlideImageLoader {

    /**
     * Установить плейсхолдер в
     * ImageView.
     *
     * @param drawId    идентификатор {@link Drawable}
     * @param builder   {@link RequestBuilder} для отображения
     *                  изображения через него
     */
    public static <T> RequestBuilder<T> applyPlaceholder(
            int drawId,
            RequestBuilder<T> builder
    ) {
        // Returns the builder with placeholder options applied, so calls can be chained.
        return builder.apply(
                new RequestOptions()
                        .placeholder(drawId)
        );
    }

    // maps
    public static <T> RequestBuilder<T> withPlaceholderColor(int colorId, RequestBuilder<T> builder) {
        return applyPlaceholder(colorId, builder);
    }
}
