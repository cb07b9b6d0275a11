/*
 * Acts as a one-argument function whose `$capacity` picks one of seven separate jobs: building a
 * migration for SPECIAL_OFFER_ keys, testing for a style element, creating a view model, toggling
 * data-plan search, ignoring a list, filling a keyframe builder, or rebuilding AnnotatedText from
 * saved state.
 */
package app.secure

import android.content.Context
import androidx.datastore.preferences.b_2
import app.animation.Keyframes
import app.dataplan.DataPlanUiState
import app.motion.AppCloseReason
import app.svg.parse.DomUtils
import app.text.AnnotatedText
import app.text.listSaver
import app.viewmodel.DefaultViewModel
import org.w3c.dom.Element

class PrefsLambda(
    val `$capacity`: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? = when (this.`$capacity`) {
        0 -> {
            val context = p0 as Context
            val prefs = context.getSharedPreferences("common_prefs", 0).all.keys
            val specialKeys = prefs.filter { it.startsWith("SPECIAL_OFFER_") }.toSet()
            // Returns an empty list when no key matches; otherwise it returns a one-element list
            // from b_2.a that covers only the matching keys of common_prefs.
            if (specialKeys.isEmpty()) emptyList<Any>() else listOf(b_2.a(context, specialKeys, "common_prefs"))
        }

        1 -> DomUtils.getLocalTagName(p0 as Element) == "style"

        2 -> DefaultViewModel()

        3 -> {
            val it = p0 as DataPlanUiState
            // Flips the search flag. Turning search off also clears the query, and turning it on
            // keeps the query. For example, active with "abc" becomes inactive with "".
            val notActive = !it.isSearchActive

            it.copy(
                searchQuery = if (notActive) it.searchQuery else "",
                isSearchActive = notActive,
            )
        }

        4 -> {
            p0 as List<*>
            Unit
        }

        5 -> {
            p0 as Keyframes.Builder
            p0.size = 1332
            p0.putEntry(0f, 0).feedbackType = AppCloseReason.nonPurchaseReason
            p0.putEntry(290f, 666)
            Unit
        }

        else -> {
            val `$subvisitor` = p0 as List<*>
            // Index 0 holds the text and index 1 holds the saved span list, which is restored
            // through listSaver.
            val savedSpans = `$subvisitor`[1]
            val saver = listSaver
            // "false" and null both mean that no list was saved
            val spans = if (savedSpans == false || savedSpans == null) null
            else (saver.restore as (Any) -> Any?)(savedSpans) as List<*>?
            AnnotatedText(spans, `$subvisitor`[0] as String)
        }
    }
}
