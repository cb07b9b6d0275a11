/*
 * Composable lambda that repeats a ChatDetailsContentKt.ChatInputBar call with all ten arguments
 * captured at construction, plus the Composer from invoke's first argument. Two extra ints carry
 * the flag words of the call being repeated: $changedFlags is OR-ed with 1 and passed through
 * ChangedFlags.updateChangedFlags, and $defaultFlags goes in untouched as the last argument. The
 * second invoke argument is ignored.
 */
package app.ui.compose8;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.velrato.feature_second_phone_chats.details.presentation.ui.ChatDetailsContentKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

public final class ChatInputBarContent implements Function2 {
    public final ComposableLambdaImpl $content;
    public final Function0 $disabledContainerColor;
    public final boolean $enabled;
    public final int $imeAction;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Function0 $onClose;
    public final Function1 $onValueChange;
    public final TextStyle $textStyle;
    public final String $title;
    /**
     * invoke always sets the lowest bit before passing this on. For example, 6 becomes 7, and 7
     * stays 7.
     */
    public final int $changedFlags;
    /**
     * Passed verbatim as ChatInputBar's final parameter, so it must keep the bit layout that
     * function reads.
     */
    public final int $defaultFlags;

    public ChatInputBarContent(String $title, Function1 onValueChange, Function0 onClose, TextStyle $textStyle, boolean $enabled, int $maxLines, Modifier $modifier, int $imeAction, Function0 disabledContainerColor, ComposableLambdaImpl $content, int changedFlags, int defaultFlags) {
        this.$title = $title;
        this.$onValueChange = onValueChange;
        this.$onClose = onClose;
        this.$textStyle = $textStyle;
        this.$enabled = $enabled;
        this.$maxLines = $maxLines;
        this.$modifier = $modifier;
        this.$imeAction = $imeAction;
        this.$disabledContainerColor = disabledContainerColor;
        this.$content = $content;
        this.$changedFlags = changedFlags;
        this.$defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        ChatDetailsContentKt.ChatInputBar(this.$title, this.$onValueChange, this.$onClose, this.$textStyle, this.$enabled, this.$maxLines, this.$modifier, this.$imeAction, this.$disabledContainerColor, this.$content, $composer, ChangedFlags.updateChangedFlags(this.$changedFlags | 1), this.$defaultFlags);
        return Unit.INSTANCE;
    }
}
