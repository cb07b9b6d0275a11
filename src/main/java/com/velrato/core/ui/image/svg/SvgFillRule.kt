package com.velrato.core.ui.image.svg

/** The SVG `fill-rule` / `clip-rule`: which areas of a self-crossing path count as inside. */
enum class SvgFillRule { NonZero, EvenOdd }
