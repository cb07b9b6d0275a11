/*
 * Compose content lambda whose kind chooses what it draws. Kind 0 renders a CallUiState's subtitle
 * as hint text, with a style built from the current text styles and Density. Every other kind
 * shows a material3 component and passes it a StateUpdateLambda over an IntStateCell and an array;
 * that lambda is remembered across recompositions. Both branches use the changed-flags int so the
 * composer can skip unchanged calls.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.tooling.PreviewActivity;

import app.callhistory.CallUiState;
import app.esim.theme.AppColors;
import app.esim.theme.Typography;
import app.items.TextAlignHolder;
import app.items.TextStyleOption;
import app.state.IntStateCell;
import app.state.StateUpdateLambda;
import app.text.TextStyle;
import app.ui.compose3.PaddingModifiers;
import app.ui.compose5.TextUtils2;
import app.units.TextUnitUtils;
import app.units2.Density;
import app.widgets.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    public final int kind;
    /**
     * first and second are untyped. Each kind casts them to the types its branch expects, so a
     * mismatched pair fails with ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public ComposeContentLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes false only when the low two bits of the flags equal 2, which lets the
                // composer skip to the group end. Values 0, 1 and 3 pass true.
                if (composer.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    CallUiState callUiState = (CallUiState) this.first;
                    Density density = (Density) this.second;
                    Typography.TextStyles textStyles = (Typography.TextStyles) composer.consume(Typography.localTextStyles);
                    String str = callUiState.subtitle;
                    // Derived from the hint style, with the font replaced by l_2.k and the last
                    // option set to TextStyleOption.preset.
                    TextStyle style = TextStyle.copyWith(textStyles.getHint(), 0L, 0L,
                            androidx.compose.ui.text.font.l_2.k, null, null, 0L, null, 0, 0, 0L, null, null,
                            TextStyleOption.preset, 14680059);
                    TextStyle hintStyle = TextUtils2.applyDensity(style, density);
                    // Two passes run in this order: density scaling, then spacing with
                    // TextUnitUtils.sizeUnit(0) and the preset alignment.
                    hintStyle = TextUtils2.applySpacing(hintStyle, TextUnitUtils.sizeUnit(0), density, TextAlignHolder.Values.preset);
                    long color = AppColors.hintText;
                    float endPadding = HistoryScreenKt.tinyGap;
                    // The third float is HistoryScreenKt.tinyGap; the other three are 0.
                    Modifier modifier = PaddingModifiers.padding(Modifier.Companion.a, 0.0f, 0.0f, endPadding, 0.0f, 11);
                    // Draws the subtitle in AppColors.hintText, using the padded modifier and the
                    // derived style.
                    TextComposable.text(str, modifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 48, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Object[] objArr = (Object[]) this.first;
                IntStateCell indexState = (IntStateCell) this.second;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                int previewFlag = PreviewActivity.b;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // changedInstance compares the array by identity. A new array instance
                    // therefore rebuilds the remembered lambda, even if its contents are equal.
                    boolean changed = composer2.changedInstance(objArr);
                    Object any = composer2.rememberedValue();
                    // build the click handler once and keep it across recompositions
                    if (changed || any == Composer.Companion.a) {
                        // The new lambda captures indexState and objArr, which is why a different
                        // array must replace it.
                        any = new StateUpdateLambda(1, indexState, objArr);
                        composer2.updateRememberedValue(any);
                    }
                    // The remembered lambda is passed as the first argument.
                    androidx.compose.material3.h_2.a((Function0) any, null, null, 0L, 0L, null, composer2, 12582912);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
