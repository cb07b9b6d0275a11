/*
 * Two-argument composable lambda over one stored string: kind 0, from the one-argument
 * constructor, shows it as plain text, and kind 1, from the two-argument constructor, passes it to
 * MeldarexVerificationUiKt.LoadingState.
 */
package app.ui.compose2;

import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import material.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerificationLambda implements Function2 {
    public final int kind;
    public final String text;

    public VerificationLambda(String str) {
        this.kind = 0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // When the low two bits of flags equal 2, shouldExecute may let this group be
                // skipped; otherwise the text is drawn.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    TextComposable.Text(
                            this.text,
                            null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The mask is a fixed 1 through ChangedFlags and the incoming integer is only
                // checked for null, so LoadingState always gets the same flags.
                int iB = ChangedFlags.updateChangedFlags(1);
                MeldarexVerificationUiKt.LoadingState(this.text, composer2, iB);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is not read; this constructor only sets kind 1 and stores the string.
     */
    public VerificationLambda(String str, int unused) {
        this.kind = 1;
        this.text = str;
    }
}
