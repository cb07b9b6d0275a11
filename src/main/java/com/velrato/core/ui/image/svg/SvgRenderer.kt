/*
 * Walks a parsed SVG tree and draws it onto an Android Canvas, fitting the viewBox into the
 * requested size. renderToSize sets up the outer clip and the viewBox transform, then renderNode
 * recurses through the tree. Each node's transform and user-space clip sit inside a
 * save/restoreToCount pair, so none of them carry over to siblings. Shapes and text spans share
 * one mutable Paint and one RectF of bounds: each draw resets the Paint, then applyPaint sets its
 * color or gradient shader from those bounds. shapeToPath turns geometry into Path objects and is
 * also reused by buildClipPath to union clip shapes.
 */
package com.velrato.core.ui.image.svg

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import logging.Logger
import androidx.core.graphics.PathParser
import app.svg.parse.ArcCommandNormalizer
import app.svg.parse.SvgClipPath
import kotlin.math.roundToInt

/**
 * Draws a parsed SVG document onto a [Canvas].
 */
internal class SvgRenderer(
    private val document: SvgDocument,
    private val canvas: Canvas,
) {
    /**
     * Shared by every shape and text span; each draw resets it first, so no style carries from one
     * node to the next.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Scratch rectangle holding the bounds of the current shape or span, onto which
     * objectBoundingBox gradients are mapped.
     */
    private val bounds = RectF()

    fun renderToSize(width: Float, height: Float) {
        // The outer save/restore undoes the clip, translate and scale after drawing, leaving the
        // canvas as the caller passed it.
        canvas.save()
        canvas.clipRect(0f, 0f, width, height)

        val viewBox = document.viewBox
        if (viewBox != null) {
            val sx = width / viewBox.width
            val sy = height / viewBox.height
            // The smaller of the two scales keeps the aspect ratio and the leftover space is split
            // evenly on both sides. Example: a 100×50 viewBox drawn at 200×200 gives sx 2, sy 4,
            // scale 2, tx 0 and ty 50.
            val scale = minOf(sx, sy)
            // Subtracting viewBox.x * scale moves the viewBox origin to the edge before centering;
            // ty does the same with viewBox.y.
            val tx = (width - viewBox.width * scale) / 2f - viewBox.x * scale
            val ty = (height - viewBox.height * scale) / 2f - viewBox.y * scale
            canvas.translate(tx, ty)
            canvas.scale(scale, scale)
        }

        renderNode(document.root)
        canvas.restore()
    }

    private fun renderNode(node: SvgNode) {
        // A fully transparent node is skipped along with its whole subtree; shapes and text fold
        // partial opacity into paint alpha instead of a layer.
        if (node.opacity <= 0f) return

        // Keeping the save count lets restoreToCount also pop the layer pushed by saveLayerAlpha,
        // even if drawing throws.
        val checkpoint = canvas.save()
        try {
            if (node.transform != SvgTransform.IDENTITY) {
                canvas.concat(node.transform.toMatrix())
            }
            node.clipPath?.let { clipPath ->
                if (clipPath.units == SvgUnits.UserSpaceOnUse) {
                    canvas.clipPath(buildClipPath(clipPath))
                }
            }

            when (node) {
                is SvgNode.Group -> {
                    if (node.opacity < 1f) {
                        // Example: opacity 0.5 gives alpha 128. The layer composites the children
                        // as one image, so overlapping children are not faded twice.
                        val alpha = (255f * node.opacity.coerceIn(0f, 1f)).roundToInt()
                        canvas.saveLayerAlpha(null, alpha)
                    }
                    for (child in node.children) {
                        renderNode(child)
                    }
                }

                is SvgNode.Shape -> renderPath(node)
                is SvgNode.Text -> renderText(node)
            }
        } finally {
            canvas.restoreToCount(checkpoint)
        }
    }

    private fun renderText(text: SvgNode.Text) {
        // The pen position carries across spans: a span without x or y continues where the
        // previous one ended.
        var currentX = 0f
        var currentY = 0f
        for (span in text.spans) {
            if (span.x != null) currentX = span.x
            val x = currentX + span.dx
            if (span.y != null) currentY = span.y
            // dy is added to the stored y, so it persists for later spans, while dx only offsets
            // this span's x before the advance below.
            currentY += span.dy
            val y = currentY

            paint.reset()
            paint.isAntiAlias = true
            paint.textSize = span.fontSize
            paint.typeface = if (span.bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            paint.textAlign = when (span.anchor) {
                SvgTextAnchor.Start -> Paint.Align.LEFT
                SvgTextAnchor.Middle -> Paint.Align.CENTER
                SvgTextAnchor.End -> Paint.Align.RIGHT
            }

            // The measurement must use the final size and typeface so that startX matches where
            // drawText, aligned by textAlign, actually places the glyphs.
            val width = paint.measureText(span.text)
            val startX = when (span.anchor) {
                SvgTextAnchor.Start -> x
                SvgTextAnchor.Middle -> x - width / 2f
                SvgTextAnchor.End -> x - width
            }
            // This is an approximate box from the baseline up one font size, used only to map
            // gradients. Example: fontSize 16 at y 40 spans 24 to 40.
            bounds.set(startX, y - span.fontSize, startX + width, y)

            val fill = span.fill
            if (fill != null && applyPaint(fill, span.fillOpacity * text.opacity, bounds)) {
                paint.style = Paint.Style.FILL
                canvas.drawText(span.text, x, y, paint)
            }

            // The pen advances from the visual start. Example: a Middle span of width 20 drawn at
            // x 50 starts at 40, so the next span starts at 60.
            currentX = startX + width
        }
    }

    /**
     * Fills first and then strokes, so the stroke sits on top; the shared bounds are computed once
     * and used for both.
     */
    private fun renderPath(shape: SvgNode.Shape) {
        val opacity = shape.opacity
        // Unparsable path data yields null, and the shape is skipped without drawing.
        val path = shapeToPath(shape.geometry) ?: return
        val style = shape.style
        path.fillType = when (style.fillRule) {
            SvgFillRule.NonZero -> Path.FillType.WINDING
            SvgFillRule.EvenOdd -> Path.FillType.EVEN_ODD
        }
        // Exact bounds, from the second argument true, feed objectBoundingBox gradients for both
        // fill and stroke.
        path.computeBounds(bounds, true)

        paint.reset()
        paint.isAntiAlias = true

        val fill = style.fill
        // Lines are never filled, only stroked.
        if (fill != null && shape.geometry !is SvgGeometry.Line && applyPaint(fill, style.fillOpacity * opacity, bounds)) {
            paint.style = Paint.Style.FILL
            canvas.drawPath(path, paint)
        }

        val stroke = style.stroke
        val strokeWidth = style.strokeWidth
        // A zero or negative stroke width skips the stroke entirely, whatever the stroke paint.
        if (stroke != null && strokeWidth > 0f && applyPaint(stroke, style.strokeOpacity * opacity, bounds)) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeCap = when (style.strokeLineCap) {
                SvgLineCap.Butt -> Paint.Cap.BUTT
                SvgLineCap.Round -> Paint.Cap.ROUND
                SvgLineCap.Square -> Paint.Cap.SQUARE
            }
            paint.strokeJoin = when (style.strokeLineJoin) {
                SvgLineJoin.Miter -> Paint.Join.MITER
                SvgLineJoin.Round -> Paint.Join.ROUND
                SvgLineJoin.Bevel -> Paint.Join.BEVEL
            }
            paint.strokeMiter = style.strokeMiterLimit
            canvas.drawPath(path, paint)
        }
    }

    /**
     * Configures the shared paint's color and shader for one fill or stroke. It returns false when
     * nothing visible would be drawn, so callers skip the draw call.
     */
    private fun applyPaint(svgPaint: SvgPaint, opacity: Float, bounds: RectF): Boolean {
        // Clears any shader from a previous call, so a solid color is not drawn through a stale
        // gradient.
        paint.shader = null

        when (svgPaint) {
            is SvgPaint.SolidColorPaint -> {
                val baseAlpha = svgPaint.argb ushr 24
                // Opacity scales the color's own alpha. Example: alpha 0x80 (128) with opacity 0.5
                // gives 64, and a result that rounds to 0 skips drawing.
                val alpha = (baseAlpha * opacity).roundToInt().coerceIn(0, 255)
                if (alpha == 0) return false
                val color = svgPaint.argb and 0x00FF_FFFF
                paint.color = (alpha shl 24) or color
                return true
            }

            is SvgPaint.GradientPaint -> {
                val gradient = svgPaint.gradient
                val stops = gradient.stops
                if (stops.isEmpty()) return false
                // A single stop cannot form a gradient, so its color is used as a solid color.
                if (stops.size == 1) {
                    return applyPaint(SvgPaint.SolidColorPaint(stops[0].color), opacity, bounds)
                }

                // Stop colors keep their own alpha; opacity is applied through the paint alpha,
                // which modulates the shader output.
                val alpha = (255f * opacity.coerceIn(0f, 1f)).roundToInt()
                if (alpha == 0) return false

                val colors = IntArray(stops.size) { stops[it].color }
                val positions = FloatArray(stops.size) { stops[it].offset }
                val tileMode = when (gradient.spread) {
                    SvgSpread.Pad -> Shader.TileMode.CLAMP
                    SvgSpread.Reflect -> Shader.TileMode.MIRROR
                    SvgSpread.Repeat -> Shader.TileMode.REPEAT
                }

                val shader: Shader? = run {
                    val gradientShader = when (gradient) {
                        is SvgGradient.Linear -> {
                            // A zero-length vector here, or a non-positive radius below, has no
                            // direction; returning null from run triggers the last-stop fallback
                            // below.
                            if (gradient.x1 == gradient.x2 && gradient.y1 == gradient.y2) return@run null
                            LinearGradient(
                                gradient.x1,
                                gradient.y1,
                                gradient.x2,
                                gradient.y2,
                                colors,
                                positions,
                                tileMode,
                            )
                        }

                        is SvgGradient.Radial -> {
                            if (gradient.r <= 0f) return@run null
                            RadialGradient(
                                gradient.cx,
                                gradient.cy,
                                gradient.r,
                                colors,
                                positions,
                                tileMode,
                            )
                        }
                    }

                    val matrix = Matrix()
                    // In box units, gradient coordinates from 0 to 1 are mapped onto the bounds.
                    // Example: bounds from 10,20 to 110,70 map 0.5,0.5 to 60,45.
                    if (gradient.units == SvgUnits.ObjectBoundingBox) {
                        // A flat shape, such as a horizontal line with zero height, has no box to
                        // map onto, so the gradient falls back to a solid color.
                        if (bounds.width() <= 0f || bounds.height() <= 0f) return@run null
                        matrix.setTranslate(bounds.left, bounds.top)
                        matrix.preScale(bounds.width(), bounds.height())
                    }
                    if (gradient.transform != SvgTransform.IDENTITY) {
                        // preConcat applies the gradient's own transform first, inside box space,
                        // and then the box mapping.
                        matrix.preConcat(gradient.transform.toMatrix())
                    }
                    gradientShader.setLocalMatrix(matrix)
                    gradientShader
                }

                // A gradient that cannot be drawn falls back to a solid color of the last stop.
                if (shader == null) {
                    return applyPaint(SvgPaint.SolidColorPaint(stops.last().color), opacity, bounds)
                }

                // The RGB of the paint color is irrelevant here because the shader supplies the
                // colors; only this alpha matters.
                paint.color = alpha shl 24
                paint.shader = shader
                return true
            }
        }
    }

    companion object {
        /**
         * Builds a fresh Path for each geometry and returns null only when path data fails to
         * parse.
         */
        private fun shapeToPath(shape: SvgGeometry): Path? = when (shape) {
            is SvgGeometry.PathData -> {
                try {
                    // Arcs are rewritten before parsing, and a RuntimeException from either step
                    // is logged and becomes null.
                    PathParser.createPathFromPathData(ArcCommandNormalizer.normalizeArcs(shape.d))
                } catch (t: RuntimeException) {
                    Logger.shared.warn(t, "Skipping SVG path with unparsable data")
                    null
                }
            }

            is SvgGeometry.Rect -> Path().apply {
                val rect = RectF(shape.x, shape.y, shape.x + shape.width, shape.y + shape.height)
                val rx = shape.rx
                val ry = shape.ry
                // Rounded corners need both radii to be positive; otherwise a plain rectangle is
                // used.
                if (rx > 0f && ry > 0f) {
                    addRoundRect(rect, rx, ry, Path.Direction.CW)
                } else {
                    addRect(rect, Path.Direction.CW)
                }
            }

            is SvgGeometry.Circle -> Path().apply {
                addCircle(shape.cx, shape.cy, shape.r, Path.Direction.CW)
            }

            is SvgGeometry.Ellipse -> Path().apply {
                val rect = RectF(
                    shape.cx - shape.rx,
                    shape.cy - shape.ry,
                    shape.cx + shape.rx,
                    shape.cy + shape.ry,
                )
                addOval(rect, Path.Direction.CW)
            }

            is SvgGeometry.Line -> Path().apply {
                moveTo(shape.x1, shape.y1)
                lineTo(shape.x2, shape.y2)
            }

            is SvgGeometry.Poly -> Path().apply {
                val p = shape.points
                // Points are flat x,y pairs, and the loop bound ignores a trailing odd value.
                // Example: five values draw only from (p0,p1) to (p2,p3).
                moveTo(p[0], p[1])
                var i = 2
                while (i < p.size - 1) {
                    lineTo(p[i], p[i + 1])
                    i += 2
                }
                // The closed flag adds the segment back to the first point.
                if (shape.closed) close()
            }
        }

        /**
         * Unions every clip shape after applying its own clip rule and transform, then applies the
         * clip path's transform to the combined result.
         */
        private fun buildClipPath(clipPath: SvgClipPath): Path {
            val clipShape = Path()
            for (shape in clipPath.shapes) {
                val geometry = shape.geometry
                val shapeTransform = shape.transform
                // A clip shape whose path data fails to parse is left out of the union.
                val path = shapeToPath(geometry) ?: continue
                path.fillType = when (shape.clipRule) {
                    SvgFillRule.NonZero -> Path.FillType.WINDING
                    SvgFillRule.EvenOdd -> Path.FillType.EVEN_ODD
                }
                if (shapeTransform != SvgTransform.IDENTITY) {
                    path.transform(shapeTransform.toMatrix())
                }
                // The first shape is copied in rather than unioned with an empty path, so a
                // single-shape clip keeps its fill type.
                if (clipShape.isEmpty) {
                    clipShape.set(path)
                } else {
                    clipShape.op(path, Path.Op.UNION)
                }
            }
            if (clipPath.transform != SvgTransform.IDENTITY) {
                clipShape.transform(clipPath.transform.toMatrix())
            }
            return clipShape
        }

        private fun SvgTransform.toMatrix(): Matrix {
            val matrix = Matrix()
            // Maps SVG's a–f affine into Android's row-major 3×3 matrix, so that x' = a·x + c·y +
            // e and y' = b·x + d·y + f.
            matrix.setValues(
                floatArrayOf(
                    a, c, e,
                    b, d, f,
                    0f, 0f, 1f,
                ),
            )
            return matrix
        }
    }
}
