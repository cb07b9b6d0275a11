/*
 * Passes window insets from a pager to each page held by its first child, and offers three static
 * string helpers. The helpers build text through a StringBuilder, where a null argument appends
 * the text null.
 */
package app.dispatch

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Intrinsics
import windowinsets.InsetsApplyListener
import windowinsets.ViewInsetsDispatcher
import windowinsets.WindowInsetsState

class ViewInsetsPadder : InsetsApplyListener {
    override fun onApplyInsets(pager: View, insets: WindowInsetsState): WindowInsetsState {
        // When the first child is not a ViewGroup, the insets are returned as received and are not
        // consumed.
        val rv = (pager as ViewGroup).getChildAt(0) as? ViewGroup ?: return insets
        for (i in 0 until rv.childCount) {
            // Each child gets a new WindowInsetsState built from the incoming insets, and the
            // pager then reports the insets as consumed.
            ViewInsetsDispatcher.dispatchApplyInsets(rv.getChildAt(i), WindowInsetsState(insets))
        }
        return WindowInsetsState.CONSUMED
    }

    companion object {
        @JvmStatic
        fun stringWithCapacity(capacity: Int, text: String?, expression: String?): String {
            val result = StringBuilder(capacity).append(text).toString()
            Intrinsics.checkNotNullExpressionValue(result, expression)
            return result
        }

        @JvmStatic
        fun appendFlag(builder: StringBuilder, flag: Boolean, suffix: String?): String {
            // A Boolean appends as true or false, and the whole builder content is returned,
            // including any text it already held.
            builder.append(flag)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderOf(first: String, second: String?, third: String?): StringBuilder {
            return StringBuilder(first).append(second).append(third)
        }
    }
}
