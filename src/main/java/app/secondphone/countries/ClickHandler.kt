/*
 * Lets a plain callback serve as a LinkInteractionListener, so clicking any link annotation runs
 * that callback and ignores which link was clicked.
 */
package app.secondphone.countries

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

internal class ClickHandler(val onClick: () -> Unit) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        onClick.invoke()
    }
}
