/*
 * Builds the manage subscriptions screen content as a composable lambda for the fragment. Each run
 * reads the fragment's view model and remembers three callbacks bound to the fragment. It passes
 * them with SizeModifiers.DEFAULT to ManageSubscriptionsScreen. The remembered values are read in
 * a fixed order, one slot per callback, and the composer matches them by position across
 * compositions.
 */
package com.velrato.feature.manage_subscriptions.api.ui.manage_subscriptions;

import androidx.compose.runtime.Composer;

import app.ui.adapters.ActionAdapter;
import app.ui.callbacks4.LambdaDispatcher;
import app.ui.compose3.SizeModifiers;

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsViewModel;
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui.ManageSubscriptionsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ManageSubscriptionsContent implements Function2 {
    /**
     * The fragment supplies the view model and is the receiver of all three callbacks.
     */
    public final ManageSubscriptionsFragment $fragment;

    public ManageSubscriptionsContent(ManageSubscriptionsFragment manageSubscriptionsFragment) {
        this.$fragment = manageSubscriptionsFragment;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $changed = (Integer) changed;
        // With $changed of 2 the first argument is false, so the composer may skip and the else
        // branch keeps the last output. Other low two bits, such as 0 or 3, make the body run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The view model is fetched through viewModel$delegate on every run rather than
            // remembered, so the screen gets the delegate's current value.
            ManageSubscriptionsViewModel viewModel = (ManageSubscriptionsViewModel) this.$fragment.viewModel$delegate.getValue();
            ManageSubscriptionsFragment manageSubscriptionsFragment = this.$fragment;
            boolean invalid = $composer.changedInstance(manageSubscriptionsFragment);
            Object $this$cache$iv = $composer.rememberedValue();
            Object empty = Composer.Companion.a;
            // Each callback is remembered and only rebuilt when the fragment instance changes
            if (invalid || $this$cache$iv == empty) {
                // A bound reference to openPlaySubscriptions(String), so the screen can call it
                // with one String argument.
                $this$cache$iv = new ManageSubscriptionsFragment$ComposeContent$1$1$1(1, manageSubscriptionsFragment, ManageSubscriptionsFragment.class, "openPlaySubscriptions", "openPlaySubscriptions(Ljava/lang/String;)V", 0);
                $composer.updateRememberedValue($this$cache$iv);
            }
            Function1 function1 = (Function1) $this$cache$iv;
            // Each remember block takes the next slot in order. Adding, removing or conditionally
            // skipping one would shift the later slots and hand cached callbacks to the wrong
            // parameters.
            boolean invalid2 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv2 = $composer.rememberedValue();
            if (invalid2 || $this$cache$iv2 == empty) {
                $this$cache$iv2 = new LambdaDispatcher(this.$fragment, 7);
                $composer.updateRememberedValue($this$cache$iv2);
            }
            Function1 function12 = (Function1) $this$cache$iv2;
            boolean invalid3 = $composer.changedInstance(this.$fragment);
            Object $this$cache$iv3 = $composer.rememberedValue();
            if (invalid3 || $this$cache$iv3 == empty) {
                $this$cache$iv3 = new ActionAdapter(this.$fragment, 5);
                $composer.updateRememberedValue($this$cache$iv3);
            }
            // Argument order matters: after the view model come LambdaDispatcher, then
            // ActionAdapter, then the openPlaySubscriptions reference.
            ManageSubscriptionsScreenKt.ManageSubscriptionsScreen(viewModel, function12, (Function1) $this$cache$iv3, function1, SizeModifiers.DEFAULT, $composer, 24576);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
