package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Same call as ExpandableSectionContent, but it skips the $changed test. The final argument comes
 * from ChangedFlags.updateChangedFlags(1) rather than the literal 0.
 */
public final class CollapsibleToggleContent implements Function2 {
    public final boolean $visible;
    public final Function0 $visibleCount;

    public CollapsibleToggleContent(boolean $visible, Function0 visibleCount, int i) {
        this.$visible = $visible;
        this.$visibleCount = visibleCount;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ChatDetailsContentKt.ExpandableSection(this.$visible, this.$visibleCount, $composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
