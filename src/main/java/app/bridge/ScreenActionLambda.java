/*
 * Compose body lambda whose kind picks what invoke draws: 0 themes the verification popup content,
 * 1 renders an edit-contact fragment's content, and any other kind draws an icon button wired to a
 * captured click callback. captured must match the type the chosen branch casts to, or invoke
 * throws ClassCastException.
 */
package app.bridge;

import androidx.compose.runtime.Composer;
import app.contacts.ui2.WidgetsKt;
import app.esim.theme.ThemeHost;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment;
import com.velrato.feature_verification.verification_required.VerificationRequiredComposeContent;
import com.velrato.feature_verification.verification_required.VerificationRequiredPopupDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambdaFactory;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ScreenActionLambda implements Function2 {
    public final int kind;
    public final Object captured;

    /**
     * Fixes kind to 1, so invoke renders this fragment's content.
     */
    public ScreenActionLambda(EditContactFragment fragment, int i) {
        this.kind = 1;
        this.captured = fragment;
    }

    public ScreenActionLambda(Object capture, int opcode) {
        this.kind = opcode;
        this.captured = capture;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                VerificationRequiredPopupDialog dialog = (VerificationRequiredPopupDialog) this.captured;
                Composer composer1 = (Composer) composer;
                int changed1 = (Integer) changed;
                // Runs the body unless the low two bits of changed equal 2; in that case
                // skipToGroupEnd skips the group instead of drawing.
                if (composer1.shouldExecute((changed1 & 3) != 2, changed1 & 1)) {
                    ThemeHost.ThemedContent(true, (Function2) ComposableLambdaFactory.create(943446430, new VerificationRequiredComposeContent(dialog), composer1), composer1, 54);
                } else {
                    composer1.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                EditContactFragment fragment = (EditContactFragment) this.captured;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // Passes fresh changed flags built from 1 rather than forwarding the caller's
                // value.
                fragment.content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.captured;
                Composer composer3 = (Composer) composer;
                int changed2 = (Integer) changed;
                if (composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The captured Function0 becomes the button's click handler, and the label is
                    // resolved from a string resource within this composition.
                    WidgetsKt.iconButton(2131230987, StringResources_androidKt.stringResource(2131886235, composer3, 0), onClick, null, null, composer3, 0, 24);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
