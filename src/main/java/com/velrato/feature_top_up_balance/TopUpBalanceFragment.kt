/*
 * Shows a top-up screen that offers up to three purchasable amounts and routes payment through
 * three fragment-scoped view models. TopUpSubscriptionsViewModel reports loading, errors, product
 * details and purchase results. The fragment hands its product details to TopUpAmountViewModel,
 * whose product and refresh events in turn drive the subscriptions model. TopUpAmountViewModel's
 * state renders the three option cards, and tapping almost any header view starts payment with the
 * navigation source. When TopUpCommonViewModel reports a selected in-app, a backup payment dialog
 * opens, and its callbacks call straight into TopUpAmountViewModel and its helpers.
 */
package com.velrato.feature_top_up_balance

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.navigation.requireRouteFromFragment
import com.velrato.core_resources.HtmlHelper
import com.velrato.core_resources.formatDecimal
import com.velrato.core_resources.formatWholeNumber
import com.velrato.core.navigation.TopUpBalanceRoute
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.payment_dialog.presentation.PaymentBackupDialogFragment
import com.velrato.feature_top_up_balance.databinding.FragmentTopUpBalanceBinding
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import com.velrato.rep_billing.domain.BillingManager
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency.InApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt

@AndroidEntryPoint
class TopUpBalanceFragment : Hilt_TopUpBalanceFragment(R.layout.fragment_top_up_balance) {
    private val binding by FragmentViewBindingDelegate(FragmentTopUpBalanceBinding::class.java, this)
    /**
     * The source argument is read in onCreate for analytics and again on every pay click, so it
     * must be present for the whole screen. It comes from the route (TopUpBalanceRoute.TopUpBalance), its source by
     * name (SourceArgs and AnalyticsManager.Source hold the same values).
     */
    private val navArgs by lazy {
        TopUpBalanceFragmentArgs(AnalyticsManager.Source.valueOf(requireRouteFromFragment<TopUpBalanceRoute.TopUpBalance>().topUpSource.name))
    }
    /**
     * The three view models are scoped to this fragment and never talk to each other directly. All
     * wiring between them goes through the observers in onViewCreated.
     */
    private val subscriptionsViewModel by viewModels<TopUpSubscriptionsViewModel>()
    private val amountViewModel by viewModels<TopUpAmountViewModel>()
    private val commonViewModel by viewModels<TopUpCommonViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The separator is resized to the status bar height so the content starts below the bar.
        // requestLayout is needed because editing layoutParams in place does not trigger a new
        // layout pass.
        binding.separator.layoutParams.height = getStatusBarHeight()
        binding.separator.requestLayout()

        subscriptionsViewModel.messageEvent.observe(viewLifecycleOwner) {
            AlertHelper.showAlert(requireActivity()) {
                setTitle(R.string.billing_error_title)
                setText(it)
            }
        }

        // Both branches only set progress visibility, so the net effect is progress shown exactly
        // while isLoading is true.
        subscriptionsViewModel.state.observe(viewLifecycleOwner) {
            if (it.isLoading) {
                progress.isVisible = true
                return@observe
            }
            progress.isVisible = false
        }

        // Loaded product details start the store's purchase flow for them.
        subscriptionsViewModel.productDetailsEvent.observe(viewLifecycleOwner) {
            billingManager.launchPurchaseFlow(requireActivity(), it)
        }

        // A completed purchase closes the screen (the event carries no payload; failures come
        // through messageEvent).
        subscriptionsViewModel.resultEvent.observe(viewLifecycleOwner) {
            back()
        }

        // Each emission with a non-null selectedIA opens the dialog once and then clears the
        // selection, so a re-emitted state does not open it again. The primary option is offered
        // when the in-app has no productDetails, and the secondary one when it is not active.
        commonViewModel.state.observe(viewLifecycleOwner) {
            it.selectedIA?.let { inApp ->
                showPaymentBackupDialog(inApp.productDetails == null, !inApp.isActive)
                commonViewModel.dispatch(TopUpCommonViewModel.Action.SelectInApp(null))
            }
        }

        amountViewModel.errorEvent.observe(viewLifecycleOwner) {
            AlertHelper.showAlert(requireActivity()) {
                setTitle((R.string.billing_error_title))
                setText(it.first)
            }
        }

        // A product chosen in the amount model starts the purchase flow in the subscriptions
        // model. onLinkAction below also feeds this event by setting its value directly.
        amountViewModel.productEvent.observe(viewLifecycleOwner) { productDetails ->
            billingManager.launchPurchaseFlow(requireActivity(), productDetails)
        }

        amountViewModel.refreshEvent.observe(viewLifecycleOwner) {
            subscriptionsViewModel.updateSubscriptions()
        }

        // Only three fixed slots exist, at positions 0 to 2. In-apps beyond the third are never
        // shown, and slots past the end of the list are hidden.
        amountViewModel.state.observe(viewLifecycleOwner) {
            val inApps = amountViewModel.inApps
            val discounts = inApps.map { inApp -> inApp.discountPercent }
            bindSubscriptionOption(inApps, it.selectedIA, binding.firstOption, discounts, 0)
            bindSubscriptionOption(inApps, it.selectedIA, binding.secondOption, discounts, 1)
            bindSubscriptionOption(inApps, it.selectedIA, binding.thirdOption, discounts, 2)
        }

        amountViewModel.successEvent.observe(viewLifecycleOwner) {
            back()
        }

        // Eight header views all start payment with the same source, while the subtitle text
        // closes the screen instead.
        binding.buttonLabel.setOnClickListener { pay() }
        binding.buttonHint.setOnClickListener { pay() }
        binding.logo.setOnClickListener { pay() }
        binding.priceValue.setOnClickListener { pay() }
        binding.priceLabel.setOnClickListener { pay() }
        binding.hint.setOnClickListener { pay() }
        binding.badge.setOnClickListener { pay() }
        binding.arrow.setOnClickListener { pay() }
        binding.subtitleText.setOnClickListener { back() }

        binding.hint.paintFlags = binding.hint.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)
        binding.priceLabel.paintFlags = binding.priceLabel.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)

        // The action text is parsed as HTML so markup in the string resource renders as styled
        // text.
        with(binding.actionText) { text = HtmlHelper.fromHtml(getString(R.string.top_up_action_text)) }
    }

    private fun bindSubscriptionOption(
        inApps: List<InApp>,
        selectedIA: InApp?,
        binding: SubSelectView,
        discounts: List<Int>,
        position: Int
    ) {
        // A missing in-app at this position hides the whole card and skips the rest of the
        // binding.
        val inApp = inApps.getOrNull(position)
        if (inApp == null) {
            binding.isVisible = false
            return
        }
        binding.isVisible = true

        val currencyText = inApp.currency
        // The discounted price is rounded before formatting, so for example 4.6 is shown as 5 and
        // 4.4 as 4.
        val priceValueText = formatDecimal(inApp.priceWithDiscount.roundToInt().toDouble())
        // A discount list shorter than the in-app list yields 0. The title then still reads "0%",
        // but the bonus container is hidden.
        val discount = discounts.getOrNull(position) ?: 0

        with(binding.binding) {
            priceLabel.text = currencyText
            subtitle.text = priceValueText
            title.text = binding.context.getString(R.string.top_up_balance_discount, "${formatWholeNumber(discount.toDouble())}%")
            container.isVisible = discount > 0
        }

        // The listener is replaced on every bind, so it always captures the in-app currently in
        // this slot.
        binding.setOnClickListener {
            amountViewModel.dispatch(TopUpAmountViewModel.Action.ChangeSelectedIA(inApp))
        }

        // Compared with ==, so selection depends on InApp's equals rather than on position.
        val isSelected = selectedIA == inApp
        // Because mostPopularLabel also requires a non-active in-app, the label appears only in
        // the middle slot when that in-app is not active. For example, an active in-app at
        // position 1 shows activeLabel and hides mostPopularLabel.
        val isBestChoice = inApp.isActive || position == 1

        // Active takes priority over selected, so an active in-app keeps the active border even
        // when it is also the selected one.
        val background = when {
            inApp.isActive -> R.drawable.subscription_border_active
            isSelected -> R.drawable.subscription_border_selected
            else -> R.drawable.subscription_border_unselected
        }

        with(binding.binding) {
            root.setBackgroundResource(background)
            badge.isInvisible = !inApp.isActive
            badge.isInvisible = !inApp.isActive
            badge.isVisible = !inApp.isActive && isBestChoice
        }

    }


    private fun showPaymentBackupDialog(
        showPrimary: Boolean,
        showSecondary: Boolean
    ) {
        val state = amountViewModel.state.value

        PaymentBackupDialogFragment.newInstance(
            listener = object : PaymentBackupDialogFragment.ClickListener {
                // Availability is checked on every tap. With no selected product the action
                // returns silently, and otherwise the three callbacks report result, failure and
                // cancellation back to the model.
                override fun onPrimaryAction() {
                    val model = amountViewModel
                    if (model.viewState.withExtraPayments) {
                        val product = model.viewState.selectedIA ?: return
                        model.spPaymentsHelper.payThedex(
                            product,
                            model.viewModelScope,
                            { model.errorEvent.value = it },
                            { model.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) },
                            { model.successEvent.value = null }
                        )
                    }
                }

                override fun onSecondaryAction() {
                    val model = amountViewModel
                    if (model.viewState.withExtraPayments) {
                        val product = model.viewState.selectedIA ?: return
                        model.spPaymentsHelper.payWebPay(
                            product,
                            model.viewModelScope,
                            { model.errorEvent.value = it },
                            { model.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) },
                            { model.successEvent.value = null }
                        )
                    }
                }

                override fun onInfoAction() {
                    val model = amountViewModel
                    if (model.viewState.withExtraPayments) {
                        val product = model.viewState.selectedIA ?: return
                        model.spPaymentsHelper.payBinance(
                            product,
                            model.viewModelScope,
                            { model.errorEvent.value = it },
                            { model.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) },
                            { model.successEvent.value = null }
                        )
                    }
                }

                // payEcommPay takes its callbacks in a different order, success first, then
                // error, then loading. Both of its flags are true here, whereas onSkipAction
                // passes true and false.
                override fun onCancelAction() {
                    val model = amountViewModel
                    if (model.viewState.withExtraPayments) {
                        val product = model.viewState.selectedIA ?: return
                        model.spPaymentsHelper.payEcommPay(
                            product,
                            model.viewModelScope,
                            { model.successEvent.value = null },
                            { model.errorEvent.value = it },
                            { model.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) },
                            true,
                            true
                        )
                    }
                }

                // Unlike the other actions, this one does not call spPaymentsHelper. Setting
                // productEvent makes the observer in onViewCreated start the purchase in the
                // subscriptions model. It returns silently when either the product or its
                // productDetails is null.
                override fun onLinkAction() {
                    val model = amountViewModel
                    // Google Play needs no extra-payments check.
                    val product = model.viewState.selectedIA ?: return
                    val details = product.productDetails ?: return
                    model.productEvent.value = details
                    val analyticsManager = model.analyticsManager
                    // The source value is read back from the user property stored in onCreate.
                    // The price is logged through toString, so it keeps its raw numeric form
                    // rather than the rounded display value.
                    analyticsManager.logEvent(
                        "topup_click",
                        mapOf(
                            "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                            "payment_type" to AnalyticsValue.StringVal("google"),
                            "price" to AnalyticsValue.StringVal(product.price.toString()),
                            "product_id" to AnalyticsValue.StringVal(details.productId),
                            "currency" to AnalyticsValue.StringVal(product.currency)
                        )
                    )
                }

                override fun onOptionalAction() {
                    val model = amountViewModel
                    // requireActivity is called before the availability check and throws if the
                    // fragment is no longer attached to an activity.
                    val activity = requireActivity()
                    if (model.viewState.withExtraPayments) {
                        val product = model.viewState.selectedIA ?: return
                        model.spPaymentsHelper.payPayPal(
                            activity,
                            product,
                            model.viewModelScope,
                            { model.errorEvent.value = it },
                            { model.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) },
                            { model.successEvent.value = null }
                        )
                        // The restoring flag and lastViewState are set only after payPayPal
                        // returns, and only in this branch, not in the other actions.
                        model.isRestoring = true
                        // Kept so the state can be restored after returning from the payment screen
                        TopUpAmountViewModel.lastViewState = model.viewState
                    }
                }

                override fun onSkipAction() {
                    val model = amountViewModel
                    if (model.viewState.withExtraPayments) {
                        val product = model.viewState.selectedIA ?: return
                        model.spPaymentsHelper.payEcommPay(
                            product,
                            model.viewModelScope,
                            { model.successEvent.value = null },
                            { model.errorEvent.value = it },
                            { model.dispatch(TopUpAmountViewModel.Action.ChangeLoading(it)) },
                            true,
                            false
                        )
                    }
                }

            },
            showDescription = showPrimary,
            descriptionText = null,
            showExtra = showSecondary
        ).show(childFragmentManager, "PaymentBackupDialogFragment")
    }

    // The layout's loader, shown while a purchase is in progress.
    private val progress: View get() = binding.root.findViewById(R.id.loader_view_3)

    // A top-up in-app is a one-time purchase: it is never an active subscription.
    private val InApp.isActive: Boolean get() = false

    // Offers the backup payment dialog for the selected in-app (commonViewModel's state opens it).
    private fun pay() {
        commonViewModel.dispatch(TopUpCommonViewModel.Action.SelectInApp(amountViewModel.viewState.selectedIA))
    }

    private fun back() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Injected by Hilt before onCreate runs, which lets onCreate use analyticsManager right away.
     */
    @Inject
    lateinit var billingManager: BillingManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * navArgs.source is stored as the "SOURCE_KEY_TOP_UP" user property before any view exists, so
     * later analytics events from this screen can attach it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        analyticsManager.setSource("SOURCE_KEY_TOP_UP", navArgs.topUpSource)
    }
}
