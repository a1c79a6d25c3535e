package app.dialog;

import com.bumptech.glide.g_2;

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
     * @param rBuilder  {@link g_2} для отображения
     *                  изображения через него
     */
    public static g_2 applyPlaceholder(
            int drawId,
            g_2 rBuilder
    ) {
        // Returns the builder with placeholder options applied, so calls can be chained.
        return rBuilder.a(
                new d3.e_2()
                        .k(drawId)
        );
    }
}
