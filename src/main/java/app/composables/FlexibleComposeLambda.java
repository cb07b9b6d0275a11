/*
 * Compose lambda with two modes. Kind 0 draws a CallUiState's title with a style derived from the
 * normal text style and Density, colored by whether the state is highlighted. Kind 1 hands a
 * Modifier and composable content to ContentSurface.show. The constructor used fixes the kind and
 * the types stored in first and second.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.callhistory.CallUiState;
import app.compose2.ContentSurface;
import app.esim.theme.AppColors;
import app.esim.theme.Typography;
import app.items.TextAlignHolder;
import app.items.TextStyleOption;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.text.TextStyle;
import app.ui.compose5.TextUtils2;
import app.units.TextUnitUtils;
import app.units2.Density;
import app.widgets.TextComposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlexibleComposeLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public FlexibleComposeLambda(Modifier modifier, ComposableLambdaImpl content, int i) {
        // Sets kind 1, so invoke takes the default branch with this modifier and content.
        this.kind = 1;
        this.first = modifier;
        this.second = content;
    }

    public FlexibleComposeLambda(CallUiState callUiState, Density density) {
        // Sets kind 0, which selects the title branch.
        this.kind = 0;
        this.first = callUiState;
        this.second = density;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Passes false only when the low two bits of the flags equal 2, which lets the
                // composer skip to the group end.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CallUiState callUiState = (CallUiState) this.first;
                    Density density = (Density) this.second;
                    Typography.TextStyles textStyles = (Typography.TextStyles) composer.consume(Typography.localTextStyles);
                    // Keeps the normal style but replaces several fields, among them
                    // TextUnitUtils.spacingUnit(0) and TextStyleOption.preset.
                    TextStyle style = TextStyle.copyWith(textStyles.getNormal(), 0L, 0L, null, null, null,
                            TextUnitUtils.spacingUnit(0), null, 0, 1, 0L, null, null, TextStyleOption.preset, 14614399);
                    TextStyle titleStyle = TextUtils2.applyDensity(style, density);
                    // Unlike the subtitle in ComposeContentLambda, spacing here uses sizeUnit(1)
                    // rather than sizeUnit(0).
                    titleStyle = TextUtils2.applySpacing(titleStyle, TextUnitUtils.sizeUnit(1), density, TextAlignHolder.Values.preset);
                    // highlighted selects AppColors.highlightText; otherwise the title uses
                    // AppColors.regularText. No modifier is passed.
                    TextComposable.text(callUiState.title, null, callUiState.highlighted ? AppColors.highlightText : AppColors.regularText, 0L, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Modifier modifier = (Modifier) this.first;
                // The casts match the Modifier and ComposableLambdaImpl stored by the kind-1
                // constructor.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.second;
                Composer composer2 = (Composer) obj;
                // obj2 is ignored; the flags passed on come from RecomposeScopeImplKt.updateChangedFlags(49), not from
                // the caller.
                ContentSurface.show(modifier, composableLambdaImpl, composer2, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
        }
    }
}
