/*
 * Renders one page of a two-tab pager, either countries or phones, each given as a composable
 * lambda at construction, inside a box padded horizontally by ScreenPadding. The page index is
 * looked up in Tab.entries order, so the pager's pages must follow that enum order.
 */
package app.chooseby

import com.velrato.feature.second_phone.internal.ui.choose_by.ui.ScreenPadding
import com.velrato.feature.second_phone.internal.ui.choose_by.SecondPhoneChooseByContract.Tab
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ChooseByPagerContent(
    private val countriesTabContent: @Composable () -> Unit,
    private val phonesTabContent: @Composable () -> Unit,
) {
    @Composable
    fun PagerScope.PagerContent(
        page: Int,
    ) {
        val contentModifier = Modifier
            .padding(horizontal = ScreenPadding)

        Box(
            modifier = contentModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // page must be a valid index into Tab.entries; any other value throws.
            when (Tab.entries[page]) {
                Tab.Countries -> countriesTabContent()
                Tab.Phones -> phonesTabContent()
            }
        }
    }
}
