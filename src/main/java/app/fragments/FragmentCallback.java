/*
 * Packs three unrelated no-argument callbacks into one Function0. The int given at construction
 * chooses the branch, and the two stored objects are cast to whatever types that branch expects.
 */
package app.fragments;

import androidx.lifecycle.u_2;

import app.discount3.DiscountEvent;

import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationFragment;
import com.velrato.second_phone_verification.meldarex.presentation.MeldarexVerificationViewModel;

import io.customer.messaginginapp.gist.presentation.SseLifecycleManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FragmentCallback implements Function0 {

    // Selects which callback runs.
    public final int $$changed;
    public final Object this$0;
    public final Object _Companion$inlined;

    public FragmentCallback(int i, Object obj, Object obj2) {
        this.$$changed = i;
        this.this$0 = obj;
        this._Companion$inlined = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selector 0 forwards the stored dialog to the fragment's view model. Selector 1 delegates
        // to SseLifecycleManager.d. Any other value passes the event's discount to the stored
        // Function1. If the stored objects do not match the selector, the cast throws
        // ClassCastException when invoke runs, not at construction.
        switch (this.$$changed) {
            case 0: {
                MeldarexVerificationFragment fragment = (MeldarexVerificationFragment) this.this$0;
                MeldarexVerificationViewModel.Dialog2 dialog = (MeldarexVerificationViewModel.Dialog2) this._Companion$inlined;
                fragment.getViewModel().onDialogAction(dialog);
                return Unit.INSTANCE;
            }
            case 1:
                // This branch returns whatever d returns, while the other two return Unit.
                return SseLifecycleManager.d((u_2) this.this$0, (SseLifecycleManager) this._Companion$inlined);
            default:
                ((Function1) this.this$0).invoke(((DiscountEvent) this._Companion$inlined).discount);
                return Unit.INSTANCE;
        }
    }
}
