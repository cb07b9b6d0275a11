/*
 * One-argument function with three behaviors chosen by kind, each casting first and second to what
 * its branch needs. Kind 0 keeps a running float total, kind 1 updates a search text field state,
 * and any other kind records a font result in a shared cache.
 */
package app.scroll

import androidx.compose.ui.text.font.r_2
import app.font2.FontCache
import app.font2.RegistrationListener2
import androidx.compose.runtime.MutableState
import app.text.TextFieldValue
import com.velrato.feature_supported_countries.presentation.SupportedCountriesAction
import kotlin.jvm.internal.Ref

class MultiStepLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any> {
    /**
     * Takes the callback first but stores the state as first, matching the casts in branch 1.
     */
    constructor(second: Function1<Any?, Any?>, first: MutableState<TextFieldValue>) : this(1, first, second)
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val ref = first as Ref.FloatRef
                val callback = second as Function1<Any?, Any?>
                val floatValue = p1 as Float
                // As in the scroll lambda, each input is subtracted. For example, 5 from 0 reports
                // -5.
                ref.element -= floatValue
                callback.invoke(ref.element)
            }

            1 -> {
                val callback = second as Function1<Any?, Any?>
                val state = first as MutableState<TextFieldValue>
                val cValue = p1 as TextFieldValue
                // The comparison is made before the state is overwritten, so an update that keeps
                // the same text stores the new value but sends no search action.
                val sameText = cValue.annotatedString.text == (state.value as TextFieldValue).annotatedString.text
                state.value = cValue
                if (!sameText) {
                    callback.invoke(SupportedCountriesAction.OnSearchTextChange(cValue.annotatedString.text))
                }
            }

            else -> {
                val cache = first as FontCache
                val request = second as RegistrationListener2
                val result = p1 as r_2
                // Locking cache.pool keeps the put or remove atomic with respect to other code
                // that locks the same object.
                synchronized(cache.pool) {
                    // When result.b() is true the result is cached under the request. Otherwise
                    // any existing entry for that request is dropped.
                    if (result.b()) {
                        cache.typefaceCache.put(request, result)
                    } else {
                        cache.typefaceCache.remove(request)
                    }
                }
            }
        }
        return Unit
    }
}
