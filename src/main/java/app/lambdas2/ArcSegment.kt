/*
 * Holds one measured curve for ArcSegmentsDrawer: its drawn length, piece length, per-piece
 * colours, and two per-curve values.
 */
package app.lambdas2

import J0.Q_2
import J0.i0_2

public class ArcSegment(
  @JvmField public val measure: Q_2,
  @JvmField public val length: Float,
  @JvmField public val step: Float,
  @JvmField public val segmentColours: ArrayList<i0_2>,
  @JvmField public val scale: Float,
  @JvmField public val offset: Float,
)
