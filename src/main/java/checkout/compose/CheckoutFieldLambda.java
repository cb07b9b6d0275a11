/*
 * Builds the checkout text field. It reads the current value from valueState and gives the
 * captured modifier a fixed height, a background drawable and a click handler. It then calls p_2.b
 * with a restyled text, keyboard options and actions, a change handler, and an
 * OutlinedTextFieldDecorator holding the display fields. Three function objects are stored through
 * the Composer and rebuilt only when an input is reported changed or the stored slot holds
 * Composer.a_3.a. The whole body is replaced by composer.O() when the t check returns false.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import I.R0_2;

import J0.I0_2;

import N.d_2;

import R.p_2;
import R.u0_2;
import R.v0_2;

import app.indicator.ComposeLambda1;
import app.ui.common.ActionFunction;
import app.ui.compose5.DrawableImagesKt;

import com.velrato.feature_user_checkout.presentation.ui.FloatingHintTextFieldKt;

import l0.Y0_2;
import l0.l0_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckoutFieldLambda implements Function2 {
    public final Modifier modifier;
    public final N.a_2 colors;
    public final int offset;
    public final Function0 onClick;
    public final TextStyle textStyle;
    public final long background;
    public final long contentColor;
    /**
     * Passed as the first argument of v0_2, held there in a local named imeAction.
     */
    public final int maxLines;
    public final int minLines;
    public final Function0 onDismiss;
    public final ValueHistory state;
    public final Function1 onChange;
    /**
     * Read at the start of each pass for the shown value. It is also handed to
     * TextValueChangeHandler along with state and onChange.
     */
    public final l0_2 valueState;
    /**
     * Only goes into the click handler, paired with onClick.
     */
    public final l0_2 errorState;
    public final Dimensions config;
    public final TextStyle labelStyle;
    public final TextStyle placeholderStyle;
    public final z1.d_2 visualTransform;
    public final Y0_2 shape;
    public final float startPadding;
    public final float endPadding;
    public final float bottomPadding;
    public final String hint;
    public final long cursorColor;

    public CheckoutFieldLambda(Modifier modifier, N.a_2 colors, int offset, Function0 onClick, TextStyle textStyle, long background, long contentColor, int maxLines, int minLines, Function0 onDismiss, ValueHistory state, Function1 onChange, l0_2 valueState, l0_2 errorState, Dimensions config, TextStyle labelStyle, TextStyle placeholderStyle, z1.d_2 visualTransform, Y0_2 shape, float startPadding, float endPadding, float bottomPadding, String hint, long cursorColor) {
        this.modifier = modifier;
        this.colors = colors;
        this.offset = offset;
        this.onClick = onClick;
        this.textStyle = textStyle;
        this.background = background;
        this.contentColor = contentColor;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.onDismiss = onDismiss;
        this.state = state;
        this.onChange = onChange;
        this.valueState = valueState;
        this.errorState = errorState;
        this.config = config;
        this.labelStyle = labelStyle;
        this.placeholderStyle = placeholderStyle;
        this.visualTransform = visualTransform;
        this.shape = shape;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.bottomPadding = bottomPadding;
        this.hint = hint;
        this.cursorColor = cursorColor;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changedFlags = (Integer) arg1;
        if (composer.t(changedFlags & 1, (changedFlags & 3) != 2)) {
            l0_2 valueState = this.valueState;
            // Read once per pass, so the field shows what valueState held when this body ran.
            q1.C_2 value = (q1.C_2) valueState.getValue();
            float h = FloatingHintTextFieldKt.fieldHeight;
            Modifier sizeRemembered = R0_2.d(this.modifier, h);
            Modifier contentRequester = d_2.a(sizeRemembered, this.colors);
            Modifier androidBackground = DrawableImagesKt.drawResourceBehind(this.offset, 0, composer, contentRequester);
            Function0 onClick = this.onClick;
            boolean changed = composer.X(onClick);
            Object h2 = composer.D();
            Composer.a_3.a emptyCompanion = Composer.a_3.a;
            // A new ComposeLambda1 is built when X reports onClick as changed or D returns the
            // Composer.a_3.a object. Otherwise the instance returned by D is reused and u is not
            // called.
            if (changed || h2 == emptyCompanion) {
                h2 = new ComposeLambda1(3, onClick, this.errorState);
                composer.u(h2);
            }
            Modifier androidModifier = H0.d_2.a(androidBackground, (Function1) h2);
            TextStyle mergedStyle = this.textStyle;
            // fieldStyle is textStyle passed through TextStyle.a with only the captured background
            // overridden.
            TextStyle fieldStyle = TextStyle.a(mergedStyle, this.background, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214);
            // contentColor is wrapped on its own in I0_2 and passed to p_2.b apart from the text
            // style.
            I0_2 solidColor = new I0_2(this.contentColor);
            int imeAction = this.maxLines;
            int i = this.minLines;
            // The third argument is a fixed constant; only the first two come from fields.
            v0_2 keyboardOptions = new v0_2(imeAction, i, 113);
            Function0 onDismiss = this.onDismiss;
            boolean changed2 = composer.X(onDismiss);
            Object h3 = composer.D();
            if (changed2 || h3 == emptyCompanion) {
                h3 = new ActionFunction(1, onDismiss);
                composer.u(h3);
            }
            Function1 normalized = (Function1) h3;
            // The one onDismiss-based function fills all six slots of u0_2, so every keyboard
            // action runs the same code.
            u0_2 keyboardActions = new u0_2(normalized, normalized, normalized, normalized, normalized, normalized);
            ValueHistory state = this.state;
            // A plain | rather than || makes both F and X run on every pass, whatever the first
            // returns.
            boolean changed3 = composer.F(state) | composer.X(this.onChange);
            Object h4 = composer.D();
            if (changed3 || h4 == emptyCompanion) {
                Function1 onChange = this.onChange;
                h4 = new TextValueChangeHandler(state, onChange, valueState);
                composer.u(h4);
            }
            Function1 textChange = (Function1) h4;
            Dimensions dimensionsNormalized = this.config;
            TextStyle dimensionLabel = this.labelStyle;
            TextStyle content = this.placeholderStyle;
            z1.d_2 trailing = this.visualTransform;
            Y0_2 path = this.shape;
            float startPx = this.startPadding;
            float endPx = this.endPadding;
            float bottomPx = this.bottomPadding;
            String composableLabel = this.hint;
            long textFieldColors = this.cursorColor;
            // All ten display fields go into OutlinedTextFieldDecorator. v0.e_2.b wraps it with
            // the composer and a fixed constant, and p_2.b receives the result as its last
            // function argument.
            p_2.b(value, textChange, androidModifier, false, fieldStyle, keyboardOptions, keyboardActions, true, 0, 0, null, null, solidColor, v0.e_2.b(-654738592, new OutlinedTextFieldDecorator(dimensionsNormalized, dimensionLabel, content, trailing, path, startPx, endPx, bottomPx, composableLabel, textFieldColors), composer), composer, 100663296, 196608, 15896);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
