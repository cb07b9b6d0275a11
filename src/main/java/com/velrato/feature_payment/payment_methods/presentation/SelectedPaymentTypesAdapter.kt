/*
 * Shows payment methods in a RecyclerView, one row per SelectedPaymentTypeUi, and reports taps
 * through onPlanClicked. Items arrive through ListAdapter.submitList, and the diff callback
 * decides which rows are moved or rebound. Each row's icon and text come from the payment type's
 * settings.
 */
package com.velrato.feature_payment.payment_methods.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.velrato.feature_payment.databinding.ItemPaymentMethodBinding
import com.velrato.feature_payment.domain.toSettings
import com.velrato.feature_payment.payment_methods.presentation.PaymentTypesViewModel.SelectedPaymentTypeUi

class SelectedPaymentTypesAdapter(
    private val layoutInflater: LayoutInflater,
    private val onPlanClicked: (SelectedPaymentTypeUi) -> Unit
) : ListAdapter<SelectedPaymentTypeUi, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemPaymentMethodBinding.inflate(layoutInflater, parent, false)
        return SelectedPaymentTypeVH(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SelectedPaymentTypeVH.
        val viewHolder = holder as SelectedPaymentTypeVH

        val item = getItem(position)!!
        // The list knows no saved PayPal vault, so PayPal shows its plain text.
        val settings = item.paymentType.toSettings(isPayPalVaultExist = false)

        with (viewHolder.binding) {
            // The row's layout has no check mark of its own: the selected root shows the choice.
            rootLayout.isSelected = item.isSelected

            imageView.setImageResource(settings.iconRes)
            textView.setText(settings.textRes)
        }
        // The listener is set on every bind so that it captures the item now in this row, not one
        // left from an earlier bind.
        viewHolder.itemView.setOnClickListener {
            onPlanClicked.invoke(item)
        }
    }

    class SelectedPaymentTypeVH(
        val binding: ItemPaymentMethodBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout) {

        val context: Context = binding.rootLayout.context
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<SelectedPaymentTypeUi>() {
            override fun areItemsTheSame(
                oldItem: SelectedPaymentTypeUi,
                newItem: SelectedPaymentTypeUi
            ): Boolean {
                // Rows are matched by payment type alone, so a change of selection keeps the same
                // row and only rebinds it, because areContentsTheSame then compares all fields.
                return oldItem.paymentType == newItem.paymentType
            }

            override fun areContentsTheSame(
                oldItem: SelectedPaymentTypeUi,
                newItem: SelectedPaymentTypeUi
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
