package com.velrato.core.ui.image.svg

/** The SVG gradient `spreadMethod`: how a gradient continues past its first and last stop. */
enum class SvgSpread { Pad, Reflect, Repeat }
