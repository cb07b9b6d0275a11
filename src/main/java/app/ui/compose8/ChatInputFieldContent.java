/*
 * Composable lambda that reads the current value from $textState and passes it to R.p_2.b together
 * with a modifier, keyboard options, keyboard actions, a value-change handler and a decoration box
 * built around $content. Three callbacks are kept in the composer's remembered slots and rebuilt
 * only when their inputs change, so stable inputs reuse the same instances across recompositions.
 * The remembered reads happen in a fixed order inside the executed branch. Compose matches slots
 * by position, so reordering them or skipping one conditionally would hand each one the wrong
 * stored value.
 */
package app.ui.compose8;

import C.LinkClickAction;

import J0.I0_2;

import R.u0_2;
import R.v0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.lambdas.CallbackAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextStyle;
import q1.C_2;

public final class ChatInputFieldContent implements Function2 {
    public final ComposableLambdaImpl $content;
    public final long $disabledContainer;
    public final boolean $enabled;
    public final MutableState $isFocused;
    public final int $maxLines;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final Function0 $onTrailingClick;
    public final Function1 $onValueChange;
    public final int $singleLine;
    public final TextStyle $textStyle;
    public final MutableState $textState;
    public final ValueHistory $value;

    public ChatInputFieldContent(Modifier $modifier, Function0 $onClick, long $disabledContainer, int $maxLines, Function0 $onTrailingClick, ValueHistory $value, Function1 onValueChange, TextStyle $textStyle, boolean $enabled, int $singleLine, MutableState textState, MutableState isFocused, ComposableLambdaImpl $content) {
        this.$modifier = $modifier;
        this.$onClick = $onClick;
        this.$disabledContainer = $disabledContainer;
        this.$maxLines = $maxLines;
        this.$onTrailingClick = $onTrailingClick;
        this.$value = $value;
        this.$onValueChange = onValueChange;
        this.$textStyle = $textStyle;
        this.$enabled = $enabled;
        this.$singleLine = $singleLine;
        this.$textState = textState;
        this.$isFocused = isFocused;
        this.$content = $content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            MutableState textState = this.$textState;
            // The MutableState is read during composition, so a change to its value makes Compose
            // run this lambda again.
            C_2 textFieldValueVal$delegate = (C_2) textState.getValue();
            boolean textFieldChanged$iv = $composer.changed(this.$onClick);
            Object valueCurrentRememberedValue$iv = $composer.rememberedValue();
            // A new LinkClickAction over $onClick and $isFocused is made when $onClick changed or
            // the slot equals Composer.Companion.a. Otherwise the stored one is reused.
            if (textFieldChanged$iv || valueCurrentRememberedValue$iv == Composer.Companion.a) {
                valueCurrentRememberedValue$iv = new LinkClickAction(1, this.$onClick, this.$isFocused);
                $composer.updateRememberedValue(valueCurrentRememberedValue$iv);
            }
            Modifier modifierThen = H0.d_2.a(this.$modifier, (Function1) valueCurrentRememberedValue$iv);
            I0_2 solidColor = new I0_2(this.$disabledContainer);
            v0_2 keyboardOptions = new v0_2(0, this.$maxLines, 118);
            boolean textFieldChanged$iv2 = $composer.changed(this.$onTrailingClick);
            Object valueCurrentRememberedValue$iv2 = $composer.rememberedValue();
            if (textFieldChanged$iv2 || valueCurrentRememberedValue$iv2 == Composer.Companion.a) {
                valueCurrentRememberedValue$iv2 = new CallbackAdapter(this.$onTrailingClick, 2);
                $composer.updateRememberedValue(valueCurrentRememberedValue$iv2);
            }
            u0_2 keyboardActions = new u0_2((Function1) valueCurrentRememberedValue$iv2, null, 62);
            // Uses | rather than || so both checks always run. Each check reads and updates its
            // own composer slot, so short-circuiting would skip one and shift every later slot.
            boolean zChanged = $composer.changedInstance(this.$value) | $composer.changed(this.$onValueChange);
            Object valueCurrentRememberedValue$iv3 = $composer.rememberedValue();
            if (zChanged || valueCurrentRememberedValue$iv3 == Composer.Companion.a) {
                // The handler gets $value, $onValueChange and $textState. It is rebuilt when
                // either of the first two changes, but not when only $textState's value does.
                valueCurrentRememberedValue$iv3 = new RecipientChangeHandler(this.$value, this.$onValueChange, textState);
                $composer.updateRememberedValue(valueCurrentRememberedValue$iv3);
            }
            ComposableLambdaImpl decorationBox = v0.e_2.b(783946701, new OverviewLambda(this.$content, 0), $composer);
            R.p_2.b(textFieldValueVal$delegate, (Function1) valueCurrentRememberedValue$iv3, modifierThen, false, this.$textStyle, keyboardOptions, keyboardActions, this.$enabled, this.$singleLine, 0, null, null, solidColor, decorationBox, $composer, 0, 196608, 15384);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
