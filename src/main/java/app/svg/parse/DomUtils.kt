@file:JvmName("DomUtils")

package app.svg.parse

import org.w3c.dom.Element

/** The attribute's value trimmed, or null when it is absent (empty string still counts as present). */
fun Element.getAttributeTrimmed(name: String): String? {
    // getAttribute returns "" for a missing attribute, so hasAttribute is what tells absent from
    // empty.
    return if (hasAttribute(name)) getAttribute(name).trim() else null
}

fun Element.getChildElements(): ArrayList<Element> {
    val result = ArrayList<Element>()
    val nodes = childNodes
    // Keeps only element children; text and comment nodes are dropped.
    for (i in 0 until nodes.length) {
        (nodes.item(i) as? Element)?.let(result::add)
    }
    return result
}

/** The tag name without any namespace prefix. */
fun Element.getLocalTagName(): String {
    val name = nodeName
    // "svg:rect" becomes "rect"; a name without a colon is returned whole.
    return name.substringAfter(':', name)
}
