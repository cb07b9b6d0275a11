/*
 * Runnable whose run method picks one of three actions by kind: cancelling a job, calling a
 * SurfaceTextureHelper static method, or notifying a CompletionListener.
 */
package app.work;

import app.network2.CompletionListener;

import com.meldarex.webrtc.lib.SurfaceTextureHelper;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The Boolean only tells this overload apart from the (Object, int) one, and it fixes kind at
     * 2, which reaches the onComplete branch.
     */
    public DispatchRunnable(CompletionListener listener, Boolean unused) {
        this.kind = 2;
        this.target = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                kotlinx.coroutines.j_2 job = (kotlinx.coroutines.j_2) this.target;
                if (job != null) {
                    job.cancel(null);
                    return;
                }
                return;
            case 1:
                SurfaceTextureHelper.d((SurfaceTextureHelper) this.target);
                return;
            // Any kind other than 0 or 1 lands here, so target must then be a CompletionListener
            // or the cast throws.
            default:
                ((CompletionListener) this.target).onComplete();
                return;
        }
    }
}
