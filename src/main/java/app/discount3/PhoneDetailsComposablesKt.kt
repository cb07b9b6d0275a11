/*
 * Draws the selectable phone-number plan cards in Jetpack Compose. PhoneNumberItem turns one
 * PhoneNumberState into a card. Selection decides the border, the fill and an optional glow. The
 * month count gives the title, the PhoneDetail variant picks the detail row, and an optional note,
 * a checkbox-style toggle and a discount badge complete the card. Both the card and the toggle
 * hand the same state back through onClick, so the caller owns which item is selected. The float
 * constants are converted to Dp at each use.
 */
package app.discount3

import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.esim.theme.LocalTextColor
import app.esim.theme.Typography
import app.locale.formatDataAmount
import app.locale.formatUpToTwo
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.PhoneTooltip
import placeholder.LoadingPlaceholder

/**
 * Used as the card's corner radius, as the glow's blur radius, and as the base of the badge's
 * corner radius.
 */
val cardPadding = 20f

/**
 * Used as the minimum height of the card's content row.
 */
val imageSize = 80f

/**
 * Also insets the discount badge from the card edge and is subtracted from its corner radius.
 */
val selectedBorderWidth = 2f

val unselectedBorderWidth = 1f

/**
 * Fill behind the selected card, painted over the glow so the glow shows only outside the card's
 * outline.
 */
val dividerColor = Color(0xFF031226)

val cornerRadius = 12f

/**
 * Read once when the file's top-level values are initialised. Paint.setShadowLayer draws for
 * non-text shapes under hardware acceleration only from API 28, so older devices get no glow.
 */
val isApi28Plus = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

/**
 * Discount badge. Only its top-end and bottom-start corners are rounded, and topPadding rounds the
 * top-end corner so it follows the card's inner corner.
 */
@Composable
fun PercentTooltip(percent: Int, topPadding: Dp, modifier: Modifier) {
    Row(
        modifier = modifier
            .height(22.dp)
            .background(
                color = LocalTextColor.current.tooltipBackground,
                shape = RoundedCornerShape(topEnd = topPadding, bottomStart = 6.dp)
            )
            .padding(horizontal = 6.dp, vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The percent is formatted before it goes into the resource, so 15 becomes "15%".
        Text(
            text = stringResource(R.string.b_packs_your_discount, "$percent%"),
            color = LocalTextColor.current.textPrimary,
            style = Typography.localTextStyles.current.bold12
        )
        Spacer(modifier = Modifier.width(2.dp))
        PhoneTooltip(size = 16.dp, color = LocalTextColor.current.tooltipArrow)
    }
}

/**
 * Shows a card's note as an accent-tinted warning icon followed by caption text.
 */
@Composable
fun IconLabel(text: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text.
        Image(
            painter = painterResource(id = R.drawable.warning),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint(LocalTextColor.current.accent)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = text,
            color = LocalTextColor.current.textSecondary,
            style = Typography.localTextStyles.current.caption
        )
    }
}

/**
 * Stateless toggle with the checkbox role. The caller passes checked and changes it in onClick.
 * The clip comes before clickable so the ripple stays inside the rounded 24dp box.
 */
@Composable
fun Clickable(checked: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    val shape = RoundedCornerShape(6.dp)
    Box(
        modifier = modifier
            .size(24.dp)
            .clip(shape)
            .clickable(role = Role.Checkbox, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        // Checked draws a 20dp filled square with a close icon, and unchecked draws a 24dp tinted
        // circle outline.
        if (checked) {
            Box(
                modifier = Modifier
                    .size(20.dp)
                    .background(color = LocalTextColor.current.checkBackground, shape = shape),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.close),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    colorFilter = ColorFilter.tint(LocalTextColor.current.checkIcon)
                )
            }
        } else {
            Image(
                painter = painterResource(id = R.drawable.circle),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(LocalTextColor.current.outline)
            )
        }
    }
}

/**
 * Striking through needs both the highlighted flag and a non-null highlight. For example, text "5
 * GB" with highlight "10 GB" renders as struck "5 GB", a space, then "10 GB". The highlight is
 * copied to a local so the null check can smart-cast it.
 */
@Composable
fun DetailValue(state: PhoneDetail.DetailValueState, modifier: Modifier = Modifier) {
    val highlight = state.highlight
    val text = if (state.highlighted && highlight != null) {
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = LocalTextColor.current.textHighlight,
                    textDecoration = TextDecoration.LineThrough
                )
            ) {
                append(state.text)
            }
            append(" ")
            append(highlight)
        }
    } else {
        AnnotatedString(state.text)
    }

    // The formatted amount fills the label's text slot, and the built text becomes its value.
    LabeledText(text = formatUpToTwo(state.amount), value = text)
}

/**
 * Renders the same row as DetailValue, with zero for both the label amount and the data amount.
 */
@Composable
fun LabelPlaceholder(text: String, modifier: Modifier = Modifier) {
    LabeledText(
        text = formatUpToTwo(0.0),
        value = AnnotatedString(formatDataAmount(0.0, text))
    )
}

/**
 * Data icon, then the c_free_for string filled with text, then value, both in the same tertiary
 * body style.
 */
@Composable
fun LabeledText(text: String, value: AnnotatedString, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.data),
            contentDescription = null,
            modifier = Modifier.size(18.dp)
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = stringResource(R.string.c_free_for, text),
            color = LocalTextColor.current.textTertiary,
            style = Typography.localTextStyles.current.body
        )
        Spacer(modifier = Modifier.width(2.dp))
        Text(
            text = value,
            color = LocalTextColor.current.textTertiary,
            style = Typography.localTextStyles.current.body
        )
    }
}

/**
 * Clicking anywhere on the card or on its toggle calls onClick with this state.
 */
@Composable
fun PhoneNumberItem(
    state: PhoneNumberState,
    onClick: (PhoneNumberState) -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(cardPadding.dp)
    // Selected cards get a 2-unit border and unselected cards a 1-unit one. This width also sets
    // the badge inset.
    val borderWidth = if (state.selected) selectedBorderWidth else unselectedBorderWidth
    val decoration = if (state.selected) {
        // The glow is built only for a selected card on API 28 and later. Otherwise the chain
        // starts from a bare Modifier.
        val glow = if (isApi28Plus) {
            val glowColor = LocalTextColor.current.accent
            // Colored glow behind the selected card
            Modifier.drawBehind {
                drawIntoCanvas { canvas ->
                    val paint = Paint()
                    paint.asFrameworkPaint().apply {
                        // The paint itself is transparent, so the rounded rect is invisible and
                        // only its shadow shows. The zero offsets spread the glow evenly on all
                        // sides.
                        color = android.graphics.Color.TRANSPARENT
                        setShadowLayer(cardPadding.dp.toPx(), 0f, 0f, glowColor.toArgb())
                    }
                    canvas.drawRoundRect(
                        0f,
                        0f,
                        size.width,
                        size.height,
                        cardPadding.dp.toPx(),
                        cardPadding.dp.toPx(),
                        paint
                    )
                }
            }
        } else {
            Modifier
        }
        // Modifier order sets draw order: the glow first, then the fill covering its inside, then
        // the border on top.
        glow
            .background(color = dividerColor, shape = shape)
            .border(
                width = borderWidth.dp,
                color = LocalTextColor.current.selectedOutline,
                shape = shape
            )
    } else {
        Modifier.border(
            width = borderWidth.dp,
            color = LocalTextColor.current.outline,
            shape = shape
        )
    }

    // The decoration comes before clip, so the glow outside the card bounds is not cut off. The
    // clip then bounds the content and the ripple.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .then(decoration)
            .clip(shape)
            .clickable { onClick(state) }
    ) {
        // Vertical padding changes from 9 and 9 to 11 top and 10 bottom when the card is selected.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = imageSize.dp)
                .padding(
                    start = 20.dp,
                    top = if (state.selected) 11.dp else 9.dp,
                    end = 20.dp,
                    bottom = if (state.selected) 10.dp else 9.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight takes all remaining width, which pushes the toggle to the end of the row.
            Column(modifier = Modifier.weight(1f)) {
                val months = state.months
                // Twelve months are shown as one year
                val title = if (months == 12) {
                    // Only exactly 12 becomes a year, so 24 months still reads as 24 months.
                    pluralStringResource(R.plurals.years, 1, 1)
                } else {
                    pluralStringResource(R.plurals.months, months, months)
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .height(24.dp)
                        .padding(top = 2.dp),
                    color = LocalTextColor.current.textPrimary,
                    style = Typography.localTextStyles.current.title
                )
                when (val detail = state.detail) {
                    // The loading placeholder is at least 128dp wide, so the row keeps some width
                    // before data arrives.
                    PhoneDetail.Loading -> LoadingPlaceholder(
                        Modifier
                            .padding(vertical = 2.dp)
                            .sizeIn(minWidth = 128.dp)
                    )
                    is PhoneDetail.DetailValueState -> DetailValue(state = detail)
                    is PhoneDetail.Placeholder -> LabelPlaceholder(text = detail.text)
                }

                if (state.note != null) {
                    IconLabel(text = state.note, modifier = Modifier.padding(top = 4.dp))
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // The toggle's own clickable handles taps on it, and it reports the same state as a
            // tap on the card.
            Clickable(checked = state.selected, onClick = { onClick(state) })
        }

        // The badge sits at the top-end corner, inset by the border width. Its corner radius is
        // cardPadding minus that width, for example 20 − 2 = 18 when selected, so it fits inside
        // the border.
        if (state.showTooltip) {
            PercentTooltip(
                percent = state.percent,
                topPadding = (cardPadding - borderWidth).dp,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = borderWidth.dp, end = borderWidth.dp)
            )
        }
    }
}
