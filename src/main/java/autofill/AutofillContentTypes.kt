/*
 * Builds a `g_2` from `Q_2.b` of a string, and turns a `g_2`'s `b` into a string array.
 */
package autofill

import D0.g_2
import androidx.compose.ui.autofill.c_2
import kotlin.collections.Q_2

object AutofillContentTypes {
    fun fromString(value: String): g_2 {
        val contentTypes = Q_2.b(value)
        return g_2(contentTypes)
    }

    fun toStringArray(contentType: c_2): Array<String> {
        // Throws `ClassCastException` unless the argument is a `g_2`.
        val list = contentType as g_2
        return list.b.toTypedArray()
    }
}
