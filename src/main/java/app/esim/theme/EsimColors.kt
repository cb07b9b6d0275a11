/*
 * Keeps the app's colour palette in one class: 45 constructor slots, a set of role getters that
 * each return one slot, and value semantics built on one ordered list. The private colors() list
 * is the single source that equals, hashCode and toString read. NAMES in the companion pairs with
 * colors() index by index when the text form is built. A new slot must be added at the same
 * position in the constructor, in colors() and in NAMES, or the printed names drift from their
 * values.
 */
package app.esim.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * This is an immutable palette of 45 colours. Equality, hashing and text form cover every colour, so
 * two palettes compare equal only when all colours match. Each getter keeps its plain JVM name
 * (getTextPrimary() returns the packed colour long), so lowered Java callers can read it.
 *
 * Parameters are grouped text, icon, background, button, border, then blur. EsimColorDefaults passes
 * 45 values by position, so inserting or moving a parameter silently shifts every later colour.
 */
@Immutable
class EsimColors(
    @get:JvmName("getTextPrimary") val textPrimary: Color,
    @get:JvmName("getTextPrimaryOnColor") val textPrimaryOnColor: Color,
    @get:JvmName("getTextSecondary") val textSecondary: Color,
    @get:JvmName("getTextDisabled") val textDisabled: Color,
    @get:JvmName("getTextAccent") val textAccent: Color,
    @get:JvmName("getTextCritical") val textCritical: Color,
    @get:JvmName("getTextCaution") val textCaution: Color,
    @get:JvmName("getTextSuccess") val textSuccess: Color,
    @get:JvmName("getTextOnColor") val textOnColor: Color,
    @get:JvmName("getTextOnColorDisabled") val textOnColorDisabled: Color,
    @get:JvmName("getTextLink") val textLink: Color,
    @get:JvmName("getIconAccent") val iconAccent: Color,
    @get:JvmName("getIconBlue") val iconBlue: Color,
    @get:JvmName("getIconDisabled") val iconDisabled: Color,
    @get:JvmName("getIconCaution") val iconCaution: Color,
    @get:JvmName("getIconCritical") val iconCritical: Color,
    @get:JvmName("getIconGreen") val iconGreen: Color,
    @get:JvmName("getIconPrimary") val iconPrimary: Color,
    @get:JvmName("getIconSecondary") val iconSecondary: Color,
    @get:JvmName("getIconTertiary") val iconTertiary: Color,
    @get:JvmName("getBgPrimary") val bgPrimary: Color,
    @get:JvmName("getBgSheet") val bgSheet: Color,
    @get:JvmName("getBgSecondary") val bgSecondary: Color,
    @get:JvmName("getBgCaution") val bgCaution: Color,
    @get:JvmName("getBgCautionSubdued") val bgCautionSubdued: Color,
    @get:JvmName("getBgCritical") val bgCritical: Color,
    @get:JvmName("getBgCriticalSubdued") val bgCriticalSubdued: Color,
    @get:JvmName("getBgSuccess") val bgSuccess: Color,
    @get:JvmName("getBgSuccessSubdued") val bgSuccessSubdued: Color,
    @get:JvmName("getBgAccent") val bgAccent: Color,
    @get:JvmName("getBgAccent2") val bgAccent2: Color,
    @get:JvmName("getBgAccentSubdued") val bgAccentSubdued: Color,
    @get:JvmName("getBgBlackSubdued") val bgBlackSubdued: Color,
    @get:JvmName("getButtonPrimary") val buttonPrimary: Color,
    @get:JvmName("getButtonSecondary") val buttonSecondary: Color,
    @get:JvmName("getButtonTertiary") val buttonTertiary: Color,
    @get:JvmName("getButtonDisabled") val buttonDisabled: Color,
    @get:JvmName("getButtonCritical") val buttonCritical: Color,
    @get:JvmName("getButtonAccent") val buttonAccent: Color,
    @get:JvmName("getButtonAccent2") val buttonAccent2: Color,
    @get:JvmName("getBorderPrimary") val borderPrimary: Color,
    @get:JvmName("getBorderSecondary") val borderSecondary: Color,
    @get:JvmName("getBorderCaution") val borderCaution: Color,
    @get:JvmName("getBorderCautionSubdued") val borderCautionSubdued: Color,
    @get:JvmName("getBlur") val blur: Color
) {
    // The roles the screens read by name, each one of the slots above (not part of equality).
    val primary: Color get() = textPrimary
    // primaryText and primary read the same slot, so a palette cannot give them different colours;
    // with defaultColors both are AppColors.primary.
    val primaryText: Color get() = textPrimary
    val secondary: Color get() = textSecondary
    val secondaryText: Color get() = textSecondary
    // The tertiary text role reads the disabled text slot, not iconTertiary; with defaultColors
    // that is AppColors.disabled.
    val textTertiary: Color get() = textDisabled
    val accent: Color get() = textAccent
    val error: Color get() = textCritical
    // With defaultColors, iconPrimary is the 18th argument, AppColors.primary, so iconTint matches
    // primary there even though it reads a different slot.
    val iconTint: Color get() = iconPrimary
    val background: Color get() = bgPrimary
    // With defaultColors, bgSecondary is the 23rd argument, AppColors.backgroundSecondary.
    val cardBackground: Color get() = bgSecondary
    // With defaultColors, bgAccentSubdued is the 32nd argument, AppColors.accentSubdued.
    val badgeBackground: Color get() = bgAccentSubdued
    // cardBorder and divider share borderPrimary, which is AppColors.border in defaultColors, so
    // changing one changes both.
    val cardBorder: Color get() = borderPrimary
    val divider: Color get() = borderPrimary

    // Builds a new 45-element list on every call, in constructor order. equals calls it twice and
    // hashCode once, so each call allocates; the order must match NAMES for toString to label
    // values correctly.
    private fun colors(): List<Color> = listOf(
        textPrimary, textPrimaryOnColor, textSecondary, textDisabled, textAccent,
        textCritical, textCaution, textSuccess, textOnColor, textOnColorDisabled,
        textLink, iconAccent, iconBlue, iconDisabled, iconCaution,
        iconCritical, iconGreen, iconPrimary, iconSecondary, iconTertiary,
        bgPrimary, bgSheet, bgSecondary, bgCaution, bgCautionSubdued,
        bgCritical, bgCriticalSubdued, bgSuccess, bgSuccessSubdued, bgAccent,
        bgAccent2, bgAccentSubdued, bgBlackSubdued, buttonPrimary, buttonSecondary,
        buttonTertiary, buttonDisabled, buttonCritical, buttonAccent, buttonAccent2,
        borderPrimary, borderSecondary, borderCaution, borderCautionSubdued, blur
    )

    /** All 45 colours are compared in constructor order; the first mismatch returns false. */
    override fun equals(other: Any?): Boolean =
        this === other || (other is EsimColors && colors() == other.colors())

    // Folds from 0 as hash * 31 + colour hash, so for two colours a and b the result is 31a + b.
    // Int overflow wraps silently. Equal palettes yield equal lists and therefore equal hashes,
    // which keeps hashCode consistent with equals.
    override fun hashCode(): Int = colors().fold(0) { hash, color -> hash * 31 + color.hashCode() }

    // zip stops at the shorter list, so a NAMES list shorter than colors() drops the trailing
    // colours from the text. Output reads EsimColors(textPrimary=…, …, blur=…).
    override fun toString(): String = NAMES.zip(colors()).joinToString(", ", "EsimColors(", ")") { (name, color) -> "$name=$color" }

    // Private, so NAMES is built once and shared by every instance, and only toString can read it.
    private companion object {
        val NAMES = listOf(
            "textPrimary", "textPrimaryOnColor", "textSecondary", "textDisabled", "textAccent",
            "textCritical", "textCaution", "textSuccess", "textOnColor", "textOnColorDisabled",
            "textLink", "iconAccent", "iconBlue", "iconDisabled", "iconCaution",
            "iconCritical", "iconGreen", "iconPrimary", "iconSecondary", "iconTertiary",
            "bgPrimary", "bgSheet", "bgSecondary", "bgCaution", "bgCautionSubdued",
            "bgCritical", "bgCriticalSubdued", "bgSuccess", "bgSuccessSubdued", "bgAccent",
            "bgAccent2", "bgAccentSubdued", "bgBlackSubdued", "buttonPrimary", "buttonSecondary",
            "buttonTertiary", "buttonDisabled", "buttonCritical", "buttonAccent", "buttonAccent2",
            "borderPrimary", "borderSecondary", "borderCaution", "borderCautionSubdued", "blur"
        )
    }
}
