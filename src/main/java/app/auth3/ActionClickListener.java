/*
 * Each click calls actionState.getValue(), casts the result to Function0 and invokes it; a value
 * of any other type throws ClassCastException.
 */
package app.auth3;

import android.view.View;

import kotlin.jvm.functions.Function0;

import l0.l0_2;

public final class ActionClickListener implements View.OnClickListener {
    public final l0_2 actionState;

    public ActionClickListener(l0_2 actionState) {
        this.actionState = actionState;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Function0) this.actionState.getValue()).invoke();
    }
}
