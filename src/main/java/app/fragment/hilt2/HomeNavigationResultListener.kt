/*
 * Turns every fragment result it receives into a new-message click on the home view model. It
 * ignores the request key and bundle, so every key it is registered for triggers the same action.
 */
package app.fragment.hilt2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.velrato.feature.second_phone.api.ui.home.SecondPhoneHomeScreenFragment
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction

class HomeNavigationResultListener(
    private val fragment: SecondPhoneHomeScreenFragment
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        fragment.homeViewModel.onAction(SecondPhoneHomeAction.OnNewMsgClick)
    }
}
