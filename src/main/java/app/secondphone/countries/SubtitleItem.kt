/*
 * Lazy-list item body that draws the select_area_code string in upper case with the color fixed at
 * creation. It heads the country list and skips redrawing when the composer allows it.
 */
package app.secondphone.countries

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.country.UpperCaseText
import com.velrato.feature.second_phone.R

internal class SubtitleItem(val color: Color) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changedInt: Int
    ) {
        if (composer.shouldExecute((changedInt and 17) != 16, changedInt and 1)) {
            R.string.select_area_code.UpperCaseText(color, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
