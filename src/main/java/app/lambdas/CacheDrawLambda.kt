/*
 * Dispatches one single-argument callback to one of several bodies chosen by kind, and each body
 * casts payload and the argument to the types it needs. Kind 1 is the largest. From a state object
 * and a CacheDrawScope it computes a stroke width in pixels, asks the state's shape for an outline
 * for the current size and layout direction, and returns a draw result built for that outline
 * variant. For the first variant it paints into a bitmap held in the state's cache, so state.q and
 * its bitmap, sampler, path and draw scope persist across calls and are reused while they still
 * fit.
 */
package app.lambdas

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Path
import com.renbero.msdk.core.di.CommonInjector
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

/**
 * kind fixes the body for the object's whole life; any value above 3 falls to the last branch,
 * which expects a no-argument function.
 */
class CacheDrawLambda(val payload: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onComplete = payload as (Any?, Any?) -> Unit
                val scope = p1 as A.f_2<*, *>
                val _value = scope.e as l0.U0_2<*>
                // Passes the value held in scope.e together with the result of A.c1_2.a.b for
                // scope.f; the callback's result is dropped and the body yields Unit.
                onComplete(_value.value, A.c1_2.a.b.invoke(scope.f))
                return Unit
            }
            1 -> {
                val state = payload as C.s_2
                val scope = p1 as CacheDrawScope
                // Returns the C.l_2(0) result when the scaled width is negative or the value
                // I0.j_2.c derives from the packed size is not above zero.
                if (!(scope.density * state.r >= 0f && I0.j_2.c(scope.a.c()) > 0f)) {
                    return scope.d(C.l_2(0))
                }

                // Otherwise rounds density times r up to whole pixels, e.g. density 2 and r 1.3
                // give 2.6 and then 3.
                val strokePx = if (z1.g_2.b(state.r, 0f)) 1f else ceil((scope.density * state.r).toDouble()).toFloat()
                val size = I0.j_2.c(scope.a.c())
                // Caps the width at half that size value, rounded up: with 5 the cap is ceil(2.5)
                // = 3, so a width of 4 becomes 3.
                val strokePxFinal = minOf(strokePx, ceil((size / 2).toDouble()).toFloat())
                val halfStrokePx = strokePxFinal / 2
                // Two floats packed into one long: first in the high 32 bits, second in the low 32 bits.
                val topLeft = halfStrokePx.toRawBits().toLong() shl 32 or (halfStrokePx.toRawBits().toLong() and 0xFFFFFFFFL)
                // The high half is the size's high float minus the width and the low half is the
                // low float minus it; with a size of 100 by 40 and width 3 this packs 97 and 37.
                val bottomRight = (Float.fromBits((scope.a.c() shr 32).toInt()) - strokePxFinal).toRawBits().toLong() shl 32 or ((Float.fromBits((scope.a.c() and 0xFFFFFFFFL).toInt()) - strokePxFinal).toRawBits().toLong() and 0xFFFFFFFFL)
                // With the capped width 3 and a size value of 5, 6 > 5, so the shape is filled
                // instead of stroked.
                val shouldFill = strokePxFinal * 2 > I0.j_2.c(scope.a.c())
                val outline = state.t.a(scope.a.c(), scope.a.layoutDirection, scope)

                when (outline) {
                    is androidx.compose.ui.graphics.f_2.a_2 -> {
                        val brushSpec = state.s
                        if (shouldFill) {
                            return scope.d(C.p_2(0, outline, brushSpec))
                        }

                        val imageConfig: Int
                        // Only a J0.I0_2 brush selects configuration 1 and gets a filter built
                        // from its field a; any other brush uses 0 and no filter.
                        val colorFilter = if (brushSpec is J0.I0_2) {
                            imageConfig = 1
                            J0.X_2(J0.i0_2.b(brushSpec.a, 1.0f), 5)
                        } else {
                            imageConfig = 0
                            null
                        }

                        val rect = outline.a.getBounds()

                        // The cache is created on first use and then kept in state, so the objects
                        // below survive between calls.
                        if (state.q == null) {
                            state.q = C.j_2(0)
                        }

                        val cache = state.q!!

                        val mask = cache.d ?: run {
                            val newMask = androidx.compose.ui.graphics.b_2.a()
                            cache.d = newMask
                            newMask
                        }

                        // Area of the bounds outside the outline path.
                        mask.reset()
                        Path.i(mask, rect)
                        mask.u(mask, outline.a, 0)

                        val picture = Ref.ObjectRef<J0.I_2>()

                        // Rounds the bounds' extent up, so 10.2 wide gives 11; width goes to the
                        // high 32 bits of sizePacked and height to the low.
                        val width = ceil((rect.c - rect.a).toDouble()).toFloat().toInt()
                        val height = ceil((rect.d - rect.b).toDouble()).toFloat().toInt()
                        val sizePacked = width.toLong() shl 32 or (height.toLong() and 0xFFFFFFFFL)

                        val bitmap = cache.a
                        val sampler = cache.b

                        // A stored configuration of 0 counts as a match for either request.
                        val currentSpecMatch = bitmap != null && (bitmap.a() == 0 || bitmap.a() == imageConfig)

                        // The bitmap is kept when it is at least as large in both directions and
                        // its configuration matches, so a smaller request reuses the bigger
                        // bitmap.
                        val needsRecreate = if (bitmap == null || sampler == null) true else {
                            width > bitmap.a.width || height > bitmap.a.height || !currentSpecMatch
                        }

                        var bmpRes = bitmap
                        var samplerRes = sampler
                        if (needsRecreate) {
                            bmpRes = J0.v0_2.a(width, height, imageConfig)
                            cache.a = bmpRes
                            samplerRes = J0.e0_2.a(bmpRes)
                            cache.b = samplerRes
                        }

                        val drawScope = cache.c ?: run {
                            val newScope = L0.a_2()
                            cache.c = newScope
                            newScope
                        }

                        val drawContext = drawScope.b
                        val drawParams = drawScope.a

                        // The current fields of drawParams are saved before being pointed at this
                        // scope, layout direction, sampler and size, and are written back after
                        // drawing so the shared draw scope returns to its earlier values.
                        val size = Og.c_2.c(sizePacked)
                        val dens = drawParams.a
                        val layout = drawParams.b
                        val canvas = drawParams.c
                        val s = drawParams.d

                        drawParams.a = scope
                        drawParams.b = scope.a.layoutDirection
                        drawParams.c = samplerRes
                        drawParams.d = size

                        // Paired with samplerRes.i() after drawing has finished.
                        samplerRes!!.q()

                        // Runs before the translation, so it covers the area from the origin to
                        // size in untranslated coordinates.
                        L0.e_2.k0(drawScope, J0.i0_2.b, 0L, size, 0.0f, null, 58)

                        // Shifting by minus the bounds' top-left puts that corner at the bitmap
                        // origin; restore applies the opposite shift in the finally block even if
                        // drawing throws.
                        val dx = -rect.a
                        val dy = -rect.b

                        drawContext.a.f(dx, dy)

                        val restore: () -> Unit = {
                            drawContext.a.f(-dx, -dy)
                        }

                        try {
                            // The stroke width passed is twice the capped width, e.g. 3 becomes 6.
                            L0.e_2.N1(drawScope, outline.a, brushSpec, 0.0f, L0.i_2(strokePxFinal * 2, 0.0f, 0, 0, null, 30), null, 52)

                            val srcLeft = Float.fromBits((drawScope.c() shr 32).toInt())
                            // Gives the ratio (w + 1) / w from the high half of drawScope.c(),
                            // e.g. 10 gives 1.1; the low half yields the second ratio the same
                            // way.
                            val srcScale = (srcLeft + 1) / Float.fromBits((drawScope.c() shr 32).toInt())

                            val dstRight = Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())
                            val srcRight = (dstRight + 1) / Float.fromBits((drawScope.c() and 0xFFFFFFFFL).toInt())

                            val blendMode = drawScope.H1()

                            // The saved value and the q() call are undone in the finally block,
                            // i() then h(prevContext), whether or not drawing the mask throws.
                            val prevContext = drawContext.d()
                            drawContext.a().q()

                            try {
                                drawContext.a.e(srcScale, srcRight, blendMode)
                                // Draws the mask path with the same brush as the outline.
                                L0.e_2.N1(drawScope, mask, brushSpec, 0.0f, null, null, 28)
                            } finally {
                                drawContext.a().i()
                                drawContext.h(prevContext)
                            }
                        } finally {
                            restore()
                        }

                        samplerRes.i()

                        drawParams.a = dens
                        drawParams.b = layout
                        drawParams.c = canvas
                        drawParams.d = s

                        // The bitmap is stored in picture only after drawing has finished, and it
                        // is handed to C.q_2 with the bounds, packed size and filter.
                        bmpRes!!.b()

                        picture.element = bmpRes

                        return scope.d(C.q_2(rect, picture, sizePacked, colorFilter))
                    }

                    is androidx.compose.ui.graphics.f_2.c_2 -> {
                        val brushSpec = state.s
                        val bounds = outline.a
                        // When I0.i_2.b accepts the bounds, the result is built directly from
                        // corner value e, the half width, the width, both packed corners and a
                        // stroke of the capped width, with no path.
                        if (I0.i_2.b(bounds)) {
                            return scope.d(
                                C.n_2(
                                    shouldFill,
                                    brushSpec,
                                    bounds.e,
                                    halfStrokePx,
                                    strokePxFinal,
                                    topLeft,
                                    bottomRight,
                                    L0.i_2(strokePxFinal, 0.0f, 0, 0, null, 30)
                                )
                            )
                        }

                        if (state.q == null) {
                            state.q = C.j_2(0)
                        }

                        val cache = state.q!!
                        // The cached path is reset on each call, so earlier contents never carry
                        // into this one.
                        val path = cache.d ?: run {
                            val newPath = androidx.compose.ui.graphics.b_2.a()
                            cache.d = newPath
                            newPath
                        }

                        path.reset()
                        Path.h(path, bounds)

                        // When stroking, a fresh rectangle starting at the width on both axes,
                        // with its size reduced by the width and each corner value adjusted
                        // through C.m_2.c, is combined into the path with operation 0, the same
                        // operation used for the mask.
                        if (!shouldFill) {
                            val insetPath = androidx.compose.ui.graphics.b_2.a()

                            val insetWidth = bounds.b() - strokePxFinal
                            val insetHeight = bounds.a() - strokePxFinal
                            val insetTopLeft = C.m_2.c(bounds.e, strokePxFinal)
                            val insetTopRight = C.m_2.c(bounds.f, strokePxFinal)
                            val insetBottomRight = C.m_2.c(bounds.h, strokePxFinal)
                            val insetBottomLeft = C.m_2.c(bounds.g, strokePxFinal)

                            Path.h(
                                insetPath,
                                I0.h_2(strokePxFinal, strokePxFinal, insetWidth, insetHeight, insetTopLeft, insetTopRight, insetBottomLeft, insetBottomRight)
                            )
                            path.u(path, insetPath, 0)
                        }

                        return scope.d(C.o_2(0, path, brushSpec))
                    }

                    is androidx.compose.ui.graphics.f_2.b_2 -> {
                        val brushSpec = state.s
                        // Filling uses offset 0, the full scope size and fill style L0.h_2.a;
                        // stroking uses the packed corners and a stroke of the capped width, e.g.
                        // width 3 on 100 by 40 spans 1.5, 1.5 to 97, 37.
                        val arrayPosition = if (shouldFill) 0L else topLeft
                        val topLeftOffset = if (shouldFill) scope.a.c() else bottomRight
                        val strokeSpec = if (shouldFill) L0.h_2.a else L0.i_2(strokePxFinal, 0.0f, 0, 0, null, 30)
                        return scope.d(C.k_2(brushSpec, arrayPosition, topLeftOffset, strokeSpec))
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Hands the payload and argument to CommonInjector.N and returns its result unchanged.
            2 -> return CommonInjector.N(payload as CommonInjector, p1 as Un.g_2)
            3 -> {
                val placeable = payload as androidx.compose.ui.layout.q_2
                // Places the placeable at offset 0, 0 through the argument's w.
                androidx.compose.ui.layout.q_2.a_2.w(p1 as androidx.compose.ui.layout.q_2.a_2, placeable, 0, 0)
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val lambda = payload as () -> Unit
                lambda()
                return Unit
            }
        }
    }
}
