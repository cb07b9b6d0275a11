/*
 * Draws a single-line screen title with optional back and close icons at its trailing end. The
 * title takes all width the icons leave and is cut off with an ellipsis. The back icon appears
 * only when onLongClick is given and calls it on tap. The close icon appears only when onClick is
 * given and enabled is true. The back icon is tinted with the iconColor from LocalScreenMenuEvent,
 * passed through resolveColor, while the close icon uses the icon colour from LocalsHolder.
 */
package app.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.colors.resolveColor
import app.screen.LocalScreenMenuEvent
import app.theme.AppFontFamily
import app.theme.LocalAppTypography
import app.payment.LocalsHolder

/**
 * The enabled flag affects only the close icon, and a null title is drawn as empty text.
 */
@Composable
fun ScreenHeader(
    modifier: Modifier = Modifier,
    title: String?,
    enabled: Boolean = true,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)? = null,
){
    // Only iconColor is read from this value, and only for the back icon's tint.
    val screenMenuEvent = LocalScreenMenuEvent.current

    // The whole row gets the title, or an empty string, as its contentDescription, while the Text
    // inside is also marked as a heading.
    Row(
        modifier = modifier.fillMaxWidth()
            .wrapContentHeight()
            .semantics { contentDescription = title.orEmpty() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the title whatever width the spacer and icons leave, so the icons are
        // never pushed off the row, and maxLines = 1 with Ellipsis cuts long titles short.
        Text(
            text = title ?: "",
            modifier = Modifier
                .weight(1f)
                .semantics { heading() }
                .testTag("SCREEN_TITLE_TEXT"),
            fontFamily = AppFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = LocalAppTypography.current.headline,
        )
        // This 5.dp gap after the title is always present, even when neither icon is shown.
        Spacer(Modifier.width(5.dp))

        // back button
        if (onLongClick != null) {
            // A plain tap on the arrow calls onLongClick, with no long-press gesture. Setting
            // indication to null removes any visual press feedback, and the remembered interaction
            // source stays the same across recompositions.
            Image(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = stringResource(2131887267),
                modifier = Modifier
                    .size(25.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onLongClick() },
                    )
                    .semantics { role = Role.Button }
                    .testTag("SCREEN_BACK_BUTTON"),
                colorFilter = ColorFilter.tint(resolveColor(screenMenuEvent.iconColor)),
            )
            // This 10.dp gap appears only when the back icon is shown, separating it from the
            // close icon that may follow.
            Spacer(Modifier.width(10.dp))
        }

        // close button
        if(onClick != null && enabled) {
            // When enabled is false the close icon is left out entirely rather than drawn
            // disabled. Both icons are 25.dp squares and carry test tags so UI tests can find
            // them.
            Image(
                imageVector = Icons.Filled.Close,
                contentDescription = stringResource(2131887268),
                modifier = Modifier
                    .size(25.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onClick() },
                    )
                    .semantics { role = Role.Button }
                    .testTag("SCREEN_CLOSE_BUTTON"),
                colorFilter = ColorFilter.tint(LocalsHolder.current.icon),
            )
        }
    }
}
