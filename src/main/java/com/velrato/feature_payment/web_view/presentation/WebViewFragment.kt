/*
 * Shows a payment page in a WebView and turns its navigation into a payment outcome. The
 * WebViewClient checks each URL the page navigates to against the success and fail URLs from the
 * navigation args, and passes a match to the view model. The view model's result and cancel events
 * are observed here and handled by reportPaymentResult. Closing, tapping the text or pressing back
 * reports a cancel. reportPaymentResult sends analytics for top-ups, or emits the success flag on
 * WebViewPaymentResultEventBus for other flows.
 */
package com.velrato.feature_payment.web_view.presentation

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.R
import com.velrato.feature_payment.databinding.FragmentWebViewBinding
import com.velrato.feature_payment.domain.PaymentSystem
import com.velrato.feature_payment.domain.WebViewPaymentResultEventBus
import com.velrato.feature_payment.domain.toProviderName
import com.velrato.lib_android_base.FragmentViewBindingDelegate
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class WebViewFragment : Hilt_WebViewFragment(R.layout.fragment_web_view) {

    @Inject lateinit var analyticsManager: AnalyticsManager

    private val viewModel: WebViewViewModel by viewModels()
    private val binding by FragmentViewBindingDelegate(FragmentWebViewBinding::class.java, this)

    private val args: WebViewFragmentArgs by navArgs()

    /**
     * Every call of reportPaymentResult sets this flag. Only the back callback reads it, and it
     * uses the flag to skip a second cancel report.
     */
    private var paymentFinished = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both observers use viewLifecycleOwner, so they are dropped along with the view and added
        // again when the view is recreated.
        viewModel.paymentResultEvent.observe(viewLifecycleOwner) { success ->
            reportPaymentResult(success)
        }

        viewModel.paymentCanceledEvent.observe(viewLifecycleOwner) { canceled ->
            reportPaymentResult(false, true)
        }

        val webView = binding.webView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true

        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val url = request.url

                // The check uses contains, so a success URL with extra query parameters still
                // matches. Returning true stops the WebView from loading the redirect. Success is
                // checked first, so a URL that holds both strings counts as success.
                if (url.toString().contains(args.successUrl)) {
                    viewModel.onSuccessPayment()
                    return true
                }

                // The fail URL is optional. An empty string is contained in every URL, so without
                // this check every navigation would count as a failure.
                if (!args.failUrl.isNullOrEmpty() && url.toString().contains(args.failUrl.orEmpty())) {
                    viewModel.onFailedPayment()
                    return true
                }

                // Any URL that matches neither string gets the default handling.
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        webView.loadUrl(args.payUrl)

        binding.imageView.setOnClickListener {
            reportPaymentResult(false, true)
            findNavController().popBackStack()
        }

        binding.textView.setOnClickListener {
            reportPaymentResult(false, true)
            findNavController().popBackStack()
        }

        // The callback is added with no lifecycle owner, so it stays until it removes itself or
        // onDestroyView removes it.
        requireActivity().onBackPressedDispatcher.addCallback(backCallback)

        // For Webpay the close button is hidden, so only the text view and back can leave the
        // screen.
        if (args.paymentSystem == PaymentSystem.Webpay) {
            binding.imageView.visibility = View.GONE
        }
    }

    /**
     * For a top-up, a cancel sends no analytics. Outside top-ups only the success flag is emitted,
     * so a cancel and a failure both reach the bus as false.
     */
    private fun reportPaymentResult(success: Boolean, canceled: Boolean = false) {
        paymentFinished = true
        if (args.isSpTopUp) {
            if (!canceled) {
                if (success) {
                    analyticsManager.logPurchaseEvent(
                        name = "topup_success",
                        params = mapOf(
                            "price" to AnalyticsValue.StringVal(args.price.toString()),
                            "currency" to AnalyticsValue.StringVal("USD"),
                            "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                            "payment_type" to AnalyticsValue.StringVal(args.paymentSystem.toProviderName()),
                        ),
                        price = args.price.toDouble(),
                        currency = "USD"
                    )

                    analyticsManager.logPurchase(
                        name = if (args.paymentSystem == PaymentSystem.Thedex) "vn_payment_crypto" else "vn_payment_card",
                        params = mapOf(
                            "revenue" to AnalyticsValue.StringVal(args.price.toString()),
                            "currency" to AnalyticsValue.StringVal("USD")
                        ),
                        price = args.price.toDouble(),
                        currency = "USD"
                    )
                } else {
                    // A LinkedHashMap keeps insertion order, so the error fields come before the
                    // price fields.
                    val properties = LinkedHashMap<String, AnalyticsValue>()
                    properties["error"] = AnalyticsValue.StringVal("error")
                    properties["error_message"] = AnalyticsValue.StringVal("underlying")
                    properties["payment_id"] = AnalyticsValue.StringVal(args.paymentId)
                    properties.putAll(
                        mapOf(
                            "price" to AnalyticsValue.StringVal(args.price.toString()),
                            "currency" to AnalyticsValue.StringVal("USD"),
                            "payment_type" to AnalyticsValue.StringVal(args.paymentSystem.toProviderName()),
                            "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
                        )
                    )
                    analyticsManager.logEvent("topup_error", properties)
                }
            }
        } else {
            // emit is a suspending call, so it runs in a coroutine tied to the fragment's
            // lifecycle rather than the view's.
            lifecycleScope.launch {
                WebViewPaymentResultEventBus.paymentResultFlow.emit(success)
            }
        }
    }

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // A cancel is reported only if no result was reported before. The view model is told
            // before the analytics call.
            if (!paymentFinished) {
                viewModel.onCanceledPayment(false)
                reportPaymentResult(success = false, canceled = true)
            }

            // The callback removes itself before passing back on to the activity, so that
            // onBackPressed does not invoke it again.
            remove()
            requireActivity().onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The payment id reaches the view model in onCreate, before the view and its observers
        // exist.
        viewModel.onArgsReceived(args.paymentId)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        backCallback.remove()
    }

    companion object
}
