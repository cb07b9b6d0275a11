package com.velrato.core.ui.image.svg

/** The SVG `stroke-linecap`. */
enum class SvgLineCap { Butt, Round, Square }
