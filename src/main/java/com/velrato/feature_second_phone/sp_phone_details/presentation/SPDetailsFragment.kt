/*
 * Shows one phone number's details and lets the user pick a subscription bundle and pay for it,
 * with optional coupon and coin payment. Three fragment-scoped view models work together here. The
 * details model decides which page is active. The purchase model holds the bundles, the selected
 * bundle and the payment flow. The coupon model turns typed coupon text into discount results. The
 * details page choice is turned into ShowOptions or HideOptions actions on the purchase model, and
 * every coupon result is pushed into both other models. onCreate initialises all three models from
 * the navigation arguments before onViewCreated binds observers and listeners.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velrato.core_resources.HtmlHelper
import com.velrato.core_resources.formatCurrency
import com.velrato.core_resources.formatDecimal
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_coupons.presentation.CouponViewModel
import com.velrato.feature_payment.domain.PaymentType
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupDialogFragment
import com.velrato.feature_second_phone.R
import com.velrato.feature_second_phone.databinding.FragmentSpDetailsBinding
import com.velrato.feature_top_up_balance.domain.ProductDiscount
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.lib_android_base.BaseFragment
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.rep_coupons.domain.Coupon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SPDetailsFragment : BaseFragment(R.layout.fragment_sp_details) {

    /**
     * The binding is resolved through the delegate, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by FragmentViewBindingDelegate(FragmentSpDetailsBinding::class.java, this)

    /**
     * Arguments, and the three view models below, are created lazily on first access and exposed
     * through getters that the rest of the class uses.
     */
    private val argsLazy by navArgs<SPDetailsFragmentArgs>()
    fun getArgs() = argsLazy

    private val detailsViewModelLazy by viewModels<SPDetailsViewModel>()
    fun getDetailsViewModel() = detailsViewModelLazy

    private val purchaseViewModelLazy by viewModels<SpPurchaseViewModel>()
    fun getPurchaseViewModel() = purchaseViewModelLazy

    private val couponViewModelLazy by viewModels<CouponViewModel>()
    fun getCouponViewModel() = couponViewModelLazy

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The number-purchase and top-up sources are recorded on the analytics manager before the
        // show event is logged with the number's geo code and type.
        getDetailsViewModel().let { model ->
            val phoneNumber = getArgs().phoneNumber
            val isNumberExpired = getArgs().isNumberExpired
            val numberSource = getArgs().numberSource
            val topUpSource = getArgs().topUpSource
            val platform = getArgs().platform
            val analyticsManager = model.analyticsManager
            analyticsManager.setSource("SOURCE_KEY_NUMBER_PURCHASE", numberSource)
            analyticsManager.setSource("SOURCE_KEY_TOP_UP", topUpSource)
            analyticsManager.logEvent(
                "activate_number_show",
                mapOf(
                    "geo_code" to AnalyticsValue.StringVal(phoneNumber.geoCode),
                    "type" to AnalyticsValue.StringVal(phoneNumber.type.value)
                )
            )
            // The subscriber flag is true only for a non-expired number owned by a subscriber; an
            // expired number always passes false, whatever the subscription.
            model.dispatch(SPDetailsViewModel.Action.InitArgs(phoneNumber, platform, !isNumberExpired && model.subscriptionManager.isSubscriber()))
        }
        getPurchaseViewModel().init(getArgs().phoneNumber)
        // Expired numbers open directly on the RenewNumber page. This is dispatched after
        // InitArgs, so it overrides whatever page InitArgs selected.
        if (getArgs().isNumberExpired) getDetailsViewModel().dispatch(SPDetailsViewModel.Action.ChangePageAction(SPDetailsViewModel.PhoneDetailsFor.RenewNumber))
        getCouponViewModel().init(Coupon.CouponSource.VirtualNumber)
        placeholderDrawable = resources.getDrawable(2131231819, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The separator is sized to the status bar height, so the content below it is not drawn
        // under the status bar.
        separatorView.layoutParams.height = statusBarHeight
        separatorView.requestLayout()
        // Bottom padding follows the navigation bar inset. The insets are returned unconsumed, so
        // child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val navigationBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            v.updatePadding(bottom = navigationBarHeight)
            insets
        }
        topBar.setOnBackButtonClickListener {
            findNavController().navigateUp()
        }
        topBar.setOnEndButtonClickListener {
            findNavController().popBackStack()
        }
        linkText.setOnClickListener {
            getPurchaseViewModel().logAnalyticsCopyPaymentLinkEvent()
            getPurchaseViewModel().copyLinkToClipBoard(requireContext())
        }
        termsText.setOnClickListener {
            getPurchaseViewModel().openTermsAndConditions(findNavController())
        }
        numberInfoView.setOnVerificationClicked {
            getPurchaseViewModel().openPhoneValidationPage(findNavController())
        }
        verificationRequiredBinding.root.setOnClickListener {
            // The tutorial analytics event is logged only when the purchase model already has a
            // phone number; the help page opens either way.
            getPurchaseViewModel().phoneNumber?.let {
                getPurchaseViewModel().logAnalyticsOpenTutorEvent(it)
            }
            getPurchaseViewModel().openPhoneValidationHelp()
        }
        iconImage.setOnClickListener { }
        // This only changes the details page to Options. The details state observer below then
        // turns that page into ShowOptions(Extend) on the purchase model.
        arrowImage.setOnClickListener {
            getDetailsViewModel().dispatch(SPDetailsViewModel.Action.ChangePageAction(SPDetailsViewModel.PhoneDetailsFor.Options))
            getDetailsViewModel().logAnalyticsSelectTopUpEvent()
        }
        noteText.setOnClickListener { }
        // Closing hides the options on the purchase model directly, without changing the details
        // page.
        closeImage.setOnClickListener {
            getPurchaseViewModel().dispatch(SpPurchaseViewModel.Action.HideOptions)
            getDetailsViewModel().logAnalyticsDismissTopUpEvent()
        }
        subtitleText.setOnClickListener { }
        // The callback receives the new checked state. tooltipWindow is assigned at the end of
        // onViewCreated, before any click can arrive.
        useCoinsPayment.setOnCheckBoxClicked {
            getPurchaseViewModel().setPaymentCoinsChecked(it)
            tooltipWindow.dismiss()
        }
        contentLayout.setOnClickListener {
            tooltipWindow.dismiss()
        }
        amountText.setOnClickListener {
            tooltipWindow.dismiss()
        }
        hintText.setOnClickListener {
            tooltipWindow.dismiss()
        }
        couponEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Null text becomes an empty string, so the coupon model always receives a non-null
            // value.
            override fun afterTextChanged(s: Editable?) {  getCouponViewModel().onCouponTextChanged(s?.toString() ?: "") }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Page-to-screen mapping: Options becomes Extend, PurchaseNumber becomes Purchase,
        // RenewNumber becomes Renew, and any other page hides the options.
        getDetailsViewModel().state.observe(viewLifecycleOwner) { state ->
            titleText.text = state.title ?: ""
            subtitleText.isVisible = state.subtitle != null
            subtitleText.text = state.subtitle
            when (state.phoneDetailsFor) {
                SPDetailsViewModel.PhoneDetailsFor.Options -> {
                    getPurchaseViewModel().dispatch(SpPurchaseViewModel.Action.ShowOptions(SpPurchaseViewModel.ScreenPayment.Extend))
                }
                SPDetailsViewModel.PhoneDetailsFor.PurchaseNumber -> {
                    getPurchaseViewModel().dispatch(SpPurchaseViewModel.Action.ShowOptions(SpPurchaseViewModel.ScreenPayment.Purchase))
                }
                SPDetailsViewModel.PhoneDetailsFor.RenewNumber -> {
                    getPurchaseViewModel().dispatch(SpPurchaseViewModel.Action.ShowOptions(SpPurchaseViewModel.ScreenPayment.Renew))
                }
                else -> getPurchaseViewModel().dispatch(SpPurchaseViewModel.Action.HideOptions)
            }
        }
        getPurchaseViewModel().state.observe(viewLifecycleOwner) { state ->
            val bundles = state.bundles
            // The primary button is hidden only on the Purchase screen.
            primaryButton.isVisible = state.screenPayment != SpPurchaseViewModel.ScreenPayment.Purchase
            // With no bundle selected, the amount shows "0".
            val amount = state.selectedBundle?.formattedPrice ?: "0"
            amountText.text = amount
            // The four fixed slots take list positions 0 to 3. For example, with only two bundles
            // the six-month and year slots are set to GONE.
            bindDordeNoItem(bundles, state.selectedBundle, oneMonthTopUpItem, 0)
            bindDordeNoItem(bundles, state.selectedBundle, threeMonthTopUpItem, 1)
            bindDordeNoItem(bundles, state.selectedBundle, sixMonthTopUpItem, 2)
            bindDordeNoItem(bundles, state.selectedBundle, yearTopUpItem, 3)
        }

        // The event carries a triple of product, currency symbol and Google Pay availability,
        // which is passed straight to the dialog.
        getPurchaseViewModel().showPaymentMethodsEvent.observe(viewLifecycleOwner) { (product, sum, hasGooglePay) ->
            showPaymentsMethodDialog(product, sum, hasGooglePay)
        }

        getPurchaseViewModel().skipPaymentEvent.observe(viewLifecycleOwner) { bundle ->
            getPurchaseViewModel().onSkipPaymentSelected(bundle)
        }

        getPurchaseViewModel().topUpInfoEvent.observe(viewLifecycleOwner) {
            getPurchaseViewModel().logAnalyticsActivationInfoEvent()
            getPurchaseViewModel().showTopUpInfoDialog(requireActivity(), it)
        }

        // The coupon result is applied to both models first, then the bundle list is replaced,
        // then both prices are recalculated from the same result.
        getCouponViewModel().state.observe(viewLifecycleOwner) { state ->
            getPurchaseViewModel().applyCoupon(state.couponResult)
            getDetailsViewModel().applyCoupon(state.couponResult)
            val bundles = state.bundles
            getPurchaseViewModel().updateBundles(bundles)
            getPurchaseViewModel().updatePrice(state.couponResult)
            getDetailsViewModel().updatePrice(state.couponResult)
        }

        getCouponViewModel().tooltipEvent.observe(viewLifecycleOwner) { message ->
            tooltipWindow.show(requireContext(), message, binding.useCoinsPayment.checkIcon)
        }
        getCouponViewModel().offerColorEvent.observe(viewLifecycleOwner) {
            binding.offerLayout.setBackgroundColor(it)
        }

        val platform = getArgs().platform; val phoneNumber = getArgs().phoneNumber

        numberInfoView.bind(phoneNumber, platform, false)
        // extraSpace mirrors the verification banner, so it appears only when KYC is required.
        verificationRequiredBinding.root.isVisible = phoneNumber.isKycRequired
        extraSpace.isVisible = verificationRequiredBinding.root.isVisible

        // Icon and name are set only when a platform is present; otherwise the whole platform view
        // is hidden.
        if (platform != null) {
            secondaryIconImage.setImageResource(platform.icon)
            statusText.setText(platform.name)
        }
        platformViewMulti.isVisible = platform != null
        captionText.text = HtmlHelper.fromHtml(getString(2132083145))
        // The quantity string for one unit is suffixed with " =" and uppercased.
        infoText.text = "${resources.getQuantityString(2131951633, 1, 1)} =".uppercase()

        // ADJUST_RESIZE makes the window shrink when the keyboard opens, so the coupon field can
        // stay visible.
        requireActivity().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        tooltipWindow = PhoneTooltipWindow(requireContext(), binding.root)
    }

    /**
     * Fills one bundle slot from the bundle at the given list position, hiding the slot when that
     * position does not exist. It also marks the slot selected when it holds the selected bundle
     * and wires its click to SelectBundle. Every purchase state change calls this for all four
     * slots, so selection and prices are always redrawn together.
     */
    private fun bindDordeNoItem(
        currencies: List<ProductWithCurrency>,
        selectedBundle: ProductWithCurrency?,
        view: DordeNoSelectView,
        position: Int
    ) {
        val item = currencies.getOrNull(position)

        if (item == null) {
            view.visibility = View.GONE
            return
        } else view.visibility = View.VISIBLE
        view.binding.run {
            val currencySymbol = item.currency
            val price = item.formattedPrice
            val discountPercent = item.discountPercent
            // A zero or negative percent counts as no discount, so only the plain price is shown.
            val isDiscountEmpty = discountPercent <= 0
            // Phone top-ups and multi-phone top-ups share the same rule. Twelve months uses a
            // separate single-quantity string; any other count uses the plural string with that
            // count, for example 3 gives the quantity-3 form. All other products use the plural
            // string with quantity 1.
            priceText.text = if(item is ProductWithCurrency.InApp.PhoneTopUp) {
                if (item.monthCount == 12) view.resources.getQuantityString(2131951629, 1, 1)
                else view.resources.getQuantityString(2131951627, item.monthCount, item.monthCount)
            }
            else if(item is ProductWithCurrency.InApp.MultiplePhonesTopUp) {
                if (item.monthCount == 12) view.resources.getQuantityString(2131951629, 1, 1)
                else view.resources.getQuantityString(2131951627, item.monthCount, item.monthCount)
            }
            else view.resources.getQuantityString(2131951627, 1, 1)
            // The title shows the bundle's coin price, formatted as a decimal.
            titleText.setText(view.context.getString(2132083150, formatDecimal(item.priceCoins)))
            if (isDiscountEmpty) {
                priceTv.text = price
                discountLabelTv.isVisible = false
            } else {
                // The discounted price is formatted with the bundle's currency symbol and two
                // fraction digits.
                val priceAfterDiscount = formatCurrency(item.priceWithDiscount, currencySymbol, 2)
                // Both spans cover only the first price.length characters. For a price of "$9.99",
                // characters 0 to 5 are struck through and recoloured, while the space and the
                // discounted price keep the default style.
                priceTv.text = SpannableString("$price $priceAfterDiscount").apply {
                    this.setSpan(StrikethroughSpan(), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val oldPriceColor = view.context.getColor(2131100725)
                    this.setSpan(ForegroundColorSpan(oldPriceColor), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The label appears only for InApp bundles whose discount is a months discount;
                // other discounted bundles show the struck price without a label.
                discountLabelTv.isVisible = item is ProductWithCurrency.InApp && item.productDiscount is ProductDiscount.SpDiscount.MonthsDiscount
                if (discountLabelTv.isVisible) {
                    // The slot at position 2, the six-month item, gets its own label tint; every
                    // other slot shares one tint.
                    val colorRes = if (position == 2) 2131100719 else 2131100721
                    discountLabelTv.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(view.resources, colorRes, null))
                    discountLabelTv.text = view.resources.getString(2132083120, "$discountPercent%")
                }
            }
        }
        // Selection uses equality between the selected bundle and this slot's item, so a null
        // selection marks no slot.
        view.setState(selectedBundle == item)
        // The listener captures this item. The purchase state that follows rebinds all four slots,
        // which moves the selection highlight.
        view.setOnClickListener { getPurchaseViewModel().dispatch(SpPurchaseViewModel.Action.SelectBundle(item)) }
        view.setOnTooltipsClickedListener { getCouponViewModel().showTooltip() }
    }

    var placeholderDrawable: Drawable? = null

    /**
     * Assigned at the end of onViewCreated. Anything that touches it earlier would throw.
     */
    lateinit var tooltipWindow: PhoneTooltipWindow

    /**
     * Each dialog button is mapped to a call on the purchase model for the same bundle. The Google
     * Pay and EcommPay actions both set the payment type before calling startPayment, passing true
     * and false respectively.
     */
    fun showPaymentsMethodDialog(bestCurrency: ProductWithCurrency.InApp, currencySymbol: String, hasGooglePlay: Boolean) {
        PaymentBackupDialogFragment.newInstance(
            object : PaymentBackupDialogFragment.ClickListener {
                override fun onPrimaryAction() = getPurchaseViewModel().onPrimaryPaymentSelected(bestCurrency)
                override fun onCancelAction() = getPurchaseViewModel().onCancelPaymentSelected(bestCurrency)
                override fun onSkipAction() = getPurchaseViewModel().onSkipPaymentSelected(bestCurrency)
                override fun onSecondaryAction() {
                    getPurchaseViewModel().setPaymentType(PaymentType.GooglePay)
                    getPurchaseViewModel().startPayment(bestCurrency, true)
                }
                override fun onInfoAction() {
                    getPurchaseViewModel().launchPurchase(bestCurrency, requireActivity())
                }
                override fun onLinkAction() {
                    getPurchaseViewModel().setPaymentType(PaymentType.EcommPay)
                    getPurchaseViewModel().startPayment(bestCurrency, false)
                }
            },
            hasGooglePlay,
            false,
            currencySymbol,
            bestCurrency.productDetails != null,
            false
        ).c1(X(), "PaymentBackupDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden when the view is torn down, so it does not stay open over the
        // next screen.
        requireActivity().hideKeyboard()
    }
}
