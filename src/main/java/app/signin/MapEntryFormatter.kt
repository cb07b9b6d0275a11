/*
 * Applies one of five conversions chosen by kind: clearing sign-in loading, reading a KeyedItem's
 * key, testing an event, reducing a string to its digits, or formatting a preference entry as an
 * indented line.
 */
package app.signin

import app.bonus.progress.MiscHelpers
import app.hilt.fragment.KeyedItem
import render.UiEvent
import kotlin.collections.p_2
import preferences.PreferenceMap
import results.ErrorResult

class MapEntryFormatter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as SignInUiState).copy(isLoading = false)
        1 -> (p1 as KeyedItem).key
        2 -> {
            val event = p1 as UiEvent
            // an ErrorResult gives false, any other event true
            event !is ErrorResult
        }
        3 -> {
            val phone = p1 as String
            // Digits are kept in order and all else dropped, so "+1 (23) 45-6" becomes "123456";
            // an empty string gives "".
            StringBuilder().also { sb ->
                for (c in phone) if (c.isDigit()) sb.append(c)
            }.toString()
        }
        else -> {
            val (key, value) = p1 as Map.Entry<PreferenceMap.Key<*>, Any?>
            // Byte arrays go to p_2.I with a ", " separator, because an array's own toString does
            // not show its contents; a null value prints as "null".
            val valueStr: String = if (value is ByteArray) {
                p_2.I(value, ", ", null, 56)
            } else {
                value.toString()
            }
            // The buffer starts with two spaces before joinStrings receives the key name, " = "
            // and the value text.
            val buf = StringBuilder().append("  ")
            MiscHelpers.joinStrings(key.name, " = ", valueStr, buf)
        }
    }
}
