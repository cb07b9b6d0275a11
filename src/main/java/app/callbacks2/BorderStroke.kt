/*
 * Describes a border by a dp width and a brush, with value equality and a readable string form.
 */
package app.callbacks2

import app.units2.dpToString
import app.units2.equalsDp
import graphics.BrushFactory

class BorderStroke(val width: Float, val brush: BrushFactory) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderStroke) return false

        // Width is compared with equalsDp rather than ==, while the brush relies on its own
        // equals.
        if (!width.equalsDp(other.width)) return false
        return brush == other.brush
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + brush.hashCode()
        return result
    }

    override fun toString(): String = "BorderStroke(width=${dpToString(width)}, brush=$brush)"
}
