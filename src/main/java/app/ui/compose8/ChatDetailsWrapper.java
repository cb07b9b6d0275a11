/*
 * Composable lambda that renders one of two rows chosen by $classId. With 0 it draws
 * ChatDetailsContentKt.MessageSection from a list, ChatStyles and a content lambda; with any other
 * value it draws NumberRows.AvailableNumberRow from a row state, a callback and a modifier. The
 * three Object fields are cast per branch, so each id must be paired with matching object types or
 * invoke throws ClassCastException.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.country.AvailableNumberRowUiState;
import app.country.NumberRows;

public final class ChatDetailsWrapper implements Function2 {
    public final Object $content;
    public final Object $items;
    public final Object $styles;
    public final int $classId;

    public ChatDetailsWrapper(Object $items, Object $styles, Object $content, int i, int $classId) {
        this.$classId = $classId;
        this.$items = $items;
        this.$styles = $styles;
        this.$content = $content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        switch (this.$classId) {
            case 0:
                ChatDetailsContentKt.MessageSection((List) this.$items, (ChatStyles) this.$styles, (Function2) this.$content, $composer, ChangedFlags.updateChangedFlags(1));
                break;
            // Every non-zero id lands here, and both branches pass
            // ChangedFlags.updateChangedFlags(1).
            default:
                NumberRows.AvailableNumberRow((AvailableNumberRowUiState) this.$items, (Function1) this.$styles, (Modifier) this.$content, $composer, ChangedFlags.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
