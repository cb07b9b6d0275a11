/*
 * Shows a bottom sheet listing in-app top-up items and starts a billing purchase when a row is
 * tapped. The fragment observes three view-model streams: errors become short toasts, the item
 * list replaces the adapter's contents wholesale, and an item event marks one row as selected. The
 * nested adapter owns both the list and the selection, and every row is redrawn after either
 * changes. Tapping the title or icon closes the sheet.
 */
package com.velrato.feature_top_up_balance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_top_up_balance.databinding.BottomFragmentTopUpInappBinding
import com.velrato.feature_top_up_balance.databinding.ItemTopUpInappBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_billing.domain.BillingManager
import com.velrato.rep_billing.domain.InApp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TopUpInAppBottomFragment : Hilt_TopUpInAppBottomFragment() {

    @Inject lateinit var billingManager: BillingManager

    companion object {}

    private val binding by FragmentViewBindingDelegate(BottomFragmentTopUpInappBinding::class.java, this)

    private val viewModel by viewModels<TopUpInAppViewModel>()

    /**
     * Lazy so that layoutInflater and requireActivity are only reached once the fragment is
     * attached; the click callback passes the tapped item's product details to the billing manager.
     */
    private val inAppsAdapter by lazy {
        InAppsAdapter(layoutInflater, inAppClickListener = {
            billingManager.launchPurchaseFlow(requireActivity(), it.productDetails ?: return@InAppsAdapter)
        })
    }

    // Bottom sheet dialog theme
    override fun getTheme(): Int = 2132148730

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_fragment_top_up_inapp, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // Clearing before adding makes each emission replace the whole list instead of appending,
        // and notifyDataSetChanged rebinds every row because no diff is computed.
        viewModel.state.observe(viewLifecycleOwner) { inApps ->
            inAppsAdapter.inApps.clear()
            inAppsAdapter.inApps.addAll(inApps.inApps)
            inAppsAdapter.notifyDataSetChanged()
        }
        viewModel.inAppEvent.observe(viewLifecycleOwner) { inApp ->
            inAppsAdapter.selectedInApp = inApp
            inAppsAdapter.notifyDataSetChanged()
        }

        binding.title.setOnClickListener { dismiss() }
        binding.icon.setOnClickListener { dismiss() }
        binding.list.adapter = inAppsAdapter
    }

    class InAppVH(val binding: ItemTopUpInappBinding) : RecyclerView.ViewHolder(binding.root)

    class InAppsAdapter(
        private val inflater: LayoutInflater,
        private val inAppClickListener: (InApp) -> Unit,
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val inApps = ArrayList<InApp>()
        /**
         * Compared by equality when binding; while null, no row is shown as selected.
         */
        var selectedInApp: InApp? = null

        override fun getItemCount(): Int = inApps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return InAppVH(ItemTopUpInappBinding.inflate(inflater, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The cast holds because onCreateViewHolder always returns InAppVH; adding a second
            // view type would make it throw.
            holder as InAppVH
            val inApp = inApps[position]

            // With three items and selectedInApp equal to the second, only the second row's title
            // gets isSelected set to true.
            val isSelected = inApp == selectedInApp
            holder.binding.itemTitle.text = inApp.priceCoins.toString()
            holder.binding.itemTitle.isSelected = isSelected

            holder.itemView.setOnClickListener { inAppClickListener.invoke(inApp) }
        }
    }
}
