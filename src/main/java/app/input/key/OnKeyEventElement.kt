/*
 * Element that creates and updates KeyEventNode instances carrying a preview callback and a
 * regular key callback. e() builds a fresh node holding both callbacks, and t() copies them onto
 * an existing node. Both callbacks may be null.
 */
package app.input.key

import render.D_2

internal class OnKeyEventElement(
    val onPreviewKeyEvent: ((KeyEventWrapper) -> Boolean)?,
    val onKeyEvent: ((KeyEventWrapper) -> Boolean)?,
) : D_2<KeyEventNode>() {
    override fun e(): KeyEventNode {
        val node = KeyEventNode(0)
        node.onPreviewKeyEvent = onPreviewKeyEvent
        node.onKeyEvent = onKeyEvent
        return node
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnKeyEventElement) return false

        // The callbacks are compared by reference, so two separately created lambdas with the same
        // body count as different and cause an update.
        if (onPreviewKeyEvent !== other.onPreviewKeyEvent) return false
        if (onKeyEvent !== other.onKeyEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onPreviewKeyEvent?.hashCode() ?: 0
        result = 31 * result + (onKeyEvent?.hashCode() ?: 0)
        return result
    }

    override fun t(node: KeyEventNode) {
        node.onPreviewKeyEvent = onPreviewKeyEvent
        node.onKeyEvent = onKeyEvent
    }
}
