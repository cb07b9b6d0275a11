/*
 * Runnable that does one of three things with target depending on kind, so target must have the
 * type that kind casts to or run throws ClassCastException.
 */
package app.payment;

import android.content.Intent;

import com.renbero.msdk.ui.PaymentActivity;
import com.melbevex.android.sdk.core.audio.AudioFile;

import kotlin.jvm.functions.Function0;

public final class DispatchTask implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 closes the payment screen, 1 runs a callback, anything else hands over an audio file
        switch (this.kind) {
            case 0:
                PaymentActivity paymentActivity = (PaymentActivity) this.target;
                // A destroyed or finishing activity is left alone, so the result is set and finish
                // is called only on a live one.
                if (!paymentActivity.isDestroyed() && !paymentActivity.isFinishing()) {
                    Intent intent = new Intent();
                    // Result code 200 goes back with an empty Intent.
                    paymentActivity.setResult(200, intent);
                    paymentActivity.finish();
                    return;
                }
                return;
            case 1:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return;
            default:
                AudioFile.d((AudioFile) this.target);
                return;
        }
    }
}
