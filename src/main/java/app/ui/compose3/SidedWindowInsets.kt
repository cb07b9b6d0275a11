/*
 * Wraps another WindowInsets and reports only the sides selected by a bit mask, returning 0 for
 * the rest. Top and bottom use bits 0x10 and 0x20 whatever the direction, while left and right
 * take their bit from the layout direction. Equality and hashing use the wrapped insets and the
 * mask, and toString lists the names of the selected sides.
 */
package app.ui.compose3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class SidedWindowInsets(
    val insets: WindowInsets,
    val sides: Int
) : WindowInsets {
    /**
     * With sides = 0x30 both top and bottom pass through; with sides = 0x10 the bottom reads 0.
     */
    override fun getBottom(density: Density): Int =
        if (sides and 0x20 != 0) insets.getBottom(density) else 0

    override fun getTop(density: Density): Int =
        if (sides and 0x10 != 0) insets.getTop(density) else 0

    // Left is allowed by bit 8 in left-to-right layouts and by bit 2 in right-to-left ones.
    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        if (sides and (if (layoutDirection == LayoutDirection.Ltr) 8 else 2) != 0) insets.getLeft(density, layoutDirection) else 0

    // Right is allowed by bit 4 in left-to-right layouts and by bit 1 in right-to-left ones.
    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        if (sides and (if (layoutDirection == LayoutDirection.Ltr) 4 else 1) != 0) insets.getRight(density, layoutDirection) else 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SidedWindowInsets) return false
        return insets == other.insets &&
                sides == other.sides
    }

    override fun hashCode(): Int = insets.hashCode() * 31 + sides

    override fun toString(): String {
        val sideNames = StringBuilder()
        // A name is appended only when every bit of its constant is set in the mask.
        if (sides and WindowInsetsSides.Start == WindowInsetsSides.Start) {
            WindowInsetsSides.appendSide("Start", sideNames)
        }
        if (sides and WindowInsetsSides.Left == WindowInsetsSides.Left) {
            WindowInsetsSides.appendSide("Left", sideNames)
        }
        if (sides and 0x10 == 0x10) {
            WindowInsetsSides.appendSide("Top", sideNames)
        }
        if (sides and WindowInsetsSides.End == WindowInsetsSides.End) {
            WindowInsetsSides.appendSide("End", sideNames)
        }
        if (sides and WindowInsetsSides.Right == WindowInsetsSides.Right) {
            WindowInsetsSides.appendSide("Right", sideNames)
        }
        if (sides and 0x20 == 0x20) {
            WindowInsetsSides.appendSide("Bottom", sideNames)
        }
        return "($insets only WindowInsetsSides($sideNames))"
    }
}
