package com.velrato.feature_buy_mobile_data.presentation

import android.view.View
import androidx.navigation.fragment.findNavController

/**
 * The plans screen's taps, one class for three views: the best-price total (0) and the best-price card (2) open the
 * best-price bundle's plan once it is known, the back icon (1) leaves the screen.
 */
internal class CheckoutClickListener(private val fragment: QuavaVoFragment, private val target: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (target) {
            1 -> fragment.findNavController().navigateUp()
            else -> fragment.viewModel.state.value?.bestPriceBundle?.let(fragment.viewModel::openBundle)
        }
    }
}
