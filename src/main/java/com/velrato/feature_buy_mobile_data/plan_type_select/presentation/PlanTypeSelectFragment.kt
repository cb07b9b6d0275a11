/*
 * Shows three plan lists (countries, regions, global) as swipeable pages and keeps the selected
 * page in PlanTypeSelectViewModel. onCreate can preset page 1 from the navigation argument before
 * any view exists. onViewCreated then builds the pager, moves it to the stored page, and sends
 * every page change back to the view model. Watching that state, and again on each resume, it sets
 * the shared header title and hides search on the global page.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.MobileDataRoute
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentPlanTypeSelectBinding
import com.velrato.feature_buy_mobile_data.global_plans.ElleDorFragment
import com.velrato.feature_buy_mobile_data.plan_type_region.RegionsFragment
import com.velrato.feature_buy_mobile_data.presentation.MobileDataCountriesFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.widget_header_search.HeaderSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PlanTypeSelectFragment : Hilt_PlanTypeSelectFragment(R.layout.fragment_plan_type_select) {

    private val viewModel: PlanTypeSelectViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FragmentPlanTypeSelectBinding::class.java, this)
    private val args by lazy { requireRouteFromFragment<MobileDataRoute.PlanTypeSelect>() }
    /**
     * Activity-scoped, so every fragment in the same activity gets this same header view model.
     */
    private val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) with(viewModel) {
            val startWithRegional = args.startWithRegional
            analyticsManager.logEventWithoutParams("choose_data_plan_show")
            // This runs before onViewCreated, so the pager opens on the regions page once the view
            // is built.
            if (startWithRegional) dispatch(PlanTypeSelectViewModel.Action.ChangePageAction(1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.planPager.apply {
            adapter = PlanTypeFragmentAdapter(this@PlanTypeSelectFragment)

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.dispatch(
                        when (position) {
                            1 -> PlanTypeSelectViewModel.Action.ChangePageAction(1)
                            2 -> PlanTypeSelectViewModel.Action.ChangePageAction(2)
                            else -> PlanTypeSelectViewModel.Action.ChangePageAction(0)
                        }
                    )
                }
            })
            // Restores the stored page without animation, for example index 1 after a
            // startWithRegional launch. The callback is already registered, so any selection it
            // fires just re-sends that index.
            viewModel.state.value?.let { setCurrentItem(it.pageIndex, false) }
        }

        with(binding) {
            // Tapping these texts selects pages 0, 1 and 2, and the page callback then records the
            // change in the view model.
            subtitleText.setOnClickListener { planPager.currentItem = 0 }
            priceText.setOnClickListener { planPager.currentItem = 1 }
            titleText.setOnClickListener { planPager.currentItem = 2 }
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            updateHeaderForPage(state.pageIndex)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the header every time the screen resumes, not only when the page index
        // changes.
        viewModel.state.value?.let { updateHeaderForPage(it.pageIndex) }
    }

    private fun updateHeaderForPage(pageIndex: Int) {
        val title = R.string.plan_type_select_title
        // Only the global page hides search; the other pages show it.
        if (pageIndex == 2) headerSearchViewModel.setTitle(title, isSearchBtnVisible = false)
        else headerSearchViewModel.setTitle(title, isSearchBtnVisible = true)
    }

    /**
     * The adapter is built on this fragment's child manager and view lifecycle, so the pages live
     * in this fragment rather than the activity, and each view's adapter ends with that view.
     */
    class PlanTypeFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

        override fun getItemCount() = 3

        override fun createFragment(position: Int): Fragment =
            when (position) {
                0 -> MobileDataCountriesFragment()
                1 -> RegionsFragment()
                2 -> ElleDorFragment()
                else -> { ElleDorFragment() }
            }
    }
}
