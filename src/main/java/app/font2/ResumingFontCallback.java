/*
 * Bridges FontLoader callbacks to a waiting continuation. A successful load resumes it with the
 * Typeface, and a failure cancels it with an exception.
 */
package app.font2;

import android.graphics.Typeface;

import app.res.FontLoader;

public final class ResumingFontCallback extends FontLoader.FontCallback {
    public final androidx.compose.ui.text.font.q_2 request;
    public final kotlinx.coroutines.d_2 continuation;

    public ResumingFontCallback(kotlinx.coroutines.d_2 continuation, androidx.compose.ui.text.font.q_2 request) {
        this.continuation = continuation;
        this.request = request;
    }

    @Override
    public final void onFailed(int reason) {
        // The message embeds the request and the reason code; for example, reason 3 gives "Unable
        // to load font <request> (reason=3)".
        IllegalStateException exception = new IllegalStateException("Unable to load font " + this.request + " (reason=" + reason + ')');
        continuation.cancel(exception);
    }

    @Override
    public final void onLoaded(Typeface typeface) {
        continuation.resumeWith(typeface);
    }
}
