package app.util

/** The largest of [widths], and at least [minWidth]: a layout's content width from the widths of its parts. */
fun maxWidthOf(widths: IntArray, minWidth: Int): Int = widths.fold(minWidth) { widest, width -> maxOf(widest, width) }
