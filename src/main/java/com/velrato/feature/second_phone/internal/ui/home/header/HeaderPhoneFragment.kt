/*
 * Drives a header bar that shows the selected phone's flag and formatted number, and switches to a
 * search field on demand. Clicks, search text and the keyboard search action are sent to
 * HeaderViewModel as HeaderIntent values. The bar is redrawn from UiState whenever the view is at
 * least STARTED. One-off side effects either hide the keyboard or post empty fragment results to
 * the parent fragment manager under fixed keys, so the parent must listen for those keys to react.
 */
package com.velrato.feature.second_phone.internal.ui.home.header

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.locale.FlagResources
import app.locale.KeyboardUtils
import app.locale.unicodeWrap2
import com.velrato.core.ui.FragmentViewBindingDelegate
import com.velrato.feature.second_phone.databinding.FragmentHeaderPhoneBinding
import kotlinx.coroutines.launch
import secondphone.home.SecondPhoneFragment

class HeaderPhoneFragment : SecondPhoneFragment() {

    private val binding: FragmentHeaderPhoneBinding by FragmentViewBindingDelegate(this)
    private val viewModel: HeaderViewModel by viewModels()

    override fun onViewCreated(view: View) {
        // The height is changed on the existing layout params in place, so requestLayout is needed
        // for the new height to be measured.
        binding.underline.layoutParams.height = getUnderlineHeight()
        binding.underline.requestLayout()

        binding.leadingIcon.setOnClickListener { viewModel.onIntent(HeaderIntent.BackClick) }
        binding.searchBtn.setOnClickListener { viewModel.onIntent(HeaderIntent.SearchFocusClick) }
        binding.trailingIcon.setOnClickListener { viewModel.onIntent(HeaderIntent.ZoneClick) }
        binding.topDivider.setOnClickListener { viewModel.onIntent(HeaderIntent.HelpClick) }
        binding.newMsgBtn.setOnClickListener { viewModel.onIntent(HeaderIntent.NewMessageClick) }

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so the latest state is rendered again and effects are not handled while
            // stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { state -> render(state) } }
                launch { viewModel.effects.collect { effect -> handleSideEffect(effect) } }
            }
        }

        binding.searchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // This also fires when render calls setText, so each programmatic update is sent back
            // as InputTextChange; render's equality check keeps that from repeating.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onIntent(HeaderIntent.InputTextChange(s.toString()))
            }
        })

        // Only the search action is consumed; returning false leaves every other action to default
        // handling.
        binding.searchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.onIntent(HeaderIntent.SearchKeyboardClick)
                true
            } else {
                false
            }
        }

        binding.helpIcon.clipToOutline = true
    }

    /**
     * A null selectedPhone leaves the previous flag and title on screen. While search is visible,
     * the search button stays hidden even if isSearchBtnVisible is true.
     */
    private fun render(state: HeaderPhoneContract.UiState) = binding.run {
        state.selectedPhone?.let {
            helpIcon.setImageResource(FlagResources.getFlagResId(helpIcon.context, it.countryCode))
            titleView.text = it.phoneNumberFormatted.unicodeWrap2()
        }
        searchBtn.isVisible = !state.isSearchVisible && state.isSearchBtnVisible
        titleGroup.isVisible = !state.isSearchVisible
        infoIcon.rotation = if (state.isArrowRotated) 180f else 0f
        searchGroup.isVisible = state.isSearchVisible
        newMsgBtn.isVisible = state.isNewMsgBtnVisible
        newMsgBtn.isEnabled = state.isSmsAvailable

        // Only overwrite the field when it differs, so typing is not disturbed
        if (searchEt.text.toString() != state.searchText) {
            searchEt.setText(state.searchText)
        }
    }

    private fun handleSideEffect(effect: HeaderPhoneContract.SideEffects) {
        when (effect) {
            HeaderPhoneContract.SideEffects.HideKeyboard -> {
                // Asks the root to take focus so that the search field no longer holds it once the
                // keyboard is gone.
                binding.root.requestFocus()
                KeyboardUtils.hideKeyboard(requireActivity())
            }
            HeaderPhoneContract.SideEffects.TogglePhoneSelector -> {
                // The Bundle is empty, so only the result key carries meaning for the listener.
                parentFragmentManager.setFragmentResult("header_phone_zone_click", Bundle())
            }
            HeaderPhoneContract.SideEffects.OpenNewMessage -> {
                parentFragmentManager.setFragmentResult("header_new_message_click", Bundle())
            }
        }
    }
}
