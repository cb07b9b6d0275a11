/*
 * Shows the details screen for a second phone number. The fragment reads the number and an
 * optional platform from its route (SecondPhoneRoute.NumberInfo) and asks SpNumberInfoViewModel to load data
 * once, in onCreate. It renders the country, flag and prices straight from the arguments. The
 * platform list that the view model publishes goes into a horizontal RecyclerView through
 * PlatformsAdapter, where each PlatformVH shows one icon. The back button and the second country
 * row both return to the previous screen.
 */
package com.velrato.feature_second_phone.sp_number_info.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.navigation.mapper.toSPNumberInfoFragmentArgs
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.SecondPhoneRoute
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatDecimal
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpNumberInfoBinding
import com.velrato.feature_second_phone.databinding.ItemPlatformIcBinding
import com.velrato.feature_second_phone.sp_number_info.presentation.SpNumberInfoViewModel.PlatformUI
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_second_phone.SecondPhoneConstants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SPNumberInfoFragment : Hilt_SPNumberInfoFragment(R.layout.fragment_sp_number_info) {

    private val bindingDelegate = FragmentViewBindingDelegate(FragmentSpNumberInfoBinding::class.java, this)
    private val binding by bindingDelegate

    private val navArgs by lazy { requireRouteFromFragment<SecondPhoneRoute.NumberInfo>().toSPNumberInfoFragmentArgs() }
    private val viewModel: SpNumberInfoViewModel by viewModels()

    /**
     * Created on first use in onViewCreated, once the fragment has a layoutInflater. The same
     * instance is kept for the fragment's lifetime and attached to each new list view.
     */
    private val platformsAdapter by lazy {
        PlatformsAdapter(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            divider.apply {
                // The divider takes the status bar height. requestLayout is needed because
                // changing layoutParams in place does not start a new layout pass.
                layoutParams.height = getStatusBarHeight()
                requestLayout()
            }

            secondCountryName.root.setOnClickListener {
                findNavController().navigateUp()
            }

            topBar.setOnBackButtonClickListener {
                findNavController().navigateUp()
            }

            list.apply {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = platformsAdapter
            }
        }

        // Observing with viewLifecycleOwner ties the observer to the current view. It stops when
        // the view is destroyed, so observers do not pile up when the view is recreated.
        // submitList diffs the new platforms against the ones already shown.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            platformsAdapter.submitList(state.supportedPlatforms)
        }

        val regionCode = navArgs.phoneNumber.countryCode
        val countryName = FlagCountryMapper.getRegionNameDefault(requireContext(), regionCode)
        val flagId = FlagCountryMapper.getFlagResId(binding.root.context, regionCode)
        val monthlyPrice = navArgs.phoneNumber.price
        val annualPrice =  SecondPhoneConstants.incrementIfNonZero(monthlyPrice)

        binding.countryName.countryName.text = countryName
        binding.countryName.flagIcon.setImageResource(flagId)

        binding.label5.text = formatDecimal(monthlyPrice)
        // label4 always shows 1.0, whatever the number's price is.
        binding.label4.text = formatDecimal(1.0)

        binding.bottomText.text = formatDecimal(annualPrice)
        binding.footer.text = getString(R.string.then, formatDecimal(monthlyPrice))

        // clipToOutline makes each flag image clip to its view's outline, so the flag follows the
        // view's background shape.
        binding.countryName.flagIcon.clipToOutline = true
        binding.secondCountryName.flagIcon.clipToOutline = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here rather than in onViewCreated runs it once per fragment instance, not again
        // each time the view is recreated from the back stack.
        viewModel.loadNumberInfo(navArgs.phoneNumber, navArgs.platform)
    }

    class PlatformVH(
        val binding: ItemPlatformIcBinding
    ) : RecyclerView.ViewHolder(binding.iconImage) {

        private val context = binding.iconImage.context

        fun bind(platform: PlatformUI){
            binding.iconImage.setImageResource(platform.platform.icon)
        }

    }

    class PlatformsAdapter(private val inflater: LayoutInflater) : ListAdapter<PlatformUI, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<PlatformUI>()
        {
            /**
             * Items are matched by platform and compared by PlatformUI equality. A changed
             * PlatformUI for the same platform is rebound in place rather than removed and
             * reinserted.
             */
            override fun areItemsTheSame(oldItem: PlatformUI, newItem: PlatformUI): Boolean = oldItem.platform == newItem.platform
            override fun areContentsTheSame(oldItem: PlatformUI, newItem: PlatformUI): Boolean = oldItem == newItem
        }) {

        // The cast holds because onCreateViewHolder only ever creates PlatformVH.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as PlatformVH).bind(getItem(position))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return PlatformVH(ItemPlatformIcBinding.inflate(inflater, parent, false))
        }

    }

}
