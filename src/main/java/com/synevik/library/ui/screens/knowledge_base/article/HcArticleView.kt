/*
 * Shows one knowledge-base article: it inflates its own layout, sets up the inset padding, the
 * rating block and the web view's callbacks, and sends every event to one optional Listener. When
 * the web view reports it has loaded, the scroll container fades in, the loader hides and the
 * listener is told. setIsLoading switches the loader on and off and, while no article is held,
 * also switches the container's visibility. onScrollChanged turns the scroll position into two
 * progress values, passes them to the listener and sizes a horizontal progress bar, but only once
 * the loader is gone.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.synevik.library.R
import com.synevik.library.databinding.LayoutHckbArticleBinding
import com.synevik.library.ui.models.knowledge_base.KbArticle
import com.synevik.library.utils.extensions.ApplyWindowInsetsListener
import com.synevik.library.utils.extensions.removeFromParent
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.rating_view.ButtonModel

class HcArticleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs),
    ThemeController.Listener,
    ViewTreeObserver.OnScrollChangedListener {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var listener: Listener? = null
    var article: KbArticle? = null

    /**
     * The binding is attached to this layout and set up while the view is being built, when
     * listener is still null; the callbacks read listener only when an event fires, so a listener
     * set later still gets them.
     */
    private val binding = LayoutHckbArticleBinding.inflate(LayoutInflater.from(context), this, true)
        .initViews()

    private var defaultColor = 0xFF4184F3.toInt()
    private var fallbackColor = Color.RED

    // Reports the overall scroll progress and how much of the last content child is visible
    override fun onScrollChanged() {
        with(binding) {
            val child = scrollContentContainer.getChildAt(0)
            // This is the largest scroll offset, content height minus viewport height; for
            // example, a child bottom of 3000 and a container height of 1000 give 2000, so a
            // scrollY of 500 gives 0.25.
            val bottom = child.bottom - scrollContentContainer.height
            val rawScrollProgress =
                if (bottom != 0) scrollContentContainer.scrollY / bottom.toFloat() else 0f
            val scrollProgress = rawScrollProgress.coerceIn(0f, 1f)

            // The first child is cast to ViewGroup so that its last child can be measured.
            with(child as ViewGroup) {
                child.getChildAt(childCount - 1)?.let { lastChild ->
                    val rect = Rect()
                    // The hit rect only fills the Rect object; getLocalVisibleRect then overwrites
                    // it with the visible part of lastChild in that child's own coordinates.
                    scrollContentContainer.getHitRect(rect)
                    val rawVisibleProgress = if (lastChild.getLocalVisibleRect(rect)) {
                        // This ratio is not clamped; for example, a last child 400 px high with a
                        // visible bottom of 100 gives 0.25, and a fully hidden child gives 0.
                        rect.bottom.toFloat() / lastChild.height
                    } else {
                        0f
                    }

                    // Progress is neither reported nor drawn while the loader shows.
                    if (!binding.loader.isShowing) {
                        listener?.onScrollProgress(scrollProgress, rawVisibleProgress)

                        val lp = progressHorizontal.layoutParams as FrameLayout.LayoutParams
                        val parent = (progressHorizontal.parent as View)
                        // For example, a 1080 px parent at a progress of 0.25 makes the bar 270 px
                        // wide.
                        lp.width = (parent.width * scrollProgress).toInt()
                        progressHorizontal.layoutParams = lp
                    }
                }
            }
        }
    }

    private fun LayoutHckbArticleBinding.initViews() = apply {
        val defaultTopPadding = articleContainer.resources.getDimensionPixelSize(R.dimen.hc_content_padding)
        ViewCompat.setOnApplyWindowInsetsListener(
            articleContainer,
            ApplyWindowInsetsListener(defaultTopPadding)
        )

        ratingBlock.apply {
            margin = 48
            blockElevation = 90

            // The button list is rebuilt with three models, and any older buttons layout is
            // removed before the new one is added, so only one is ever attached.
            buttons.clear()
            buttons.addAll(ButtonModel.values(3, false))

            buttonsLayout?.removeFromParent()
            addView(createButtonsLayout().also { buttonsLayout = it })
            // The value from the rating selection goes straight to onHeightChanged.
            setSelectedRating { this@HcArticleView.listener?.onHeightChanged(it) }
        }

        webView.setListener(object : ArticleWebView.Listener {
            override fun onLoaded() {
                scrollContentContainer.animate()
                    .alpha(1f)
                    .start()
                scrollContentContainer.visibility = View.VISIBLE
                setIsLoading(false)
                listener?.onLoaded()
            }

            override fun onScrollTo(top: Int) {
                // top is an offset inside the web view, so webView.top is added to get a container
                // scroll position; for example, 200 inside a web view placed at 600 scrolls to
                // 800.
                scrollContentContainer.scrollTo(0, webView.top + top)
                listener?.onScrollTo(top)
            }

            override fun onLinkClicked(url: String) {
                listener?.onLinkClicked(url)
            }

            override fun onImageClicked2(url: String) {
                listener?.onImageClicked2(url)
            }
        })
    }

    /**
     * While loading, content that is already shown stays visible when an article is held. With no
     * article, the container is hidden, then made visible at alpha 0 when loading ends, ready for
     * the fade in onLoaded.
     */
    fun setIsLoading(isLoading: Boolean) {
        binding.run {
            if (isLoading) {
                loader.show(true)

                if (article == null) {
                    scrollContentContainer.visibility = View.INVISIBLE
                }
            } else {
                if (article == null) {
                    scrollContentContainer.visibility = View.VISIBLE
                    scrollContentContainer.alpha = 0f
                }

                loader.hide()
            }
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Because it extends ArticleWebView.Listener, the same object also receives the load, scroll,
     * link and image events forwarded from the web view.
     */
    interface Listener : ArticleWebView.Listener {
        fun onHeightChanged(newHeight: Int)

        fun onUrlSelected(url: String)

        fun onScrollProgress(scrollProgress: Float, visibleProgress: Float)
    }
}
