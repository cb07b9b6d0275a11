package app.svg.parse

import com.velrato.core.ui.image.svg.SvgGradient

/** Gradient and clip path definitions of an SVG document. */
data class SvgDefs(
    val gradients: Map<String, SvgGradient>,
    val clipPaths: Map<String, SvgClipPath>
) {
    companion object {
        /**
         * Shared instance for documents with no definitions.
         */
        val EMPTY = SvgDefs(emptyMap(), emptyMap())
    }
}
