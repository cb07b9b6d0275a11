package app.ui.functions;

import androidx.compose.runtime.a_2;
import androidx.compose.ui.d_2;

import app.ui.compose3.PaddingModifiers;
import app.ui.layout3.EsimQrScreen;

import buttons.IconButtonKt;

import com.velrato.feature_onboarding.onboarding.ui.OnboardingComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import resources.ColorResources;
import runtime.ChangedFlags;

/**
 * Holds three behaviours chosen by $r8$classId. 0 draws NavigationButton, 1 draws a back icon
 * button, and any other id draws EsimQrScreen.ActionButton.
 */
public final class ActionFunction2 implements Function2 {
    public final int $r8$classId;
    public final Function0 $action;

    /**
     * The int argument is ignored, and the id is always 0.
     */
    public ActionFunction2(int i, Function0 function0) {
        this.$r8$classId = 0;
        this.$action = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                a_2 composer = (a_2) obj;
                // Passes changed flag 1 and ignores the second argument.
                OnboardingComposablesKt.NavigationButton(this.$action, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                a_2 composer2 = (a_2) obj;
                int changed2 = (Integer) obj2;
                if (composer2.t(changed2 & 1, (changed2 & 3) != 2)) {
                    long color = ColorResources.colorResource(2131100643, composer2);
                    d_2 modifierPaddingEachSideDefault = PaddingModifiers.paddingEachSideDefault(d_2.a_2.a, 20, 0.0f, 2, 0.0f, 10);
                    Function0 function0 = this.$action;
                    // "Back" is passed as the button's text label.
                    IconButtonKt.IconButton(2131231184, function0, "Back", modifierPaddingEachSideDefault, false, color, 0L, 0.0f, false, composer2, 3456, 464);
                } else {
                    composer2.O();
                }
                return Unit.INSTANCE;
            default:
                a_2 composer3 = (a_2) obj;
                int changed3 = (Integer) obj2;
                if (composer3.t(changed3 & 1, (changed3 & 3) != 2)) {
                    EsimQrScreen.ActionButton(this.$action, composer3, 0);
                } else {
                    composer3.O();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The byte only separates this overload from the other one. The id comes from i.
     */
    public ActionFunction2(Function0 function0, int i, byte b) {
        this.$r8$classId = i;
        this.$action = function0;
    }
}
