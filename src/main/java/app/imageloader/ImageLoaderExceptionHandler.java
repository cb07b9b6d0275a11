/*
 * A coroutine context element registered under RenewalIdleState.Key.INSTANCE that receives
 * exceptions through handleException on behalf of a RealImageLoader.
 */
package app.imageloader;

import coil.RealImageLoader;

import coroutines.RenewalIdleState;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class ImageLoaderExceptionHandler extends AbstractCoroutineContextElement implements RenewalIdleState {
    public final RealImageLoader imageLoader;

    public ImageLoaderExceptionHandler(RealImageLoader realImageLoader) {
        super(RenewalIdleState.Key.INSTANCE);
        this.imageLoader = realImageLoader;
    }

    @Override // coroutines.RenewalIdleState
    public final void handleException(@NotNull CoroutineContext coroutineContext, @NotNull Throwable th) {
        // Ignores the context and the throwable; the only effect is a NullPointerException if
        // imageLoader is null.
        this.imageLoader.getClass();
    }
}
