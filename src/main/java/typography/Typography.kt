/*
 * The verification-required popup's bold and semibold fonts (the verification screens' Jost family, beside
 * formui's TitleFont and BodyFont) and its upper-cased labels.
 */
package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velrato.feature_verification.R

val boldFont: FontFamily = FontFamily(Font(R.font.jost_bold))

val semiBoldFont: FontFamily = FontFamily(Font(R.font.jost_semi_bold))

/** [text] upper-cased by the case rules of the user's first configured locale. */
@Composable
fun uppercaseText(text: String): String = text.uppercase(LocalConfiguration.current.locales[0])
