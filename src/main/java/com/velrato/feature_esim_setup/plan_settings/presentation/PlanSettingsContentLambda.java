/*
 * Supplies the composable content of the plan settings dialog. Each run reads the view model held
 * by the dialog, keeps one function reference to the dialog's openSetEsimSystemScreen across
 * recompositions, and passes both to PlanSettingsScreen. When the composer allows skipping, the
 * whole group is skipped instead.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation;

import androidx.compose.runtime.Composer;

import com.velrato.feature_esim_setup.plan_settings.presentation.ui.PlanSettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

public final class PlanSettingsContentLambda implements Function2 {
    public final PlanSettingsDialog dialog;

    public PlanSettingsContentLambda(PlanSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The body runs unless the low two bits of the changed flags equal 2 with bit 0 clear:
        // flags 2 pass false and 0 and let the composer skip, while flags 3 pass true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            PlanSettingsDialog planSettingsDialog = this.dialog;
            PlanSettingsViewModel planSettingsViewModel = (PlanSettingsViewModel) planSettingsDialog.viewModel.getValue();
            // A different dialog instance makes the stored reference stale, so it is rebuilt and
            // bound to the new dialog.
            boolean changed = composer.changedInstance(planSettingsDialog);
            Object remembered = composer.rememberedValue();
            // Create the function reference once and keep it across recompositions
            if (changed || remembered == Composer.Companion.a) {
                // Arity 1 matches openSetEsimSystemScreen taking one String.
                PlanSettingsDialog$ComposeContent$1$1$1 openScreenReference = new PlanSettingsDialog$ComposeContent$1$1$1(1, planSettingsDialog, PlanSettingsDialog.class, "openSetEsimSystemScreen", "openSetEsimSystemScreen(Ljava/lang/String;)V", 0);
                composer.updateRememberedValue(openScreenReference);
                remembered = openScreenReference;
            }
            PlanSettingsScreenKt.PlanSettingsScreen(planSettingsViewModel, (Function1) (KFunction) remembered, null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
