/*
 * Builds the mobile data paywall content as a composable lambda over a fragment and a state
 * holder. Each run reads the current PlanScreenUiState and remembers one handler bound to the plan
 * details view model and five bound to the fragment. It passes all of them to
 * PlanDetailsComposables.PlanDetailsScreen. The handler slots are read in a fixed order, and the
 * composer matches them by position across compositions.
 */
package com.velrato.feature.mobile_data.api.ui.md_paywall;

import app.actions.DispatchFunction0;
import app.actions.DispatchFunction1;
import app.actions.DispatchFunction2;
import actions.FragmentActionLambda;

import model.FragmentFunction;

import app.compose.PlanDetailsComposables;

import app.plan.details.PlanScreenUiState;

import androidx.compose.runtime.Composer;

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

public final class MdPaywallContent implements Function2 {
    /**
     * Receiver for five of the six callbacks and the source of the view model used by the first.
     */
    public final MdPaywallFragment $fragment;
    /**
     * Read with getValue inside the composable body, so a change to the held value makes this
     * lambda run again.
     */
    public final State $state$delegate;

    /**
     * A MutableState is accepted but stored as a State. Only getValue is used here.
     */
    public MdPaywallContent(MdPaywallFragment mdPaywallFragment, MutableState mutableState2) {
        this.$fragment = mdPaywallFragment;
        this.$state$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        // The low two bits of $changed decide skipping. A value of 2 lets the composer skip and
        // keep the last output, while 0, 1 or 3 make the body run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The cast assumes the holder contains a PlanScreenUiState; any other value throws
            // ClassCastException here.
            PlanScreenUiState state = (PlanScreenUiState) this.$state$delegate.getValue();
            // Fetched on every run. If getPlanDetailsViewModel returns a different instance, only
            // the first callback is rebuilt, while the other five stay keyed to the fragment.
            PlanDetailsViewModel viewModel = this.$fragment.getPlanDetailsViewModel();
            boolean invalid = $composer.changedInstance(viewModel);
            Object $this$cache$iv = $composer.rememberedValue();
            Object empty = Composer.Companion.a;
            // Each callback is remembered and only rebuilt when its receiver changes
            if (invalid || $this$cache$iv == empty) {
                // A bound reference to handleAction taking one PlanDetailsContract$Actions value,
                // so the screen receives a one-argument handler.
                $this$cache$iv = new MdPaywallFragment$ComposeContent$1$1$1(1, viewModel, PlanDetailsViewModel.class, "handleAction", "handleAction(Lcom/velrato/feature/mobile_data/internal/ui/plan_details/PlanDetailsContract$Actions;)V", 0);
                $composer.updateRememberedValue($this$cache$iv);
            }
            Function1 function1 = (Function1) $this$cache$iv;
            boolean invalid2 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv2 = $composer.rememberedValue();
            if (invalid2 || $this$cache$iv2 == empty) {
                $this$cache$iv2 = new DispatchFunction0(this.$fragment, 4);
                $composer.updateRememberedValue($this$cache$iv2);
            }
            Function0 function0 = (Function0) $this$cache$iv2;
            boolean invalid3 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv3 = $composer.rememberedValue();
            if (invalid3 || $this$cache$iv3 == empty) {
                $this$cache$iv3 = new FragmentActionLambda(this.$fragment, 4);
                $composer.updateRememberedValue($this$cache$iv3);
            }
            Function0 function02 = (Function0) $this$cache$iv3;
            boolean invalid4 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv4 = $composer.rememberedValue();
            if (invalid4 || $this$cache$iv4 == empty) {
                // DispatchFunction1 is cast to Function0 here, as DispatchFunction2 is below, and
                // is passed where the screen takes a no-argument callback.
                $this$cache$iv4 = new DispatchFunction1(this.$fragment, 4);
                $composer.updateRememberedValue($this$cache$iv4);
            }
            Function0 function03 = (Function0) $this$cache$iv4;
            boolean invalid5 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv5 = $composer.rememberedValue();
            if (invalid5 || $this$cache$iv5 == empty) {
                $this$cache$iv5 = new DispatchFunction2(this.$fragment, 4);
                $composer.updateRememberedValue($this$cache$iv5);
            }
            Function0 function04 = (Function0) $this$cache$iv5;
            boolean invalid6 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv6 = $composer.rememberedValue();
            if (invalid6 || $this$cache$iv6 == empty) {
                $this$cache$iv6 = new FragmentFunction(this.$fragment, 5);
                $composer.updateRememberedValue($this$cache$iv6);
            }
            // Parameter order follows remember order: state, then handleAction, then
            // DispatchFunction0, FragmentActionLambda, DispatchFunction1 and DispatchFunction2,
            // with FragmentFunction last.
            PlanDetailsComposables.PlanDetailsScreen(state, function1, function0, function02, function03, function04, (Function0) $this$cache$iv6, $composer, 0);
        } else {
            // Reached only when the composer chose to skip, so the previous output is kept and no
            // callback is rebuilt.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
