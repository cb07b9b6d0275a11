/*
 * Converts CSS color strings into packed ARGB ints, or null when unrecognized. parseColor trims
 * the input and sends "#" values to hex decoding. Otherwise it lowercases the text and checks the
 * keywords, then the anchored rgb()/rgba() pattern, and finally the lazily loaded name table.
 * Every successful branch packs its bytes through argb.
 */
package app.svg.parse

import java.util.Locale
import kotlin.math.roundToInt

/** Parses CSS color values as used by SVG presentation attributes. */
object ColorParser {
    private val NAMED_COLORS: Map<String, Int> by lazy(NamedColorLoader(0))

    /** Parses a CSS color into an ARGB int (alpha in the top byte), or null if unrecognized. */
    fun parseColor(currentColor: Int, value: String): Int? {
        val trimmed = value.trim()
        if (trimmed.isEmpty()) return null
        if (trimmed.startsWith("#")) return parseHexColor(trimmed.substring(1))
        val text = trimmed.lowercase(Locale.ROOT)
        return when {
            text == "currentcolor" -> currentColor
            text == "transparent" -> 0
            else -> {
                val match = FUNCTIONAL_RGB_PATTERN.find(text)
                if (match != null) parseRgbFunction(match) else NAMED_COLORS[text]
            }
        }
    }

    private fun parseHexColor(hex: String): Int? {
        // Any non-hex character rejects the value, so the later toInt/toLong calls see only hex
        // digits.
        if (hex.any { Character.digit(it, 16) < 0 }) return null
        // Multiplying by 17 repeats a digit into a byte, e.g. A gives 170 (0xAA), so "#f80"
        // becomes 0xFFFF8800.
        fun expand(c: Char) = Character.digit(c, 16) * 17
        return when (hex.length) {
            3 -> argb(255, expand(hex[0]), expand(hex[1]), expand(hex[2]))
            4 -> argb(expand(hex[3]), expand(hex[0]), expand(hex[1]), expand(hex[2]))
            6 -> hex.toInt(16) or 0xFF000000.toInt()
            8 -> {
                // Eight digits can exceed Int range, so they are read as a Long; alpha is the low
                // byte and moves to the top.
                val rgba = hex.toLong(16)
                argb(
                    (rgba and 0xFF).toInt(),
                    ((rgba shr 24) and 0xFF).toInt(),
                    ((rgba shr 16) and 0xFF).toInt(),
                    ((rgba shr 8) and 0xFF).toInt()
                )
            }
            else -> null
        }
    }

    private fun parseRgbFunction(match: MatchResult): Int? {
        val components = match.groupValues[2].split(',', ' ', '/')
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        // rgb and rgba both accept three or four parts; the function name is not checked.
        if (components.size != 3 && components.size != 4) return null
        val r = parseColorComponent(components[0]) ?: return null
        val g = parseColorComponent(components[1]) ?: return null
        val b = parseColorComponent(components[2]) ?: return null
        val alpha = if (components.size == 4) {
            // Alpha is a fraction, so "50%" or "0.5" gives 0.5 × 255 = 127.5, which rounds to 128.
            LengthParser.parsePercentage(components[3])?.let { (it.coerceIn(0f, 1f) * 255f).roundToInt() } ?: return null
        } else {
            255
        }
        return argb(alpha, r, g, b)
    }

    /** Parses one rgb/rgba color component — a number or a percentage — into 0..255. */
    private fun parseColorComponent(value: String): Int? {
        val raw = if (value.endsWith("%")) {
            value.removeSuffix("%").toFloatOrNull()?.times(2.55f)
        } else {
            value.toFloatOrNull()
        }
        // Out-of-range values are clamped, e.g. "300" gives 255 and "-5" gives 0.
        return raw?.roundToInt()?.coerceIn(0, 255)
    }

    private val FUNCTIONAL_RGB_PATTERN = Regex("""^(rgba?)\(([^)]*)\)$""")

    private fun argb(a: Int, r: Int, g: Int, b: Int): Int =
        (a shl 24) or (r shl 16) or (g shl 8) or b
}
