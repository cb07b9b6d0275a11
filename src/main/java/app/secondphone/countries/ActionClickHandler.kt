/*
 * Adapts a no-argument callback into a Compose link listener, running it on any click and ignoring
 * which annotation was clicked.
 */
package app.secondphone.countries

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class ActionClickHandler(private val onClick: () -> Unit) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        onClick.invoke()
    }
}
