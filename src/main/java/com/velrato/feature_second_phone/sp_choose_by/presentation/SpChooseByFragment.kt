/*
 * Hosts a two-page pager where the user picks a number either by country or by platform. The pager
 * and a view model stay in sync. A swipe dispatches a page-change action, and the view model's
 * state sets the pager's current item, so the view model holds the selected page. The
 * activity-shared header search feeds its query into the same view model.
 */
package com.velrato.feature_second_phone.sp_choose_by.presentation

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpChooseByBinding
import com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByViewModel.Action.ChangePageAction
import com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByViewModel.Action.QueryChangedAction
import com.velrato.feature_second_phone.sp_choose_by.presentation.SpChooseByViewModel.SpChooseBy
import com.velrato.feature_second_phone.sp_countries.presentation.NorteRelFragment
import com.velrato.feature_second_phone.sp_platforms.presentation.SpPlatformsFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.widget_header_search.HeaderSearchViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpChooseByFragment : Hilt_SpChooseByFragment(R.layout.fragment_sp_choose_by) {

    private val binding by FragmentViewBindingDelegate(FragmentSpChooseByBinding::class.java, this)
    private val spChooseByViewModel by viewModels<SpChooseByViewModel>()
    /**
     * Scoped to the activity so that a query typed in the shared header reaches this fragment.
     */
    private val headerSearchViewModel by activityViewModels<HeaderSearchViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = PlanTypeFragmentAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 0 maps to Countries and every other position maps to Platforms; only
                // the countries page sends an analytics event.
                when (position) {
                    0 -> {
                        spChooseByViewModel.analytics.logEventWithoutParams("sp_choose_countries_clicked")
                        spChooseByViewModel.dispatch(ChangePageAction(SpChooseBy.Countries))
                    }
                    else -> {
                        spChooseByViewModel.dispatch(ChangePageAction(SpChooseBy.Platforms))
                    }
                }
            }
        })
        binding.titleText.setOnClickListener { findNavController().navigateUp() }
        binding.subtitleText.setOnClickListener { findNavController().navigateUp() }

        // The page index comes from the enum ordinal, so SpChooseBy's constant order must match
        // the adapter: Countries, with ordinal 0, must be the page at position 0.
        spChooseByViewModel.state.observe(viewLifecycleOwner) { state ->
            binding.viewPager.currentItem = state.currentPage.ordinal
        }
        // Every header state emission re-dispatches its query, even one where only the title
        // changed.
        headerSearchViewModel.state.observe(viewLifecycleOwner) { state ->
            spChooseByViewModel.dispatch(QueryChangedAction(state.searchText))
        }
        headerSearchViewModel.setTitle(R.string.choose_number, isSearchBtnVisible = false, isFilterBtnVisible = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tracked in onCreate, so it fires once per fragment instance rather than each time the
        // view is recreated.
        spChooseByViewModel.analytics.logEventWithoutParams("choose_country_or_platform_showed")
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen dismisses any keyboard left open.
        requireActivity().hideKeyboard()
    }

    /**
     * The page count follows the number of SpChooseBy entries, but createFragment maps only
     * position 0 to countries and sends every other position to platforms. The pages live in this
     * fragment's child manager, and each view's adapter ends with that view.
     */
    class PlanTypeFragmentAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {
        override fun getItemCount(): Int = SpChooseBy.entries.size
        override fun createFragment(position: Int): Fragment =
            if (position == 0) NorteRelFragment() else SpPlatformsFragment()
    }
}
