/*
 * Pairs a width and height; UNSPECIFIED uses OriginalDimension for both.
 */
package layout.size

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        val UNSPECIFIED = Size(Dimension.OriginalDimension, Dimension.OriginalDimension)
    }
}
