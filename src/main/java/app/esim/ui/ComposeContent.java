/*
 * Calls NotificationsScreen with the stored view model, header and content lambdas, modifier and
 * composer. The flags always come from updateChangedFlags(3073), a fixed value, so the mask handed
 * to invoke has no effect on the call.
 */
package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel;
import com.velrato.feature_notifications.presentation.ui.NotificationsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeContent implements Function2 {
    public final NotificationsScreenViewModel viewModel;
    /**
     * Passed to the screen before content; swapping the two fields would swap what the screen
     * receives in those positions.
     */
    public final Function2 header;
    public final Function2 content;
    public final Modifier modifier;

    public ComposeContent(NotificationsScreenViewModel viewModel, Function2 header, Function2 content,
            Modifier modifier, int changed) {
        this.viewModel = viewModel;
        this.header = header;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object composerArg, final Object changedArg) {
        final Composer composer = (Composer) composerArg;
        // Unboxing only rejects a null changedArg; its value is not used.
        ((Integer) changedArg).intValue();
        NotificationsScreenKt.NotificationsScreen(this.viewModel, this.header, this.content, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(3073));
        return Unit.INSTANCE;
    }
}
