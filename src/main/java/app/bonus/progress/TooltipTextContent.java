/*
 * Composes a tooltip body. It formats a string resource with the captured text, then draws it
 * using the arrow side and arrow position read from the captured TooltipPlacement. The width is
 * capped at ThresholdTooltipKt.TooltipWidth, the text uses the regular 12 style, and the colors
 * are the theme's primary text color and AppColors.bgPrimary.
 */
package app.bonus.progress;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;

import com.velrato.core.ui.compose.tooltip.TooltipArrow;

import app.items.TextAlignment;
import app.ui.compose3.SizeModifiers;
import app.ui.tooltip.TooltipKt;
import app.ui.tooltip.TooltipPlacement;
import app.units2.Density;

import composition.LazyListStateHolder;
import composition.ObservableValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.StringResources_androidKt;

import text.AnnotatedText;
import text.TextStyle;

import app.esim.theme.AppColors;
import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.esim.theme.Typography;

public final class TooltipTextContent implements Function2 {
    public final TooltipPlacement tooltipState;
    public final String tooltipText;

    public TooltipTextContent(String str, TooltipPlacement tooltipPlacement) {
        this.tooltipText = str;
        this.tooltipState = tooltipPlacement;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low two bits equal to 2 let the Composer skip the body; any other value, such as 0,
        // composes the tooltip.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AnnotatedText annotatedText = new AnnotatedText(StringResources_androidKt.stringResource(2131886172, new Object[]{this.tooltipText}, composer, 0));
            TooltipPlacement tooltipPlacement = this.tooltipState;
            // arrowSide and arrowPosition are read on each composition. They must hold the types
            // cast here: an ObservableValue of TooltipArrow and a LazyListStateHolder.
            TooltipArrow tooltipArrow = (TooltipArrow) ((ObservableValue) tooltipPlacement.arrowSide).getValue();
            TextStyle textStyle = ((Typography.TextStyles) composer.consume(Typography.localTextStyles)).getRegular12();
            long j = AppColors.bgPrimary;
            long j2 = ((EsimColors) composer.consume(EsimColorDefaults.localColors)).getTextPrimary();
            // The arrow position is stored as an int and converted with the current Density's toDp
            // before being passed as the arrow offset.
            float arrowOffset = ((Density) composer.consume(CompositionLocalsKt.h)).toDp(((LazyListStateHolder) tooltipPlacement.arrowPosition).intValue());
            float f = ThresholdTooltipKt.TooltipWidth;
            TooltipKt.Tooltip(annotatedText, tooltipArrow, SizeModifiers.widthIn(Modifier.Companion.a, 0.0f, f, 1), textStyle, j2, j, null, arrowOffset, 0L, 0.0f, new TextAlignment(3), composer, 196992, 832);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
