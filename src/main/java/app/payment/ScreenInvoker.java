/*
 * Function2 that keeps two objects and a content lambda and, when invoked with a composer and an
 * Integer, forwards them to one of two composable functions chosen by kind. Both branches check
 * that changed is a non-null Integer without using its value, and each passes its own fixed
 * constant through updateChangedFlags.
 */
package app.payment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.u_2;

import com.velrato.feature_verification.verification_process.ui.VerificationProcessScreenKt;
import com.renbero.msdk.core.MSDKCoreSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import flow.Flow2;
import app.runtime.ChangedFlags;

public final class ScreenInvoker implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Function2 content;

    public ScreenInvoker(Object first, Object second, Function2 content, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // Only the non-zero branch uses this value.
        int flags = 1;
        // kind 0 draws the payment content, anything else the verification screen
        switch (this.kind) {
            case 0:
                ((Integer) changed).getClass();
                // Kind 0 needs first, second and content to be a CheckoutMethodsRepository, an
                // MSDKCoreSession and a ComposableLambdaImpl, or the casts throw.
                IntroFooterLambda.render((CheckoutMethodsRepository) this.first, (MSDKCoreSession) this.second, (ComposableLambdaImpl) this.content, (Composer) composer, ChangedFlags.updateChangedFlags(385));
                return Unit.INSTANCE;
            default:
                ((Integer) changed).getClass();
                VerificationProcessScreenKt.CollectSideEffects((u_2) this.first, (Flow2) this.second, this.content, (Composer) composer, ChangedFlags.updateChangedFlags(flags));
                return Unit.INSTANCE;
        }
    }
}
