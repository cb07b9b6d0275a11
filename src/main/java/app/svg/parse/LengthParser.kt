package app.svg.parse

import java.util.Locale

/** Lengths and number lists from SVG attribute syntax. */
object LengthParser {
    /** Parses a bare number, or a `number%` value as a fraction of 1. Null when unparseable. */
    fun parsePercentage(value: String?): Float? {
        value ?: return null
        val trimmed = value.trim()
        // A value without % is returned unscaled, so "0.5" and "50%" both give 0.5.
        if (!trimmed.endsWith("%")) return trimmed.toFloatOrNull()
        return trimmed.removeSuffix("%").trim().toFloatOrNull()?.div(100f)
    }

    /**
     * Parses an SVG length. Absolute units normalize to user units (px); `%`
     * needs [percentBase] and yields null without it rather than inventing one.
     */
    fun parseLength(value: String?, percentBase: Float? = null, fontSize: Float = 16f): Float? {
        value ?: return null
        val text = value.trim()
        val numEnd = scanNumberEnd(0, text)
        if (numEnd == 0) return null
        val number = text.substring(0, numEnd).toFloatOrNull() ?: return null
        // Whitespace between number and unit is allowed: "12 px" parses.
        val unit = text.substring(numEnd).trimStart().lowercase(Locale.ROOT)
        if (unit.length > 2 || unit.any { it !in 'a'..'z' && it != '%' }) return null
        // em scales by fontSize, ex by half of it: "2em" at 16 gives 32; "50%" with base 200 gives
        // 100.
        return when (unit) {
            "em" -> number * fontSize
            "ex" -> number * fontSize / 2f
            "%" -> if (percentBase != null) percentBase * number / 100f else null
            else -> UNIT_SCALES[unit]?.let { it * number } // unknown unit: unparseable
        }
    }

    fun parseNumberList(value: String?): List<Float> {
        value ?: return emptyList()
        val numbers = ArrayList<Float>()
        var i = 0
        while (i < value.length) {
            val next = value[i]
            if (next.isWhitespace() || next == ',') {
                i++
                continue
            }
            val end = scanNumberEnd(i, value)
            // Parsing stops at the first non-number and keeps what came before: "1,2 x 3" gives
            // [1, 2].
            if (end == i) break
            numbers += value.substring(i, end).toFloatOrNull() ?: break
            i = end
        }
        return numbers
    }

    /** Returns the index just past the number starting at [start], or [start] when there is none. */
    fun scanNumberEnd(start: Int, text: String): Int {
        var i = start
        val n = text.length
        // A sign alone is no number; the digit count below returns start for it.
        if (i < n && (text[i] == '+' || text[i] == '-')) i++
        var digits = 0
        while (i < n && text[i].isDigit()) { i++; digits++ }
        if (i < n && text[i] == '.') {
            i++
            while (i < n && text[i].isDigit()) { i++; digits++ }
        }
        // At least one digit on either side of the point is required: ".5" and "5." parse, "."
        // does not.
        if (digits == 0) return start
        // The exponent is consumed only when digits follow it, so in "3em" the scan stops before
        // 'e' and "em" remains as the unit.
        if (i < n && (text[i] == 'e' || text[i] == 'E')) {
            var j = i + 1
            if (j < n && (text[j] == '+' || text[j] == '-')) j++
            if (j < n && text[j].isDigit()) {
                while (j < n && text[j].isDigit()) j++
                i = j
            }
        }
        return i
    }

    /** CSS absolute units that resolve without a containing size, as user units per unit. */
    private val UNIT_SCALES = mapOf(
        "" to 1f,
        "px" to 1f,
        "pt" to 1.3333334f,
        "pc" to 16f,
        "mm" to 3.7795277f,
        "cm" to 37.795277f,
        "in" to 96f
    )
}
