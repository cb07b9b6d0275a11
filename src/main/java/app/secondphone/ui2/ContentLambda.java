/*
 * Holds the rows and two row callbacks for a VerificationList call and repeats that call each time
 * it is invoked with a composer.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ContentLambda implements Function2 {
    /**
     * The list is kept by reference, so each invoke hands VerificationList the same list object.
     */
    public final List rows;
    public final Function1 onRowClick;
    public final Function1 onRowAction;

    public ContentLambda(List rows, Function1 onRowClick, Function1 onRowAction, int ignored) {
        this.rows = rows;
        this.onRowClick = onRowClick;
        this.onRowAction = onRowAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer, or a second that is not a Number, fails on
        // these casts.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int changed = ChangedFlags.updateChangedFlags(1);
        // Caller flags are discarded, so VerificationList receives ChangedFlags.updateChangedFlags(1). The
        // trailing constructor int is ignored.
        VerificationScreenKt.VerificationList(this.rows, this.onRowClick, this.onRowAction, composer, changed);
        return Unit.INSTANCE;
    }
}
