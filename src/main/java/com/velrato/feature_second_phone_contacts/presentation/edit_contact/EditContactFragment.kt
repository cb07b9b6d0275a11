/*
 * Hosts the contact editor in a fragment. The view model drives EditContactScreen inside themed
 * content. The window resizes for the keyboard, and the keyboard is hidden on pause.
 */
package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.esim.theme.ThemeHost
import androidx.compose.ui.Modifier
import com.velrato.feature_second_phone_contacts.presentation.edit_contact.ui.EditContactScreen
import app.locale.KeyboardUtils

@AndroidEntryPoint
class EditContactFragment : Hilt_EditContactFragment() {

    /**
     * Obtained through viewModels(), so it is scoped to this fragment's ViewModelStore.
     */
    private val viewModel: EditContactViewModel by viewModels()

    @Composable
    override fun ComposeContent() {
        ThemeHost.ThemedContent(true) {
            EditContactScreen(viewModel = viewModel, modifier = Modifier)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the fragment pauses, so it does not stay shown after the screen
        // leaves the foreground.
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View) {
        // ADJUST_RESIZE shrinks the whole activity window while the soft keyboard is open, so the
        // form is laid out in the remaining space.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
