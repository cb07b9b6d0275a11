/*
 * Describes a painter-drawing modifier by five configuration values and a fixed sizeToIntrinsics
 * flag. create copies them into a new PainterNode. update copies them into the existing node,
 * calling f_2.f(node).T() only when a check made from the node's prior values says so, and calling
 * o_2.a(node) every time.
 */
package app.ui.draw

import I0.j_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.PainterNode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ModifierNodeElement
import render.f_2
import render.o_2

/**
 * Modifier element for [PainterNode].
 */
class PainterElement(
    val painter: Painter,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?
) : ModifierNodeElement<PainterNode>() {
    /**
     * Fixed at true, so it never makes two elements unequal.
     */
    val sizeToIntrinsics = true

    override fun create(): PainterNode {
        val node = PainterNode()
        node.o = painter
        node.p = sizeToIntrinsics
        node.q = alignment
        node.r = contentScale
        node.s = alpha
        node.t = colorFilter
        return node
    }
    override fun update(node: PainterNode) {
        // Computed before the fields are overwritten, because it compares the node's old p and
        // painter with the new ones. With sizeToIntrinsics true, it holds when p was not true or
        // when j_2.a returns false for the two i() values.
        val invalidateLayout = node.p != sizeToIntrinsics ||
            (sizeToIntrinsics &&
                !j_2.a(
                    node.o.i(),
                    painter.i()
                ))
        node.o = painter
        node.p = sizeToIntrinsics
        node.q = alignment
        node.r = contentScale
        node.s = alpha
        node.t = colorFilter
        if (invalidateLayout) f_2.f(node).T()
        o_2.a(node)
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false
        // The alpha check uses compareTo rather than ==, so a NaN alpha equals itself, in line
        // with alpha.hashCode().
        return painter == other.painter &&
                sizeToIntrinsics == other.sizeToIntrinsics &&
                alignment == other.alignment &&
                contentScale == other.contentScale &&
                alpha.compareTo(other.alpha) == 0 &&
                colorFilter == other.colorFilter
    }
    override fun hashCode(): Int {
        var h = painter.hashCode()
        h = 31 * h + sizeToIntrinsics.hashCode()
        h = 31 * h + alignment.hashCode()
        h = 31 * h + contentScale.hashCode()
        h = 31 * h + alpha.hashCode()
        h = 31 * h + (colorFilter?.hashCode() ?: 0)
        return h
    }
    override fun toString(): String = "PainterElement(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, " +
        "alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"
}
