/*
 * Groups several unrelated zero-argument callbacks in one Function0 class and picks the behavior
 * by the index given at construction. Each branch casts receiver to the type its index expects, so
 * a receiver of the wrong type fails with ClassCastException when invoked. Results are a Boolean,
 * a value from the receiver, or Unit after a side effect.
 */
package app.callbacks2;

import app.dispatch4.BalanceDialogFragment;

import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction;
import com.velrato.feature_second_phone_call.phone_dial.presentation.PhoneDialAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import state.MutableFloatState;
import state.MutableIntState;

import R.TextFieldState;

public final class LazyCallable implements Function0 {
    public final int index;
    public final Object receiver;

    public LazyCallable(Object receiver, int index) {
        this.index = index;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object receiver = this.receiver;
        switch (index) {
            case 0:
                SliderScrollState scrollState = (SliderScrollState) receiver;
                // True while the scroll position is below maxValue; for example, value 300 with
                // maxValue 300 gives false.
                return Boolean.valueOf(((MutableIntState) scrollState.value).getIntValue() < ((MutableIntState) scrollState.maxValue).getIntValue());
            case 1:
                BalanceDialogFragment balanceDialogFragment = (BalanceDialogFragment) receiver;
                // Dismisses only when the fragment is attached and its state is not yet saved;
                // otherwise nothing happens and Unit is still returned.
                if (balanceDialogFragment.isAdded() && !balanceDialogFragment.isStateSaved()) {
                    balanceDialogFragment.dismissInternal(false, false);
                }
                return Unit.INSTANCE;
            case 2:
                // True only for a strictly positive float; 0.0 and NaN both give false.
                return Boolean.valueOf(((MutableFloatState) ((TextFieldState) receiver).floatState).getFloatValue() > 0.0f);
            case 3:
                ((Function1) receiver).invoke(PhoneDialAction.AddContactClick.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                return ((androidx.compose.material.c_2) receiver).e();
            // Index 5 and every higher index reach this branch.
            default:
                ((MobileDataMainViewModel) receiver).handleAction(MobileDataAction.OnBonusArrivalConfirmed.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
