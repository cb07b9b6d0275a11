/*
 * Single-argument callback that picks one of seven jobs by selector. It passes false to a captured
 * object, sets a semantics description, stores a value into a holder, builds a BlurView for a
 * context, lays out cached text and collects the result, passes a value on to a captured receiver,
 * or recovers from a corrupted session DataStore. Return values differ by case: Unit for cases 0,
 * 1, 2 and 5, the new BlurView for case 3, a Boolean for case 4 and a C_2 for the last.
 */
package app.compose.lambdas

import J0.i0_2
import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.unit.LayoutDirection
import androidx.datastore.core.CorruptionException
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import l0.l0_2
import l1.c0_2
import l1.d0_2
import l1.j0_2
import qh.C_2
import qh.D_2

class ViewSetupLambda(@JvmField val captured: Any?, @JvmField val selector: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> {
                val target = captured as H0.o_2
                target.y(false)
                Unit
            }
            1 -> {
                val description = captured as String
                androidx.compose.ui.semantics.b_2.f(p1 as j1.z_2, description)
                Unit
            }
            2 -> {
                (captured as l0_2<a1.l_2>).value = p1 as a1.l_2
                Unit
            }
            3 -> {
                val parent = captured as View
                val context = p1 as Context
                // A new BlurView is created on each call and returned whether or not blur was set
                // up.
                val blurView = BlurView(context)
                // Blur is set up only when parent is a ViewGroup. Otherwise the view keeps the
                // theme colour.
                if (parent is ViewGroup) {
                    // The blur is drawn over the root view's background, under a translucent
                    // black overlay (0xB2000000).
                    blurView.setupWith(parent, RenderScriptBlur(context))
                        .setFrameClearDrawable(parent.rootView.background)
                        .setBlurRadius(20.0f)
                    // The blur radius is fixed at 20. The frame clear drawable is the root view's
                    // own background, which can be null.
                    blurView.setOverlayColor(-1308622848)
                }
                blurView
            }
            4 -> {
                val node = captured as a0.t_2
                val results = p1 as MutableList<Any?>
                val cache = node.h2()
                val colorProducer = node.v
                // The colour comes from colorProducer when it is present; otherwise the default
                // i0_2.h is used.
                val style = j0_2.e(
                    node.p,
                    if (colorProducer != null) colorProducer.a() else i0_2.h,
                    0L,
                    null,
                    0L,
                    0,
                    0L,
                    16777214
                )
                val direction: LayoutDirection? = cache.o
                var result: d0_2? = null
                // A layout is built only when cache.o, cache.i, cache.j and cache.n are all
                // non-null. If any of them is missing, the result is null.
                val layoutResult: d0_2? = if (direction != null) {
                    val density = cache.i
                    if (density != null) {
                        val text = l1.b_2(cache.a)
                        if (cache.j != null && cache.n != null) {
                            // Packed constraints with bits 2 to 32 cleared.
                            val constraints = cache.p and 0x1fffffffcL.inv()
                            val placeholders = emptyList<Nothing>()
                            val input = c0_2(text, style, placeholders, cache.f, cache.e, cache.d, density, direction, cache.c, constraints)
                            val intrinsics = l1.s_2(text, style, placeholders, density, cache.c)
                            val paragraph = l1.q_2(intrinsics, constraints, cache.f, cache.d)
                            d0_2(input, paragraph, cache.l)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Only a built layout is added to results, and then true is returned. Otherwise
                // results is left unchanged and false is returned.
                if (layoutResult != null) {
                    results.add(layoutResult)
                    result = layoutResult
                }
                result != null
            }
            5 -> {
                (captured as l0.z_2<Any?>).a(p1)
                Unit
            }
            else -> {
                val owner = captured as D_2
                val exception = p1 as CorruptionException
                // The exception is logged as a warning and not rethrown. A fresh C_2 is returned
                // in its place, built from owner.a.a(null), with its other two arguments null.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                C_2(owner.a.a(null), null, null)
            }
        }
    }
}
