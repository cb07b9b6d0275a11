/*
 * Serves as one Function2 class for three composable bodies chosen by kind: kind 0 draws the price
 * comparison content from a PriceUiState and a callback, kind 1 draws a secondary-colored text
 * with the checkout summary label as an extra argument, and any other kind draws a clickable
 * down-arrow icon. Both constructors fill the same kind, first and second fields, and invoke casts
 * first and second to the types its branch expects, so a mismatched pair fails with
 * ClassCastException when invoked.
 */
package app.ui2;

import app.callbacks2.CheckboxKt;
import app.callbacks2.Clickable;
import app.lambdas.MutableStateLambda;

import app.theme.SwitchColors;
import app.theme.SwitchDefaults;

import graphics.ColorFilter;
import graphics.ColorValue;
import graphics.SolidBrushSpec;

import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonScreenKt;

import icons.IconCache;

import widgets.TextComposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import checkout.compose.CheckoutScreenLabels;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.MutableState;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;

import vector.ImageVector;
import vector.PathDefaults;
import vector.PathNode;

public final class PriceComparisonHost implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public PriceComparisonHost(int i, Serializable serializable, Object obj) {
        this.kind = i;
        this.first = serializable;
        this.second = obj;
    }

    /**
     * This constructor always selects kind 0; its int argument does not affect the object.
     */
    public PriceComparisonHost(PriceUiState priceUiState, Function1 function1, int i) {
        this.kind = 0;
        this.first = priceUiState;
        this.second = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.ui.Modifier modifier;
        int i = this.kind;
        Object obj3 = this.second;
        Object obj4 = this.first;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                PriceComparisonScreenKt.PriceComparisonContent((PriceUiState) obj4, (Function1) obj3, composer, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                String str = (String) obj4;
                CheckoutScreenLabels checkoutScreenLabels = (CheckoutScreenLabels) obj3;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The first argument is false only when the low two bits equal 2, e.g. flags 6
                // gives (6 & 3) == 2; the second is bit 0, so flags 7 passes true and 1. When
                // shouldExecute returns false the group is skipped and no text is emitted.
                if (!composer2.shouldExecute((intValue & 3) != 2, 1 & intValue)) {
                    composer2.skipToGroupEnd();
                } else {
                    // The text color is the current theme's textSecondary, read through the
                    // composition local on each run.
                    long j = ((EsimColors) composer2.consume(EsimColorDefaults.LocalColors)).textSecondary;
                    String str2 = checkoutScreenLabels.summaryLabel;
                    TextComposable.Text(str, null, j, 0L, 0L, null, 0L, 0, false, 0, 0, str2, composer2, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            default:
                TreeMap treeMap = (TreeMap) obj4;
                MutableState mutableState2 = (MutableState) obj3;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                // Unlike kind 1, this branch skips only when the low two bits equal 2 and the
                // composer also reports that it is skipping.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // When the remembered slot equals Composer.a_3.a, a new MutableStateLambda
                    // with kind 6 is stored there; later runs get that stored object back, so the
                    // click handler stays the same instance.
                    Object rememberedValue = composer3.rememberedValue();
                    if (rememberedValue == androidx.compose.runtime.Composer.a_3.a) {
                        rememberedValue = new MutableStateLambda(mutableState2, 6);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    androidx.compose.ui.Modifier modifierClickable = Clickable.clickable(androidx.compose.ui.Modifier.Companion, function0);
                    ImageVector icon = IconCache.keyboardArrowDown;
                    // The arrow vector is built on a run that finds the static cache empty and
                    // stored there, so later runs reuse it.
                    if (icon != null) {
                        modifier = modifierClickable;
                    } else {
                        // On the 24 by 24 viewport the path starts at (7.41, 8.59), goes to (12,
                        // 13.17), then relative (4.59, -4.58) to (16.59, 8.59), to (18, 10),
                        // relative (-6, 6) to (12, 16), relative (-6, -6) to (6, 10), and relative
                        // (1.41, -1.41) back to the start before closing, a downward chevron
                        // filled black.
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.KeyboardArrowDown", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        EmptyList emptyList = PathDefaults.EMPTY;
                        SolidBrushSpec solidBrushSpec = new SolidBrushSpec(ColorValue.BLACK);
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new PathNode.MoveTo(7.41f, 8.59f));
                        arrayList.add(new PathNode.LineTo(12.0f, 13.17f));
                        arrayList.add(new PathNode.RelativeLineTo(4.59f, -4.58f));
                        arrayList.add(new PathNode.LineTo(18.0f, 10.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                        arrayList.add(new PathNode.RelativeLineTo(1.41f, -1.41f));
                        arrayList.add(PathNode.Close.INSTANCE);
                        ImageVector.Builder.addPath(builder, arrayList, solidBrushSpec);
                        ImageVector imageVectorBuild = builder.build();
                        IconCache.keyboardArrowDown = imageVectorBuild;
                        icon = imageVectorBuild;
                        modifier = modifierClickable;
                    }
                    // The icon is tinted with the theme's switch track color; the content
                    // description comes from CollectionsKt.P over the TreeMap's sorted key set.
                    long trackColor = ((SwitchColors) composer3.consume(SwitchDefaults.LocalSwitchColors)).getTrackColor();
                    ColorFilter colorFilter = new ColorFilter(trackColor, 5);
                    CheckboxKt.Icon(icon, (String) CollectionsKt.P((Iterable) treeMap.keySet()), modifier, colorFilter, composer3, 0);
                }
                return Unit.INSTANCE;
        }
    }
}
