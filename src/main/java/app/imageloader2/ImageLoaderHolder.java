/*
 * Process-wide holder whose static nullable AppImageLoader field starts null until code assigns
 * it.
 */
package app.imageloader2;

import loader.AppImageLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderHolder {

    @NotNull
    public static final ImageLoaderHolder INSTANCE = new ImageLoaderHolder();

    @Nullable
    public static AppImageLoader imageLoader;
}
