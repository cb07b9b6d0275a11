package app.esim.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature_notifications.presentation.NotificationsScreenViewModel;
import com.velrato.feature_notifications.presentation.ui.NotificationsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Calls the notifications screen with the captured arguments each time it runs.
 */
public final class ComposeContent implements Function2 {
    public final NotificationsScreenViewModel state;
    public final Function2 header;
    public final Function2 content;
    public final Modifier modifier;

    /**
     * The trailing int is ignored.
     */
    public ComposeContent(NotificationsScreenViewModel state, Function2 header, Function2 content,
            Modifier modifier, int i) {
        this.state = state;
        this.header = header;
        this.content = content;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        final Composer composer = (Composer) p0;
        final Integer n = (Integer) p1;
        // Unboxing only rejects a null p1; its value is not used.
        n.intValue();
        // 3073 is passed whatever the incoming flags were.
        final int q = RecomposeScopeImplKt.updateChangedFlags(3073);
        NotificationsScreenKt.NotificationsScreen(this.state, this.header, this.content, this.modifier, composer, q);
        return Unit.INSTANCE;
    }
}
