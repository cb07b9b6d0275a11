/*
 * A lambda with two uses chosen by constructor. Kind 0 draws PlanComponents.ExpiredPlanCard from a
 * NewPlanUiState and a Function0. Kind 1 draws ChatsListContentKt.ChatAvatar from a chat item's
 * initials and its styles' avatar. Both payloads sit in untyped first and second fields, and
 * invoke casts them back according to kind.
 */
package app.ui.plan;

import androidx.compose.runtime.Composer;

import app.chat.list.ChatItemUiState;
import app.chats.list.ChatItemStyles;
import app.reactivate.NewPlanUiState;

import com.velrato.feature_second_phone_chats.list.presentation.ui.ChatsListContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ListContentComposable implements Function2 {
    /**
     * Only 0 or 1 is ever stored, since each constructor assigns a constant.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The trailing int is accepted but not stored, and this constructor always selects kind 0.
     */
    public ListContentComposable(NewPlanUiState newPlanUiState, Function0 function0, int i) {
        this.kind = 0;
        this.first = newPlanUiState;
        this.second = function0;
    }

    /**
     * Selects kind 1, which reaches the avatar branch because invoke sends every non-zero kind to
     * default.
     */
    public ListContentComposable(ChatItemUiState chatItemUiState, ChatItemStyles chatItemStyles) {
        this.kind = 1;
        this.first = chatItemUiState;
        this.second = chatItemStyles;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 0 ignores the incoming int apart from a null check and always passes
                // ChangedFlags.updateChangedFlags(1).
                PlanComponents.ExpiredPlanCard((NewPlanUiState) obj4, (Function0) obj3, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The avatar is skipped when the Integer's low two bits equal 2 (e.g. 2 or 6) and
                // shouldExecute returns false.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ChatsListContentKt.ChatAvatar(((ChatItemUiState) obj4).initials, ((ChatItemStyles) obj3).avatar, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
