/*
 * Picks one of five unrelated one-argument actions by kind, and payload holds the captured value.
 * Kind 0 builds fourteen cubic curves from the EsimWaveAnimation start and end shapes. It scales
 * them so their largest sampled x is at most 0.985, then turns each curve into a measured path
 * with 40 precomputed colours. The segments go to scope.b inside ArcSegmentsDrawer, which reads
 * the payload Animatable on each draw. The other kinds hash a string, test map membership, match
 * offer IDs, or forward a tab selection.
 */
package app.lambdas2

import J0.Q_2
import J0.i0_2
import J0.k0_2
import S2.K_2
import android.graphics.PathMeasure
import androidx.compose.animation.core.Animatable
import androidx.compose.ui.draw.CacheDrawScope
import app.logging.LogMessageBuilder
import app.model3.EsimBundleEntry
import app.model3.PriceComparisonCatalogEntry
import app.secondphone.choose.ChooseByAction
import app.security.SettingsCrypto
import com.velrato.core.ui.compose.animation.EsimWaveAnimation
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract

public class DispatchFunction1(@JvmField public val payload: Any?, @JvmField public val kind: Int) : Function1<Any?, Any?> {
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      val colorProgress = payload as Animatable<*, *>
      val scope = p1 as CacheDrawScope
      // Both 32-bit halves of the packed scope.a.c() value must be above zero. If not,
      // DefaultFunction1(0) is registered instead, and it ignores its argument.
      if (!(Float.fromBits((scope.a.c() shr 32).toInt()) <= 0.0f) &&
          !(Float.fromBits((scope.a.c() and 0xffffffffL).toInt()) <= 0.0f)) {
        val size = scope.a.c()
        val curves = ArrayList<CubicCurve>(14)
        for (index in 0 until 14) {
          // factor runs from 0 to 1 over the 14 curves. curve shrinks from 0.7 at index 0 to 0.7 ×
          // 0.55 = 0.385 at index 13.
          val factor = index / 13.0f
          val curve = (1.0f - 0.45f * factor) * 0.7f
          val startColor = EsimWaveAnimation.waveColorStart
          val startControl2 = startColor.control2
          val endColor = EsimWaveAnimation.waveColorEnd
          val endControl2 = endColor.control2
          // Each packed Long holds x as raw float bits in the high 32 bits and y in the low 32
          // bits. p0 to p3 are rebuilt in the same layout.
          val start = I0.e_2.b(factor, startColor.start, endColor.start)
          val startX = Float.fromBits((start shr 32).toInt()) - curve
          val p0x = EsimWaveAnimation.jitter(index, 1) * 0.03f + startX
          val startY = LogMessageBuilder.blend(1.0f, factor, 0.02f, Float.fromBits((start and 0xffffffffL).toInt()))
          val p0y = EsimWaveAnimation.jitter(index, 2) * 0.025f + startY
          val p0 = (p0x.toRawBits().toLong() shl 32) or (p0y.toRawBits().toLong() and 0xffffffffL)
          val shift = curve * 0.25f
          val control1 = I0.e_2.b(factor, startColor.control1, endColor.control1)
          val control1X = Float.fromBits((control1 shr 32).toInt()) + shift
          val p1x = EsimWaveAnimation.jitter(index, 3) * 0.07f + control1X
          val control1Y = Float.fromBits((control1 and 0xffffffffL).toInt())
          val p1y = EsimWaveAnimation.jitter(index, 4) * 0.05f + control1Y
          val p1o = (p1x.toRawBits().toLong() shl 32) or (p1y.toRawBits().toLong() and 0xffffffffL)
          // control2 is pushed 1.45 times further from the factor-0.5 result, so curves far from
          // the middle fan out more.
          val midPoint = I0.e_2.b(0.5f, startControl2, endControl2)
          val control2 = I0.e_2.b(factor, startControl2, endControl2)
          val midX = Float.fromBits((midPoint shr 32).toInt())
          val control2X = (Float.fromBits((control2 shr 32).toInt()) - midX) * 1.45f + midX + shift
          val p2x = EsimWaveAnimation.jitter(index, 5) * 0.06f + control2X
          val midY = Float.fromBits((midPoint and 0xffffffffL).toInt())
          val control2Y = (Float.fromBits((control2 and 0xffffffffL).toInt()) - midY) * 1.45f + midY
          val p2y = EsimWaveAnimation.jitter(index, 6) * 0.05f + control2Y
          val p2 = (p2x.toRawBits().toLong() shl 32) or (p2y.toRawBits().toLong() and 0xffffffffL)
          val end = I0.e_2.b(factor, startColor.end, endColor.end)
          val endX = Float.fromBits((end shr 32).toInt())
          val p3x = EsimWaveAnimation.jitter(index, 7) * 0.055f + endX
          // Each jitter call uses its own second argument from 1 to 11, so every coordinate and
          // every per-curve value gets a separate offset.
          val endY = Float.fromBits((end and 0xffffffffL).toInt()) + 0.04f
          val p3y = EsimWaveAnimation.jitter(index, 8) * 0.045f + endY
          val p3 = (p3x.toRawBits().toLong() shl 32) or (p3y.toRawBits().toLong() and 0xffffffffL)
          curves.add(CubicCurve(p0, p1o, p2, p3))
        }
        // Largest x reached by any curve, sampled along the Bezier
        var maxX = 0.0f
        // Evaluates the cubic Bernstein form mt³·P0 + 3mt²t·P1 + 3mt·t²·P2 + t³·P3 for x only, in
        // t steps of 0.02. maxX starts at 0, so it is never negative.
        for (curve in curves) {
          var t = 0.0f
          while (t <= 1.0f) {
            val mt = 1.0f - t
            val startTerm = Float.fromBits((curve.start shr 32).toInt()) * (mt * mt * mt)
            val threeMt = 3.0f * mt
            val control1Term = Float.fromBits((curve.control1 shr 32).toInt()) * (mt * threeMt * t) + startTerm
            val control2Term = Float.fromBits((curve.control2 shr 32).toInt()) * (threeMt * t * t) + control1Term
            maxX = maxOf(maxX, Float.fromBits((curve.end shr 32).toInt()) * (t * t * t) + control2Term)
            t += 0.02f
          }
        }
        // Example: a maxX of 1.2 gives 0.985 / 1.2 ≈ 0.821. Any maxX at or below 0.985 keeps the
        // scale at 1.
        val normalisation = if (maxX > 0.985f) 0.985f / maxX else 1.0f
        val segments = ArrayList<ArcSegment>()
        curves.forEachIndexed { index, curve ->
          val progress = index / 13.0f
          // The mixColors result is read back as packed x and y and used as path coordinates.
          val start = EsimWaveAnimation.mixColors(normalisation, size, curve.start)
          val endColor = EsimWaveAnimation.mixColors(normalisation, size, curve.end)
          val path = androidx.compose.ui.graphics.b_2.a()
          path.o(Float.fromBits((start shr 32).toInt()), Float.fromBits((start and 0xffffffffL).toInt()))
          path.p(
            Float.fromBits((EsimWaveAnimation.mixColors(normalisation, size, curve.control1) shr 32).toInt()),
            Float.fromBits((EsimWaveAnimation.mixColors(normalisation, size, curve.control1) and 0xffffffffL).toInt()),
            Float.fromBits((EsimWaveAnimation.mixColors(normalisation, size, curve.control2) shr 32).toInt()),
            Float.fromBits((EsimWaveAnimation.mixColors(normalisation, size, curve.control2) and 0xffffffffL).toInt()),
            Float.fromBits((endColor shr 32).toInt()),
            Float.fromBits((endColor and 0xffffffffL).toInt()))
          val measure = PathMeasure()
          // measure.length is read after pathMeasure.b(path), so that call must come first.
          val pathMeasure = Q_2(measure)
          pathMeasure.b(path)
          val totalLength = measure.length
          // A zero total length or a non-positive scaled length yields no segment, so segments can
          // hold fewer than 14 entries.
          val segment: ArcSegment? = if (totalLength <= 0.0f) null else {
            val length = (EsimWaveAnimation.jitter(index, 11) * 0.05f + 0.95f) * totalLength
            if (length <= 0.0f) null else {
              // Skip the beginning of the path that lies left of the drawing area
              val seamLength = totalLength / 240.0f
              // startDistance advances in steps of 1/240 of the length while the point's x is
              // negative. It stops at the path end, which bounds the loop.
              var startDistance = 0.0f
              while (startDistance < totalLength &&
                  Float.fromBits((pathMeasure.c(startDistance) shr 32).toInt()) < 0.0f) {
                startDistance += seamLength
              }
              var lengthAdjusted = length - startDistance
              // If the skipped part reaches the drawn length, the full length is used instead, so
              // the divisor stays positive.
              if (lengthAdjusted <= 0.0f) {
                lengthAdjusted = length
              }
              val seamSkew = EsimWaveAnimation.jitter(index, 9) * 0.05f
              // Colours are sampled at the centres of 40 equal pieces. ArcSegmentsDrawer draws
              // exactly 40 pieces per segment, so both counts must match.
              val step = length / 40
              val colours = ArrayList<i0_2>(40)
              for (i in 0 until 40) {
                // Example: with length 100, step is 2.5 and piece 0 is sampled at 1.25. With
                // startDistance 10 and lengthAdjusted 90 this gives −0.097 plus seamSkew, clamped
                // to 0.
                val distance = (((i + 0.5f) * step - startDistance) / lengthAdjusted + seamSkew).coerceIn(0.0f, 1.0f)
                val colorStops = EsimWaveAnimation.colorStops
                val color = run {
                  // Finds the first stop from index 1 whose position is at or past distance, then
                  // blends it with the previous stop through k0_2.g. Example: stops at 0.2 and 0.6
                  // with distance 0.3 give a fraction of 0.25. A zero span uses 0, and a distance
                  // past every stop takes the last colour.
                  var stop = 1
                  while (stop < colorStops.size) {
                    val next = colorStops[stop]
                    val nextPosition = next.first
                    val nextColor = next.second.a
                    if (distance <= nextPosition) {
                      val previous = colorStops[stop - 1]
                      val previousPosition = previous.first
                      val previousColor = previous.second.a
                      val span = nextPosition - previousPosition
                      return@run k0_2.g(if (span > 0.0f) (distance - previousPosition) / span else 0.0f,
                          previousColor, nextColor)
                    }
                    stop++
                  }
                  colorStops.last().second.a
                }
                colours.add(i0_2(color))
              }
              val opacity = EsimWaveAnimation.jitter(index, 10) * 0.05f + 0.95f
              // offset = progress × 0.12, so curve starts are staggered from 0 for the first curve
              // to 0.12 for the last.
              ArcSegment(pathMeasure, length, step, colours, opacity, progress * 0.12f)
            }
          }
          if (segment != null) {
            segments.add(segment)
          }
        }
        // Both widths scale with I0.j_2.c of the packed size. They become the drawer's blurWidth
        // and fadeInRange.
        val glowWidth = I0.j_2.c(scope.a.c()) * 0.0046f
        val dotRadius = I0.j_2.c(scope.a.c()) * 0.0039f
        val segmentPath = androidx.compose.ui.graphics.b_2.a()
        scope.b(ArcSegmentsDrawer(colorProgress, segments, segmentPath, glowWidth, dotRadius))
      } else {
        scope.b(DefaultFunction1(0))
      }
    }
    1 -> {
      val r = payload as String
      p1 as SettingsCrypto
      // Returns the hash of the captured string; p1 is only cast.
      SettingsCrypto.hash(r)
    }
    2 -> {
      val r = (payload as X2.j_2)
      // True when the key reached through p1 is absent from the payload's m map.
      !r.m.containsKey((p1 as K_2).b.e)
    }
    3 -> {
      val r = payload as EsimBundleEntry
      val entry = p1 as PriceComparisonCatalogEntry.OfferEntry
      // True only when both the primary and secondary IDs match the captured bundle entry.
      entry.primaryId == r.primaryId && entry.secondaryId == r.secondaryId
    }
    else -> {
      val r = payload as SecondPhoneChooseByFragment
      r.viewModel.onAction(ChooseByAction.OnTabSelected(p1 as SecondPhoneChooseByContract.Tab))
      Unit
    }
  }
}
