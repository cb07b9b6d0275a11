/*
 * Builds the plan details screen content as a composable lambda over the fragment. Each run reads
 * the view model's uiState into a PlanScreenUiState and remembers one handler bound to the view
 * model and seven bound to the fragment. It passes them to PlanDetailsScreenKt.PlanDetailsScreen.
 * This mirrors MdPaywallContent, but it takes its state from the view model instead of a passed-in
 * holder and targets a different screen function.
 */
package com.velrato.feature.mobile_data.api.ui.plan_details;

import app.compose.lazy.PhoneCallbackFactory;
import app.plan.details.PlanScreenUiState;
import app.settings.ui.LazyActionSupplier;
import app.ui.callbacks4.MultiTaskCallback;
import app.ui.functions.SwitchSupplier0;
import app.ui.search.TaskRunner;

import plan.details.ui.UiActionCallback;

import fragments.FragmentTask;

import androidx.compose.runtime.Composer;

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel;
import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlanDetailsContent implements Function2 {
    /**
     * The only capture: it supplies the view model and its uiState, and it is the receiver of
     * seven callbacks.
     */
    public final PlanDetailsFragment $fragment;

    public PlanDetailsContent(PlanDetailsFragment planDetailsFragment) {
        this.$fragment = planDetailsFragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // uiState goes through a_2.a together with this composer, and getValue yields the
            // value that is cast to PlanScreenUiState. Any other value would throw
            // ClassCastException.
            PlanScreenUiState state = (PlanScreenUiState) androidx.lifecycle.compose.a_2.a(this.$fragment.getViewModel().uiState, $composer).getValue();
            // getViewModel is called again here, apart from the call above, and the handleAction
            // reference below is keyed to this instance.
            PlanDetailsViewModel viewModel = this.$fragment.getViewModel();
            boolean invalid = $composer.changedInstance(viewModel);
            Object $this$cache$iv = $composer.rememberedValue();
            Object empty = Composer.Companion.a;
            // Each callback is remembered and only rebuilt when its receiver changes
            if (invalid || $this$cache$iv == empty) {
                // A bound reference to the view model's handleAction, taking one
                // PlanDetailsContract$Actions value.
                $this$cache$iv = new PlanDetailsFragment$onCreateView$1$1$1$1(1, viewModel, PlanDetailsViewModel.class, "handleAction", "handleAction(Lcom/velrato/feature/mobile_data/internal/ui/plan_details/PlanDetailsContract$Actions;)V", 0);
                $composer.updateRememberedValue($this$cache$iv);
            }
            Function1 function1 = (Function1) $this$cache$iv;
            // The remaining seven callbacks all key on the fragment, so they are rebuilt together
            // only when a different fragment instance arrives.
            boolean invalid2 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv2 = $composer.rememberedValue();
            if (invalid2 || $this$cache$iv2 == empty) {
                $this$cache$iv2 = new TaskRunner(this.$fragment, 4);
                $composer.updateRememberedValue($this$cache$iv2);
            }
            Function0 function0 = (Function0) $this$cache$iv2;
            boolean invalid3 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv3 = $composer.rememberedValue();
            if (invalid3 || $this$cache$iv3 == empty) {
                $this$cache$iv3 = new SwitchSupplier0(this.$fragment, 2);
                $composer.updateRememberedValue($this$cache$iv3);
            }
            Function0 function02 = (Function0) $this$cache$iv3;
            boolean invalid4 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv4 = $composer.rememberedValue();
            if (invalid4 || $this$cache$iv4 == empty) {
                $this$cache$iv4 = new LazyActionSupplier(this.$fragment, 8);
                $composer.updateRememberedValue($this$cache$iv4);
            }
            Function0 function03 = (Function0) $this$cache$iv4;
            boolean invalid5 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv5 = $composer.rememberedValue();
            if (invalid5 || $this$cache$iv5 == empty) {
                $this$cache$iv5 = new MultiTaskCallback(this.$fragment, 3);
                $composer.updateRememberedValue($this$cache$iv5);
            }
            Function0 function04 = (Function0) $this$cache$iv5;
            boolean invalid6 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv6 = $composer.rememberedValue();
            if (invalid6 || $this$cache$iv6 == empty) {
                $this$cache$iv6 = new UiActionCallback(this.$fragment, 2);
                $composer.updateRememberedValue($this$cache$iv6);
            }
            Function0 function05 = (Function0) $this$cache$iv6;
            boolean invalid7 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv7 = $composer.rememberedValue();
            if (invalid7 || $this$cache$iv7 == empty) {
                $this$cache$iv7 = new FragmentTask(this.$fragment, 1);
                $composer.updateRememberedValue($this$cache$iv7);
            }
            Function0 function06 = (Function0) $this$cache$iv7;
            boolean invalid8 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv8 = $composer.rememberedValue();
            if (invalid8 || $this$cache$iv8 == empty) {
                // PhoneCallbackFactory is the only fragment callback passed as a Function1, so the
                // screen calls it with one argument. The other six are Function0.
                $this$cache$iv8 = new PhoneCallbackFactory(this.$fragment, 4);
                $composer.updateRememberedValue($this$cache$iv8);
            }
            // The nine arguments before the composer follow remember order: state, handleAction,
            // then the seven fragment callbacks from TaskRunner through PhoneCallbackFactory.
            PlanDetailsScreenKt.PlanDetailsScreen(state, function1, function0, function02, function03, function04, function05, function06, (Function1) $this$cache$iv8, $composer, 0);
        } else {
            // When skipped, uiState is not read and no callback is rebuilt, so the composer keeps
            // the previous output.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
