/*
 * Contract for objects that can hand out a non-null ImageLoader.
 */
package app.imageloader;

import coil.ImageLoader;

import org.jetbrains.annotations.NotNull;

public interface ImageLoaderProvider {
    @NotNull
    ImageLoader getImageLoader();
}
