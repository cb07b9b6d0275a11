/*
 * Wraps a click callback as a two-argument composable body and picks what to draw by $r8$classId.
 * Case 0 draws the onboarding navigation button, case 1 a back icon button with padding and a
 * themed color, and any other id the eSIM QR action button. The callback in $action goes straight
 * to the chosen composable.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.ui.compose3.PaddingModifiers;
import app.ui.layout3.EsimQrScreen;

import buttons.IconButtonKt;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.ColorResources;
import app.runtime.ChangedFlags;

public final class ActionFunction2 implements Function2 {
    public final int $r8$classId;
    public final Function0 $action;

    /**
     * The int argument is not stored, so instances built here always take case 0.
     */
    public ActionFunction2(int i, Function0 function0) {
        this.$r8$classId = 0;
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                OnboardingComposablesKt.NavigationButton(this.$action, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                // When the changed bits allow skipping, skipToGroupEnd skips the body while
                // keeping the composer's group structure in step.
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    long color = ColorResources.colorResource(2131100643, composer2);
                    d_2 modifierPaddingEachSideDefault = PaddingModifiers.paddingEachSideDefault(d_2.a_2.a, 20, 0.0f, 2, 0.0f, 10);
                    Function0 function0 = this.$action;
                    IconButtonKt.IconButton(2131231184, function0, "Back", modifierPaddingEachSideDefault, false, color, 0L, 0.0f, false, composer2, 3456, 464);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = (Integer) obj2;
                if (composer3.shouldExecute((changed3 & 3) != 2, changed3 & 1)) {
                    EsimQrScreen.ActionButton(this.$action, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds cases 1 and 2. The byte argument only tells this constructor apart and is not stored.
     */
    public ActionFunction2(Function0 function0, int i, byte b) {
        this.$r8$classId = i;
        this.$action = function0;
    }
}
