/*
 * Turns URL parsing into listener callbacks: parseUrl observes the view model's states for the
 * given lifecycle owner, then starts parsing. Data and unhandled Error both go through
 * dispatchParsedUrl, which chooses identified or plain handling and then calls onFinished. Every
 * listener call is null-safe, so states that arrive while no listener is set are dropped.
 */
package com.synevik.library.ui.screens.url

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.synevik.library.ui.models.url.ParsedUrl
import com.synevik.library.utils.koin
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent

internal class HcUrlWrapper : KoinComponent {

    interface Listener {
        /**
         * Returning true means the listener dealt with the error, so only onFinished follows; the
         * default false lets the fallback URL be dispatched as a plain URL.
         */
        fun onParseError(url: String, exception: Exception?): Boolean = false
        fun onLoading()
        fun onPlainUrl(url: String)
        fun onIdentifiedUrl(id: Int, title: String, url: String, extra: String)
        fun onFinished()
    }

    var listener: Listener? = null

    /**
     * Resolved once on first use, from the component's own scope if it has one, otherwise from the
     * root scope.
     */
    private val viewModel: HcParseUrlViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (this is KoinScopeComponent) scope.get()
        else koin().scopeRegistry.rootScope.get()
    }

    private val stateObserver = Observer<HcParseUrlViewState> { onUrlParseStateChanged(it) }

    private var observedOwner: LifecycleOwner? = null

    override fun getKoin(): Koin = koin()

    fun parseUrl(viewLifecycleOwner: LifecycleOwner, url: String) {
        val viewStates = viewModel.viewStates
        if (observedOwner !== viewLifecycleOwner) {
            viewStates.removeObserver(stateObserver)
            viewStates.observe(viewLifecycleOwner, stateObserver)
            observedOwner = viewLifecycleOwner
        }
        viewModel.parseUrl(url)
    }

    private fun onUrlParseStateChanged(state: HcParseUrlViewState) {
        when (state) {
            HcParseUrlViewState.Loading -> listener?.onLoading()
            is HcParseUrlViewState.Data -> dispatchParsedUrl(state.data)
            is HcParseUrlViewState.Error -> {
                listener?.let {
                    val handled = it.onParseError(state.data.url, state.exception)
                    if (handled) listener?.onFinished()
                    else dispatchParsedUrl(state.data)
                } ?: dispatchParsedUrl(state.data)
            }
        }
    }

    private fun dispatchParsedUrl(url: ParsedUrl) {
        when (url.type) {
            ParsedUrl.Type.IDENTIFIED -> {
                // An IDENTIFIED result without an id falls back to plain handling.
                if (url.id != null) {
                    listener?.onIdentifiedUrl(
                        id = url.id,
                        title = url.title.orEmpty(),
                        url = url.url,
                        extra = url.extra,
                    )
                } else {
                    listener?.onPlainUrl(url.url)
                }
            }
            ParsedUrl.Type.UNKNOWN -> listener?.onPlainUrl(url.url)
        }
        listener?.onFinished()
    }

}
