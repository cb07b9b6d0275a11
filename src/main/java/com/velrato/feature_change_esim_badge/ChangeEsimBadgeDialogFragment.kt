/*
 * Dialog that renames an eSIM profile's badge. The route names the profile by ICCID; its current
 * name is loaded into the field, each edit is dispatched to ChangeEsimBadgeViewModel, and the
 * keyboard's Done key or the icon saves it. A saved name closes the dialog and reports to the
 * route's request key; an error is shown under the field.
 */
package com.velrato.feature_change_esim_badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.ChangeEsimBadgeRoute
import com.velrato.feature_change_esim_badge.databinding.DialogFragmentChangeBadgeBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import com.velrato.feature_analytics.domain.AnalyticsManager
import javax.inject.Inject

@AndroidEntryPoint
class ChangeEsimBadgeDialogFragment : Hilt_ChangeEsimBadgeDialogFragment() {

    /** Set by the fragment component (injectX). */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @JvmField
    val viewModel: Lazy<ChangeEsimBadgeViewModel> = viewModels()

    private var binding: DialogFragmentChangeBadgeBinding? = null

    private val route by lazy { requireRouteFromFragment<ChangeEsimBadgeRoute.ChangeEsimBadge>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewModel.value
        model.profileName = route.icc
        // A recreated dialog keeps the name the user was editing.
        if (savedInstanceState == null) {
            model.viewModelScope.launch { model.loadProfileName(route.icc) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogFragmentChangeBadgeBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        val model = viewModel.value

        model.state.observe(viewLifecycleOwner) { state ->
            if (binding.nameInput.text.toString() != state.name) {
                binding.nameInput.setText(state.name)
                binding.nameInput.setSelection(state.name.length)
            }
            binding.statusText.text = state.symbolsLeft.toString()
            binding.loaderView.isVisible = state.isLoading
            binding.nameInput.isEnabled = !state.isLoading
            binding.icon.isEnabled = state.isEnabled && !state.isLoading
        }
        model.saveResultEvent.observe(viewLifecycleOwner) {
            setFragmentResult(route.requestKey, bundleOf(ICC_KEY to route.icc))
            dismiss()
        }
        model.errorEvent.observe(viewLifecycleOwner) { binding.statusText.text = it }

        binding.nameInput.doAfterTextChanged {
            model.dispatch(ChangeEsimBadgeViewModel.Action.OnProfileNameChange(it?.toString().orEmpty()))
        }
        binding.nameInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) save()
            false
        }
        binding.icon.setOnClickListener { save() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun save() {
        val model = viewModel.value
        if (!model.viewState.isEnabled || model.viewState.isLoading) return
        model.dispatch(ChangeEsimBadgeViewModel.Action.ChangeLoading(true))
        model.viewModelScope.launch { model.changeProfileName() }
    }

    companion object {
        const val ICC_KEY = "icc"
    }
}
