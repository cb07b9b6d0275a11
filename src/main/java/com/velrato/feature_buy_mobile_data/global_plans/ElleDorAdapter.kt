/*
 * Renders a mixed list of section titles and global data plans in a RecyclerView, with one view
 * holder per item type. The diff callback matches titles by class and plans by bundle id, so
 * updates are tracked per plan. Binding dispatches on the holder class and then on the item class.
 * GlobalVH fills a plan card from its bundle and wires the two callbacks the adapter was built
 * with: one for the whole card and one for the coverage subtitle.
 */
package com.velrato.feature_buy_mobile_data.global_plans

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.core_resources.formatCount
import com.velrato.core_resources.formatCurrency
import com.velrato.core_resources.formatDecimal
import com.velrato.core_resources.formatInteger
import com.velrato.feature_buy_mobile_data.R
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeGlobalBinding
import com.velrato.feature_buy_mobile_data.databinding.ItemPlanTypeTitleBinding
import com.velrato.feature_buy_mobile_data.global_plans.data.GlobalBundleUI
import com.velrato.feature_buy_mobile_data.plan_type_region.presentation.TitleVH

class ElleDorAdapter(
    private val inflater: LayoutInflater,
    private val onElleDorClickedListener: (GlobalBundleUI.GlobalPlanUI) -> Unit,
    private val onCoverageClickListener: (GlobalBundleUI.GlobalPlanUI) -> Unit
) : ListAdapter<GlobalBundleUI, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<GlobalBundleUI>() {
    // Same item type; plans are additionally matched by their bundle id
    override fun areItemsTheSame(oldItem: GlobalBundleUI, newItem: GlobalBundleUI): Boolean {
        // Only the class is compared for titles, so any two titles count as the same item. For
        // example, an old TitleUI and a new TitleUI with a different titleRes occupy the same slot
        // and differ only in content, so the row is rebound rather than removed and reinserted.
        return oldItem.javaClass == newItem.javaClass && (oldItem !is GlobalBundleUI.GlobalPlanUI
                || newItem !is GlobalBundleUI.GlobalPlanUI
                || oldItem.bundle.id == newItem.bundle.id)
    }

    override fun areContentsTheSame(oldItem: GlobalBundleUI, newItem: GlobalBundleUI): Boolean {
        // Relies on the items' equals, so a rebind happens only when that reports a change.
        return oldItem == newItem
    }
}) {

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only because TitleUI and GlobalPlanUI cover
        // every GlobalBundleUI subtype; a new subtype needs a view type here and in
        // onCreateViewHolder.
        return when (getItem(position)) {
            is GlobalBundleUI.TitleUI -> TYPE_TITLE
            is GlobalBundleUI.GlobalPlanUI -> TYPE_GLOBAL_DATA
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        TYPE_TITLE -> TitleVH(ItemPlanTypeTitleBinding.inflate(inflater, parent, false))
        TYPE_GLOBAL_DATA -> {
            GlobalVH(ItemPlanTypeGlobalBinding.inflate(inflater, parent, false))
        }
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding checks the holder class first and then the item class; a pair that does not
        // match is left unbound instead of throwing.
        when (holder) {
            is TitleVH -> {
                when (val item = currentList[position]) {
                    is GlobalBundleUI.TitleUI -> {
                        holder.binding.root.text = holder.resources.getText(item.textId)
                    }
                    else -> {}
                }
            }

            is GlobalVH -> {
                val item = currentList[position]
                when (item) {
                    is GlobalBundleUI.GlobalPlanUI -> holder.bind(
                        item,
                        onElleDorClickedListener,
                        onCoverageClickListener
                    )

                    else -> {}
                }
            }
        }

    }

    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_GLOBAL_DATA = 1
    }

    class GlobalVH(val binding: ItemPlanTypeGlobalBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Clips the card's children to the root's outline, so content follows the background's
            // shape.
            binding.root.clipToOutline = true
        }

        val context = binding.root.context

        @SuppressLint("SetTextI18n")
        fun bind(
            planUI: GlobalBundleUI.GlobalPlanUI,
            elleDorClickListener: (GlobalBundleUI.GlobalPlanUI) -> Unit,
            coverageClickListener: (GlobalBundleUI.GlobalPlanUI) -> Unit
        ) {
            val bundle = planUI.bundle
            val currency = bundle.currency
            val price = bundle.minPrice

            binding.apply {
                iconImage.setImageResource(FlagCountryMapper.getRegionFlagResId(bundle.code))
                titleText.text = FlagCountryMapper.getRegionName(
                    context,
                    bundle.code,
                    bundle.countriesCount
                )

                // Worldwide bundles show a label, the unlimited text and a fixed amount; other
                // bundles show size and duration ranges.
                if (bundle.worldwide) {
                    badgeText.visibility = View.VISIBLE
                    badgeText.text = context.getString(R.string.global_plans_mtn)
                    validityText.setText(R.string.tariff_unlimited_plan)
                    amountText.text = "365"
                    footerText.text = context.getString(
                        R.string.plans_from_price,
                        formatCurrency(price, currency, 2)
                    )
                } else {
                    // Compared ignoring case, so "GLOBAL" and "Global" both get the label.
                    if (bundle.code.equals("global", true)) {
                        badgeText.visibility = View.VISIBLE
                        badgeText.text = context.getString(R.string.global_plans_power)
                    } else {
                        badgeText.visibility = View.GONE
                    }
                    // Values of 1000 and above are divided by 1000 before decimal formatting, so
                    // 2500 becomes 2.5, while 800 is shown as "800"; the maximum goes through
                    // formatCount instead.
                    val sizeMin = bundle.minSize.let { if (it >= 1000) "${formatDecimal(it / 1_000.0)}" else "${it}" }
                    val sizeMax = formatCount(context, bundle.maxSize)
                    validityText.text = context.getString(R.string.size_count_text, sizeMin, sizeMax).uppercase()
                    amountText.text = context.getString(
                        R.string.size_count_text,
                        "${bundle.minDuration}", "${bundle.maxDuration}"
                    )
                    footerText.text =
                        context.getString(R.string.plans_from_text, formatCurrency(price, currency, 2))
                }

                dataText.text = formatInteger(bundle.countriesCount)
                // The same count drives both the number shown and the plural form of the subtitle.
                subtitleText.text = context.resources.getQuantityString(
                    R.plurals.coverage_item_label,
                    bundle.countriesCount
                )
            }

            // Listeners are reset on every bind, so a recycled holder always reports the plan it
            // currently shows; taps on the subtitle go to the coverage callback instead of the
            // card's.
            binding.root.setOnClickListener {
                elleDorClickListener(planUI)
            }
            binding.subtitleText.setOnClickListener {
                coverageClickListener(planUI)
            }
        }
    }
}
