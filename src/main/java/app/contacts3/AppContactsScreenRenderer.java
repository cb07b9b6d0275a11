/*
 * Wraps a view model and a filter as a composable lambda that takes a Composer and a changed mask.
 * When the composer says the group must run, it draws AppContactsScreen with them. Both fields are
 * set once in the constructor, so every invocation renders the same inputs.
 */
package app.contacts3;

import androidx.compose.runtime.Composer;

import app.ui.compose3.ContactsFilter2;

import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ui.AppContactsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppContactsScreenRenderer implements Function2 {
    public final com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel viewModelState;
    public final ContactsFilter2 filter;

    public AppContactsScreenRenderer(com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel viewModelState, ContactsFilter2 filter) {
        this.viewModelState = viewModelState;
        this.filter = filter;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int intValue = ((Number) o2).intValue();
        // shouldExecute receives two values: whether the low two bits of the incoming mask differ
        // from 2, and the lowest bit itself. When it returns false, the else branch skips the
        // whole group.
        boolean execute = composer.shouldExecute((intValue & 3) != 2, intValue & 1);
        com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel viewModelState2 = this.viewModelState;
        if (execute) {
            AppContactsScreenKt.AppContactsScreen(viewModelState2, null, this.filter, composer, 0, 2);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
