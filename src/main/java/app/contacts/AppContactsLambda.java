/*
 * Function2 that renders AppContactsScreen with the view model, modifier and padding captured at
 * construction. On each invoke it checks that the changed argument is an Integer, then passes
 * g_2.b(1) and the stored changedFlags as the screen's two flag arguments, so the incoming changed
 * value never reaches the screen.
 */
package app.contacts;

import I.A0_2;

import Le.g_2;

import androidx.compose.ui.d_2;

import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.ui.AppContactsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppContactsLambda implements Function2 {
    public final A0_2 padding;
    /**
     * Forwarded unchanged as the last AppContactsScreen argument. Unlike in ContactsListLambda, it
     * is not merged into the g_2.b argument.
     */
    public final int changedFlags;
    public final d_2 modifier;
    public final AppContactsViewModel viewModel;

    public AppContactsLambda(AppContactsViewModel viewModel, d_2 modifier, A0_2 padding, int unusedFlags, int changedFlags) {
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.padding = padding;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerArg;
        ((Integer) changedArg).getClass();
        int flags = g_2.b(1);
        AppContactsScreenKt.AppContactsScreen(this.viewModel, this.modifier, this.padding, composer, flags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
