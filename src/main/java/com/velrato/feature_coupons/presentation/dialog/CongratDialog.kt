/*
 * Shows a congratulation dialog for the coupon passed in its arguments, picking the title and
 * action text by the coupon's subtype. newInstance stores the coupon under the same key that
 * onViewCreated reads, so a dialog built any other way shows empty text. Tapping the subtitle or
 * the image dismisses it, and onDismiss then calls dismissCallback when one is set.
 */
package com.velrato.feature_coupons.presentation.dialog

import utils.WindowUtils
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.velrato.core_resources.FlagCountryMapper
import com.velrato.feature_coupons.R
import com.velrato.feature_coupons.databinding.DialogCongratBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_coupons.domain.Coupon

class CongratDialog : DialogFragment(R.layout.dialog_congrat) {

    private val bindingDelegate = FragmentViewBindingDelegate(DialogCongratBinding::class.java, this)
    private val binding by bindingDelegate

    var dismissCallback: (() -> Unit)? = null
    var dismissAction: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.let { WindowUtils.disableDim(0, it) }
        binding.subtitleText.setOnClickListener { dismiss() }

        val coupon = arguments?.getParcelable<Coupon>("ARG_COUPON")
        // Only a weekly discount gets a region name, and every other coupon leaves it empty, so
        // the cast below holds because isWeekly tested the same type.
        val isWeekly = coupon is Coupon.Discount.SpWeeklyDiscount

        val regionName = if (isWeekly) FlagCountryMapper.getRegionNameDefault(requireContext(), (coupon as Coupon.Discount.SpWeeklyDiscount).spWeeklyDiscountWeek)
        else ""

        binding.actionText.text = if (isWeekly) getString(R.string.congrat_action, regionName)
                                  else getString(R.string.congrat_coupon)

        // For a Bonus the same count, for example 3, is both the plural quantity and the formatted
        // number. Any Discount not matched above, or a missing coupon, gives an empty title.
        binding.titleText.text = when (coupon) {
            is Coupon.Discount.SpDiscount -> getString(R.string.congrat_topup, "${coupon.percent}%")
            is Coupon.Discount.SpWeeklyDiscount -> getString(R.string.congrat_weekly_topup, "${coupon.percent}%", regionName)
            is Coupon.Discount.MdDiscount -> getString(R.string.congrat_vpn, "${coupon.percent}%")
            is Coupon.Discount.MdAndVnDiscount -> getString(R.string.congrat_vpn_and_md, "${coupon.percent}%")
            is Coupon.Bonus -> resources.getQuantityString(R.plurals.congrat_months, coupon.coinsToAdd.toInt(), coupon.coinsToAdd.toInt())
            is Coupon.Discount, null -> ""
        }

        binding.imageView.setOnClickListener { dismiss() }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal, whether the subtitle, the image or the system closed the
        // dialog.
        dismissCallback?.invoke()
    }

    companion object {

        fun newInstance(coupon: Coupon) =
            CongratDialog().apply {
                arguments = Bundle().apply { putParcelable("ARG_COUPON", coupon) }
            }

    }


}
