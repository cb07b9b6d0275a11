/*
 * Lazily walks an element subtree depth-first, yielding each element before its child elements.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.getChildElements
import org.w3c.dom.Element

internal fun Element.allElements(): Sequence<Element> = sequence {
    yield(this@allElements)
    for (child in this@allElements.getChildElements()) {
        yieldAll(child.allElements())
    }
}
