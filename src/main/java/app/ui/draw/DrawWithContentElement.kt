/*
 * Supplies a DrawWithContentNode built with argument 0 and the onDraw lambda, and replaces the
 * lambda on update. Two elements are equal only when they hold the very same lambda instance.
 */
package app.ui.draw

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element for [DrawWithContentNode].
 */
class DrawWithContentElement(
    val onDraw: DrawScope.() -> Unit
) : ModifierNodeElement<DrawWithContentNode>() {
    override fun create(): DrawWithContentNode = DrawWithContentNode(0).also { it.onDraw = onDraw }
    override fun update(node: DrawWithContentNode) { node.onDraw = onDraw }
    override fun equals(other: Any?): Boolean = this === other || (other is DrawWithContentElement && onDraw === other.onDraw)
    override fun hashCode(): Int = onDraw.hashCode()
}
