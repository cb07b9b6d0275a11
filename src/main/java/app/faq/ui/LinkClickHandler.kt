/*
 * Forwards taps on URL link annotations to whichever callback the State holds at tap time and
 * ignores other annotation kinds.
 */
package app.faq.ui

import androidx.compose.runtime.State
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class LinkClickHandler(
    private val currentOnLinkClick: State<(String) -> Unit>
) : LinkInteractionListener {

    override fun onClick(link: LinkAnnotation) {
        val url = link as? LinkAnnotation.Url
        if (url != null) {
            currentOnLinkClick.value(url.url)
        }
    }
}
