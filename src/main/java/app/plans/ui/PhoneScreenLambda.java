/*
 * Captures a TalneNixCardUi state, four no-argument callbacks, a coverage flag and a modifier,
 * then passes them on to CoverageComponents.CoverageTooltipCard each time it is invoked with a
 * composer.
 */
package app.plans.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.talnenix.TalneNixCardUi;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PhoneScreenLambda implements Function2 {
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onSubmit;
    public final TalneNixCardUi $state;
    public final boolean $supportsCoverage;
    public final Modifier modifier;

    /**
     * The changed argument is taken but not kept; the fields hold the other seven arguments.
     */
    public PhoneScreenLambda(TalneNixCardUi state, Function0 onConfirm, Function0 onCancel, boolean supportsCoverage, Function0 onSubmit, Function0 onDismiss, Modifier modifier, int changed) {
        this.$state = state;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$supportsCoverage = supportsCoverage;
        this.$onSubmit = onSubmit;
        this.$onDismiss = onDismiss;
        this.modifier = modifier;
    }

    /**
     * changedArg is only checked to be a non-null Integer; the flags passed on always come from
     * updateChangedFlags(1).
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = ChangedFlags.updateChangedFlags(1);
        Function0 onSubmit = this.$onSubmit;
        // All four callbacks share the Function0 type, so a swap in this argument order compiles;
        // onConfirm, onCancel, onSubmit and onDismiss must stay in this order.
        CoverageComponents.CoverageTooltipCard(this.$state, this.$onConfirm, this.$onCancel, this.$supportsCoverage, onSubmit, this.$onDismiss, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
