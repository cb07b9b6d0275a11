/*
 * Composable lambda that, unless Compose lets it skip, draws
 * ChatDetailsContentKt.ExpandToggleButton with the inverse of the captured $expanded and the
 * captured toggle callback. For example, $expanded true is passed on as false. The constructor
 * takes the callback first.
 */
package app.ui.compose8;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandToggleContent implements Function2 {
    public final boolean $expanded;
    public final Function0 $onToggle;

    public ExpandToggleContent(Function0 onToggle, boolean $expanded) {
        this.$expanded = $expanded;
        this.$onToggle = onToggle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // The flags here are the literal 0 rather than a value from ChangedFlags.
            ChatDetailsContentKt.ExpandToggleButton(!this.$expanded, this.$onToggle, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
