/*
 * Renders the top-up balance screen for a TopUpBalanceFragment. When the composer check passes, it
 * reads two view models from the fragment, one for the amount and one for subscriptions, builds or
 * reuses two String callbacks, and passes all four with the default scheme to TopUpBalanceScreen;
 * otherwise the composer's skip call runs. Both callbacks are bound to the fragment and rebuilt
 * only when the fragment check reports a change or the value read equals the empty marker. Each
 * read is cast to the type its own block stores, so the two blocks must keep their order.
 */
package com.velrato.feature_top_up_balance.presentation;

import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel;
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel;

import functions.ActionHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.compose3.ColorScheme;
import app.ui.compose3.SizeModifiers;

import app.swipe.FragmentToastsKt;

public final class TopUpBalanceScreenContent implements Function2 {
    public final TopUpBalanceFragment $fragment;

    public TopUpBalanceScreenContent(TopUpBalanceFragment topUpBalanceFragment) {
        this.$fragment = topUpBalanceFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) obj;
        int i = (Integer) obj2;
        // Skips the content when the composer reports nothing to execute.
        if (composer.t(i & 1, (i & 3) != 2)) {
            ColorScheme modifier = SizeModifiers.defaultScheme;
            TopUpBalanceFragment topUpBalanceFragment = this.$fragment;
            TopUpAmountViewModel topUpAmountViewModel = (TopUpAmountViewModel) topUpBalanceFragment.amountViewModelLazy.getValue();
            TopUpSubscriptionsViewModel topUpSubscriptionsViewModel = (TopUpSubscriptionsViewModel) topUpBalanceFragment.subscriptionsViewModelLazy.getValue();
            boolean changed = composer.F(topUpBalanceFragment);
            Object fragmentLaunchBillingFlow = composer.D();
            androidx.compose.runtime.a_2.a_3.a empty = androidx.compose.runtime.a_2.a_3.a;
            if (changed || fragmentLaunchBillingFlow == empty) {
                // A reference to the fragment's own launchBillingFlow, which takes one String.
                TopUpBalanceFragment$ComposeContent$1$1$1 launchBillingFlow = new TopUpBalanceFragment$ComposeContent$1$1$1(1, topUpBalanceFragment, TopUpBalanceFragment.class, "launchBillingFlow", "launchBillingFlow(Ljava/lang/String;)V", 0);
                composer.u(launchBillingFlow);
                fragmentLaunchBillingFlow = launchBillingFlow;
            }
            ActionHandler launchBillingFlowHandler = (ActionHandler) fragmentLaunchBillingFlow;
            boolean changed2 = composer.F(topUpBalanceFragment);
            Object fragmentShowErrorToast = composer.D();
            if (changed2 || fragmentShowErrorToast == empty) {
                // Unlike the billing reference, this one points at the top-level showErrorToast in
                // FragmentToastsKt, whose first parameter is a Fragment; the fragment is supplied
                // as that bound value, leaving only the String message for callers.
                TopUpBalanceFragment$ComposeContent$1$2$1 showErrorToast = new TopUpBalanceFragment$ComposeContent$1$2$1(1, topUpBalanceFragment, FragmentToastsKt.class, "showErrorToast", "showErrorToast(Landroidx/fragment/app/Fragment;Ljava/lang/String;)V", 1);
                composer.u(showErrorToast);
                fragmentShowErrorToast = showErrorToast;
            }
            ActionHandler showErrorToastHandler = (ActionHandler) fragmentShowErrorToast;
            // Both handlers are cast to Function1, matching their one-String arity; the amount
            // view model must come before the subscriptions one.
            com.velrato.feature_top_up_balance.presentation.ui.TopUpBalanceScreenKt.TopUpBalanceScreen(topUpAmountViewModel, topUpSubscriptionsViewModel, (Function1) launchBillingFlowHandler, (Function1) showErrorToastHandler, modifier, composer, 24576);
        } else {
            composer.O();
        }
        return Unit.a;
    }
}
