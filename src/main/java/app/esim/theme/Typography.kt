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
 * Every style shares fontFamily, so a weight not listed there is resolved by Compose's font
 * matching to the nearest listed weight.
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

    /**
     * This is a static local with a default. Reading it outside a provider yields a fresh default
     * TextStyles rather than failing. Providing a different instance recomposes the whole provided
     * subtree, since reads are not tracked one by one.
     */
    val localTextStyles: ProvidableCompositionLocal<TextStyles> = staticCompositionLocalOf { TextStyles() }

    /**
     * Size is in sp and letterSpacing in em, a fraction of the font size. For example, -0.02f at
     * 34 sp is about -0.68 sp, and 0.05f at 12 sp is 0.6 sp. No line height is set, so it stays
     * unspecified unless a caller copies one in.
     */
    fun createTextStyle(size: Int, weight: FontWeight, letterSpacing: Float): TextStyle {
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
     * letters must already be in the text. Only Badge12 (14 sp), LongTextRegular16 and
     * LongTextRegular13 set a line height; the last two use 1.6 times their size, giving 25.6 and
     * 20.8 sp. Badge12 and SheetTitle default from Regular12 and Regular18. Those two must stay
     * earlier in the list, since a default may only refer to preceding parameters, and passing a
     * custom Regular12 or Regular18 also changes them.
     */
    class TextStyles(
        val Regular64: TextStyle = createTextStyle(64, FontWeight.Normal, -0.02f),
        val Regular34: TextStyle = createTextStyle(34, FontWeight.Normal, -0.02f),
        val Regular32: TextStyle = createTextStyle(32, FontWeight.Normal, -0.02f),
        val Regular28: TextStyle = createTextStyle(28, FontWeight.Normal, -0.02f),
        val Regular22: TextStyle = createTextStyle(22, FontWeight.Normal, -0.02f),
        val Regular20: TextStyle = createTextStyle(20, FontWeight.Normal, -0.02f),
        val Regular18: TextStyle = createTextStyle(18, FontWeight.Normal, 0.01f),
        val Regular17: TextStyle = createTextStyle(17, FontWeight.Normal, 0.01f),
        val Regular16: TextStyle = createTextStyle(16, FontWeight.Normal, 0.01f),
        val Regular15: TextStyle = createTextStyle(15, FontWeight.Normal, 0.01f),
        val Regular14: TextStyle = createTextStyle(14, FontWeight.Normal, 0.01f),
        val Regular13: TextStyle = createTextStyle(13, FontWeight.Normal, 0.01f),
        val Regular12: TextStyle = createTextStyle(12, FontWeight.Normal, 0.01f),
        val Regular11: TextStyle = createTextStyle(11, FontWeight.Normal, 0.01f),
        val Badge12: TextStyle = Regular12.copy(lineHeight = 14.sp),
        val SheetTitle: TextStyle = TextUtils2.withLineSpacingExtra(Regular18, (-4).sp),
        val Medium34: TextStyle = createTextStyle(34, FontWeight.Medium, -0.02f),
        val Medium28: TextStyle = createTextStyle(28, FontWeight.Medium, -0.02f),
        val Medium22: TextStyle = createTextStyle(22, FontWeight.Medium, -0.02f),
        val Medium20: TextStyle = createTextStyle(20, FontWeight.Medium, -0.02f),
        val Medium18: TextStyle = createTextStyle(18, FontWeight.Medium, 0.01f),
        val Medium17: TextStyle = createTextStyle(17, FontWeight.Medium, 0.01f),
        val Medium16: TextStyle = createTextStyle(16, FontWeight.Medium, 0.01f),
        val Medium15: TextStyle = createTextStyle(15, FontWeight.Medium, 0.01f),
        val Medium14: TextStyle = createTextStyle(14, FontWeight.Medium, 0.01f),
        val Medium13: TextStyle = createTextStyle(13, FontWeight.Medium, 0.01f),
        val Medium12: TextStyle = createTextStyle(12, FontWeight.Medium, 0.01f),
        val Medium11: TextStyle = createTextStyle(11, FontWeight.Medium, 0.01f),
        val Medium10: TextStyle = createTextStyle(10, FontWeight.Medium, 0.01f),
        val Semibold34: TextStyle = createTextStyle(34, FontWeight.SemiBold, -0.02f),
        val Semibold28: TextStyle = createTextStyle(28, FontWeight.SemiBold, -0.02f),
        val Semibold22: TextStyle = createTextStyle(22, FontWeight.SemiBold, -0.02f),
        val Semibold20: TextStyle = createTextStyle(20, FontWeight.SemiBold, -0.02f),
        val Semibold18: TextStyle = createTextStyle(18, FontWeight.SemiBold, 0.01f),
        val Semibold17: TextStyle = createTextStyle(17, FontWeight.SemiBold, 0.01f),
        val Semibold16: TextStyle = createTextStyle(16, FontWeight.SemiBold, 0.01f),
        val Semibold15: TextStyle = createTextStyle(15, FontWeight.SemiBold, 0.01f),
        val Semibold14: TextStyle = createTextStyle(14, FontWeight.SemiBold, 0.01f),
        val Semibold13: TextStyle = createTextStyle(13, FontWeight.SemiBold, 0.01f),
        val Semibold12: TextStyle = createTextStyle(12, FontWeight.SemiBold, 0.01f),
        val Semibold11: TextStyle = createTextStyle(11, FontWeight.SemiBold, 0.01f),
        val Bold34: TextStyle = createTextStyle(34, FontWeight.Bold, -0.02f),
        val Bold28: TextStyle = createTextStyle(28, FontWeight.Bold, -0.02f),
        val Bold22: TextStyle = createTextStyle(22, FontWeight.Bold, -0.02f),
        val Bold20: TextStyle = createTextStyle(20, FontWeight.Bold, -0.02f),
        val Bold18: TextStyle = createTextStyle(18, FontWeight.Bold, 0.01f),
        val Bold17: TextStyle = createTextStyle(17, FontWeight.Bold, 0.01f),
        val Bold16: TextStyle = createTextStyle(16, FontWeight.Bold, 0.01f),
        val Bold15: TextStyle = createTextStyle(15, FontWeight.Bold, 0.01f),
        val Bold14: TextStyle = createTextStyle(14, FontWeight.Bold, 0.01f),
        val Bold13: TextStyle = createTextStyle(13, FontWeight.Bold, 0.01f),
        val Bold12: TextStyle = createTextStyle(12, FontWeight.Bold, 0.01f),
        val Bold11: TextStyle = createTextStyle(11, FontWeight.Bold, 0.01f),
        val LongTextRegular16: TextStyle = createTextStyle(16, FontWeight.Normal, 0.01f).copy(lineHeight = 25.6.sp),
        val LongTextRegular15: TextStyle = createTextStyle(15, FontWeight.Normal, 0.01f),
        val LongTextRegular14: TextStyle = createTextStyle(14, FontWeight.Normal, 0.01f),
        val LongTextRegular13: TextStyle = createTextStyle(13, FontWeight.Normal, 0.013f).copy(lineHeight = 20.8.sp),
        val LongTextMedium16: TextStyle = createTextStyle(16, FontWeight.Medium, 0.01f),
        val LongTextMedium15: TextStyle = createTextStyle(15, FontWeight.Medium, 0.01f),
        val LongTextMedium14: TextStyle = createTextStyle(14, FontWeight.Medium, 0.01f),
        val LongTextMedium13: TextStyle = createTextStyle(13, FontWeight.Medium, 0.01f),
        val LongTextSemibold16: TextStyle = createTextStyle(16, FontWeight.SemiBold, 0.01f),
        val LongTextSemibold15: TextStyle = createTextStyle(15, FontWeight.SemiBold, 0.01f),
        val LongTextSemibold14: TextStyle = createTextStyle(14, FontWeight.SemiBold, 0.01f),
        val LongTextSemibold13: TextStyle = createTextStyle(13, FontWeight.SemiBold, 0.01f),
        val LongTextBold16: TextStyle = createTextStyle(16, FontWeight.Bold, 0.01f),
        val LongTextBold15: TextStyle = createTextStyle(15, FontWeight.Bold, 0.01f),
        val LongTextBold14: TextStyle = createTextStyle(14, FontWeight.Bold, 0.01f),
        val LongTextBold13: TextStyle = createTextStyle(13, FontWeight.Bold, 0.01f),
        val UppercaseRegular15: TextStyle = createTextStyle(15, FontWeight.Normal, 0.05f),
        val UppercaseRegular14: TextStyle = createTextStyle(14, FontWeight.Normal, 0.05f),
        val UppercaseRegular13: TextStyle = createTextStyle(13, FontWeight.Normal, 0.05f),
        val UppercaseRegular12: TextStyle = createTextStyle(12, FontWeight.Normal, 0.05f),
        val UppercaseRegular11: TextStyle = createTextStyle(11, FontWeight.Normal, 0.05f),
        val UppercaseMedium15: TextStyle = createTextStyle(15, FontWeight.Medium, 0.01f),
        val UppercaseMedium14: TextStyle = createTextStyle(14, FontWeight.Medium, 0.01f),
        val UppercaseMedium13: TextStyle = createTextStyle(13, FontWeight.Medium, 0.01f),
        val UppercaseMedium12: TextStyle = createTextStyle(12, FontWeight.Medium, 0.01f),
        val UppercaseMedium11: TextStyle = createTextStyle(11, FontWeight.Medium, 0.01f),
        val UppercaseSemibold15: TextStyle = createTextStyle(15, FontWeight.SemiBold, 0.05f),
        val UppercaseSemibold14: TextStyle = createTextStyle(14, FontWeight.SemiBold, 0.05f),
        val UppercaseSemibold13: TextStyle = createTextStyle(13, FontWeight.SemiBold, 0.05f),
        val UppercaseSemibold12: TextStyle = createTextStyle(12, FontWeight.SemiBold, 0.05f),
        val UppercaseSemibold11: TextStyle = createTextStyle(11, FontWeight.SemiBold, 0.05f),
        val UppercaseBold15: TextStyle = createTextStyle(15, FontWeight.Bold, 0.05f),
        val UppercaseBold14: TextStyle = createTextStyle(14, FontWeight.Bold, 0.05f),
        val UppercaseBold13: TextStyle = createTextStyle(13, FontWeight.Bold, 0.05f),
        val UppercaseBold12: TextStyle = createTextStyle(12, FontWeight.Bold, 0.05f),
        val UppercaseBold11: TextStyle = createTextStyle(11, FontWeight.Bold, 0.05f)
    )
}
