/*
 * Records which side of its anchor a tooltip sits on and where its arrow points.
 */
package app.plans.ui2

data class TooltipPlacement(
    val above: Boolean = true,
    val arrowCenterX: Int? = null,
)
