/*
 * Input filter that checks the text an edit would produce against a year-month-day digit pattern,
 * rejecting edits that fail it and adding a dash once the year or month is complete.
 */
package app.input

import android.text.InputFilter
import android.text.Spanned

class DateInputFilter : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source!!.isNotEmpty()) {
            val result = dest.toString().substring(0, dstart) +
                    source +
                    dest.toString().substring(dend, dest.toString().length)

            // Example: typing "3" into "202" gives "2023", length 4, so "3-" is inserted; "20a"
            // fails the pattern and "" blocks it.
            return if (Regex("([0-9]{0,4})?(-[0-9]{0,2})?(-[0-9]{0,2})?").matches(result)) {
                if (result.length == 4 || result.length == 7) {
                    "${source}-"
                } else {
                    null
                }
            } else {
                ""
            }
        }
        // Deletions have an empty source and pass through unchanged.
        return null
    }
}
