/*
 * Connects HcUrlWrapper callbacks to the article fragment. The article view shows loading while a
 * link is resolved, plain URLs are opened through the context, and links identified as articles
 * reach the fragment's listener as an article id.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.extensions.openUrl

class CreateUrlWrapperListener(private val fragment: HcKbArticleFragment) : HcUrlWrapper.Listener {

    private val context: Context?
        get() = fragment.context

    override fun onLoading() {
        // Uses binding!!, so the wrapper must call this only while the fragment's view exists.
        fragment.binding!!.kbArticleView.setIsLoading(true)
    }

    override fun onFinished() {
        fragment.binding!!.kbArticleView.setIsLoading(false)
    }

    override fun onPlainUrl(url: String) {
        context?.openUrl(url)
    }

    override fun onIdentifiedUrl(
        id: Int,
        organization: String,
        originalUrl: String,
        article: String?
    ) {
        fragment.listener?.onArticleSelected(id)
    }

    override fun onParseError(url: String?, error: Exception?): Boolean {
        // Runs the interface's default handling, then always returns false to the wrapper.
        super.onParseError(url, error)
        return false
    }
}
