/*
 * Shows one phone number's details and lets the user pick a subscription bundle and pay for it,
 * with optional coupon and coin payment. Three fragment-scoped view models work together here. The
 * details model decides which page is active. The purchase model holds the bundles, the selected
 * bundle and the payment flow. The coupon model applies typed coupon text; an applied coupon is
 * saved by the coupons repository, which the purchase model's active coupon follows. The details
 * page choice shows the options. onCreate initialises all three models from the route's (SecondPhoneRoute.Details, or
 * SecondPhoneRoute.RenewNumber for a number of the user's) arguments before onViewCreated binds observers and listeners.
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
import app.navigation.mapper.toSPDetailsFragmentArgs
import app.navigation.requireRouteFromFragment
import com.google.android.material.snackbar.Snackbar
import com.velrato.core.navigation.Route
import com.velrato.core.navigation.SecondPhoneRoute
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
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.rep_coupons.domain.Coupon
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SPDetailsFragment : Hilt_SPDetailsFragment(R.layout.fragment_sp_details) {

    /**
     * The binding is resolved through the delegate, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by FragmentViewBindingDelegate(FragmentSpDetailsBinding::class.java, this)

    /**
     * Arguments, and the three view models below, are created lazily on first access and exposed
     * through getters that the rest of the class uses.
     */
    private val argsLazy by lazy {
        when (val route = requireRouteFromFragment<Route>()) {
            is SecondPhoneRoute.RenewNumber -> route.toSPDetailsFragmentArgs()
            else -> (route as SecondPhoneRoute.Details).toSPDetailsFragmentArgs()
        }
    }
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
                    "geo_code" to AnalyticsValue.StringVal(phoneNumber.countryCode),
                    "type" to AnalyticsValue.StringVal(phoneNumber.phoneType.name.lowercase())
                )
            )
            // The subscriber flag is true only for a non-expired number owned by a subscriber; an
            // expired number always passes false. Nothing in the app holds a subscription state
            // (the billing stand-in answers unpaid), so no user counts as a subscriber here.
            model.dispatch(SPDetailsViewModel.Action.InitArgs(phoneNumber, platform, false))
        }
        getPurchaseViewModel().onArgsReceived(getArgs().phoneNumber)
        // Expired numbers open directly on the RenewNumber page. This is dispatched after
        // InitArgs, so it overrides whatever page InitArgs selected.
        if (getArgs().isNumberExpired) getDetailsViewModel().dispatch(SPDetailsViewModel.Action.ChangePageAction(SPDetailsViewModel.PhoneDetailsFor.RenewNumber))
        getCouponViewModel().setCouponSource(Coupon.CouponSource.VirtualNumber)
        placeholderDrawable = resources.getDrawable(2131231819, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // The separator is sized to the status bar height, so the content below it is not drawn
        // under the status bar.
        topBarShadow.layoutParams.height = getStatusBarHeight()
        topBarShadow.requestLayout()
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
        // This only changes the details page to Options. The details state observer below then
        // shows the options.
        arrowImage.setOnClickListener {
            getDetailsViewModel().dispatch(SPDetailsViewModel.Action.ChangePageAction(SPDetailsViewModel.PhoneDetailsFor.Options))
        }
        // Closing hides the options directly, without changing the details page.
        closeImage.setOnClickListener {
            topUpLayout.isVisible = false
        }
        // Buys the selected bundle (the button is not shown on the purchase page, where a tap on a
        // bundle buys it).
        primaryButton.setOnClickListener {
            getPurchaseViewModel().throttleClick { getPurchaseViewModel().onBuyClicked(requireActivity()) }
        }
        subtitleText.setOnClickListener { }
        // The coins switch toggles the purchase model's coin payment.
        useCoinsPaymentView.setOnCheckBoxClicked {
            getPurchaseViewModel().onUseCoinsSwitcherClicked()
            tooltipWindow.dismiss()
        }
        contentLayout.setOnClickListener {
            tooltipWindow.dismiss()
        }
        amountText.setOnClickListener {
            tooltipWindow.dismiss()
        }
        inputHintText.setOnClickListener {
            tooltipWindow.dismiss()
        }
        inputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Null text becomes an empty string, so the coupon model always receives a non-null
            // value.
            override fun afterTextChanged(s: Editable?) {  getCouponViewModel().onCouponChanged(s?.toString() ?: "") }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The keyboard's action applies the typed coupon. An applied coupon is saved in the coupons
        // repository, and the purchase model's active coupon (and so its prices) follows it.
        inputEditText.setOnEditorActionListener { _, _, _ ->
            getCouponViewModel().onApplyClick()
            false
        }

        // Every page shows the options; the primary button is hidden only on the purchase page.
        getDetailsViewModel().state.observe(viewLifecycleOwner) { state ->
            titleText.text = state.title ?: ""
            subtitleText.isVisible = state.subtitle != null
            subtitleText.text = state.subtitle
            topUpLayout.isVisible = state.phoneDetailsFor != null
            primaryButton.isVisible = state.phoneDetailsFor != SPDetailsViewModel.PhoneDetailsFor.PurchaseNumber
        }
        getPurchaseViewModel().state.observe(viewLifecycleOwner) { state ->
            val bundles = state.products
            esimLoaderView.isVisible = state.isLoading
            // With no bundle selected, the amount shows "0".
            val amount = state.selectedProduct?.formattedPrice ?: "0"
            amountText.text = amount
            // The coins view shows the coins that go into the payment (at most the total) and the
            // balance.
            useCoinsPaymentView.setState(
                state.isUseCoinsSelected,
                minOf(state.userCoinsBalance, state.possibleDiscount.totalPrice),
                state.userCoinsBalance
            )
            // The four fixed slots take list positions 0 to 3. For example, with only two bundles
            // the six-month and year slots are set to GONE.
            bindDordeNoItem(bundles, state.selectedProduct, topUpSelectFirst, 0)
            bindDordeNoItem(bundles, state.selectedProduct, topUpSelectSecond, 1)
            bindDordeNoItem(bundles, state.selectedProduct, topUpSelectThird, 2)
            bindDordeNoItem(bundles, state.selectedProduct, topUpSelectFourth, 3)
        }

        // A product that still has to be paid opens the payment methods, with its currency and
        // whether Google Play knows it.
        getPurchaseViewModel().productEvent.observe(viewLifecycleOwner) { product ->
            showPaymentsMethodDialog(product, product.currency, product.productDetails != null)
        }
        // A failed payment carries the product, the helper's message and its flag, which are passed
        // straight to the dialog.
        getPurchaseViewModel().paymentEvent.observe(viewLifecycleOwner) { (product, error) ->
            showPaymentsMethodDialog(product, error.first, error.second)
        }
        // A failed purchase or billing error is shown as text, as the plan details screen does.
        getPurchaseViewModel().errorMessage.observe(viewLifecycleOwner) { message ->
            Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
        }

        val platform = getArgs().platform; val phoneNumber = getArgs().phoneNumber

        numberInfoView.bind(phoneNumber, platform, false)
        // extraSpace mirrors the verification banner, so it appears only when KYC is required.
        viewVerificationRequired.root.isVisible = phoneNumber.isKycRequired
        extraSpace.isVisible = viewVerificationRequired.root.isVisible

        // Icon and name are set only when a platform is present; otherwise both are hidden.
        if (platform != null) {
            statusIcon.setImageResource(platform.icon)
            statusText.setText(platform.name)
        }
        statusIcon.isVisible = platform != null
        statusText.isVisible = platform != null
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
     * and wires its click to the purchase model's product selection. Every purchase state change calls this for all four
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
                detailText.text = price
                subtitleText.isVisible = false
            } else {
                // The discounted price is formatted with the bundle's currency symbol and two
                // fraction digits.
                val priceAfterDiscount = formatCurrency(item.priceWithDiscount, currencySymbol, 2)
                // Both spans cover only the first price.length characters. For a price of "$9.99",
                // characters 0 to 5 are struck through and recoloured, while the space and the
                // discounted price keep the default style.
                detailText.text = SpannableString("$price $priceAfterDiscount").apply {
                    this.setSpan(StrikethroughSpan(), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val oldPriceColor = view.context.getColor(2131100725)
                    this.setSpan(ForegroundColorSpan(oldPriceColor), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The label appears only for InApp bundles whose discount is a months discount;
                // other discounted bundles show the struck price without a label.
                subtitleText.isVisible = item is ProductWithCurrency.InApp && item.productDiscount is ProductDiscount.SpDiscount.MonthsDiscount
                if (subtitleText.isVisible) {
                    // The slot at position 2, the six-month item, gets its own label tint; every
                    // other slot shares one tint.
                    val colorRes = if (position == 2) 2131100719 else 2131100721
                    subtitleText.backgroundTintList = ColorStateList.valueOf(ResourcesCompat.getColor(view.resources, colorRes, null))
                    subtitleText.text = view.resources.getString(2132083120, "$discountPercent%")
                }
            }
        }
        // Selection uses equality between the selected bundle and this slot's item, so a null
        // selection marks no slot.
        view.setState(selectedBundle == item)
        // The listener captures this item. The purchase state that follows rebinds all four slots,
        // which moves the selection highlight. On the purchase page, which has no primary button,
        // the tap also buys the bundle.
        view.setOnClickListener {
            getPurchaseViewModel().onProductClicked(item)
            if (getDetailsViewModel().viewState.phoneDetailsFor == SPDetailsViewModel.PhoneDetailsFor.PurchaseNumber) {
                getPurchaseViewModel().throttleClick { getPurchaseViewModel().onBuyClicked(requireActivity()) }
            }
        }
        // The tooltip points at the coins checkbox.
        view.onTooltipsClickedListener = { tooltipWindow.show(binding.useCoinsPaymentView.binding.iconView) }
    }

    var placeholderDrawable: Drawable? = null

    /**
     * Assigned at the end of onViewCreated. Anything that touches it earlier would throw.
     */
    lateinit var tooltipWindow: PhoneTooltipWindow

    /**
     * Each dialog button is mapped to one of the purchase model's payment methods for the same
     * bundle (each logs its payment type); cancel and skip only close the dialog.
     */
    fun showPaymentsMethodDialog(bestCurrency: ProductWithCurrency.InApp, currencySymbol: String, hasGooglePlay: Boolean) {
        PaymentBackupDialogFragment.newInstance(
            object : PaymentBackupDialogFragment.ClickListener {
                override fun onPrimaryAction() = getPurchaseViewModel().makeThedexPayment(bestCurrency)
                override fun onCancelAction() {}
                override fun onSkipAction() {}
                override fun onSecondaryAction() {
                    getPurchaseViewModel().makeWebpayPayment(bestCurrency)
                }
                override fun onInfoAction() {
                    getPurchaseViewModel().makePayPalPayment(bestCurrency, requireActivity())
                }
                override fun onLinkAction() {
                    getPurchaseViewModel().makeBinancePayment(bestCurrency)
                }
            },
            hasGooglePlay,
            false,
            currencySymbol,
            bestCurrency.productDetails != null,
            false
        ).show(childFragmentManager, "PaymentBackupDialogFragment")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The keyboard is hidden when the view is torn down, so it does not stay open over the
        // next screen.
        requireActivity().hideKeyboard()
    }
}
