package com.velrato.core.ui.image.svg

/** The coordinate system of a gradient or clip path: user space, or fractions of the shape's bounding box. */
enum class SvgUnits { UserSpaceOnUse, ObjectBoundingBox }
