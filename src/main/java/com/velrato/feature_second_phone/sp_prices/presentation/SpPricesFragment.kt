/*
 * Prices screen for a second phone number, built with Hilt. In onCreate, once per view model, it
 * reads the navigation arguments, passes them to the view model and starts loading prices (a
 * recreated fragment keeps the retained model's prices). Once the view exists, it
 * connects clicks to view-model actions and observes the view-model state. The args are read in
 * onCreate, before any view is created, so loading can begin early.
 */
package com.velrato.feature_second_phone.sp_prices.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.navigation.mapper.toSpPricesFragmentArgs
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpPricesBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap

@AndroidEntryPoint
class SpPricesFragment : Hilt_SpPricesFragment(R.layout.fragment_sp_prices) {

    private val viewModel: SpPricesViewModel by viewModels()

    private val navArgs by lazy { requireRouteFromFragment<SecondPhoneRoute.Prices>().toSpPricesFragmentArgs() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are passed only once per view model instance, so a recreated fragment keeps its state.
        if (argsProcessedBy.add(viewModel)) processArgs()
    }

    private companion object {
        val argsProcessedBy: MutableSet<SpPricesViewModel> =
            Collections.newSetFromMap(WeakHashMap<SpPricesViewModel, Boolean>())
    }

    private fun processArgs() {
        navArgs.apply {
            viewModel.dispatch(
                SpPricesViewModel.Action.InitArgs(
                    countryCode = phoneCountry,
                    phoneNumber = phoneNumber,
                    hasCalls = phoneNumber.hasCall,
                    hasSms = phoneNumber.hasSms
                )
            )

            val phoneProvider = phoneNumber.phoneProvider

            // The loading flag is dispatched before the coroutine starts, so any state observed
            // afterwards already shows loading.
            viewModel.dispatch(SpPricesViewModel.Action.ChangePricesLoading(true))
            // Launching in viewModelScope keeps the load running across view destruction; it is
            // cancelled only when the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.loadPrices(phoneCountry, phoneCountry, phoneProvider)
            }
        }
    }

    private val binding: FragmentSpPricesBinding by FragmentViewBindingDelegate(FragmentSpPricesBinding::class.java, this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The separator is sized to the status bar height. requestLayout is needed because editing
        // layoutParams in place does not trigger a new layout pass.
        binding.separatorView.layoutParams.height = getStatusBarHeight()
        binding.separatorView.requestLayout()

        // The state is observed with viewLifecycleOwner, so updates stop when the view is
        // destroyed and never reach a stale binding.
        viewModel.state.observe(viewLifecycleOwner, ::showState)

        binding.icon.setOnClickListener {
            viewModel.dispatch(SpPricesViewModel.Action.CallBack)
        }

        binding.secondaryCountryItem.root.setOnClickListener {
            viewModel.dispatch(SpPricesViewModel.Action.Activate)
        }

        binding.countryItem.flagIcon.clipToOutline = true
        // The number text is forced left-to-right so digits and signs keep their order in
        // right-to-left locales.
        binding.countryItem.countryName.textDirection = View.TEXT_DIRECTION_LTR
        binding.secondaryCountryItem.flagIcon.clipToOutline = true
    }

    private fun showState(state: SpPricesViewModel.ViewState) {
    }
}
