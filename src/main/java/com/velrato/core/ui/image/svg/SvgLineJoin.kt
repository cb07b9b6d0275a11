package com.velrato.core.ui.image.svg

/** The SVG `stroke-linejoin`. */
enum class SvgLineJoin { Miter, Round, Bevel }
