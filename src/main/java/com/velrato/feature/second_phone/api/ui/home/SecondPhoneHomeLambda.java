/*
 * Composes the second-phone home content at full size. It reads the phone UI state and the
 * fragment's search-active flag, then builds three remembered callbacks in a fixed order: the view
 * model's handleAction, the fragment's hidePhoneSelector, and a DispatchingFunction over the
 * fragment. All of these are passed to SecondPhoneHomeContent.
 */
package com.velrato.feature.second_phone.api.ui.home;

import callbacks.DispatchingFunction;

import app.secondphone.home2.SecondPhoneHomeScreenKt;
import homestate.UiState;

import layout.SizeModifier;
import app.ui.compose3.SizeModifiers;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenViewModel;

import kotlin.reflect.KFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import runtime.SnapshotState;

public final class SecondPhoneHomeLambda implements Function2 {

    public final SecondPhoneHomeScreenFragment fragment;

    public final MutableState phoneState$delegate;

    public SecondPhoneHomeLambda(SecondPhoneHomeScreenFragment secondPhoneHomeScreenFragment, MutableState mutableState) {
        this.fragment = secondPhoneHomeScreenFragment;
        this.phoneState$delegate = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int i = ((Integer) obj2).intValue();
        // An unchanged, skippable call returns early, so none of the remembered slots below are
        // read on that pass.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        SizeModifier modifier = SizeModifiers.fillMaxSize;
        UiState phoneState = (UiState) this.phoneState$delegate.getValue();
        // Reading the fragment's snapshot state here ties recomposition to changes in the
        // search-active flag as well as to the phone state.
        boolean booleanValue = ((Boolean) ((SnapshotState) this.fragment.searchActive).getValue()).booleanValue();
        SecondPhoneHomeScreenViewModel viewModel = this.fragment.getHomeViewModel();
        boolean viewModelChanged = composer.changedInstance(viewModel);
        Object remembered = composer.rememberedValue();
        // The handleAction reference is rebuilt only when the view model instance differs from the
        // last pass or on first composition.
        if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
            SecondPhoneHomeScreenFragment$ComposeContent$3$1$1 handleAction = new SecondPhoneHomeScreenFragment$ComposeContent$3$1$1(1,
                    viewModel, SecondPhoneHomeScreenViewModel.class, "handleAction",
                    "handleAction(Lcom/velrato/feature/second_phone/internal/ui/home/SecondPhoneHomeScreenContract$Actions;)V",
                    0);
            composer.updateRememberedValue(handleAction);
            remembered = handleAction;
        }
        Function1 function1 = (Function1) ((KFunction) remembered);
        boolean fragmentChanged = composer.changedInstance(this.fragment);
        Object value = composer.rememberedValue();
        // This is the second remembered slot. The slots are matched by position, so these three
        // remember blocks must keep this order and must all run on every pass.
        if (fragmentChanged || value == Composer.Companion.getEmpty()) {
            value = new SecondPhoneHomeScreenFragment$ComposeContent$3$2$1(0, this.fragment, SecondPhoneHomeScreenFragment.class,
                    "hidePhoneSelector", "hidePhoneSelector()V", 0);
            composer.updateRememberedValue(value);
        }
        Function0 function0 = (Function0) ((KFunction) value);
        // The check is made again instead of reusing fragmentChanged, because each changedInstance
        // call consumes its own slot, placed just before the remembered value it guards.
        boolean fragmentChanged2 = composer.changedInstance(this.fragment);
        Object value2 = composer.rememberedValue();
        if (fragmentChanged2 || value2 == Composer.Companion.getEmpty()) {
            // Recreated only when the fragment instance changes, like the two callbacks above.
            value2 = new DispatchingFunction(this.fragment, 2);
            composer.updateRememberedValue(value2);
        }
        SecondPhoneHomeScreenKt.SecondPhoneHomeContent(phoneState, booleanValue, function1, (Function1) value2, function0, modifier, composer, 196608);
        return Unit.INSTANCE;
    }
}
