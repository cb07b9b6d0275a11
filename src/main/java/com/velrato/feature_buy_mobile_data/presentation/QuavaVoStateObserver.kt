package com.velrato.feature_buy_mobile_data.presentation

import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.rep_plans.domain.EsimBundle
import com.velrato.widget_ruler_view.RulerView

/**
 * Draws the plans screen from its state: the ruler gets one mark per price step (its data amount) and follows the
 * selected position, the pager gets one page of bundles per step (rebuilt only when the bundles change) and shows the
 * selected one, and the best-price card shows the best price when there is one. Picking a mark on the ruler selects
 * its step.
 */
internal class QuavaVoStateObserver(private val fragment: QuavaVoFragment) : Observer<QuavaVoViewModel.ViewState> {

    private var shownBundles: Map<Int, List<EsimBundle>>? = null
    private var shownPosition = -1

    override fun onChanged(value: QuavaVoViewModel.ViewState) {
        val binding = fragment.binding
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        val ids = value.bundleIds
        if (ids.isEmpty()) return

        binding.ruler.setValues(ArrayList(ids.map { RulerView.Value.MobileData(it.toString(), formatCount(context, it)) }), false)
        binding.ruler.selectListener = { id ->
            val position = ids.indexOf(id.toInt())
            if (position > -1) viewModel.dispatch(QuavaVoViewModel.Action.SetSelectedPosition(position))
        }

        if (value.bundles.isNotEmpty() && value.bundles != shownBundles) {
            shownBundles = value.bundles
            binding.pager.adapter = QuavaVoFragment.QuavaVoFragmentAdapter(
                fragment,
                ArrayList(ids.map { value.bundles[it].orEmpty() }),
                viewModel::openBundle,
                viewModel::showCoverage
            )
        }

        // The ruler is moved only when the position changes, since its own pick dispatches the position again; it
        // moves once laid out, as its marks get their values only in the layout after setValues.
        val position = value.selectedBundlePos.coerceIn(0, ids.size - 1)
        if (position != shownPosition) {
            shownPosition = position
            binding.ruler.doOnLayout { binding.ruler.scrollToValue(ids[position].toString()) }
        }
        if (binding.pager.adapter != null && binding.pager.currentItem != position) {
            binding.pager.setCurrentItem(position, false)
        }

        val bestPrice = value.bestPriceBundle
        binding.contentLayout.isVisible = bestPrice != null
        binding.total.text = bestPrice?.let { formatCurrency(it.price, it.currency, 2) } ?: ""
    }
}
