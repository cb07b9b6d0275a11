/*
 * Draws the back icon drawable as an unbounded-ripple button that scales while pressed and gives
 * accessibility services a content description.
 */
package app.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import app.ui.compose.DrawableImage
import app.ui.compose.pressScale
import app.ui.compose.rememberDrawable
import app.ui.compose.themeAttrColor

@Suppress("UNCHECKED_CAST")
@Composable
fun iconButton(onClick: () -> Unit, modifier: Modifier) {
    // One interaction source feeds both pressScale and clickable, so a press drives the scale and
    // the ripple together. remember keeps the source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val description = stringResource(R.string.accessibility_content_button)
    val drawable = rememberDrawable(R.drawable.ic_back)
    val clickableModifier = modifier.pressScale(interactionSource).clickable(
        interactionSource = interactionSource,
        indication = ripple(
            bounded = false,
            color = themeAttrColor(android.R.attr.colorControlHighlight)
        ),
        role = Role.Button,
        onClick = onClick
    )
    DrawableImage(
        drawable, clickableModifier.semantics(
            mergeDescendants = false,
            properties = remember(description) {
                // An EventHandler of kind 0 stands in for the receiver lambda, which works because
                // an extension lambda is a Function1 at runtime. Keying remember on description
                // builds a new handler only when the string changes.
                EventHandler(description, 0)
            } as (SemanticsPropertyReceiver.() -> Unit)
        )
    )
}
