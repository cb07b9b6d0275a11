/*
 * Supplies dialog content as a Compose function taking a Composer and an Integer of changed flags.
 * The kind field picks the branch: 0 themes the select-image content, 1 draws a plan-card label
 * from a string, and any other value shows the disable-auto-renew screen. Each branch casts target
 * to the type it needs, so a mismatched pair throws ClassCastException, and every branch returns
 * Unit.INSTANCE.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import app.esim.theme.ThemeHost;
import app.navigation.RouteDialogFragment;
import app.plans.ui2.PlanCardKt;
import com.velrato.feature.second_phone.api.ui.disable_auto_renew.DisableAutoRenewDialog;
import com.velrato.feature.second_phone.internal.ui.disable_auto_renew.ui.DisableAutoRenewScreenKt;
import com.velrato.feature_verification.verification_process.select_image.SelectImageComposeContent;
import com.velrato.feature_verification.verification_process.select_image.SelectImageDialogFragment;
import lambdas.ComposableLambdaFactory;
import androidx.compose.runtime.RecomposeScopeImplKt;
import renewal.DisableAutoRenewViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final Object target;

    public DialogContentLambda(RouteDialogFragment routeDialogFragment, int kind) {
        this.kind = kind;
        this.target = routeDialogFragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) first;
                int intValue = ((Integer) second).intValue();
                SelectImageDialogFragment selectImageDialogFragment = (SelectImageDialogFragment) this.target;
                // A changed value whose low two bits are 2, for example 2, gives
                // shouldExecute(false, 0) and lets the composer skip to the group end; 0 or 3
                // forces the content to run.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ThemeHost.ThemedContent(true, (Function2) ComposableLambdaFactory.create(1235898428, new SelectImageComposeContent(selectImageDialogFragment), composer2), composer2, 54);
                    return Unit.INSTANCE;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                ((Integer) second).intValue();
                // The incoming flags are unboxed but not passed on; the label gets flags built
                // from 1 instead.
                PlanCardKt.Label((String) this.target, (Composer) first, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) first;
                int intValue2 = ((Integer) second).intValue();
                DisableAutoRenewDialog disableAutoRenewDialog = (DisableAutoRenewDialog) this.target;
                if (composer3.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    DisableAutoRenewScreenKt.DisableAutoRenewScreen((DisableAutoRenewViewModel) disableAutoRenewDialog.viewModel.getValue(), null, composer3, 0);
                    return Unit.INSTANCE;
                }
                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }

    public DialogContentLambda(String text, int kind) {
        // The kind argument is not stored; this constructor always selects the label branch.
        this.kind = 1;
        this.target = text;
    }
}
