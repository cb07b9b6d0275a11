/*
 * Runs one of two bodies behind a single two-argument function, chosen by the arity each
 * constructor sets. Branch 0 moves scroll content toward a target value and keeps a running total
 * of what was consumed in a captured FloatRef. Branch 1 renders CountryList from the captured
 * list, function and modifier with the Composer passed as the first argument. Neither branch reads
 * the second argument.
 */
package app.lambdas3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.countrylist.CountryList
import kotlin.jvm.internal.Ref

class GestureComposeFunction2 : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke; it is not a count of parameters.
     */
    @JvmField val arity: Int
    @JvmField val firstCapture: Any?
    @JvmField val secondCapture: Any?
    @JvmField val thirdCapture: Any?

    constructor(floatRef: Ref.FloatRef, scrollLogic: androidx.compose.foundation.gestures.p_2, scrollScope: ScrollDeltaScope) {
        this.arity = 0
        this.firstCapture = floatRef
        this.secondCapture = scrollLogic
        this.thirdCapture = scrollScope
    }

    /**
     * The changed argument is not stored; CountryList later receives Le.g_2.b(1) instead.
     */
    constructor(list: List<*>, function1: Function1<*, *>, modifier: Modifier, changed: Int) {
        this.arity = 1
        this.firstCapture = list
        this.secondCapture = function1
        this.thirdCapture = modifier
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (arity) {
            0 -> {
                val floatRef = firstCapture as Ref.FloatRef
                val scrollLogic = secondCapture as androidx.compose.foundation.gestures.p_2
                val scrollScope = thirdCapture as ScrollDeltaScope
                val value = p1 as Float
                // Only the gap between the requested value and the running total is sent to
                // scrollBy. For example, a total of 40 and a request of 100 ask for 60, so
                // repeated calls never re-apply distance that was already consumed.
                val consumed = scrollLogic.d(scrollLogic.g(scrollScope.scrollBy(scrollLogic.h(scrollLogic.d(value - floatRef.element)))))
                floatRef.element += consumed
                return Unit
            }
            else -> {
                val list = firstCapture as List<*>
                val function1 = secondCapture as Function1<*, *>
                val modifier = thirdCapture as Modifier
                val composer = p1 as Composer
                CountryList(list, function1, modifier, composer, Le.g_2.b(1))
                return Unit
            }
        }
    }
}
