/*
 * Runnable that defers one of four actions picked by kind: three branches forward both stored
 * objects to static calls, and the last runs a supplied Runnable and then reapplies layout
 * parameters stored on a MaterialButton.
 */
package app.callback.tasks;

import android.util.Pair;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.twilio.voice.Call;
import com.melbevex.android.sdk.calls.Conference;
import com.melbevex.android.sdk.calls.RemoteVideoStream;
import com.melbevex.android.sdk.calls.callbacks.CallbackCall;
import com.melbevex.android.sdk.calls.proto.MessageCallProto;

import java.util.List;

public final class MultiActionRunnable implements Runnable {
    public final Object second;
    /**
     * Kinds 0, 1 and 2 have their own branches; any other value takes the button branch.
     */
    public final int kind;
    public final Object first;

    public MultiActionRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackCall.a((CallbackCall) this.first, (RemoteVideoStream) this.second);
                return;
            case 1:
                Call.a((Pair) this.first, (List) this.second);
                return;
            case 2:
                Conference.t((MessageCallProto) this.first, (Conference) this.second);
                return;
            default: {
                MaterialButton button = (MaterialButton) this.first;
                Runnable runnable = (Runnable) this.second;
                int[] stateSet = MaterialButton.n0;
                // The supplied Runnable runs before the layout params are read from the button.
                runnable.run();
                LinearLayout.LayoutParams params = button.C;
                if (params != null) {
                    // restore the layout params saved on the button
                    button.setLayoutParams(params);
                    // Clearing the field makes the restore one-shot; a later run with nothing
                    // stored only requests layout.
                    button.C = null;
                    button.z = -2.1474836E09F;
                }
                // requestLayout runs whether or not params were restored.
                button.requestLayout();
                return;
            }
        }
    }
}
