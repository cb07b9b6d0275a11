/*
 * Draws each ArcSegment as it grows with the Animatable. Each curve fills over its own progress
 * window as up to 40 coloured pieces. After progress 0.88, a dot is also drawn at each curve's
 * current end.
 */
package app.lambdas2

import A.E_2
import J0.i0_2
import L0.e_2
import L0.i_2
import androidx.compose.animation.core.Animatable

public class ArcSegmentsDrawer(
  @JvmField public val progress: Animatable<*, *>,
  @JvmField public val segments: ArrayList<ArcSegment>,
  @JvmField public val path: androidx.compose.ui.graphics.a_2,
  @JvmField public val blurWidth: Float,
  @JvmField public val fadeInRange: Float,
) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    val drawScope = p1 as e_2
    val progressValue = (progress.d() as Number).toFloat()
    // Stays 0 up to progress 0.88 and reaches 1 at 1.0; for example, 0.94 gives 0.5.
    val segmentVisibility = ((progressValue - 0.88f) / 0.120000005f).coerceIn(0.0f, 1.0f)
    for (segment in segments) {
      val easing = E_2.a
      val segmentStartProgress = segment.offset
      val segmentPath = segment.measure
      val segmentStep = segment.step
      val accelerationInterval = 0.12f
      val segmentEndProgress = segmentStartProgress + 1.0f - accelerationInterval
      // Each window spans 0.88. Example: offset 0.06 and progress 0.5 give (0.5 − 0.06) / 0.88 =
      // 0.5 before E_2.a.c.
      val segmentProgress = easing.c(
          if (segmentEndProgress == segmentStartProgress) 1.0f
          else ((progressValue - segmentStartProgress) / (segmentEndProgress - segmentStartProgress)).coerceIn(0.0f, 1.0f))
      if (segmentProgress <= 0.001f)
          continue
      val drawLength = segmentProgress * segment.length
      for (i in 0 until 40) {
        val currentVisibilityProgress = i * segmentStep
        if (currentVisibilityProgress >= drawLength)
            break
        val a = this.path
        // The path is shared by all segments and reset first, so it holds only the current piece,
        // clipped at drawLength.
        a.reset()
        segmentPath.a(currentVisibilityProgress, minOf(currentVisibilityProgress + segmentStep, drawLength), a)
        // Index i only runs to 39, matching the 40 colours built per segment.
        e_2.s1(drawScope, a, segment.segmentColours[i].a, segment.scale, i_2(blurWidth, 0.0f, 1, 0, null, 26), 48)
      }
      if (segmentVisibility > 0.01f) {
        val color = i0_2.d
        val center = segmentPath.c(drawLength)
        e_2.D1(drawScope, color, fadeInRange, center, segmentVisibility, null, 112)
      }
    }
  }
}
