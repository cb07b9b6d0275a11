/*
 * Toggles the home screen's search mode each time any fragment result arrives; requestKey and
 * result are never read. When search is active, it rotates the header arrow back and turns search
 * off. Otherwise it logs a number-switch event for the selected phone, rotates the arrow and turns
 * search on.
 */
package app.media.decoder

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.analytics2.AttributionValue
import app.secondphone.home.HomeUiState
import com.velrato.core.domain.entry.NumberType
import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderAction

class HomeFragmentResultListener(
    private val fragment: SecondPhoneHomeScreenFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        if (fragment.searchActive.value) {
            fragment.headerViewModel.dispatch(HeaderAction.OnArrowRotated(false))
            fragment.searchActive.value = false
        } else {
            // The cast assumes the store holds a HomeUiState. With no selected phone, geo_code is
            // logged as the string "null" and type falls back to NumberType.UNKNOWN's value.
            val state = fragment.homeViewModel.store.state.value as HomeUiState
            val number = state.selectedPhone
            fragment.analyticsManager.logEvent(
                "switch_number_show", mapOf(
                    "geo_code" to AttributionValue.StringValue(number?.countryCode ?: "null"),
                    "type" to AttributionValue.StringValue(number?.type?.value ?: NumberType.UNKNOWN.value)
                )
            )
            fragment.headerViewModel.dispatch(HeaderAction.OnArrowRotated(true))
            fragment.searchActive.value = true
        }
    }

}
