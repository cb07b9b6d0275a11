package app.ui.compose6

import l1.m_2
import l1.n_2

/**
 * Adapts n_2 to a plain String callback for URL links.
 */
class LinkClickListener(
    val callback: (String) -> Unit
) : n_2 {

    // Only URL links are forwarded; other link kinds are ignored.
    override fun a(link: m_2) {
        if (link is m_2.b_2) {
            callback(link.a)
        }
    }
}
