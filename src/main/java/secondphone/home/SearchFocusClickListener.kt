package secondphone.home

import android.view.View
import app.locale.ActionRunnable
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderAction
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderPhoneFragment

/**
 * Reports the search click, then moves focus to the search field.
 */
internal class SearchFocusClickListener(private val fragment: HeaderPhoneFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // The view model is told of the click before the field takes focus locally.
        fragment.viewModel.dispatch(HeaderAction.OnSearchBtnClick)
        fragment.binding.run {
            searchEt.requestFocus()
            val activity = fragment.requireActivity()
            searchEt.requestFocus()
            // Shows the keyboard for the search field once the view gets to run the posted action
            searchEt.post(ActionRunnable(0, activity, searchEt))
        }
    }
}
