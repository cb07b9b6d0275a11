/*
 * One class serves two call sites, and the constructor chosen sets mode. The fields change meaning
 * with the mode: subject is the card list or the page, handler is onSelect or the view model, and
 * extra is the coverage callback or a second state. invoke casts its argument to LazyListScope in
 * mode 0 and to Context otherwise. A mismatched argument therefore fails with a
 * ClassCastException.
 */
package app.plans.ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.lambdas3.SwitchDefaultFunction1
import app.talnenix.TalneNixCardUi
import app.threedsecure.ui.ThreeDSecureWebViewClient
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.ui.presentation.main.d_2

/**
 * Shared function body: mode 0 fills the plan list, any other mode creates the 3-D Secure web view.
 */
class PageContentLambda private constructor(
    private val mode: Int,
    private val subject: Any?,
    private val handler: Any?,
    private val state: MutableState<*>,
    private val extra: Any?
) : (Any?) -> Any? {

    /**
     * Mode 1 stores the page, the view model and both states for the web view branch.
     */
    constructor(page: ThreeDSecurePage, viewModel: d_2, state: MutableState<*>, extra: MutableState<*>) :
        this(1, page, viewModel, state, extra)

    /**
     * The coverage callback is stored in extra. state must actually hold a String? id, because
     * mode 0 casts it to MutableState<String?> for the open-tooltip selection.
     */
    constructor(items: List<*>, onSelect: (Any?) -> Any?, onCoverageSelect: (Any?) -> Any?, state: MutableState<*>) :
        this(0, items, onSelect, state, onCoverageSelect)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        when (mode) {
            0 -> {
                val items = subject as List<TalneNixCardUi>
                val onSelect = handler as (Any?) -> Any?
                val onCoverageSelect = extra as (Any?) -> Any?
                val lazyScope = arg as LazyListScope
                val keyFunction = SwitchDefaultFunction1(4)
                val size = items.size
                val itemKey = PlanItemKey(keyFunction, items)
                val itemContentType = PlanItemContentType(items)
                val itemContent = CoverageItemsContent(items, onSelect, onCoverageSelect, state as MutableState<String?>)
                // Registers items.size entries, each with a key and content type derived from the
                // same list. Every entry shares one CoverageItemsContent instance.
                lazyScope.items(size, itemKey, itemContentType) { index -> itemContent(index) }
                return Unit
            }
            else -> {
                val page = subject as ThreeDSecurePage
                val viewModel = handler as d_2
                val secondState = extra as MutableState<*>
                val context = arg as Context
                val view = WebView(context)
                // The view is clipped to its outline, so a rounded background shape also trims the
                // page content.
                view.clipToOutline = true
                // -1 is MATCH_PARENT for both width and height.
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                view.webViewClient = ThreeDSecureWebViewClient(viewModel, state, secondState)
                view.settings.javaScriptEnabled = true
                // A null loadUrl or null content is replaced by an empty string before loading.
                val loadUrl = page.loadUrl ?: ""
                val content = page.content
                view.loadDataWithBaseURL(loadUrl, content ?: "", "text/html", "UTF-8", null)
                return view
            }
        }
    }
}
