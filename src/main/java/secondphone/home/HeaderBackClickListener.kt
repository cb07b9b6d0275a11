/*
 * Handles the header's back click by hiding the soft keyboard and then triggering the host
 * activity's back press.
 */
package secondphone.home

import android.view.View
import app.locale.KeyboardUtils
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderPhoneFragment

internal class HeaderBackClickListener(private val fragment: HeaderPhoneFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // The keyboard is hidden before going back, while this fragment's activity is still shown.
        KeyboardUtils.hideKeyboard(fragment.requireActivity())
        fragment.requireActivity().onBackPressed()
    }
}
