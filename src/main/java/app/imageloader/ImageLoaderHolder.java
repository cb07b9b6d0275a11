/*
 * Holds a single eagerly created instance and a static, nullable ImageLoader that stays null until
 * some code assigns it.
 */
package app.imageloader;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderHolder {
    @NotNull
    public static final ImageLoaderHolder instance;
    @Nullable
    public static ImageLoader loader;

    static {
        instance = new ImageLoaderHolder();
    }
}
