/*
 * Turns one SVG shape element into an SvgGeometry, resolving lengths against the viewport. It
 * returns null when the shape would draw nothing or when the tag is unknown. Each branch reads
 * only the attributes its shape needs. Horizontal values go through estimateX and vertical ones
 * through estimateY.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.LengthParser
import app.svg.parse.ViewportContext
import app.svg.parse.getAttributeTrimmed
import org.w3c.dom.Element
import kotlin.math.sqrt

internal fun parseShape(element: Element, tag: String, viewport: ViewportContext): SvgGeometry? {
    return when (tag) {
        "rect" -> {
            val width = viewport.estimateX(element.getAttributeTrimmed("width"))
            val height = viewport.estimateY(element.getAttributeTrimmed("height"))
            // A zero or negative side makes the rect invisible, so no geometry is made.
            if (width <= 0f || height <= 0f) return null
            val rx = LengthParser.parseLength(element.getAttributeTrimmed("rx"), viewport.width)?.takeIf { it >= 0f }
            val ry = LengthParser.parseLength(element.getAttributeTrimmed("ry"), viewport.height)?.takeIf { it >= 0f }
            // Each radius is capped at half its side, and a missing or negative radius borrows the
            // other one. For example, rx=5 alone on a 20-by-4 rect gives rx=5 and ry=2.
            val maxRx = width / 2
            val maxRy = height / 2
            SvgGeometry.Rect(
                x = viewport.estimateX(element.getAttributeTrimmed("x")),
                y = viewport.estimateY(element.getAttributeTrimmed("y")),
                width = width,
                height = height,
                rx = (rx ?: ry ?: 0f).coerceAtMost(maxRx),
                ry = (ry ?: rx ?: 0f).coerceAtMost(maxRy),
            )
        }

        "circle" -> {
            // Relative radii resolve against the normalized viewport diagonal.
            val r = LengthParser.parseLength(
                element.getAttributeTrimmed("r"),
                sqrt((viewport.height * viewport.height + viewport.width * viewport.width) / 2f)
            ) ?: 0f
            // The negated test also rejects NaN, which a plain r <= 0 check would let through.
            if (!(r > 0f)) return null
            SvgGeometry.Circle(
                cx = viewport.estimateX(element.getAttributeTrimmed("cx")),
                cy = viewport.estimateY(element.getAttributeTrimmed("cy")),
                r = r
            )
        }

        "ellipse" -> {
            val rx = viewport.estimateX(element.getAttributeTrimmed("rx"))
            val ry = viewport.estimateY(element.getAttributeTrimmed("ry"))
            // Both radii must be positive, and this form rejects NaN as well.
            if (!(rx > 0f && ry > 0f)) return null
            SvgGeometry.Ellipse(
                cx = viewport.estimateX(element.getAttributeTrimmed("cx")),
                cy = viewport.estimateY(element.getAttributeTrimmed("cy")),
                rx = rx, ry = ry
            )
        }

        "line" -> {
            // There is no size check here, so a zero-length line still yields geometry.
            SvgGeometry.Line(
                x1 = viewport.estimateX(element.getAttributeTrimmed("x1")),
                y1 = viewport.estimateY(element.getAttributeTrimmed("y1")),
                x2 = viewport.estimateX(element.getAttributeTrimmed("x2")),
                y2 = viewport.estimateY(element.getAttributeTrimmed("y2"))
            )
        }

        "polygon", "polyline" -> {
            val raw = LengthParser.parseNumberList(element.getAttributeTrimmed("points"))
            // An odd count drops the unpaired last number, so seven numbers become three points.
            val points = if (raw.size % 2 == 0) raw else raw.dropLast(1)
            // Fewer than two points cannot form a segment.
            if (points.size < 4) return null
            SvgGeometry.Poly(points, tag == "polygon")
        }

        "path" -> {
            // A missing or blank d gives null, and the path string is stored without being parsed.
            val data = element.getAttributeTrimmed("d")?.takeIf { it.isNotBlank() } ?: return null
            SvgGeometry.PathData(data)
        }

        else -> null
    }
}
