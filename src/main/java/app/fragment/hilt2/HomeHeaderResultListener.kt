/*
 * Reacts to any fragment result by sending the header view model a search-text change with empty
 * text. The request key and the bundle are both ignored.
 */
package app.fragment.hilt2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderAction

class HomeHeaderResultListener(
    private val fragment: SecondPhoneHomeScreenFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.headerViewModel.onAction(HeaderAction.OnSearchTextChange(""))
    }
}
