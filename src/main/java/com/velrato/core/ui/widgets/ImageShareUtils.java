/*
 * Suspend-style helpers that run the bitmap-saving and temporary-URI work on the IO dispatcher
 * through withContext; each returns whatever withContext returns for the caller's continuation.
 */
package com.velrato.core.ui.widgets;

import android.content.Context;
import android.graphics.Bitmap;

import continuation.Continuation2;

import coroutines.AppDispatchers;
import coroutines.CoroutineBuilders;

import dispatchers.DispatcherProvider;
import dispatchers.IoDispatcherHolder;

public final class ImageShareUtils {
    /**
     * The context and bitmap go to the block that runs on the IO dispatcher, and the caller
     * resumes through the continuation with that block's result.
     */
    public static Object saveBitmapToCacheAndGetUri(Context context, Bitmap bitmap, Continuation2 continuation) {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        DispatcherProvider provider = AppDispatchers.provider;
        return CoroutineBuilders.withContext(IoDispatcherHolder.dispatcher, new ImageShareUtils$saveBitmapToCacheAndGetUri$2(context, bitmap, null), continuation);
    }

    public static Object createTempImageUri(Context context, Continuation2 continuation) {
        DispatcherProvider provider = AppDispatchers.provider;
        return CoroutineBuilders.withContext(IoDispatcherHolder.dispatcher, new ImageShareUtils$createTempImageUri$2(context, null), continuation);
    }
}
