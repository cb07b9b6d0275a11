/*
 * Holds one measured curve for ArcSegmentsDrawer: its drawn length, piece length, per-piece
 * colours, and two per-curve values.
 */
package app.lambdas2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathMeasure

public class ArcSegment(
  @JvmField public val measure: PathMeasure,
  @JvmField public val length: Float,
  @JvmField public val step: Float,
  @JvmField public val segmentColours: ArrayList<Color>,
  @JvmField public val scale: Float,
  @JvmField public val offset: Float,
)
