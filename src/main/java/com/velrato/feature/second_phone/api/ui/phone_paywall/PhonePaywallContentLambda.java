/*
 * Draws the phone paywall by calling the fragment's own PaywallContent with the current
 * PurchaseUiState, the handler held since construction, and a remembered function reference to
 * handleAction on the fragment's purchase view model. When the composer allows it, the group is
 * skipped instead.
 */
package com.velrato.feature.second_phone.api.ui.phone_paywall;

import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhonePurchaseViewModel;

import androidx.compose.runtime.Composer;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import app.discount.model.PurchaseUiState;

public final class PhonePaywallContentLambda implements Function2 {
    public final PhonePaywallFragment fragment;
    /**
     * Passed through unchanged on every run and, unlike the view model, never checked with
     * changedInstance.
     */
    public final PhonePaywallFragment.PaywallHandler handler;
    public final State paywallState;

    public PhonePaywallContentLambda(PhonePaywallFragment phonePaywallFragment, PhonePaywallFragment.PaywallHandler paywallHandler, MutableState mutableState) {
        this.fragment = phonePaywallFragment;
        this.handler = paywallHandler;
        this.paywallState = mutableState;
    }

    @Override
    public final Object invoke(Object $changed, Object anonymousObject) {
        Composer composer = (Composer) $changed;
        int flags = (Integer) anonymousObject;
        // The first argument is false only when flags & 3 equals 2, as with flags 2, which lets
        // the composer skip the body.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            PurchaseUiState purchaseState = (PurchaseUiState) this.paywallState.getValue();
            PhonePaywallFragment fragment = this.fragment;
            // Fetched on every run; a different instance makes changedInstance true, so the
            // reference below is rebuilt around it.
            SecondPhonePurchaseViewModel model = fragment.getPurchaseViewModel();
            boolean changed = composer.changedInstance(model);
            Object rememberedAction = composer.rememberedValue();

            // Reuses the remembered function reference unless the view model changed.
            if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                PhonePaywallFragment$ComposeContent$1$1$1 reference = new PhonePaywallFragment$ComposeContent$1$1$1(1, model,
                        SecondPhonePurchaseViewModel.class, "handleAction",
                        "handleAction(Lcom/velrato/feature/second_phone/api/ui/phone_details/SecondPhonePurchaseContract$Actions;)V",
                        0);
                composer.updateRememberedValue(reference);
                rememberedAction = reference;
            }

            // The remembered value must be both a KFunction and a Function1, or this cast throws.
            Function1 function = (Function1) (KFunction) rememberedAction;
            fragment.PaywallContent(purchaseState, this.handler, function, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
