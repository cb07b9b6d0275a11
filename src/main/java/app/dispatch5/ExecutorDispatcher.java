/*
 * Adapts an ExecutorService into a TaskDispatcher by wrapping it once, building a coroutine
 * dispatcher from that wrapper, and keeping both for the object's lifetime.
 */
package app.dispatch5;

import work.ContentNegotiationKt2;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.ExecutorService;

import async.CoroutineDispatcher;
import async.DispatcherFactory;

public final class ExecutorDispatcher implements TaskDispatcher {
    public final ContentNegotiationKt2 executor;
    public final MainThreadHelper mainHelper;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CoroutineDispatcher scope;

    public ExecutorDispatcher(@NonNull ExecutorService executorService) {
        this.executor = new ContentNegotiationKt2(executorService);
        // Building the scope here and returning it from getScope gives every caller one shared
        // dispatcher instead of a new one per call from the interface default.
        this.scope = DispatcherFactory.from(this.executor);
        this.mainHelper = new MainThreadHelper(this);
    }

    @Override
    @NonNull
    public final ContentNegotiationKt2 getExecutor() {
        return this.executor;
    }

    @Override
    @NonNull
    public final MainThreadHelper getMainHelper() {
        return this.mainHelper;
    }

    @Override
    @NonNull
    public final CoroutineDispatcher getScope() {
        return this.scope;
    }
}
