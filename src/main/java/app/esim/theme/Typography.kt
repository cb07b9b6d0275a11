/*
 * Builds the app's text styles: one font family with five weights, a factory that turns a size,
 * weight and letter spacing into a TextStyle, and TextStyles, which holds every sized style plus
 * named role aliases. Each default style is made when a TextStyles instance is constructed, and
 * every one but sheetTitle comes from createTextStyle output, so they share one font family. A
 * static composition local hands out a TextStyles; ThemeHost provides one, and readers outside any
 * provider get an all-default instance. Sizes are in sp and spacing in em, so spacing scales with
 * size.
 */
package app.esim.theme

import app.ui.compose5.TextUtils2
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Property initializers here run in declaration order on first access to the object;
 * createTextStyle reads fontFamily, so anything that builds a style during this initialization
 * must be declared after fontFamily. localTextStyles builds styles only lazily, when its default
 * is read.
 */
object Typography {
    // Font resources, one per weight
    val fontFamily: FontFamily = FontFamily(
        Font(2131296277, FontWeight.Light),
        Font(2131296279, FontWeight.Normal),
        Font(2131296278, FontWeight.Medium),
        Font(2131296280, FontWeight.SemiBold),
        Font(2131296275, FontWeight.Bold)
    )

    @JvmField
    val localTextStyles: ProvidableCompositionLocal<TextStyles> = staticCompositionLocalOf { TextStyles() }

    /**
     * Size is an Int, so only whole sp sizes fit, and letterSpacing is a fraction of the font
     * size. Example: createTextStyle(20, FontWeight.Normal, -0.02f) gives 20 sp with spacing of 20
     * × -0.02 = -0.4 sp, and (12, FontWeight.Normal, 0.01f) gives 0.12 sp. Line height and every
     * other attribute stay unspecified, which is why badge12 and the two longText styles with a
     * line height copy the result to add one.
     */
    fun createTextStyle(size: Int, weight: FontWeight, letterSpacing: Float): TextStyle {
        // Each call returns a new TextStyle, but all of them share the same fontFamily instance.
        return TextStyle(
            fontSize = size.sp,
            fontWeight = weight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing.em
        )
    }

    /**
     * Names give weight and size in sp. Letter spacing follows size: -0.02em from 20 sp up, 0.01em
     * at 18 sp and below. Uppercase Regular, Semibold and Bold use 0.05em, Uppercase Medium keeps
     * 0.01em, and LongTextRegular13 uses 0.013em. No style changes letter case, so uppercase
     * letters must already be in the text. Only badge12 (14 sp), longTextRegular16 and
     * longTextRegular13 set a line height; the last two use 1.6 times their size, giving 25.6 and
     * 20.8 sp. badge12 and sheetTitle default from regular12 and regular18. Those two must stay
     * earlier in the list, since a default may only refer to preceding parameters, and passing a
     * custom regular12 or regular18 also changes them.
     */
    class TextStyles(
        val regular64: TextStyle = createTextStyle(64, FontWeight.Normal, -0.02f),
        val regular34: TextStyle = createTextStyle(34, FontWeight.Normal, -0.02f),
        val regular32: TextStyle = createTextStyle(32, FontWeight.Normal, -0.02f),
        val regular28: TextStyle = createTextStyle(28, FontWeight.Normal, -0.02f),
        val regular22: TextStyle = createTextStyle(22, FontWeight.Normal, -0.02f),
        val regular20: TextStyle = createTextStyle(20, FontWeight.Normal, -0.02f),
        val regular18: TextStyle = createTextStyle(18, FontWeight.Normal, 0.01f),
        val regular17: TextStyle = createTextStyle(17, FontWeight.Normal, 0.01f),
        val regular16: TextStyle = createTextStyle(16, FontWeight.Normal, 0.01f),
        val regular15: TextStyle = createTextStyle(15, FontWeight.Normal, 0.01f),
        val regular14: TextStyle = createTextStyle(14, FontWeight.Normal, 0.01f),
        val regular13: TextStyle = createTextStyle(13, FontWeight.Normal, 0.01f),
        val regular12: TextStyle = createTextStyle(12, FontWeight.Normal, 0.01f),
        val regular11: TextStyle = createTextStyle(11, FontWeight.Normal, 0.01f),
        val badge12: TextStyle = regular12.copy(lineHeight = 14.sp),
        val sheetTitle: TextStyle = TextUtils2.withLineSpacingExtra(regular18, (-4).sp),
        val medium34: TextStyle = createTextStyle(34, FontWeight.Medium, -0.02f),
        val medium28: TextStyle = createTextStyle(28, FontWeight.Medium, -0.02f),
        val medium22: TextStyle = createTextStyle(22, FontWeight.Medium, -0.02f),
        val medium20: TextStyle = createTextStyle(20, FontWeight.Medium, -0.02f),
        val medium18: TextStyle = createTextStyle(18, FontWeight.Medium, 0.01f),
        val medium17: TextStyle = createTextStyle(17, FontWeight.Medium, 0.01f),
        val medium16: TextStyle = createTextStyle(16, FontWeight.Medium, 0.01f),
        val medium15: TextStyle = createTextStyle(15, FontWeight.Medium, 0.01f),
        val medium14: TextStyle = createTextStyle(14, FontWeight.Medium, 0.01f),
        val medium13: TextStyle = createTextStyle(13, FontWeight.Medium, 0.01f),
        val medium12: TextStyle = createTextStyle(12, FontWeight.Medium, 0.01f),
        val medium11: TextStyle = createTextStyle(11, FontWeight.Medium, 0.01f),
        val medium10: TextStyle = createTextStyle(10, FontWeight.Medium, 0.01f),
        val semibold34: TextStyle = createTextStyle(34, FontWeight.SemiBold, -0.02f),
        val semibold28: TextStyle = createTextStyle(28, FontWeight.SemiBold, -0.02f),
        val semibold22: TextStyle = createTextStyle(22, FontWeight.SemiBold, -0.02f),
        val semibold20: TextStyle = createTextStyle(20, FontWeight.SemiBold, -0.02f),
        val semibold18: TextStyle = createTextStyle(18, FontWeight.SemiBold, 0.01f),
        val semibold17: TextStyle = createTextStyle(17, FontWeight.SemiBold, 0.01f),
        val semibold16: TextStyle = createTextStyle(16, FontWeight.SemiBold, 0.01f),
        val semibold15: TextStyle = createTextStyle(15, FontWeight.SemiBold, 0.01f),
        val semibold14: TextStyle = createTextStyle(14, FontWeight.SemiBold, 0.01f),
        val semibold13: TextStyle = createTextStyle(13, FontWeight.SemiBold, 0.01f),
        val semibold12: TextStyle = createTextStyle(12, FontWeight.SemiBold, 0.01f),
        val semibold11: TextStyle = createTextStyle(11, FontWeight.SemiBold, 0.01f),
        val bold34: TextStyle = createTextStyle(34, FontWeight.Bold, -0.02f),
        val bold28: TextStyle = createTextStyle(28, FontWeight.Bold, -0.02f),
        val bold22: TextStyle = createTextStyle(22, FontWeight.Bold, -0.02f),
        val bold20: TextStyle = createTextStyle(20, FontWeight.Bold, -0.02f),
        val bold18: TextStyle = createTextStyle(18, FontWeight.Bold, 0.01f),
        val bold17: TextStyle = createTextStyle(17, FontWeight.Bold, 0.01f),
        val bold16: TextStyle = createTextStyle(16, FontWeight.Bold, 0.01f),
        val bold15: TextStyle = createTextStyle(15, FontWeight.Bold, 0.01f),
        val bold14: TextStyle = createTextStyle(14, FontWeight.Bold, 0.01f),
        val bold13: TextStyle = createTextStyle(13, FontWeight.Bold, 0.01f),
        val bold12: TextStyle = createTextStyle(12, FontWeight.Bold, 0.01f),
        val bold11: TextStyle = createTextStyle(11, FontWeight.Bold, 0.01f),
        val longTextRegular16: TextStyle = createTextStyle(16, FontWeight.Normal, 0.01f).copy(lineHeight = 25.6.sp),
        val longTextRegular15: TextStyle = createTextStyle(15, FontWeight.Normal, 0.01f),
        val longTextRegular14: TextStyle = createTextStyle(14, FontWeight.Normal, 0.01f),
        val longTextRegular13: TextStyle = createTextStyle(13, FontWeight.Normal, 0.013f).copy(lineHeight = 20.8.sp),
        val longTextMedium16: TextStyle = createTextStyle(16, FontWeight.Medium, 0.01f),
        val longTextMedium15: TextStyle = createTextStyle(15, FontWeight.Medium, 0.01f),
        val longTextMedium14: TextStyle = createTextStyle(14, FontWeight.Medium, 0.01f),
        val longTextMedium13: TextStyle = createTextStyle(13, FontWeight.Medium, 0.01f),
        val longTextSemibold16: TextStyle = createTextStyle(16, FontWeight.SemiBold, 0.01f),
        val longTextSemibold15: TextStyle = createTextStyle(15, FontWeight.SemiBold, 0.01f),
        val longTextSemibold14: TextStyle = createTextStyle(14, FontWeight.SemiBold, 0.01f),
        val longTextSemibold13: TextStyle = createTextStyle(13, FontWeight.SemiBold, 0.01f),
        val longTextBold16: TextStyle = createTextStyle(16, FontWeight.Bold, 0.01f),
        val longTextBold15: TextStyle = createTextStyle(15, FontWeight.Bold, 0.01f),
        val longTextBold14: TextStyle = createTextStyle(14, FontWeight.Bold, 0.01f),
        val longTextBold13: TextStyle = createTextStyle(13, FontWeight.Bold, 0.01f),
        val uppercaseRegular15: TextStyle = createTextStyle(15, FontWeight.Normal, 0.05f),
        val uppercaseRegular14: TextStyle = createTextStyle(14, FontWeight.Normal, 0.05f),
        val uppercaseRegular13: TextStyle = createTextStyle(13, FontWeight.Normal, 0.05f),
        val uppercaseRegular12: TextStyle = createTextStyle(12, FontWeight.Normal, 0.05f),
        val uppercaseRegular11: TextStyle = createTextStyle(11, FontWeight.Normal, 0.05f),
        val uppercaseMedium15: TextStyle = createTextStyle(15, FontWeight.Medium, 0.01f),
        val uppercaseMedium14: TextStyle = createTextStyle(14, FontWeight.Medium, 0.01f),
        val uppercaseMedium13: TextStyle = createTextStyle(13, FontWeight.Medium, 0.01f),
        val uppercaseMedium12: TextStyle = createTextStyle(12, FontWeight.Medium, 0.01f),
        val uppercaseMedium11: TextStyle = createTextStyle(11, FontWeight.Medium, 0.01f),
        val uppercaseSemibold15: TextStyle = createTextStyle(15, FontWeight.SemiBold, 0.05f),
        val uppercaseSemibold14: TextStyle = createTextStyle(14, FontWeight.SemiBold, 0.05f),
        val uppercaseSemibold13: TextStyle = createTextStyle(13, FontWeight.SemiBold, 0.05f),
        val uppercaseSemibold12: TextStyle = createTextStyle(12, FontWeight.SemiBold, 0.05f),
        val uppercaseSemibold11: TextStyle = createTextStyle(11, FontWeight.SemiBold, 0.05f),
        val uppercaseBold15: TextStyle = createTextStyle(15, FontWeight.Bold, 0.05f),
        val uppercaseBold14: TextStyle = createTextStyle(14, FontWeight.Bold, 0.05f),
        val uppercaseBold13: TextStyle = createTextStyle(13, FontWeight.Bold, 0.05f),
        val uppercaseBold12: TextStyle = createTextStyle(12, FontWeight.Bold, 0.05f),
        val uppercaseBold11: TextStyle = createTextStyle(11, FontWeight.Bold, 0.05f)
    ) {
        // The roles the screens read by name, each one of the sized styles above: a page headline,
        // a row or dialog title, running text, a secondary caption line, a small label or badge
        // text, a button's text, a line under a title, a tab's label and a text link.
        val headline: TextStyle get() = semibold28
        // These are getters over the constructor values, not copies, so a TextStyles built with a
        // custom semibold20 also returns that style as title; by default title is 20 sp SemiBold
        // at 20 × -0.02 = -0.4 sp spacing.
        val title: TextStyle get() = semibold20
        // body is regular16, not longTextRegular16, so it has no set line height; its spacing is
        // 16 × 0.01 = 0.16 sp.
        val body: TextStyle get() = regular16
        // Same size and spacing as body, differing only in Medium weight.
        val bodyMedium: TextStyle get() = medium16
        // caption uses regular13 at 13 × 0.01 = 0.13 sp spacing, not longTextRegular13, so it has
        // no set line height.
        val caption: TextStyle get() = regular13
        // label, tab and link all return medium14, so passing a custom medium14 changes all three
        // roles at once.
        val label: TextStyle get() = medium14
        // button is semibold16: SemiBold weight at the same 16 sp size and 0.16 sp spacing as
        // body.
        val button: TextStyle get() = semibold16
        // subtitle at 17 sp sits between body's 16 sp and title's 20 sp, with positive 0.17 sp
        // spacing because 17 sp is below the 20 sp size where spacing turns negative.
        val subtitle: TextStyle get() = regular17
        // Returns the same object as label, so tab and label are equal by reference.
        val tab: TextStyle get() = medium14
        // Also medium14, at 14 × 0.01 = 0.14 sp spacing, with no color or underline, since
        // createTextStyle sets only size, weight, family and spacing.
        val link: TextStyle get() = medium14
    }
}
