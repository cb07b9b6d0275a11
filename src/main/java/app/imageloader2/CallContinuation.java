/*
 * Connects an OkHttp asynchronous call to a suspended coroutine. A response resumes the
 * continuation with the Response, a failure resumes it with the exception, and invoking the object
 * as a Function1 cancels the call.
 */
package app.imageloader2;

import java.io.IOException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class CallContinuation implements Callback, Function1 {

    @NotNull
    public final Call call;

    @NotNull
    public final CancellableContinuation continuation;

    public CallContinuation(@NotNull Call call, @NotNull CancellableContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object arg) {
        Throwable cause = (Throwable) arg;
        try {
            this.call.cancel();
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        // When the call was canceled, the failure is dropped and the continuation is not resumed.
        if (call.isCanceled()) {
            return;
        }
        // createFailure wraps the exception so that resumeWith treats it as a failed Result, and
        // the suspended caller gets it thrown.
        this.continuation.resumeWith(ResultKt.createFailure(e));
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {
        // A success is passed as the raw Response value, not wrapped.
        this.continuation.resumeWith(response);
    }
}
