package com.velrato.feature_second_phone_contacts.presentation.edit_contact

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import theme.AppTheme
import app.locale.KeyboardUtils

@AndroidEntryPoint
class EditContactFragment : BaseFragment() {

    private val viewModel: EditContactViewModel by viewModels()

    @Composable
    override fun Screen() {
        AppTheme(true) {
            EditContactScreen(viewModel = viewModel)
        }
    }

    /**
     * Closing the keyboard on pause keeps it from staying open over the next screen.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Resizing the window for the keyboard keeps the lower fields reachable while typing.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }
}
