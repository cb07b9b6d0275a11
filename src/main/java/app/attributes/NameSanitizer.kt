/*
 * Maps one value per call, with kind choosing the conversion and any unlisted kind falling to name
 * sanitizing. A mismatched input type throws ClassCastException.
 */
package app.attributes

import app.button.ButtonState
import app.items.Item
import app.signin.SignInUiState
import app.text.StyleSavers
import com.velrato.feature.second_phone.internal.ui.choose_by.platform.ListItem

class NameSanitizer(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val (key, value) = value as Map.Entry<String, Any?>
            val t = ContentTypes.toKey(key)

            StateHolder(t, value)
        }
        1 -> with(value as SignInUiState) {
            copy(showPassword = true)
        }
        2 -> with(value as ListItem) { key }
        3 -> true
        4 -> {
            val list = value as List<*>
            // list[0] is the saved kind and list[1] the dispatch flag; a list shorter than two
            // throws, and a null flag fails the not-null check below.
            val item = list[0]
            // a saved false stands for a missing kind, which fails the not-null check
            val itemKind = (if (item != false && item != null) (StyleSavers.kindSaver.restore as (Any) -> Any?).invoke(item) as Item.Kind? else null)!!
            val canDispatch = list[1] as Boolean?
            Item(itemKind.value, canDispatch!!)
        }
        5 -> with(value as ButtonState) { copy(message = null) }
        else -> buildString {
            (value as String).forEach { char ->
                if (char.isLetter() || char == ' ' || char == '.' || char == '-' || char == '\'') {
                    // Characters outside letters, space, dot, hyphen and apostrophe are dropped,
                    // not replaced; e.g. "o'brien-2 jr." becomes "O'BRIEN- JR.".
                    append(char)
                }
            }
        }.uppercase()
    }
}
