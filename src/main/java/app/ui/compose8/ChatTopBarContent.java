/*
 * Composable lambda that draws a ChatDetailsContentKt.ChatInputBar from the captured text,
 * handlers and style whenever Compose's skip check requires the body to run. Its modifier comes
 * from H0.v_2.a over Modifier.Companion and the s_2. Its content is a TextFieldDecorator over the
 * same text and style. The other parameters get fixed values and literal flag words.
 */
package app.ui.compose8;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import H0.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ChatTopBarContent implements Function2 {
    public final Function0 $onSend;
    public final Function1 $onTextChange;
    public final s_2 $scaffoldState;
    public final String $text;
    public final TextStyle $textStyle;

    public ChatTopBarContent(s_2 $scaffoldState, String $text, Function1 onTextChange, Function0 onSend, TextStyle $textStyle) {
        this.$scaffoldState = $scaffoldState;
        this.$text = $text;
        this.$onTextChange = onTextChange;
        this.$onSend = onSend;
        this.$textStyle = $textStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            Modifier modifier = H0.v_2.a(Modifier.Companion, this.$scaffoldState);
            ComposableLambdaImpl decorator = v0.e_2.b(510782721, new TextFieldDecorator(this.$text, this.$textStyle), $composer);
            // Positions follow ChatInputBarContent's call: false fills the enabled slot, 1 the
            // max-lines slot, 5 the ime-action slot and null the disabled-container slot.
            ChatDetailsContentKt.ChatInputBar(this.$text, this.$onTextChange, this.$onSend, this.$textStyle, false, 1, modifier, 5, null, decorator, $composer, 818110464, 256);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
