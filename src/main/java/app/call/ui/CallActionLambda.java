/*
 * Bundles four zero-argument actions in one class, picked by kind at construction and run on
 * invoke(). One closes a balance dialog and opens the buy-coins deep link. Two others pass a
 * payment method or a payment to a callback, and the last opens a read-only database connection.
 * The expected types of first and second depend on kind, so a mismatch shows up as a
 * ClassCastException only when invoke() runs.
 */
package app.call.ui;

import android.content.Intent;
import android.net.Uri;

import app.dispatch4.BalanceDialogFragment;
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;
import com.renbero.msdk.core.domain.entities.payment.Payment;
import payment.method.PaymentMethodListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallActionLambda implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public CallActionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 2 return Unit, and any other kind returns the opened connection.
        switch (this.kind) {
            case 0:
                BalanceDialogFragment balanceDialogFragment = (BalanceDialogFragment) this.first;
                CallActivity callActivity = (CallActivity) this.second;
                int defaultValue = CallActivity.DEFAULT_VALUE;
                // onDismissed is cleared first, so the stored callback is detached before
                // h0(false, false) closes the dialog.
                balanceDialogFragment.onDismissed = null;
                balanceDialogFragment.h0(false, false);
                // The intent is limited to this app's own package and carries
                // FLAG_ACTIVITY_NEW_TASK (268435456). The activity finishes right after starting
                // it.
                callActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("appesim://buy-coins?source=call")).setPackage(callActivity.getPackageName()).addFlags(268435456));
                callActivity.finish();
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.first).invoke(((PaymentMethodListItem) this.second).method);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.first).invoke((Payment) this.second);
                return Unit.INSTANCE;
            default:
                androidx.room.b_2.a_2 opener = (androidx.room.b_2.a_2) this.first;
                r3.b_2 connection = opener.a((String) this.second);
                r3.a_2.a(connection, "PRAGMA query_only = 1");
                return connection;
        }
    }
}
