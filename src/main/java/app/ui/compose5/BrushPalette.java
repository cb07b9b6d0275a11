package app.ui.compose5;

import graphics.BrushFactory;
import graphics.Brush;
import graphics.ColorUtils;
import graphics.ColorValue;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Gradient brushes shared across screens. Each field is assigned exactly once, in the static
 * block, when the class is first loaded.
 */
public final class BrushPalette {

    @NotNull
    public static final Brush primaryBrush;

    @NotNull
    public static final Brush secondaryBrush;

    @NotNull
    public static final Brush surfaceBrush;

    @NotNull
    public static final Brush accentBrush;

    @NotNull
    public static final Brush warningBrush;

    static {
        // The first colour here is the same value that secondaryBrush ends with, so the two
        // gradients meet at that shade.
        primaryBrush = BrushFactory.Companion.horizontalGradient(CollectionsKt.listOf((Object[]) new ColorValue[]{new ColorValue(ColorUtils.fromArgb(4278455600L)), new ColorValue(ColorUtils.fromArgb(4278190086L))}), 0.0f, 14);
        // This ends on primaryBrush's first colour. Change both together to keep them matched.
        secondaryBrush = BrushFactory.Companion.horizontalGradient(CollectionsKt.listOf((Object[]) new ColorValue[]{new ColorValue(ColorUtils.fromArgb(4278853444L)), new ColorValue(ColorUtils.fromArgb(4278455600L))}), 0.0f, 14);
        // The result of this gradient is built but never stored.
        BrushFactory.Companion.stopsGradient(new Pair(Float.valueOf(0.0f), new ColorValue(ColorValue.copy(ColorValue.Default, 0.1f))), new Pair(Float.valueOf(0.3f), new ColorValue(ColorValue.copy(ColorValue.Default, 0.6f))), new Pair(Float.valueOf(0.7f), new ColorValue(ColorValue.Default)));
        // The stops at 0 and 1 make this two-colour gradient span the whole area. The first colour
        // is built from RGB and the second from ARGB.
        surfaceBrush = BrushFactory.Companion.stopsGradient(new Pair(Float.valueOf(0.0f), new ColorValue(ColorUtils.fromRgb(66318))), new Pair(Float.valueOf(1.0f), new ColorValue(ColorUtils.fromArgb(4278321935L))));
        // Vertical gradients take only the colour list, with no extra arguments.
        accentBrush = BrushFactory.Companion.verticalGradient(CollectionsKt.listOf((Object[]) new ColorValue[]{new ColorValue(ColorUtils.fromArgb(4283758323L)), new ColorValue(ColorUtils.fromArgb(4283979725L))}));
        warningBrush = BrushFactory.Companion.verticalGradient(CollectionsKt.listOf((Object[]) new ColorValue[]{new ColorValue(ColorUtils.fromArgb(4278560255L)), new ColorValue(ColorUtils.fromArgb(4278255600L))}));
    }
}
