package com.velrato.core.ui.image.svg

/** The SVG `text-anchor`: which point of a text run its x position names. */
enum class SvgTextAnchor { Start, Middle, End }
