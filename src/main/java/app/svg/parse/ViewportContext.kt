package app.svg.parse

/**
 * The viewport size that percentage lengths resolve against: x lengths against [width], y lengths against [height].
 */
data class ViewportContext(val width: Float, val height: Float) {
    /** An x coordinate or width; absent or unparseable values are 0. */
    fun estimateX(raw: String?): Float = LengthParser.parseLength(raw, width) ?: 0f

    /** A y coordinate or height; absent or unparseable values are 0. */
    fun estimateY(raw: String?): Float = LengthParser.parseLength(raw, height) ?: 0f
}
