/*
 * Provides the DrawScope that node draw code receives. Every drawing and unit-conversion call is
 * forwarded to one CanvasDrawScope, whose drawContext is repointed for each node. drawNodeContent
 * swaps in the node, canvas, size, density, layout direction and layer, runs the node's draw, and
 * then restores them, so one instance can serve nested draws. drawContent is called from inside a
 * node's draw and uses the node field set by drawNodeContent. From there it finds what to draw
 * next: matching nodes further along the chain, or else the node's coordinator.
 */
package render

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.LayoutDirection
import collections.MutableVector
import drawscope.CanvasDrawScope
import drawscope.ContentDrawScope
import drawscope.DrawScope
import drawscope.DrawStyle
import graphics.BrushFactory
import graphics.Canvas2
import graphics.ColorFilter2
import graphics.ImageBitmap
import graphics.PathEffect
import sizes.intSizeToSize

class DelegatingDrawScope : DrawScope, ContentDrawScope {
    /**
     * This is the single backing scope. Its drawContext holds the per-node state that
     * drawNodeContent swaps, so the getters below reflect the node currently drawing.
     */
    val drawScope = CanvasDrawScope()
    /**
     * Holds the node whose draw is in progress. It is null outside drawNodeContent, which makes
     * drawContent fail with the error below.
     */
    var node: ContentFooterLambda? = null

    override val layoutDirection: LayoutDirection
        get() = drawScope.drawParams.layoutDirection
    override val density: Float
        get() = drawScope.density
    override val fontScale: Float
        get() = drawScope.fontScale

    override val size: Long
        get() = drawScope.size

    override val center: Long
        get() = drawScope.center

    override val drawContext: CanvasDrawScope.DrawContext
        get() = drawScope.drawContext

    override fun drawArc(
        color: Long,
        startAngle: Float,
        sweepAngle: Float,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
    ) {
        drawScope.drawArc(
            color,
            startAngle,
            sweepAngle,
            topLeft,
            size,
            alpha,
            style,
        )
    }

    override fun drawOval(
        brush: BrushFactory,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
    ) {
        drawScope.drawOval(brush, topLeft, size, alpha, style)
    }

    override fun drawCircle(color: Long, center: Long, style: DrawStyle) {
        drawScope.drawCircle(color, center, style)
    }

    override fun drawCircle(
        color: Long,
        radius: Float,
        center: Long,
        alpha: Float,
        style: DrawStyle,
    ) {
        drawScope.drawCircle(color, radius, center, alpha, style)
    }

    override fun drawImage(
        image: ImageBitmap,
        topLeft: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter2?,
        blendMode: Int,
    ) {
        drawScope.drawImage(image, topLeft, alpha, style, colorFilter, blendMode)
    }

    override fun drawImage(
        image: ImageBitmap,
        srcOffset: Long,
        srcSize: Long,
        dstOffset: Long,
        dstSize: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter2?,
        blendMode: Int,
        filterQuality: Int,
    ) {
        drawScope.drawImage(
            image,
            srcOffset,
            srcSize,
            dstOffset,
            dstSize,
            alpha,
            style,
            colorFilter,
            blendMode,
            filterQuality,
        )
    }

    override fun drawLine(
        color: Long,
        start: Long,
        end: Long,
        strokeWidth: Float,
        cap: Int,
        pathEffect: PathEffect?,
    ) {
        drawScope.drawLine(color, start, end, strokeWidth, cap, pathEffect)
    }

    override fun drawLine(
        brush: BrushFactory,
        start: Long,
        end: Long,
        strokeWidth: Float,
        alpha: Float,
    ) {
        drawScope.drawLine(brush, start, end, strokeWidth, alpha)
    }

    override fun drawPath(
        path: Path,
        color: Long,
        alpha: Float,
        style: DrawStyle,
    ) {
        drawScope.drawPath(path, color, alpha, style)
    }

    override fun drawPath(
        path: Path,
        brush: BrushFactory,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter2?,
        blendMode: Int,
    ) {
        drawScope.drawPath(path, brush, alpha, style, colorFilter, blendMode)
    }

    override fun drawRect(
        brush: BrushFactory,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter2?,
        blendMode: Int,
    ) {
        drawScope.drawRect(brush, topLeft, size, alpha, style, colorFilter, blendMode)
    }

    override fun drawRect(
        color: Long,
        topLeft: Long,
        size: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter2?,
        blendMode: Int,
    ) {
        drawScope.drawRect(color, topLeft, size, alpha, style, colorFilter, blendMode)
    }

    override fun drawRoundRect(
        brush: BrushFactory,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        alpha: Float,
        style: DrawStyle,
        colorFilter: ColorFilter2?,
        blendMode: Int,
    ) {
        drawScope.drawRoundRect(
            brush,
            topLeft,
            size,
            cornerRadius,
            alpha,
            style,
            colorFilter,
            blendMode,
        )
    }

    override fun drawRoundRect(
        color: Long,
        topLeft: Long,
        size: Long,
        cornerRadius: Long,
        style: DrawStyle,
    ) {
        drawScope.drawRoundRect(color, topLeft, size, cornerRadius, style)
    }

    override fun toSize(dpSize: Long): Long {
        return drawScope.toSize(dpSize)
    }

    override fun toDpSize(size: Long): Long {
        return drawScope.toDpSize(size)
    }

    /**
     * Computed from density directly rather than forwarded. For example, density 2.5 and 4 dp give
     * 10 px.
     */
    override fun toPx(dp: Float): Float {
        return drawScope.density * dp
    }

    override fun roundToPx(dp: Float): Int {
        return drawScope.roundToPx(dp)
    }

    override fun toSp(dp: Float): Long {
        return drawScope.toSp(dp)
    }

    override fun pxToSp(px: Float): Long {
        return drawScope.pxToSp(px)
    }

    override fun pxToSp(px: Int): Long {
        return drawScope.pxToSp(px)
    }

    override fun toPx(sp: Long): Float {
        return drawScope.toPx(sp)
    }

    override fun toDp(sp: Long): Float {
        return drawScope.toDp(sp)
    }

    override fun toDp(px: Int): Float {
        return drawScope.toDp(px)
    }

    /**
     * Inverse of toPx(Float): 10 px at density 2.5 gives 4 dp.
     */
    override fun toDp(px: Float): Float {
        return px / drawScope.density
    }

    /**
     * Must run during the draw pass. Nested calls, such as those made through drawContent, are
     * allowed because every swapped value is saved first.
     */
    fun drawNodeContent(
        canvas: Canvas2,
        size: Long,
        nodeCoordinator: NodeCoordinator,
        node: ContentFooterLambda,
        layer: GraphicsLayer?,
    ) {
        // Saved so that a nested call can hand the outer node back afterward.
        val previousNode = this.node
        this.node = node
        val layoutDirection = nodeCoordinator.p.z

        val previousDensity = drawContext.density
        val previousLayoutDirection = drawContext.layoutDirection
        val previousCanvas = drawContext.canvas
        val previousSize = drawContext.size
        val previousLayer = drawContext.graphicsLayer

        // The coordinator itself is stored as the density, so unit conversions made during
        // node.draw use it.
        drawContext.density = nodeCoordinator
        drawContext.layoutDirection = layoutDirection
        drawContext.canvas = canvas
        drawContext.size = size
        drawContext.graphicsLayer = layer

        // The canvas is saved before the draw and restored in finally. Clips or transforms left by
        // the node therefore don't reach later draws, even if draw throws, and the drawContext
        // fields are reset in the same finally.
        canvas.save()
        try {
            node.draw(this)
        } finally {
            canvas.restore()
            this.drawContext.density = previousDensity
            this.drawContext.layoutDirection = previousLayoutDirection
            this.drawContext.canvas = previousCanvas
            this.drawContext.size = previousSize
            this.drawContext.graphicsLayer = previousLayer
        }

        this.node = previousNode
    }

    override fun drawContent() {
        val canvas = drawScope.drawContext.canvas
        // node is set only inside drawNodeContent, so a call from outside the draw pass ends up
        // here.
        val node = node ?: error(
            "Attempting to drawContent for a `null` node. This" +
                " usually means that a call to ContentDrawScope#drawContent() has been captured " +
                "inside a lambda, and is being invoked outside of the draw pass. Capturing the " +
                "scope this way is unsupported - if you are trying to record drawContent with " +
                "graphicsLayer.record(), make sure you are using the GraphicsLayer#record " +
                "function within DrawScope, instead of the member function on GraphicsLayer.",
        )
        // First child with kind bit 4 set, unless a child with kind bit 2 comes before it
        var drawNode: Modifier.Node? = null
        var child = node.node.f
        // The walk runs only when d on the first child has bit 4 set; otherwise drawNode stays
        // null and the coordinator fallback below is used. The loop steps through f and stops at
        // the first c that has bit 2 or bit 4.
        if (child != null && child.d and 4 != 0) {
            while (child != null) {
                val kindSet = child.c
                if (kindSet and 2 != 0) {
                    break
                }
                if (kindSet and 4 != 0) {
                    drawNode = child
                    break
                }
                child = child.f
            }
        }
        // Depth-first walk over drawNode and, for a DelegatingNode, over its delegates whose c has
        // bit 4. The stack is created only once a node has two or more such delegates.
        if (drawNode != null) {
            var stack: MutableVector<Modifier.Node>? = null
            var current: Modifier.Node? = drawNode
            while (current != null) {
                // Each ContentFooterLambda found is drawn through its owner's shared draw scope,
                // on the same canvas and layer, using the size of its own coordinator.
                if (current is ContentFooterLambda) {
                    val layer = drawScope.drawContext.graphicsLayer
                    val coordinator = requireCoordinator(current, 4)
                    // coordinator.c goes through intSizeToSize to give the float size stored in
                    // the draw context.
                    val size = intSizeToSize(coordinator.c)
                    requireOwner(coordinator.p).sharedDrawScope.drawNodeContent(
                        canvas,
                        size,
                        coordinator,
                        current,
                        layer,
                    )
                } else if (current.c and 4 != 0 && current is DelegatingNode) {
                    // A single matching delegate is visited next; several are pushed on the stack
                    var delegate = current.delegate
                    // Example: delegates A (bit 4), B (no bit 4) and C (bit 4) give count 2. A
                    // becomes current; at C, A is pushed and current is cleared, then C is pushed,
                    // so both are later taken from the stack.
                    var count = 0
                    while (delegate != null) {
                        if (delegate.c and 4 != 0) {
                            count++
                            if (count == 1) {
                                current = delegate
                            } else {
                                // Created lazily, with room for 16 entries, only when a second
                                // matching delegate appears.
                                if (stack == null) {
                                    stack = MutableVector(arrayOfNulls<Modifier.Node>(16))
                                }
                                if (current != null) {
                                    stack.add(current)
                                    current = null
                                }
                                stack.add(delegate)
                            }
                        }
                        delegate = delegate.f
                    }
                    // With exactly one match, current already points at it, so the loop repeats
                    // without popping.
                    if (count == 1) {
                        continue
                    }
                }
                // Reached after drawing a node, after a node that matches neither case, or after
                // pushing several delegates. The loop ends once current is null.
                current = stack.pop()
            }
            // Once matching nodes have been handled, the coordinator fallback is skipped.
            return
        }
        // Fallback when no matching node follows: drawing goes through the coordinator that
        // requireCoordinator gives for this node and kind 4.
        var coordinator = requireCoordinator(node, 4)
        // When k1() returns this very node.node instance, drawing moves to coordinator.s, and the
        // !! throws if s is null.
        if (coordinator.k1() === node.node) {
            coordinator = coordinator.s!!
        }
        // W1 receives the canvas and the layer currently held in drawContext.
        coordinator.W1(canvas, drawScope.drawContext.graphicsLayer)
    }
}
