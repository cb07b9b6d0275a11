/*
 * Shows one knowledge-base article. The fragment reads an article id and locale from its
 * arguments, asks the view model to load that article, and renders each state the view model
 * publishes through OnBindFlowFunction. setupListeners applies theme colours to the article view
 * once. Callbacks from the article view go to one of four places: the view model for ratings, the
 * image previewer for images, the URL wrapper for links, or a Listener found on the parent
 * fragment or host context. The view binding exists only between onCreateView and onDestroyView,
 * so every binding!! access must run while the view is alive.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHckbArticleBinding
import com.synevik.library.ui.models.preview.PreviewerModel
import com.synevik.library.ui.screens.knowledge_base.base.KbFragmentListener
import com.synevik.library.ui.screens.knowledge_base.base.KbRefreshableFragment
import com.synevik.library.ui.screens.previewer_image.HCImagePreviewerActivity
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.formatDate
import com.synevik.library.utils.extensions.getColorCompat
import com.synevik.library.utils.extensions.toContrastColor
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import top.defaults.drawabletoolbox.DrawableBuilder

class HcKbArticleFragment : BaseFragment(), KbRefreshableFragment, HcArticleView.Listener {

    /**
     * Implemented by the parent fragment or the host. onArticleLinkOpened has an empty default
     * body, so implementers may skip it.
     */
    interface Listener: KbFragmentListener {
        fun onArticleSelected(index: Int)
        fun onArticleLinkOpened(articleUrl: String) {}
    }

    companion object {
        /**
         * Stores the id and locale under the same keys that loadArticleFromArguments reads back. A
         * null locale is stored and later passed on as null.
         */
        fun newInstance(
            articleId: Int,
            locale: String?,
        ): HcKbArticleFragment {
            val fragment = HcKbArticleFragment()
            fragment.arguments = bundleOf(
                "articleId" to articleId,
                "locale" to locale
            )
            return fragment
        }
    }

    /**
     * Shared with OnBindFlowFunction and ArticleMenuListener, which read the article, author id
     * and repositories from it.
     */
    val viewModel: HcKbArticleViewModel by viewModel()

    /**
     * Koin builds the wrapper with this fragment as its injection parameter.
     */
    private val urlWrapper: HcUrlWrapper by inject { parametersOf(this) }

    /**
     * Lazy, so every link click reuses the same listener instance.
     */
    private val urlWrapperListener by lazy {
        CreateUrlWrapperListener(this)
    }

    /**
     * Public so the helper classes in this package can reach the views. It is null before
     * onCreateView and after onDestroyView.
     */
    var binding: FragmentHckbArticleBinding? = null

    /**
     * Set in onAttach and cleared in onDetach, so callbacks outside that window are dropped by the
     * ?. calls.
     */
    var listener: Listener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentHckbArticleBinding.inflate(inflater, container, false)
        // Stored before returning so onViewCreated and the base-class hooks can use it.
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation, so a view rebuilt from the back stack reloads the article.
        loadArticleFromArguments()
    }

    fun loadArticleFromArguments() {
        // Bundle.getInt returns 0 for a missing key. articleId is therefore null only when the
        // fragment has no arguments at all, and only that case reaches the placeholder branch.
        val articleId = arguments?.getInt("articleId")
        val locale = arguments?.getString("locale")
        if (articleId == null) {
            binding.let { binding ->
                binding!!.kbArticleView
                    .binding.placeholderView
                    .setPlaceholder(2132083779, null, null)
            }
            return
        }
        viewModel.apply {
            // The id is stored on the view model before the load starts.
            this.articleId = articleId
            loadArticle(articleId, locale)
        }
    }

    override fun onRetry() {
        // A retry rereads the original arguments, so it uses the id and locale the fragment was
        // created with.
        loadArticleFromArguments()
    }

    override fun onResume() {
        super.onResume()
        // Inside this block, this is the article view itself, which is the scroll listener. It is
        // registered here and removed in onPause, so it receives scroll changes only while the
        // fragment is resumed.
        with(binding!!.kbArticleView) {
            binding.scrollView.viewTreeObserver.addOnScrollChangedListener(this)
        }
    }

    override fun onPause() {
        super.onPause()
        with(binding!!.kbArticleView) {
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        }
    }

    /**
     * The parent fragment, or the context when there is no parent fragment,
     * becomes the [Listener] if it implements it.
     * @param context the context the fragment is attached to
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence. If the parent exists but does not implement
        // Listener, the context is never checked and listener stays null.
        val target = parentFragment ?: context
        if (target is Listener) {
            listener = target
        }
    }

    override fun onBindFlow() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding!! calls in the observer do not run against a null binding.
        viewModel.articleView
            .observe(viewLifecycleOwner, Observer(OnBindFlowFunction(this)))
    }

    override fun initViews() {
        // The fragment receives the article view's callbacks, such as onImageClicked,
        // onRatingSelected and onArticleLinked.
        binding!!.kbArticleView.setListener(this)
    }

    override fun setupListeners() {
        val fragmentBinding = binding!!
        val themeController = getThemeController()
        val fusionTheme = themeController.fusionTheme
        with(fragmentBinding.kbArticleView) {
            // Keeps the view's current colour when the theme has no avatar theme or no placeholder
            // colour.
            avatarPlaceholderBackgroundColor = fusionTheme.chatArea
                .avatarTheme
                ?.avatarPlaceholderBackgroundColor
                ?: avatarPlaceholderBackgroundColor
            // Stored on the view because OnBindFlowFunction reuses it to colour the author's name.
            toolbarTitleColor = fusionTheme.messageArea.backgroundColor.toContrastColor()
            // Alpha 130 out of 255 gives roughly 51% opacity. For example, 0xFF000000 becomes
            // 0x82000000.
            val secondaryTextColor = ColorUtils.setAlphaComponent(toolbarTitleColor, 130)

            binding.apply {
                headerTextView.setTextColor(toolbarTitleColor)
                createdByLayoutTextView.setTextColor(secondaryTextColor)
                descriptionTextView.setTextColor(secondaryTextColor)
                createdAtTextView.setTextColor(secondaryTextColor)

                with(missingTranslations) {
                    val chatBackgroundColor = themeController.getColor("chatArea.backgroundColor")
                    messageText.setTextColor(chatBackgroundColor.toContrastColor())
                    // themeColor is later used to tint the language chips in OnBindFlowFunction.
                    themeColor = themeController.getStatusBackgroundColor(chatBackgroundColor)
                    val outlineColor = context.getColorCompat(2131099808)
                    // The icon and the outlined box share the same radius. The icon rounds only
                    // its left corners, so it sits flush against the box's left edge.
                    val radius = context.dpToPxInt(2)
                    iconView.background = DrawableBuilder()
                        .rectangle()
                        .topLeftRadius(radius)
                        .bottomLeftRadius(radius)
                        .solidColor(outlineColor)
                        .build()
                    val strokeWidth = context.dpToPxInt(1)
                    background = DrawableBuilder()
                        .rectangle()
                        .cornerRadius(radius)
                        .strokeWidth(strokeWidth)
                        .strokeColor(outlineColor)
                        .build()
                }

                lineView1.setBackgroundColor(fusionTheme.messageArea.outlineColor)
                lineView2.setBackgroundColor(fusionTheme.messageArea.outlineColor)
                wvContent.setTheme(fusionTheme)
                topBar.setBackgroundColor(fusionTheme.toolbarArea.backgroundColor)
                placeholderView.applyTheme(themeController)

                // Contrasted against the additional-messages background rather than the message
                // area, so the rating text follows a different base colour than the header.
                val ratingTextColor = themeController.fusionTheme
                    .chatArea
                    .additionalMessagesBackgroundColor
                    .toContrastColor()
                ratingBlock.textColor = ratingTextColor
                ratingBlock.titleTextView?.setTextColor(ratingTextColor)
            }
        }

        fragmentBinding.root
            .setBackgroundColor(
                getThemeController().fusionTheme.chatArea.backgroundColor
            )
    }

    override fun onScrollTo(y: Int) {
        // nothing to do here
    }

    override fun onScrollProgress(x: Float, y: Float) {
        // Vertical scroll progress is forwarded to the listener as onTextSizeChanged.
        listener?.onTextSizeChanged(y)
    }

    override fun onLocaleChanged(locale: String) {
        listener?.onLocaleChanged(locale)
    }

    override fun onLoaded() {
        binding!!.kbArticleView.setIsLoading(false)
    }

    override fun onRatingSelected(rating: Int) {
        viewModel.rateArticle(rating)
    }

    override fun onImageClicked(url: String) {
        // Skipped when the fragment is detached. The author name is looked up on every click from
        // viewModel.authorId.
        context?.apply {
            val authorName = viewModel.userRepository.getUser(viewModel.authorId).name
            HCImagePreviewerActivity.start(
                this,
                PreviewerModel.Builder()
                    .setDate(
                        viewModel.article?.createdAt.formatDate("yyyy-MM-dd HH:mm")
                    )
                    .setAuthorString(authorName)
                    .setFromArticle(true)
                    .setImageUrl(url)
                    .build()
            )
        }
    }

    override fun onArticleLinked(url: String) {
        // The listener is assigned before each parse so that loading, finish and result callbacks
        // reach this fragment. The parse is tied to the view lifecycle.
        urlWrapper.urlListener = urlWrapperListener
        urlWrapper.parseUrl(
            viewLifecycleOwner,
            url
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The web view listener and loading are stopped while the binding still exists. binding
        // must be nulled last because this cleanup reads it.
        with(binding!!.kbArticleView) {
            binding.wvContent.setListener(null)
            binding.wvContent.stopLoading()
            binding.scrollView.viewTreeObserver.removeOnScrollChangedListener(this)
        }
        binding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
