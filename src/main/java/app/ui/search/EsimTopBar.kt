/*
 * Builds a screen's top bar as one horizontal row: an optional back button, a weighted title
 * column and a caller-supplied trailing action row. The title column, or a spacer in its place,
 * takes all leftover width, so trailing actions always stay at the end. TopBarIconButton renders
 * the back button and is reused by trailing-content composables for their icons. Sizes come in as
 * Float values and are turned into dp only when a modifier needs them.
 */
package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.Typography
import uikit.pressScale

/**
 * Side length, in dp, of the square hit area for every TopBarIconButton, whether it is pressable
 * or not.
 */
const val topBarIconSize = 44f
const val topBarCornerRadius = 12f
/**
 * TopBarIconButton uses this as its default icon size, so a default icon is 20dp inside the 44dp
 * box.
 */
const val defaultPadding = 20f

/**
 * A null onBack omits the back button, and a null title leaves only a spacer. The maxLines and
 * titleStyle defaults depend on subtitle, so one line and bold are chosen only when a subtitle
 * exists.
 */
@Composable
fun EsimTopBar(
    modifier: Modifier = Modifier,
    title: AnnotatedString? = null,
    subtitle: AnnotatedString? = null,
    onBack: (() -> Unit)?,
    maxLines: Int = if (subtitle == null) 2 else 1,
    titleStyle: TextStyle =
        if (subtitle == null) Typography.localTextStyles.current.regular18
        else Typography.localTextStyles.current.bold18,
    subtitleStyle: TextStyle = Typography.localTextStyles.current.regular18,
    horizontalPadding: Float = 0f,
    topPadding: Float = 14f,
    statusBarsPadding: Boolean = false,
    spacing: Float = 4f,
    content: @Composable RowScope.() -> Unit = {}
) {
    // The title and the subtitle share this colour, and their styles supply everything else.
    val textColor = EsimColorDefaults.localColors.current.textPrimary

    // Status-bar insets are added before the top padding, so topPadding is measured below the
    // status bar when that flag is set.
    Row(
        modifier
            .then(
                if (statusBarsPadding) Modifier.statusBarsPadding()
                else Modifier
            )
            .padding(
                top = topPadding.dp,
                start = horizontalPadding.dp,
                end = horizontalPadding.dp
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(spacing.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (onBack != null) TopBarIconButton(R.drawable.back, onBack, "Back")
        if (title != null) {
            // The start gap is 12dp plus the row's spacing, for example 4 + 12 = 16dp, when a back
            // button sits before the title.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = if (onBack != null) 12.dp else 0.dp)
            ) {
                // maxLines is clamped to 1..2, so a caller's 5 renders as 2 and 0 renders as 1.
                Text(
                    title,
                    color = textColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines.coerceIn(1..2),
                    style = titleStyle
                )

                // The subtitle is always held to one line, whatever maxLines says.
                if (subtitle != null) Text(
                    subtitle,
                    color = textColor,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleStyle
                )
            }
        } else Spacer(Modifier.weight(1f))

        // Trailing actions supplied by the caller
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The caller's content runs inside this inner row, so its items are 8dp apart,
            // independent of the outer spacing.
            content()
        }
    }
}

/**
 * The icon is a drawable resource id, and label becomes the icon's accessibility description.
 */
@Composable
fun TopBarIconButton(
    icon: Int,
    onClick: () -> Unit,
    label: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    background: Color = EsimColorDefaults.localColors.current.bgPrimary,
    tint: Color = EsimColorDefaults.localColors.current.iconPrimary,
    size: Float = defaultPadding,
    pressable: Boolean = false,
) {
    val shape = RoundedCornerShape(topBarCornerRadius.dp)
    // The pressable path swaps the Material ripple for a scale-on-press effect driven by the same
    // interaction source as the click handler.
    if (pressable) {
        // Remembered only while pressable stays true, so clicks and the scale animation observe
        // one shared source across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // clip runs before background, so the rectangular fill is cut to the rounded shape.
        Box(
            modifier
                .size(topBarIconSize.dp)
                .pressScale(interactionSource)
                .clip(shape)
                .background(background, RectangleShape)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    role = Role.Button,
                    onClick = onClick
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(icon),
                contentDescription = label,

                modifier = Modifier
                    .size(size.dp),
                tint = tint
            )
        }
    } else IconButton(
        onClick = onClick,
        modifier = modifier
            .size(topBarIconSize.dp)
            .clip(shape)
            .background(background, RectangleShape),
        enabled = enabled
    ) {
        // Material IconButton supplies its own press indication here, with the same 44dp clipped
        // background as the pressable path.
        Icon(
            painter = painterResource(icon),
            contentDescription = label,

            modifier = Modifier
                .size(size.dp),
            tint = tint
        )
    }
}
