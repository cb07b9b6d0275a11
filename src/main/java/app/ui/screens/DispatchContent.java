/*
 * One restart callback class serving three composables, chosen by mode. Mode 0 redraws
 * UnlockStatus, mode 1 redraws ContactEditScreen, and any other value redraws PlanSubtitle. holder
 * and target are cast to the chosen composable's state type and second-argument type, so they must
 * be built to match the mode. Each branch ignores the incoming changed value. Each passes the
 * stored flags, with the low bit set, through updateChangedFlags.
 */
package app.ui.screens;

import app.subscription.ui.SubscriptionScreenKt;
import app.subscription.ui.TextRow;
import contacts.ui.PhoneContactsScreenKt2;
import ui.unlock.SecurityUnlockUiState;

import app.runtime.ChangedFlags;
import mvi.UiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchContent implements Function2 {
    public final int mode;
    public final UiState holder;
    public final Object target;
    public final Modifier modifier;
    public final int flags;

    /**
     * mode is the last constructor parameter even though it is the first field. Callers pass
     * holder, target, modifier, flags, then mode.
     */
    public DispatchContent(UiState holder, Object target, Modifier modifier, int flags, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.target = target;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0: {
                SecurityUnlockUiState state = (SecurityUnlockUiState) holder;
                Function1 handler = (Function1) target;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // flags | 1 sets the low bit, so stored flags of 2 go to updateChangedFlags as 3.
                // The same rule applies in every branch.
                SecurityUnlockScreenKt.UnlockStatus(state, handler, modifier, composer2, ChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                app.ui.compose5.contact.fragment.UiState state = (app.ui.compose5.contact.fragment.UiState) holder;
                Function1 handler = (Function1) target;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                PhoneContactsScreenKt2.ContactEditScreen(state, handler, modifier, composer2, ChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
            // Every mode other than 0 and 1, negatives included, ends up here. holder must then be
            // the user-status UiState and target a TextRow.
            default: {
                app.ui.compose5.userstatus.ui.UiState state = (app.ui.compose5.userstatus.ui.UiState) holder;
                TextRow row = (TextRow) target;
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                SubscriptionScreenKt.PlanSubtitle(state, row, modifier, composer2, ChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
