package com.velrato.core.ui.image.svg

import app.svg.parse.LengthParser
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * An SVG affine transform `matrix(a, b, c, d, e, f)`: x' = a*x + c*y + e, y' = b*x + d*y + f.
 */
data class SvgTransform(
    val a: Float,
    val b: Float,
    val c: Float,
    val d: Float,
    val e: Float,
    val f: Float,
) {
    /**
     * This transform followed by [next] in drawing order, as two successive canvas concats: points are mapped by
     * [next] first, then by this one (the matrix product this x next).
     */
    fun then(next: SvgTransform): SvgTransform = SvgTransform(
        a = a * next.a + c * next.b,
        b = b * next.a + d * next.b,
        c = a * next.c + c * next.d,
        d = b * next.c + d * next.d,
        e = a * next.e + c * next.f + e,
        f = b * next.e + d * next.f + f,
    )

    companion object {
        val IDENTITY = SvgTransform(1f, 0f, 0f, 1f, 0f, 0f)

        fun translate(tx: Float, ty: Float): SvgTransform = SvgTransform(1f, 0f, 0f, 1f, tx, ty)

        private val FUNCTION_PATTERN = Regex("""(matrix|translate|scale|rotate|skewX|skewY)\s*\(([^)]*)\)""")

        /**
         * Parses a `transform` attribute: a list of transform functions applied in list order, as the SVG spec
         * composes them (the first one is the outermost). Absent values are the identity; an unknown function or a
         * wrong argument count makes the whole list invalid, which also yields the identity.
         */
        fun parse(value: String?): SvgTransform {
            if (value.isNullOrBlank()) return IDENTITY
            var result = IDENTITY
            var pos = 0
            for (match in FUNCTION_PATTERN.findAll(value)) {
                // Only whitespace and commas may stand between functions.
                if (value.substring(pos, match.range.first).any { !it.isWhitespace() && it != ',' }) return IDENTITY
                pos = match.range.last + 1
                val args = LengthParser.parseNumberList(match.groupValues[2])
                val step = when (match.groupValues[1]) {
                    "matrix" -> if (args.size == 6) SvgTransform(args[0], args[1], args[2], args[3], args[4], args[5]) else null
                    "translate" -> when (args.size) {
                        1 -> translate(args[0], 0f)
                        2 -> translate(args[0], args[1])
                        else -> null
                    }
                    "scale" -> when (args.size) {
                        1 -> SvgTransform(args[0], 0f, 0f, args[0], 0f, 0f)
                        2 -> SvgTransform(args[0], 0f, 0f, args[1], 0f, 0f)
                        else -> null
                    }
                    "rotate" -> when (args.size) {
                        1 -> rotation(args[0])
                        // rotate(a, cx, cy) turns about (cx, cy).
                        3 -> translate(args[1], args[2]).then(rotation(args[0])).then(translate(-args[1], -args[2]))
                        else -> null
                    }
                    "skewX" -> if (args.size == 1) SvgTransform(1f, 0f, tan(Math.toRadians(args[0].toDouble())).toFloat(), 1f, 0f, 0f) else null
                    "skewY" -> if (args.size == 1) SvgTransform(1f, tan(Math.toRadians(args[0].toDouble())).toFloat(), 0f, 1f, 0f, 0f) else null
                    else -> null
                } ?: return IDENTITY
                result = result.then(step)
            }
            if (value.substring(pos).any { !it.isWhitespace() && it != ',' }) return IDENTITY
            return result
        }

        private fun rotation(degrees: Float): SvgTransform {
            val radians = Math.toRadians(degrees.toDouble())
            val cos = cos(radians).toFloat()
            val sin = sin(radians).toFloat()
            return SvgTransform(cos, sin, -sin, cos, 0f, 0f)
        }
    }
}
