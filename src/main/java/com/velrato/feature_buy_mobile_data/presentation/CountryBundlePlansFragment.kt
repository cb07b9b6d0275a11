/*
 * Displays one page of eSIM bundles in a vertical list. Whoever creates the page must set plans
 * and both listeners before its view is created, because onViewCreated builds the adapter from
 * them and submits the plans.
 */
package com.velrato.feature_buy_mobile_data.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.FragmentCountryBundlePlansBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CountryBundlePlansFragment : Fragment(R.layout.fragment_country_bundle_plans) {

    companion object

    var plans: List<EsimBundle> = emptyList()
    var onBundleClickListener: FragmentItemClickListener? = null
    var onSeeCoverageClickListener: FragmentItemClickListener? = null

    private val binding by FragmentViewBindingDelegate(FragmentCountryBundlePlansBinding::class.java, this)

    private val adapter by lazy {
        // Built on first access in onViewCreated. Both listeners must be non-null by then, or the
        // !! throws a NullPointerException.
        EsimBundleAdapter(layoutInflater, onBundleClickListener!!, onSeeCoverageClickListener!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Submits a copy, so later changes to the list behind plans do not alter what the adapter
        // diffs.
        adapter.submitList(plans.toList())
    }
}
