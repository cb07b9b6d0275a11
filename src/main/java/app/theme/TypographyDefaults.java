/*
 * Builds a fixed set of Compose TextStyle constants, two font families and one composition local,
 * all created once during class initialization. Each style comes from the same constructor call
 * and varies in only three inputs: the text color getter (primary or secondary), the sp count
 * passed to TextUnitUtils.packSpInt, and the weight expression. Every style takes
 * primaryFontFamily and the same trailing arguments. Static fields initialize top to bottom, so
 * both font families must stay declared above the styles that read them. createTypography collects
 * the primary-color styles into one Typography object, matched by constructor position.
 */
package app.theme;

import app.graphics.ColorValue;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.font.i_2;

import app.units.TextUnitUtils;

import app.font2.AppFontFamily;

import app.font2.FontFamilyKt;

import app.state.ChatScreenState;

import app.runtime.CompositionLocal;

import androidx.compose.ui.text.TextStyle;

import org.jetbrains.annotations.NotNull;

/**
 * TypographyDefaults
 *
 * Purpose
 * - Defines typography tokens for the app.
 * - Controls font sizes, weights, and font families.
 */
public final class TypographyDefaults {

    // Primary font family used by all text styles below
    @NotNull
    public static final AppFontFamily primaryFontFamily = FontFamilyKt.fontFamily(
            i_2.a(2131296272, FontWeight.b, 12),
            i_2.a(2131296273, FontWeight.b, 8),
            i_2.a(2131296262, FontWeight.c, 12),
            i_2.a(2131296263, FontWeight.c, 8),
            i_2.a(2131296265, FontWeight.d, 12),
            i_2.a(2131296266, FontWeight.d, 8),
            i_2.a(2131296269, FontWeight.e, 12),
            i_2.a(2131296267, FontWeight.f, 12),
            i_2.a(2131296268, FontWeight.f, 8),
            i_2.a(2131296270, FontWeight.g, 12),
            i_2.a(2131296271, FontWeight.g, 8),
            i_2.a(2131296258, FontWeight.h, 12),
            i_2.a(2131296259, FontWeight.h, 8),
            i_2.a(2131296260, FontWeight.i, 12),
            i_2.a(2131296261, FontWeight.i, 8),
            i_2.a(2131296256, FontWeight.j, 12),
            i_2.a(2131296257, FontWeight.j, 8)
    );

    // Secondary font family
    @NotNull
    public static final AppFontFamily secondaryFontFamily = FontFamilyKt.fontFamily(
            i_2.a(2131296290, FontWeight.c, 12), i_2.a(2131296291, FontWeight.c, 8),
            i_2.a(2131296298, FontWeight.d, 12), i_2.a(2131296299, FontWeight.d, 8),
            i_2.a(2131296285, FontWeight.e, 12), i_2.a(2131296286, FontWeight.e, 8),
            i_2.a(2131296296, FontWeight.f, 12), i_2.a(2131296297, FontWeight.f, 8),
            i_2.a(2131296294, FontWeight.g, 12), i_2.a(2131296295, FontWeight.g, 8),
            i_2.a(2131296300, FontWeight.h, 12), i_2.a(2131296287, FontWeight.h, 8),
            i_2.a(2131296292, FontWeight.i, 12), i_2.a(2131296293, FontWeight.i, 8),
            i_2.a(2131296288, FontWeight.j, 12), i_2.a(2131296289, FontWeight.j, 8)
    );

    // The trailing int of each TextStyle call selects which constructor parameters use their defaults.

    // --- Caption styles (12sp):
    @NotNull
    public static final TextStyle caption = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(12),
            FontWeight.k, primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * Identical to caption (12sp, primary color, primaryFontFamily) except for the weight, so
     * these two styles differ only in the weight argument.
     */
    @NotNull
    public static final TextStyle captionEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(12),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    // --- Body (14sp)
    @NotNull
    public static final TextStyle body = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.k, primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * Relates to body as captionEmphasis relates to caption: the same 14sp size and color, with
     * the weight as the only change.
     */
    @NotNull
    public static final TextStyle bodyEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * The size is 14sp, the same as body and bodyEmphasis, so only the weight argument separates
     * this style from those two.
     */
    @NotNull
    public static final TextStyle bodyLarge  = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.b(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * This is the fourth style at 14sp. Body, bodyEmphasis, bodyLarge and this one use four
     * different weight expressions to tell them apart.
     */
    @NotNull
    public static final TextStyle bodyLargeEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    // --- Subtitle / Headline / Title / Display / Hero (14 – 36sp)
    @NotNull
    public static final TextStyle subtitle   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * At 15sp this is one sp above subtitle, and it shares its size with headline rather than with
     * subtitle.
     */
    @NotNull
    public static final TextStyle subtitleEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(15),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * The headline group spans two sizes. This style is 15sp, and the three headline styles that
     * follow are 16sp.
     */
    @NotNull
    public static final TextStyle headline   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(15),
            FontWeight.a_2.b(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 16sp, one sp larger than headline, and a different weight expression from headline.
     */
    @NotNull
    public static final TextStyle headlineLarge   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(16),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Same 16sp size as headlineLarge; only the weight expression separates the two.
     */
    @NotNull
    public static final TextStyle headlineEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(16),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * This is the last 16sp primary style. Its weight expression matches subtitle's, but its size
     * is two sp larger.
     */
    @NotNull
    public static final TextStyle headlineLargeEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(16),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * titleLarge, title and titleEmphasis all use 18sp, so the weight argument is the only
     * difference among them.
     */
    @NotNull
    public static final TextStyle titleLarge   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(18),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Same size and weight expression as displaySmall, displayMedium and displayLarge. Only the sp
     * count differs: 18 here against 22, 24 and 28.
     */
    @NotNull
    public static final TextStyle title = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(18),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Same weight expression as captionEmphasis and headlineLarge, applied at 18sp.
     */
    @NotNull
    public static final TextStyle titleEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(18),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 20sp, between the title styles at 18 and displaySmall at 22.
     */
    @NotNull
    public static final TextStyle display   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(20),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * The three sized display styles step up from 22 to 24 to 28sp while keeping one weight
     * expression.
     */
    @NotNull
    public static final TextStyle displaySmall   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(22),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 24sp. It sits between displaySmall and displayLarge, with the same weight and color as
     * both.
     */
    @NotNull
    public static final TextStyle displayMedium   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(24),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 28sp, the largest display size and the last step before the hero styles.
     */
    @NotNull
    public static final TextStyle displayLarge   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(28),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * At 36sp this is the largest size in the file. It shares the 36sp size with heroEmphasis,
     * heroBold and heroBoldEmphasis.
     */
    @NotNull
    public static final TextStyle hero   = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(36),
            FontWeight.a_2.b(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Same 36sp size as hero. The weight expression is the only difference between the two.
     */
    @NotNull
    public static final TextStyle heroEmphasis = new TextStyle(
            ColorValue.Companion.getPrimaryTextColor(), TextUnitUtils.packSpInt(36),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    // --- Caption Bold styles (12sp):
    @NotNull
    public static final TextStyle captionBold = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(12),
            FontWeight.k, primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * The Bold group swaps the color getter to getSecondaryTextColor and keeps the weight. For
     * example, captionBold still uses FontWeight.k like caption, so captionBold and caption differ
     * only in color.
     */
    @NotNull
    public static final TextStyle captionBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(12),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    // --- Body Bold (14sp)
    @NotNull
    public static final TextStyle bodyBold = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.k, primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * Mirrors bodyEmphasis argument for argument, except for the secondary text color.
     */
    @NotNull
    public static final TextStyle bodyBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * Same 14sp size and weight expression as bodyLarge. Only the color getter differs.
     */
    @NotNull
    public static final TextStyle bodyLargeBold  = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.b(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * Same as bodyLargeEmphasis (14sp, same weight) but with the secondary color.
     */
    @NotNull
    public static final TextStyle bodyLargeBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    // --- Subtitle / Headline / Title / Display / Hero Bold (14 – 36sp)
    @NotNull
    public static final TextStyle subtitleBold   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(14),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 15sp with the secondary color, matching subtitleEmphasis in size and weight.
     */
    @NotNull
    public static final TextStyle subtitleBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(15),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * The secondary-color counterpart of headline: 15sp with the same weight expression.
     */
    @NotNull
    public static final TextStyle headlineBold   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(15),
            FontWeight.a_2.b(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Matches headlineLarge in size (16sp) and weight. Only the color getter differs.
     */
    @NotNull
    public static final TextStyle headlineBoldLarge   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(16),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 16sp with the same weight as headlineEmphasis, in the secondary color.
     */
    @NotNull
    public static final TextStyle headlineBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(16),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 16sp, not title's 18sp. Its size and weight match headlineLargeEmphasis, so the two
     * differ only in color.
     */
    @NotNull
    public static final TextStyle titleBold = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(16),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    // This style is built but never stored
    static {
        new TextStyle(
                ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(18),
                FontWeight.a_2.d(), primaryFontFamily,
                0L, 0, 0L, null, 0, 16777176);
    }

    /**
     * Uses 18sp with the same weight expression as title, in the secondary color.
     */
    @NotNull
    public static final TextStyle titleBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(18),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 18sp with the same weight expression as titleEmphasis, in the secondary color.
     */
    @NotNull
    public static final TextStyle titleBoldAccent = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(18),
            FontWeight.a_2.c(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * The secondary-color match for display: 20sp with the same weight.
     */
    @NotNull
    public static final TextStyle displayBold   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(20),
            FontWeight.a_2.d(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 22sp, matching displaySmall in size and weight but with the secondary color.
     */
    @NotNull
    public static final TextStyle displayBoldSmall   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(22),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 24sp, matching displayMedium in size and weight but with the secondary color.
     */
    @NotNull
    public static final TextStyle displayBoldMedium   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(24),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 28sp, matching displayLarge in size and weight but with the secondary color.
     */
    @NotNull
    public static final TextStyle displayBoldLarge   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(28),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * Uses 36sp with the same weight as hero, in the secondary color.
     */
    @NotNull
    public static final TextStyle heroBold   = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(36),
            FontWeight.a_2.b(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);
    /**
     * This is the last style field. It is the same as heroEmphasis except that it uses the
     * secondary text color.
     */
    @NotNull
    public static final TextStyle heroBoldEmphasis = new TextStyle(
            ColorValue.Companion.getSecondaryTextColor(), TextUnitUtils.packSpInt(36),
            FontWeight.a_2.a(), primaryFontFamily,
            0L, 0, 0L, null, 0, 16777176);

    /**
     * The ChatScreenState is built once during class initialization, with the argument 2, and
     * passed to staticCompositionLocalOf. Each read of this local that falls back to the default
     * gets that same instance.
     */
    @NotNull
    public static final CompositionLocal LocalChatScreenState = CompositionLocalKt.staticCompositionLocalOf(new ChatScreenState(2));

    /**
     * Creates the typography set from the primary text styles.
     */
    @NotNull
    public static final Typography createTypography() {
        // Arguments are matched by position, so the order here decides which Typography slot each
        // style fills. Each call creates a new Typography, but that object wraps the same static
        // TextStyle instances every time. It takes the 21 primary-color styles and none of the
        // secondary-color ones.
        return new Typography(caption, captionEmphasis, body, bodyEmphasis,
                bodyLarge, bodyLargeEmphasis, subtitle, subtitleEmphasis, headline,
                headlineLarge, headlineEmphasis, headlineLargeEmphasis, titleEmphasis,
                titleLarge, title, display, displaySmall, displayMedium,
                displayLarge, hero, heroEmphasis);
    }
}
