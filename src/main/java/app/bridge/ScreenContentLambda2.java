/*
 * A second kind-switched Compose body: 0 draws the verification header with a captured Modifier, 1
 * renders the edit-contact screen for a captured fragment, and any other kind draws an icon button
 * that calls a captured Function0. Branch 1 and the default skip when the low two bits of changed
 * equal 2; branch 0 always calls through.
 */
package app.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.contacts.ui2.WidgetsKt;
import app.ui.compose3.SizeModifiers;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactFragment;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.EditContactViewModel;
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.ui.EditContactScreenKt;
import com.velrato.feature_verification.verification_required.VerificationRequiredScreen;
import graphics.ColorValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import resources.ColorResources;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ScreenContentLambda2 implements Function2 {
    public final int kind;
    public final Object captured;

    /**
     * Fixes kind to 0, so invoke takes the header branch.
     */
    public ScreenContentLambda2(Modifier modifierz, int i) {
        this.kind = 0;
        this.captured = modifierz;
    }

    public ScreenContentLambda2(Object capture, int opcode) {
        this.kind = opcode;
        this.captured = capture;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                Modifier modifierz = (Modifier) this.captured;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                // The header gets flags built from 7 rather than the caller's changed value, which
                // is only null-checked above.
                VerificationRequiredScreen.showHeader(RecomposeScopeImplKt.updateChangedFlags(7), composer2, modifierz);
                return Unit.INSTANCE;
            case 1:
                EditContactFragment fragment = (EditContactFragment) this.captured;
                Composer composer3 = (Composer) composer;
                int changed2 = (Integer) changed;
                if (composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // Reads the fragment's lazy view model on each run, so the first run may
                    // create it; the screen is given the fill modifier.
                    EditContactScreenKt.EditContactScreen((EditContactViewModel) fragment.viewModelLazy.getValue(), SizeModifiers.fill, composer3, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function0 onClick = (Function0) this.captured;
                Composer composer4 = (Composer) composer;
                int changed3 = (Integer) changed;
                if (composer4.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    String titlez = StringResources_androidKt.stringResource(2131886232, composer4, 0);
                    // The colour is resolved within this composition and passed to iconButton
                    // wrapped in a ColorValue, alongside the resolved title.
                    long colorResources = ColorResources.getColor(2131100642, composer4);
                    WidgetsKt.iconButton(2131231615, titlez, onClick, null, new ColorValue(colorResources), composer4, 0, 8);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
