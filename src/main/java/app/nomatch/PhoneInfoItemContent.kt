/*
 * Supplies a lazy-list item with a centred image, a title, a description and a third paragraph in
 * which one phrase, substituted into a template, is highlighted. The items are stacked in one
 * full-width column. Colours and text styles come from the theme's composition locals, so the item
 * follows whatever theme is provided above it.
 */
package app.nomatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography

/**
 * The column adds 86dp above the item and 10dp on each side. The children are spaced only by their
 * own top paddings of 24, 32 and 16dp.
 */
val PhoneInfoItemContent: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 86.dp)
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With a null contentDescription, the image is treated as decorative and accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.no_thumbnail_result),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.search__support_lay),
            modifier = Modifier.padding(top = 24.dp),
            color = EsimColorDefaults.localColors.current.textPrimary,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.semibold28,
        )
        Text(
            text = stringResource(R.string.search__support_nd_fac),
            modifier = Modifier.padding(top = 32.dp),
            color = EsimColorDefaults.localColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.longTextRegular16,
        )
        // The inserted part of the formatted text is shown bold in the accent colour
        val annotatedString = buildAnnotatedString {
            // buildAnnotatedString is inline, so stringResource can be called inside its block
            // within this composable.
            val highlighted: String = stringResource(R.string.search__support_na_ntc)
            // The template resource must hold a format placeholder for the phrase. Formatting uses
            // the default locale.
            val fullText: String = String.format(
                stringResource(R.string.search__support_via),
                highlighted
            )
            // The range is found by searching the formatted text, not by the placeholder's
            // position, so the first occurrence of the phrase is styled. For example, the template
            // "Contact us %s" with the phrase "now" gives "Contact us now", so start is 11 and end
            // is 14.
            val start: Int = fullText.indexOf(highlighted)
            val end: Int = highlighted.length + start
            // The span overrides only colour and weight, so font size and line height still come
            // from the Text's longTextRegular16 style.
            val highlightStyle = SpanStyle(
                color = EsimColorDefaults.localColors.current.textAccent,
                fontWeight = FontWeight.Bold
            )
            append(fullText)
            addStyle(highlightStyle, start, end)
        }
        // The textSecondary colour applies to the unstyled characters, and the span's accent
        // colour overrides it only inside the highlighted range.
        Text(
            text = annotatedString,
            modifier = Modifier.padding(top = 16.dp),
            color = EsimColorDefaults.localColors.current.textSecondary,
            textAlign = TextAlign.Center,
            style = Typography.localTextStyles.current.longTextRegular16,
        )
    }
}
