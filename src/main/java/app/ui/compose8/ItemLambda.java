/*
 * Calls MmsItem again with a captured MMS item and click callback whenever it is invoked with a
 * Composer.
 */
package app.ui.compose8;

import androidx.compose.runtime.Composer;

import app.hilt.fragment.MmsUiState;
import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemLambda implements Function2 {

    public final MmsUiState item;

    public final Function1 onClick;

    public ItemLambda(MmsUiState item, Function1 onClick, int flags) {
        this.item = item;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The Integer argument is only cast-checked; fixed flags from
        // ChangedFlags.updateChangedFlags are used in its place.
        ChatDetailsContentKt.MmsItem(this.item, this.onClick, composer, ChangedFlags.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
