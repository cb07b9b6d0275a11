/*
 * Turns raw SVG attribute strings into the typed values used for drawing: fill rules, opacities,
 * paints and url references. parsePaint resolves a url reference against a map of known gradients.
 * When the id is unknown, it recurses on the text after the closing parenthesis as a fallback.
 * Plain colors go to ColorParser together with parentArgb. parseUrlId pulls the bare id out of a
 * url reference and is used by parsePaint.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.ColorParser
import app.svg.parse.LengthParser
import app.svg.parse.PaintSpec

object SvgValueParser {
    // SVG presentation attribute names.
    val PRESENTATION_ATTRIBUTES = setOf(
        "fill",
        "fill-opacity",
        "fill-rule",
        "stroke",
        "stroke-width",
        "stroke-opacity",
        "stroke-linecap",
        "stroke-linejoin",
        "stroke-miterlimit",
        "opacity",
        "clip-path",
        "clip-rule",
        "color",
        "font-size",
        "font-weight",
        "text-anchor",
        "display",
        "visibility",
        "stop-color",
        "stop-opacity",
    )

    // CSS absolute-size keywords mapped to pixel font sizes.
    val FONT_SIZE_KEYWORDS = mapOf(
        "xx-small" to 9f, "x-small" to 10f, "small" to 13f, "medium" to 16f,
        "large" to 18f, "x-large" to 24f, "xx-large" to 32f,
    )

    /** Parse `fill-rule` keyword values into a tri-state: [SvgFillRule.EvenOdd], [SvgFillRule.NonZero], or null. */
    fun parseFillRule(value: String): SvgFillRule? = when (value.trim()) {
        "evenodd" -> SvgFillRule.EvenOdd
        "nonzero" -> SvgFillRule.NonZero
        else -> null
    }

    /** Parses an opacity value, clamped to 0..1. */
    fun parseOpacity(value: String): Float? {
        val percent = LengthParser.parsePercentage(value)
        // Out-of-range values are clamped rather than rejected. Unreadable values return null
        // instead of a default.
        if (percent != null) return percent.coerceIn(0f, 1f)
        return null
    }

    /** Parses a paint value: `none`, `url(#id)` with an optional fallback, or a color. */
    fun parsePaint(
        parentArgb: Int,
        value: String,
        gradients: Map<String, SvgGradient>,
    ): PaintSpec? {
        val trimmed = value.trim()
        if (trimmed.equals("none", ignoreCase = true)) {
            // PaintSpec(null) means explicitly no paint, which differs from a null return, meaning
            // the value could not be parsed.
            return PaintSpec(null)
        }

        if (trimmed.startsWith("url(", ignoreCase = true)) {
            // Only the first closing parenthesis ends the reference. Example: `url(#g) red` looks
            // up g and falls back to red when g is unknown.
            val end = trimmed.indexOf(')')
            if (end >= 0) {
                val id = parseUrlId(trimmed.substring(0, end + 1))
                val gradient = gradients[id]
                if (gradient != null) {
                    return PaintSpec(SvgPaint.GradientPaint(gradient))
                }
                val fallback = trimmed.substring(end + 1).trim()
                // An unknown gradient with no fallback paints nothing rather than failing.
                if (fallback.isEmpty()) return PaintSpec(null)
                return parsePaint(parentArgb, fallback, gradients)
            }
            // A url( with no closing parenthesis cannot be parsed.
            return null
        }

        val color = ColorParser.parseColor(parentArgb, trimmed)
        // A color ColorParser cannot read makes the whole value unparsable.
        return if (color != null) PaintSpec(SvgPaint.SolidColorPaint(color)) else null
    }

    /** Extracts the referenced id from a `url(#id)` value. */
    fun parseUrlId(raw: String?): String? {
        if (raw == null) return null
        val trimmed = raw.trim()
        if (!trimmed.startsWith("url(", ignoreCase = true) || !trimmed.endsWith(")")) return null

        var inner = trimmed.substring("url(".length, trimmed.length - 1).trim()
        // Quotes are stripped and everything up to the first # is dropped. Example: url('#grad')
        // yields grad, url(#) yields null, and a value without # is returned whole.
        inner = inner.trim('"', '\'')
        inner = inner.substringAfter("#")
        return inner.takeIf { it.isNotEmpty() }
    }
}
