/*
 * Lazy-list item that shows a section title taken from one fixed string resource and ignores its
 * arguments.
 */
package app.onboarding.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.functions.TriFunction
class TextResourceItem : TriFunction<LazyItemScope, Any?, Int, Unit> {
    @Composable
    override fun invoke(p1: LazyItemScope, p2: Any?, p3: Int) {
        SectionTitle(title = app.esim.R.string.or_choose_desired_amount_of_data)
    }

}
