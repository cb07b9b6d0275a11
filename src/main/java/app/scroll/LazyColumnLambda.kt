/*
 * One-argument function with two behaviors chosen by kind. Kind 0 subtracts each incoming float
 * from a shared FloatRef and reports the new value to callback. Any other kind fills a content
 * slot with one entry per element of the captured list, keyed by ListIndexReader and drawn by
 * CountryListItemRenderer.
 */
package app.scroll

import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.compose.lazy.ContentSlot
import app.countrypicker.ui.CountryListItemRenderer
import app.countrypicker.ui.ListIndexReader
import kotlin.jvm.internal.Ref

class LazyColumnLambda(
    val kind: Int,
    val captured: Any?,
    val callback: Function1<Any?, Any?>,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val ref = captured as Ref.FloatRef
                val floatValue = p1 as Float
                // Subtracting means positive input lowers the total. For example, 10 then 4 from 0
                // report -10 then -14.
                ref.element -= floatValue
                callback.invoke(ref.element)
            }

            else -> {
                val items = captured as List<*>
                val slot = p1 as ContentSlot
                val size = items.size
                val keyReader = ListIndexReader(items)
                val itemRenderer = CountryListItemRenderer(items, callback)
                slot.placeholder(size, null, keyReader, ComposableLambdaImpl(802480018, true, itemRenderer))
            }
        }
        // Both branches return Unit, and the callback's result is discarded.
        return Unit
    }
}
