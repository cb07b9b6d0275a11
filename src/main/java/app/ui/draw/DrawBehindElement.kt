/*
 * Builds a DrawBehindNode that holds the onDraw lambda, and on update swaps the new lambda into
 * the existing node. Two elements are equal only when they hold the same lambda instance, and the
 * hash follows that lambda.
 */
package app.ui.draw

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.ModifierNodeElement

/**
 * Modifier element for [DrawBehindNode].
 */
class DrawBehindElement(val onDraw: ContentDrawScope.() -> Unit) :
  ModifierNodeElement<DrawBehindNode>() {

  override fun create(): DrawBehindNode {
    val node = DrawBehindNode(0)
    node.onDraw = onDraw
    return node
  }

  override fun update(node: DrawBehindNode) {
    node.onDraw = onDraw
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is DrawBehindElement) return false
    return onDraw === other.onDraw
  }

  override fun hashCode(): Int {
    return onDraw.hashCode()
  }
}
