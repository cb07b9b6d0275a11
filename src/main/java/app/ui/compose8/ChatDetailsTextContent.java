/*
 * Composable lambda with two bodies selected by $classId, which each constructor fixes: the
 * ChatStyles constructor sets 0 and the Modifier constructor sets 1, with $labelStyle holding
 * whichever object was passed. Body 0 draws a label in AppColors.primaryColor using the styles'
 * labelStyle and honours Compose's skip check. Body 1 forwards the modifier to
 * PhoneContactsScreenKt2.PhoneContactsContent with no skip check.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import contacts.ui.PhoneContactsScreenKt2;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import app.esim.theme.AppColors;

public final class ChatDetailsTextContent implements Function2 {
    public final int $classId;
    public final Object $labelStyle;

    public ChatDetailsTextContent(ChatStyles chatStyles) {
        this.$classId = 0;
        this.$labelStyle = chatStyles;
    }

    public ChatDetailsTextContent(Modifier modifier, int i) {
        this.$classId = 1;
        this.$labelStyle = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$classId) {
            case 0: {
                ChatStyles chatStyles = (ChatStyles) this.$labelStyle;
                Composer $composer = (Composer) obj;
                int $changed = (Integer) obj2;
                // The body runs unless the low two bits of $changed equal 2 and the composer
                // allows skipping. In that case skipToGroupEnd keeps the previous output.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // 2131886730 is the label's string resource id
                    String label = h1.f_2.b(2131886730, $composer);
                    TextStyle labelStyle = chatStyles.labelStyle;
                    long color = AppColors.primaryColor;
                    // The label string is looked up twice, once as c2_2.c's first argument and
                    // again inside the ChatLabelText call that forms its second argument.
                    c2_2.c(label, ChatDetailsContentKt.ChatLabelText(h1.f_2.b(2131886730, $composer), chatStyles.labelStyle, $composer), color, 0L, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131064);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.$labelStyle;
                Composer $composer = (Composer) obj;
                PhoneContactsScreenKt2.PhoneContactsContent(ChangedFlags.updateChangedFlags(7), $composer, modifier);
                return Unit.INSTANCE;
            }
        }
    }
}
