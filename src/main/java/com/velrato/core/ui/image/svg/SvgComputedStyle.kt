/*
 * Holds the presentation properties that pass from parent to child while an SVG tree is styled,
 * starting from defaults such as a black fill, no stroke, width 1 and font size 16. withDeclared
 * takes one element's declared property map and returns a new style. Each recognised property that
 * parses replaces the inherited value through copy. Missing, empty, "inherit" or unparseable
 * values keep the parent's value. Color and font-size are resolved first because later paints and
 * lengths read the updated values.
 */
package com.velrato.core.ui.image.svg

import app.svg.parse.ColorParser
import app.svg.parse.LengthParser
import java.util.Locale

/** Inherited presentation properties, updated from an element's declared values. */
internal data class SvgComputedStyle(
    val fill: SvgPaint? = SvgPaint.SolidColorPaint(0xFF000000.toInt()),
    val fillOpacity: Float = 1f,
    val fillRule: SvgFillRule = SvgFillRule.NonZero,
    val stroke: SvgPaint? = null,
    val strokeOpacity: Float = 1f,
    val strokeWidth: Float = 1f,
    val strokeLineCap: SvgLineCap = SvgLineCap.Butt,
    val strokeLineJoin: SvgLineJoin = SvgLineJoin.Miter,
    val strokeMiterLimit: Float = 4f,
    val color: Int = 0xFF000000.toInt(),
    val fontSize: Float = 16f,
    val fontWeight: Int = 400,
    val textAnchor: SvgTextAnchor = SvgTextAnchor.Start,
    val clipRule: SvgFillRule = SvgFillRule.NonZero,
    val visible: Boolean = true,
) {
    fun withDeclared(declared: LinkedHashMap<String, String>, gradients: Map<String, SvgGradient>): SvgComputedStyle {
        // An empty map returns this same instance, so no copy is made.
        if (declared.isEmpty()) return this
        var s = this
        // The inherited color is passed to ColorParser as its first argument.
        getDeclaredValue("color", declared)?.let { ColorParser.parseColor(s.color, it)?.let { c -> s = s.copy(color = c) } }
        // Keyword sizes first, then a length relative to the inherited font size
        getDeclaredValue("font-size", declared)?.let { (SvgValueParser.FONT_SIZE_KEYWORDS[it.lowercase(Locale.ROOT)] ?: LengthParser.parseLength(it, s.fontSize, s.fontSize)?.takeIf { f -> f >= 0f })?.let { f -> s = s.copy(fontSize = f) } }
        // Taken after the color step, so both paints are parsed against this element's own color
        // rather than the parent's.
        val currentColor = s.color
        // A paint that fails to parse leaves the inherited fill unchanged.
        getDeclaredValue("fill", declared)?.let { SvgValueParser.parsePaint(currentColor, it, gradients)?.let { p -> s = s.copy(fill = p.paint) } }
        getDeclaredValue("stroke", declared)?.let { SvgValueParser.parsePaint(currentColor, it, gradients)?.let { p -> s = s.copy(stroke = p.paint) } }
        getDeclaredValue("fill-opacity", declared)?.let { SvgValueParser.parseOpacity(it)?.let { o -> s = s.copy(fillOpacity = o) } }
        getDeclaredValue("stroke-opacity", declared)?.let { SvgValueParser.parseOpacity(it)?.let { o -> s = s.copy(strokeOpacity = o) } }
        getDeclaredValue("fill-rule", declared)?.let { SvgValueParser.parseFillRule(it)?.let { fr -> s = s.copy(fillRule = fr) } }
        getDeclaredValue("clip-rule", declared)?.let { SvgValueParser.parseFillRule(it)?.let { fr -> s = s.copy(clipRule = fr) } }
        // Uses the font size as updated above, so a font-size declared on the same element applies
        // here; negative widths are dropped.
        getDeclaredValue("stroke-width", declared)?.let { LengthParser.parseLength(it, fontSize = s.fontSize)?.takeIf { w -> w >= 0f }?.let { w -> s = s.copy(strokeWidth = w) } }
        // The value must be a plain number of at least 1, so "0.5" or "4px" keeps the inherited
        // limit.
        getDeclaredValue("stroke-miterlimit", declared)?.toFloatOrNull()?.takeIf { it >= 1f }?.let { s = s.copy(strokeMiterLimit = it) }
        // Keywords match case-sensitively, and unknown ones keep the inherited cap.
        getDeclaredValue("stroke-linecap", declared)?.let { s = s.copy(strokeLineCap = when (it) { "round" -> SvgLineCap.Round; "square" -> SvgLineCap.Square; "butt" -> SvgLineCap.Butt; else -> s.strokeLineCap }) }
        // "miter-clip" and "arcs" both map to Miter.
        getDeclaredValue("stroke-linejoin", declared)?.let { s = s.copy(strokeLineJoin = when (it) { "bevel" -> SvgLineJoin.Bevel; "round" -> SvgLineJoin.Round; "miter", "miter-clip", "arcs" -> SvgLineJoin.Miter; else -> s.strokeLineJoin }) }
        // Relative weights step by 300 from the inherited weight
        getDeclaredValue("font-weight", declared)?.let { when (it.lowercase(Locale.ROOT)) { "bolder" -> (s.fontWeight + 300).coerceAtMost(900); "normal" -> 400; "bold" -> 700; "lighter" -> (s.fontWeight - 300).coerceAtLeast(100); else -> it.toIntOrNull()?.coerceIn(1, 1000) }?.let { w -> s = s.copy(fontWeight = w) } }
        // Unknown values such as "Middle" keep the inherited anchor.
        getDeclaredValue("text-anchor", declared)?.let { s = s.copy(textAnchor = when (it) { "middle" -> SvgTextAnchor.Middle; "end" -> SvgTextAnchor.End; "start" -> SvgTextAnchor.Start; else -> s.textAnchor }) }
        // Unrecognised values yield null, so the inherited visibility stays.
        getDeclaredValue("visibility", declared)?.let { when (it) { "visible" -> true; "hidden", "collapse" -> false; else -> null }?.let { visible -> s = s.copy(visible = visible) } }
        return s
    }

    companion object {
        /**
         * Trims the value; blank or "inherit" in any case gives null, which every caller treats as
         * keeping the inherited value.
         */
        fun getDeclaredValue(key: String, declared: LinkedHashMap<String, String>): String? =
            declared[key]?.trim()?.takeIf { it.isNotEmpty() && !it.equals("inherit", ignoreCase = true) }
    }
}
