/*
 * Draws one row of the primary country list, marked when its country code equals the one in the
 * current data-amount selection; a click reports that selection and the row's country.
 */
package app.onboarding.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import app.country.ui.MdCountryUi
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature.adaptive_onboarding.data.CoverageSelection.CoverageSelected.DataAmountItem

class OptionItemRow(
    val dataAmount: DataAmountItem?,
    val option: MdCountryUi,
    val clickEvents: AdaptiveOnboardingListener
) {

    @Composable
    fun Content(lazyItemScope: LazyItemScope) {

        // A null selection still marks the row if the option's country code is null too.
        val isSelected = dataAmount?.countryCode == option.countryCode

        CountryListRow(
            label = option.countryCode,
            isSelected = isSelected,
            onClick = {
                clickEvents.onProductSelected(dataAmount, option)
            }
        )
    }
}
