/*
 * The one listener type RegionsFragment hands out, told apart by kind: 0 observes the view model's
 * state and shows its regions, 1 observes the header search state and refilters the regions with
 * its text, 2 receives row clicks from RegionBundlesAdapter and opens the plans of a region.
 */
package com.velrato.feature_buy_mobile_data.plan_type_region

import androidx.lifecycle.Observer
import com.velrato.feature_buy_mobile_data.plan_type_region.data.RegionBundleUI
import com.velrato.widget_header_search.HeaderSearchViewModel

class RegionsListener(
    private val fragment: RegionsFragment,
    private val kind: Int
) : Observer<Any>, (RegionBundleUI) -> Unit {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> fragment.adapter.submitList((value as RegionsViewModel.ViewState).regions)
            1 -> {
                // filterRegions reads the search text from the view model state, so the text is
                // dispatched first.
                val searchText = (value as HeaderSearchViewModel.ViewState).searchText
                fragment.viewModel.dispatch(RegionsViewModel.Action.ChangeSearchText(searchText))
                fragment.viewModel.filterRegions()
            }
        }
    }

    override fun invoke(item: RegionBundleUI) {
        if (kind == 2 && item is RegionBundleUI.RegionUI) {
            fragment.viewModel.navigator.openPlanById(item.bundleRegion.id, item.bundleRegion.name)
        }
    }
}
