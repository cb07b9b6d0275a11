/*
 * Applies one of several functions, chosen by id, to a value captured at construction (target) and
 * the call argument. The branches set a snapshot's selected months, place content, draw a drawable
 * over a draw scope, decode bytes, and prune date-keyed preference sets. The last branch rewrites
 * the given preference store in place and returns null, while the others return the new value or
 * Unit. Every branch casts target and p1 unchecked, so the id must match the captured value's
 * type.
 */
package app.functions

import android.graphics.drawable.Drawable
import app.discount.RenewalOption
import app.limits.DateKeyFormatter
import com.renbero.msdk.core.di.CommonInjector
import datastore.PreferenceStore
import datastore.Preferences
import drawing.DrawScope
import graphics.CanvasWrapper
import mathutil.roundToInt
import org.kodein.di.DI
import java.nio.charset.Charset

/** Bundled functions over a captured [target], selected by [id]. */
class MultiCaseFunction(
    val target: Any?,
    val id: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (id) {
            0 -> {
                // Only the option's months are copied onto the snapshot.
                val option = target as RenewalOption
                (p1 as RenewNumberSnapshot).copy(selectedMonths = option.months)
            }
            1 -> CommonInjector.l(target as CommonInjector, p1 as DI.b_2)
            2 -> {
                val placeable = target as androidx.compose.ui.layout.q_2
                androidx.compose.ui.layout.q_2.a_2.r(p1 as androidx.compose.ui.layout.q_2.a_2, placeable, 0, 0)
                Unit
            }
            3 -> {
                val drawable = target as Drawable?
                val scope = p1 as DrawScope
                // A null drawable draws nothing and still returns Unit.
                if (drawable == null) {
                    Unit
                } else {
                    // Bounds span the whole scope, with width and height rounded because Drawable
                    // bounds are integers.
                    drawable.setBounds(0, 0, scope.size.width.roundToInt(), scope.size.height.roundToInt())
                    drawable.draw(CanvasWrapper.toNativeCanvas(scope.drawContext.canvas))
                    Unit
                }
            }
            // Decodes the captured bytes with the charset supplied at call time.
            4 -> String(target as ByteArray, p1 as Charset)
            else -> {
                val formatter = target as DateKeyFormatter
                val store = p1 as PreferenceStore
                // The count entry holds a Long, so the Set check in the loop never touches it.
                val countKey = DateKeyFormatter.COUNT_KEY
                var prefixCount = 0L
                // Keep only today's entry in each date set and count the sets that still have one
                for (entry in store.all().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key2<Set<String>>
                        val dateSet = entry.value as Set<*>
                        val dateString = formatter.format(System.currentTimeMillis())
                        // For example, a set holding an older date and today's date becomes a set
                        // of just today's date and is counted, while a set without today's date is
                        // removed.
                        if (dateSet.contains(dateString)) {
                            store.put(key, java.util.Set.of(dateString))
                            prefixCount += 1L
                            continue
                        }
                        store.remove(key)
                    }
                }
                // When no sets survive, the count key is removed rather than stored as zero.
                if (prefixCount == 0L) {
                    store.remove(countKey)
                } else {
                    store.put(countKey, prefixCount)
                }
                null
            }
        }
}
