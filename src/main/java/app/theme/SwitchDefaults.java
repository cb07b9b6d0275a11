/*
 * Supplies the default switch palette: color constants computed once at class initialization
 * through ColorUtils, and a static composition local whose default comes from
 * DefaultColorsLambda(1). colors assembles a SwitchColors from two optional overrides plus fixed
 * constants. resolveColor picks a light or dark value from the Boolean provided under
 * AppThemeProvider.LocalAppTheme. Static fields initialize in textual order, so every constant is
 * set before LocalSwitchColors is built and before any call to colors.
 */
package app.theme;

import graphics.ColorUtils;
import graphics.ColorValue;

import androidx.compose.runtime.Composer;

import lambdas.DefaultColorsLambda;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// -------------------- Defaults --------------------
public final class SwitchDefaults {
    /**
     * Several constants share a literal, for example primaryBlue, blueAccent and blueDefault, but
     * they are separate fields, so editing one literal leaves the others unchanged.
     */
    public static final long primaryBlue = ColorUtils.fromLong(4283105404L);
    public static final long lightBlue = ColorUtils.fromLong(4291474175L);
    public static final long black = ColorUtils.fromLong(4278190080L);
    public static final long paleYellow = ColorUtils.fromLong(4293980659L);
    public static final long white = ColorUtils.fromLong(4294967295L);
    public static final long paleGray = ColorUtils.fromLong(4294503146L);
    public static final long paleRed = ColorUtils.fromLong(4290785840L);
    public static final long paleOrange = ColorUtils.fromLong(4293655534L);
    public static final long darkTeal = ColorUtils.fromLong(4278242340L);
    public static final long paleLavender = ColorUtils.fromLong(4293651438L);
    public static final long paleGreen = ColorUtils.fromLong(4294375417L);
    public static final long steelBlue = ColorUtils.fromLong(4284900966L);
    public static final long paleMagenta = ColorUtils.fromLong(4290559422L);
    public static final long transparentBlack = ColorUtils.fromLong(4278190080L);
    public static final long opaqueWhite = ColorUtils.fromLong(4294967295L);
    public static final long paleCyan = ColorUtils.fromLong(4294113018L);
    public static final long blueAccent = ColorUtils.fromLong(4283105404L);
    public static final long paleMint = ColorUtils.fromLong(4294440951L);
    public static final long transparentBlack2 = ColorUtils.fromLong(4278190080L);
    public static final long opaqueWhite2 = ColorUtils.fromLong(4294967295L);
    public static final long opaqueWhite3 = ColorUtils.fromLong(4294967295L);
    public static final long transparentBlack3 = ColorUtils.fromLong(4278190080L);
    public static final long opaqueWhite4 = ColorUtils.fromLong(4294967295L);
    public static final long transparentBlack4 = ColorUtils.fromLong(4278190080L);
    public static final long paleBlue = ColorUtils.fromLong(4293848814L);
    public static final long slateBlue = ColorUtils.fromLong(4282269246L);
    /**
     * These two go through ColorUtils.fromInt with int literals, while every other constant here
     * uses fromLong.
     */
    public static final long accentGreen = ColorUtils.fromInt(167772160);
    public static final long accentGreenAlt = ColorUtils.fromInt(184549375);
    public static final long paleOrangeLight = ColorUtils.fromLong(4294960353L);
    public static final long grayBlue = ColorUtils.fromLong(4282057478L);
    public static final long lightPurple = ColorUtils.fromLong(4291756066L);
    public static final long softPink = ColorUtils.fromLong(4294858069L);
    public static final long transparentBlack5 = ColorUtils.fromLong(4278190080L);
    public static final long paleTeal = ColorUtils.fromLong(4294309365L);
    public static final long steelBlueLight = ColorUtils.fromLong(4284900966L);
    public static final long paleViolet = ColorUtils.fromLong(4290756543L);
    public static final long blueDefault = ColorUtils.fromLong(4283105404L);
    public static final long blueLight = ColorUtils.fromLong(4291474175L);
    public static final long opaqueWhite5 = ColorUtils.fromLong(4294967295L);
    public static final long darkGreen = ColorUtils.fromLong(4279374354L);
    public static final long darkBlueGreen = ColorUtils.fromLong(4280361249L);
    public static final long mediumBlue = ColorUtils.fromLong(4283374369L);
    public static final long paleSilver = ColorUtils.fromLong(4292550453L);
    public static final long tealGreen = ColorUtils.fromLong(4278205194L);
    public static final long darkTealAlt = ColorUtils.fromLong(4278242340L);
    public static final long grayGreen = ColorUtils.fromLong(4282138460L);
    public static final long mutedGreen = ColorUtils.fromLong(4281612109L);
    public static final long paleSlate = ColorUtils.fromLong(4288914339L);
    public static final long pureBlue = ColorUtils.fromLong(4284901760L);
    public static final long opaqueWhite6 = ColorUtils.fromLong(4294967295L);

    static {
        // The result of this conversion is not stored.
        ColorUtils.fromLong(4280756541L);
    }

    /**
     * Assigned only after the static block above has run, since Java runs static field
     * initializers and static blocks in source order.
     */
    public static final long lightRed = ColorUtils.fromLong(4281481047L);

    /**
     * Because the local is static, reads of it are not tracked one by one; providing a new
     * SwitchColors recomposes the whole subtree under that provider.
     */
    @NotNull
    public static final CompositionLocal LocalSwitchColors = CompositionLocalKt.staticCompositionLocalOf(new DefaultColorsLambda(1));

    /**
     * Only two inputs affect the result. A non-null color sets containerColor, checkedTrackColor
     * and disabledCheckedTrackColor, and a non-null container sets contentColor; nulls fall back
     * to primaryBlue and lightBlue. For example, colors(c, null) gives those three slots c.value
     * and gives contentColor lightBlue. Every other slot takes a fixed constant, and enabled is
     * passed as false.
     */
    @NotNull
    public static final SwitchColors colors(@Nullable ColorValue color, @Nullable ColorValue container) {
        long containerColor = color != null ? color.value : primaryBlue;
        long contentColor = container != null ? container.value : lightBlue;
        long checkedTrackColor = color != null ? color.value : primaryBlue;
        long disabledCheckedTrackColor = color != null ? color.value : primaryBlue;
        // These fifteen slots ignore both arguments and are read straight from the constants
        // above.
        long uncheckedThumbColor = paleOrange;
        long uncheckedTrackColor = paleRed;
        long checkedThumbColor = white;
        long checkedIconColor = paleGray;
        long uncheckedBorderColor = darkTeal;
        long uncheckedIconColor = paleMagenta;
        long disabledCheckedIconColor = steelBlue;
        long trackColor = transparentBlack;
        long disabledUncheckedThumbColor = paleGreen;
        long disabledCheckedThumbColor = paleLavender;
        long disabledUncheckedTrackColor = opaqueWhite;
        long borderColor = paleYellow;
        long disabledContainerColor = black;
        long disabledContentColor = opaqueWhite5;
        long disabledBorderColor = paleCyan;
        // Arguments are positional and follow the SwitchColors constructor order, which differs
        // from the order of the locals above.
        return new SwitchColors(false, containerColor, contentColor, disabledContainerColor, disabledContentColor, borderColor, checkedTrackColor, checkedThumbColor, checkedIconColor, uncheckedTrackColor, uncheckedThumbColor, uncheckedBorderColor, uncheckedIconColor, disabledCheckedThumbColor, disabledUncheckedThumbColor, disabledCheckedIconColor, trackColor, disabledCheckedTrackColor, disabledUncheckedTrackColor, disabledBorderColor);
    }

    /**
     * Reads the Boolean under AppThemeProvider.LocalAppTheme: true selects dark and false selects
     * light. For example, with the local providing true, resolveColor(white, black, composer)
     * returns black.
     */
    public static final long resolveColor(long light, long dark, @Nullable Composer composer) {
        long resolved = ((Boolean) composer.consume(AppThemeProvider.LocalAppTheme)).booleanValue() ? dark : light;
        return resolved;
    }
}
