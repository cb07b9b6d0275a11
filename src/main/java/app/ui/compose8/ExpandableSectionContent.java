/*
 * Composable lambda that calls ChatDetailsContentKt.ExpandableSection with the captured $visible
 * flag and the Function0 in $visibleCount, but only when Compose's skip check says the body must
 * run; otherwise it calls skipToGroupEnd. The flags passed on are the literal 0, and the
 * constructor takes the Function0 before the boolean.
 */
package app.ui.compose8;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExpandableSectionContent implements Function2 {
    public final boolean $visible;
    public final Function0 $visibleCount;

    public ExpandableSectionContent(Function0 visibleCount, boolean $visible) {
        this.$visible = $visible;
        this.$visibleCount = visibleCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            ChatDetailsContentKt.ExpandableSection(this.$visible, this.$visibleCount, $composer, 0);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
