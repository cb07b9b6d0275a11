/*
 * Two-argument composable lambda that draws one of three contents, chosen by kind, from up to
 * three stored objects. Kind 0 shows a hint text in the disabled colour while a flag state is true
 * and the input string is empty; kind 1 draws a chat message item with the incoming message style;
 * other kinds place text button content inside DetailContent with a click callback. The
 * three-argument constructor always yields kind 2 and stores its arguments in a different order
 * from the four-argument one.
 */
package app.ui.compose2;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.Typography;
import app.hilt.fragment.MessageUiState;
import app.ui.compose8.ChatStyles;

import androidx.compose.runtime.Composer;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import composable.ComposableLambdaFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import layout.DetailContent;

import material.TextComposable;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.text.TextStyle;

import ui.dialog.TextButtonContent;

public final class TitledContentLambda implements Function2 {
    public final int kind;
    /**
     * What first, second and third hold depends on kind: two Strings and a MutableState for 0, a
     * MessageUiState, ChatStyles and Function1 for 1, two Strings and a Function0 for any other.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public TitledContentLambda(Object a, Object b, Object c, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) this.first;
                String str2 = (String) this.second;
                MutableState flagState = (MutableState) this.third;
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Both conditions must hold: a true flag with str empty shows str2, while a
                    // non-empty str or a false flag shows nothing.
                    if (((Boolean) flagState.getValue()).booleanValue() && str.length() == 0) {
                        // Separate group keys for the shown and empty branches let the composer
                        // swap them when the condition flips.
                        composer.startReplaceGroup(1293654684);
                        Typography.TextStyles textStyles =
                                (Typography.TextStyles) composer.consume(Typography.localTextStyles);
                        TextStyle textStyle = textStyles.regular16;
                        long textDisabled = ((EsimColors) composer.consume(EsimColorDefaults.localColors)).textDisabled;
                        // str2 is drawn with the regular16 style from the typography local and the
                        // textDisabled colour from the app colour local.
                        TextComposable.Text(
                                str2,
                                null,
                                textDisabled,
                                0L,
                                0L,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                textStyle,
                                composer, 0, 0, 131066
                        );
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1293863779);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                MessageUiState messageUiState = (MessageUiState) this.first;
                ChatStyles chatStyles = (ChatStyles) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // Only the incoming message style from ChatStyles is used; function1 goes on
                    // to MessageItem unchanged.
                    ChatDetailsContentKt.MessageItem(messageUiState, chatStyles.incomingMsgStyle, function1, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Function0 function0 = (Function0) this.third;
                String str3 = (String) this.first;
                String str4 = (String) this.second;
                Composer composer3 = (Composer) obj;
                int _flags = (Integer) obj2;
                // This branch tests getSkipping directly instead of shouldExecute: it skips only
                // when the low two bits equal 2 and the composer is skipping, and draws otherwise.
                if ((_flags & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The button content is wrapped by rememberLambda under a fixed key, with str3
                    // and str4 handed to TextButtonContent in that order.
                    DetailContent.Content(function0, ComposableLambdaFactory.rememberLambda(-1297075400, new TextButtonContent(str3, str4), composer3), composer3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * rightStr becomes first, leftStr second and the callback third, matching how the default
     * branch reads them.
     */
    public TitledContentLambda(Function0 a, String rightStr, String leftStr) {
        this.kind = 2;
        this.third = a;
        this.first = rightStr;
        this.second = leftStr;
    }
}
