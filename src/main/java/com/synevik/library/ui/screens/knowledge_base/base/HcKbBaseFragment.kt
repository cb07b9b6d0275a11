/*
 * Hosts the knowledge-base screens inside one child container and drives the shared toolbar, state
 * view and branding badge around them. onViewCreated starts a config load, and onBindFlow forwards
 * the view model's states to onConfigStateChanged. A Loaded state builds the toolbar menus, places
 * the categories list and then opens an article by id or by URL, the URL being resolved through
 * HcUrlWrapper. Child fragments call back through the Listener interfaces to swap in category
 * details, articles or the authentication screen, each swap ending in refreshNavigation. The
 * toolbar title and menu state are recorded per fragment tag in onPageOpened and put back when an
 * earlier fragment is restored.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import com.tornelin.widget.AvatarDrawable
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.databinding.FragmentHcBaseArticleDataBinding
import com.synevik.library.ui.models.knowledge_base.KbCategory
import com.synevik.library.ui.models.knowledge_base.KbSection
import com.synevik.library.ui.screens.knowledge_base.article.HcKbArticleFragment
import com.synevik.library.ui.screens.knowledge_base.categories.details.HcKbCategoryDetailsFragment
import com.synevik.library.ui.screens.knowledge_base.categories.list.HcKbCategoriesFragment
import com.synevik.library.ui.screens.knowledge_base.restrictions.HcKbAuthenticationFragment
import com.synevik.library.ui.screens.url.HcUrlWrapper
import com.synevik.library.utils.getHcKoin
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.constants.isHcArticleIdValid
import com.synevik.library.utils.dialog.showBottomMenu
import com.synevik.library.utils.extensions.AccessRestrictionException
import com.synevik.library.utils.extensions.PasswordRequiredException
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.findByTag
import com.synevik.library.utils.extensions.font
import com.synevik.library.utils.extensions.openUrl
import com.synevik.library.utils.extensions.popLast
import com.synevik.library.utils.extensions.replaceFragment
import com.synevik.library.utils.extensions.textColorForBackground
import com.synevik.library.utils.views.toolbar.simple.HcToolbarMenuItem
import com.synevik.library.utils.views.toolbar.simple.HcToolbarSimple
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatformTools
import top.defaults.drawabletoolbox.DrawableBuilder
import top.defaults.drawabletoolbox.LayerDrawableBuilder
import kotlin.LazyThreadSafetyMode

/**
 * Acts both as the container and as the callback target of every knowledge-base child fragment, so
 * all navigation between them goes through the open… methods below.
 */
class HcKbBaseFragment : BaseFragment(),
    HcKbArticleFragment.Listener,
    HcKbCategoriesFragment.Listener,
    HcKbCategoryDetailsFragment.Listener,
    HcKbAuthenticationFragment.Listener {

    /**
     * Declares nothing of its own; it only marks hosts that onAttach accepts as the receiver of
     * onClose.
     */
    interface Listener : BaseFragment.Listener

    companion object {

        /**
         * Builds the arguments the other methods read back. picker_mode and article_id are never
         * put here, so they read as false and -1 later. article_name is stored as null, so
         * Bundle.getString with a default returns "" for the title.
         */
        fun newInstance(
            articleUrl: String,
            isCategories: Boolean,
            applyLocaleFromUrl: Boolean,
            isHome: Boolean = false,
        ) = HcKbBaseFragment().apply {
            arguments = bundleOf(
                "article_url" to articleUrl,
                "force_apply_locale_from_url" to applyLocaleFromUrl,
                "article_name" to null,
                "type" to if (isCategories) {
                    "type_categories"
                } else {
                    "type_preview"
                },
                "home_button_visible" to isHome
            )
        }

    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! access assumes it runs
     * between those two calls.
     */
    private var binding: FragmentHcBaseArticleDataBinding? = null

    /**
     * Created on first access, which happens on the main thread in view setup, so no lock is
     * needed.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<HcKbBaseViewModel>() }

    /**
     * Keyed by the tag that a child passes to onPageOpened; a tag that was never recorded restores
     * an empty title.
     */
    private val pageTitles = mutableMapOf<String, String>()
    /**
     * Holds the progressRes menu state per tag; a missing tag restores menu state -1.
     */
    private val pageIcons = mutableMapOf<String, Int>()

    // Resolved from the fragment scope when there is one, otherwise from the library's Koin instance
    private val urlWrapperLazy: Lazy<HcUrlWrapper> = lazy(KoinPlatformTools.defaultLazyMode()) {
        // Each resolution gets a new listener from createUrlWrapperListener; the Loaded branch
        // replaces it with urlWrapperListenerLazy's instance before parsing.
        val parameters: ParametersDefinition = { parametersOf(createUrlWrapperListener()) }
        // Widened to Any so the KoinScopeComponent check compiles against any fragment type.
        val component: Any = this
        if (component is KoinScopeComponent) {
            component.scope.get<HcUrlWrapper>(HcUrlWrapper::class, null, parameters)
        } else {
            getHcKoin().get<HcUrlWrapper>(HcUrlWrapper::class, null, parameters)
        }
    }

    /**
     * A single listener instance, reused each time the Loaded branch hands a URL to the wrapper.
     */
    private val urlWrapperListenerLazy = lazy {
        createUrlWrapperListener()
    }

    /**
     * Receives onClose; it is set in onAttach and cleared in onDetach.
     */
    var listener: Listener? = null

    //region PARENT CALLBACKS
    override fun onBindFlow() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so
        // onConfigStateChanged only runs while binding is set.
        viewModel.viewState.observe(viewLifecycleOwner) {
            onConfigStateChanged(it)
        }
    }

    override fun setupViews() {
        // A missing key reads as false, so fragments built by newInstance are never in picker
        // mode.
        val isPickerMode = arguments?.getBoolean("picker_mode") == true
        val homeButtonVisible = arguments?.getBoolean("home_button_visible") == true

        binding!!.hcBrandingView.apply {
            // The badge stays hidden when the config turns branding off; onTextSizeChanged only
            // toggles it when branding is on.
            visibility = if (viewModel.sdkConfigUseCase.execute().branding) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener { openBrandingLink() }
        }

        binding!!.toolbarView.apply {
            // Falls back to "" both for a missing key and for the null stored by newInstance.
            setTitle(arguments?.getString("article_name", "") ?: "")
            setHomeButtonVisible(homeButtonVisible)
            // Picker mode and normal mode use different home icons.
            if (isPickerMode) {
                setHomeIcon(2131231701)
            } else {
                setHomeIcon(2131231691)
            }
            setOnHomeClick { onArticleSelectedBack() }
            // The config is usually not loaded yet, so no language item is added here; the Loaded
            // branch runs this again once locales are known.
            setupMenuItems(this, isPickerMode)
            setOnMenuItemClick { onMenuItemClick(it) }
        }
    }

    override fun onTextSizeChanged(size: Float) {
        if (viewModel.sdkConfigUseCase.execute().branding) {
            // Any size at or below 0.95 hides the badge: 0.9 hides it and 1.0 shows it.
            binding!!.hcBrandingView.visibility = if (size > 0.95f) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onArticleSelected(id: Int) {
        // No organization is passed, so the article opens without a forced locale.
        openArticleFragment(id, null)
    }

    override fun onLocaleChanged(code: String) {
        val model = viewModel
        // Returns early only when the code matches both the view model's current locale and the
        // stored one. With current "en", stored "en" and code "en" nothing happens; a code of "de"
        // saves and emits LocaleChanged.
        if (code == model.currentLocale && model.currentLocale == model.getLocaleUseCase.execute().code) {
            return
        }
        model.setKbLocaleUseCase.repository.setKbLocale(code)
        model.currentLocale = code
        // LocaleChanged makes onConfigStateChanged redraw the locale badge and refresh every
        // refreshable child.
        model.viewState.value = HcKbConfigViewState.LocaleChanged
    }

    override fun onRestoreLastFragmentTag(lastFragmentTag: String) {
        // Puts back the title and menu state that onPageOpened saved for that tag.
        binding!!.toolbarView.setTitle(pageTitles[lastFragmentTag].orEmpty())
        binding!!.toolbarView.setMenuState(pageIcons[lastFragmentTag] ?: -1)

        val returnToHome = arguments?.getBoolean("home_button_visible") == true

        // The home button stays visible at the root only when the fragment was opened with
        // home_button_visible.
        binding!!.toolbarView.setHomeButtonVisible(
            canGoBack() || returnToHome
        )
    }
    //endregion

    //region ARTICLE FRAGMENT CALLBACKS
    override fun onPageOpened(
        progressRes: Int,
        tag: String,
        title: String
    ) {
        val returnToHome = arguments?.getBoolean("home_button_visible") == true

        binding!!.toolbarView.apply {
            // The title is set without animation, and the title and icon are stored under the tag
            // so the same page can be restored after going back.
            setTitleNoAnim(title)
            setHomeButtonVisible(canGoBack() || returnToHome)
            setMenuState(progressRes)
        }

        pageTitles[tag] = title
        pageIcons[tag] = progressRes
    }
    //endregion

    //region KB CATEGORIES CALLBACKS
    override fun onCategoryClick(item: KbCategory) {
        // Passes -1 as the active section and the category name as the organization.
        openCategoryDetailsFragment(item.id, -1, item.name)
    }

    override fun onSectionClick(item: KbSection) {
        // A section opens its parent category with the section marked active and without a name.
        openCategoryDetailsFragment(item.categoryId, item.id)
    }
    //endregion

    //region KB AUTHENTICATION CALLBACKS
    override fun onAuthenticated() {
        // Reloading the config leads to a new Loaded state, which rebuilds the menus and content.
        viewModel.loadConfig()
    }
    //endregion

    //region LIFECYCLE CALLBACKS
    override fun onAttach(context: Context) {
        // The parent fragment is checked second, so it wins when both the activity and the parent
        // implement Listener.
        super.onAttach(context)
        if (context is Listener) {
            listener = context
        }
        val parent = parentFragment
        if (parent is Listener) {
            listener = parent
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = FragmentHcBaseArticleDataBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.apply {
            // Starts the load whose Loading, Loaded and Error states arrive through the observer
            // set in onBindFlow.
            loadConfig()
        }

        enableBackPressedCallback(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references; the fragment itself can outlive its view.
        binding = null
    }
    //endregion

    private fun onConfigStateChanged(state: HcKbConfigViewState) {
        // Every state except Loading clears the spinner or error first, so each branch starts from
        // a hidden state view.
        if (state !is HcKbConfigViewState.Loading) {
            binding!!.hcStateView.hide()
        }

        when (state) {
            is HcKbConfigViewState.Loading -> {
                binding!!.hcStateView.showLoading()
            }
            is HcKbConfigViewState.Loaded -> {
                val isPickerMode = arguments?.getBoolean("picker_mode") == true
                val articleId = arguments?.getInt("article_id", -1) ?: -1
                val articleUrl = arguments?.getString("article_url")
                // A missing type counts as categories.
                val type = arguments?.getString("type", "type_categories") ?: "type_categories"

                // Runs again now that the config's locale count is known, so the language item can
                // appear.
                setupMenuItems(
                    binding!!.toolbarView,
                    isPickerMode,
                )
                // Only the categories type places the list; an article opened below is then put on
                // top of it.
                if (type == "type_categories") {
                    val title = viewModel.config?.title
                    childFragmentManager.replaceFragment(
                        R.id.hc_vg_fl_main_article_sections,
                        HcKbCategoriesFragment().apply {
                            arguments = bundleOf(
                                "title" to title
                            )
                        },
                        "HcKbCategoriesFragment",
                        2130771982,
                        2130771983
                    )
                    refreshNavigation()
                }

                // A valid article id wins over the URL; the URL is parsed only when no id is
                // usable and a URL was given.
                if (articleId.isHcArticleIdValid()) {
                    openArticleFragment(articleId, null)
                } else if (articleUrl != null) {
                    // The listener is set before parseUrl so that loading, result and error
                    // callbacks reach this fragment.
                    urlWrapperLazy.value.listener = urlWrapperListenerLazy.value
                    urlWrapperLazy.value.parseUrl(
                        this,
                        articleUrl
                    )
                }

                applyLocaleIcon()
            }
            is HcKbConfigViewState.LocaleChanged -> {
                applyLocaleIcon()
                // Only children that implement KbRefreshableFragment reload their content for the
                // new locale.
                childFragmentManager.fragments.forEach {
                    if (it is KbRefreshableFragment) {
                        it.refresh()
                    }
                }
            }
            is HcKbConfigViewState.Error -> {
                // A password requirement opens the authentication screen with type 0, an access
                // restriction with type 1, and any other error shows the lost-connection message.
                when (state.e) {
                    is PasswordRequiredException -> {
                        onItemSelected(0)
                    }
                    is AccessRestrictionException -> {
                        onItemSelected(1)
                    }
                    else -> {
                        binding!!.hcStateView.showError(
                            R.string.hc_error_unable_to_open_lost_connection,
                            null,
                            null
                        )
                    }
                }
            }
        }
    }

    //region METHODS
    override fun setupListeners() {
        // Applies theme colours to the root, toolbar, state view and branding badge; no listeners
        // are registered here.
        val theme = themeController.theme

        val backgroundColor = theme.chatArea.backgroundColor
        binding!!.root.setBackgroundColor(backgroundColor)

        binding!!.toolbarView.apply {
            setTitleGravity(HcToolbarSimple.TitleGravity.START)
            applyTheme(themeController)
        }

        binding!!.hcStateView.applyTheme(themeController)

        binding!!.hcBrandingView.setTheme(theme)
    }

    private fun onArticleSelectedBack() {
        // A screen opened from a link closes its host instead of stepping back through the
        // children.
        if (isOpenedFromLink) {
            listener?.onClose()
        } else {
            onBackPressed()
        }
    }

    private fun onMenuItemClick(id: Int) {
        // Id 1 is the article menu item and 200 the close item, matching setupMenuItems; the
        // language item 500 and any other id are ignored.
        when (id) {
            1 -> showArticleMenu()
            200 -> listener?.onClose()
        }
    }

    override fun onItemSelected(type: Int) {
        // Both animation arguments use the same enter animation.
        childFragmentManager.replaceFragment(
            R.id.hc_vg_fl_main_article_sections,
            HcKbAuthenticationFragment().apply {
                arguments = bundleOf(
                    "type" to type
                )
            },
            "HcKbAuthenticationFragment",
            R.anim.hc_fragment_auth_open_enter,
            R.anim.hc_fragment_auth_open_enter
        )
        refreshNavigation()
    }

    /**
     * Does nothing unless an article fragment is present under its tag; the chosen action is
     * passed back to that fragment.
     */
    fun showArticleMenu() {
        (childFragmentManager.findByTag("HcKbArticleFragment") as? HcKbArticleFragment)?.let { articleFragment ->
            val menu = BottomMenuController.Menu.Builder().apply {
                title = articleFragment.context?.getString(R.string.hc_more)
                setItems(
                    listOf(
                        BottomMenuDataItem.create(BottomMenuDataItem.Action.COPY_ARTICLE_LINK),
                        BottomMenuDataItem.create(BottomMenuDataItem.Action.SHARE)
                    )
                )
            }.build()

            showBottomMenu(
                articleFragment.context,
                menu,
                articleFragment.themeController
            ) {
                articleFragment.handleMenuItem(it)
            }
        }
    }

    private fun applyLocaleIcon() {
        // The badge text is the stored locale code in upper case, so "en" becomes "EN".
        val lang = viewModel.getLocaleUseCase.execute().code.uppercase()

        // A custom main colour takes priority over the toolbar background colour, and the text
        // colour is picked for contrast against that background.
        val backgroundColor = if (themeController.theme.usesCustomMainColor()) {
            themeController.getMainColor()
        } else {
            themeController.getColor("toolbarArea.backgroundColor")
        }
        val textColor = backgroundColor.textColorForBackground()

        val context = requireContext()
        // Square of 22dp with a 1dp outline and 4dp corners; the text size is a fortieth of it, so
        // a 66px side gives 26.4px text.
        val size = requireContext().dpToPx(22)

        val bgDrawable = DrawableBuilder()
            .size(size)
            .rectangle()
            .strokeWidth(context.dpToPx(1))
            .strokeColor(textColor)
            .cornerRadius(context.dpToPx(4))
            .build()

        val textDrawable = AvatarDrawable.Builder()
            .setSize(size)
            .setTextColor(backgroundColor)
            .setVolumetric(AvatarDrawable.Volumetric.NONE)
            .setPlaceholder(
                AvatarDrawable.Placeholder(
                    lang,
                    textColor,
                    size / 2.5f,
                    context.font(R.font.cerebri_sans)
                )
            ).build()

        // The text drawable is added first and lies below the outline, which is drawn on top of
        // it.
        val layeredDrawable = LayerDrawableBuilder()
            .add(textDrawable)
            .add(bgDrawable)
            .build()

        val wrappedDrawable = DrawableBuilder()
            .drawable(layeredDrawable)
            .build()

        val toolbar = binding!!.toolbarView
        val menuContainer = toolbar.menuContainer
        // Stored under the language item's id 500 so that any later menu rebuild shows the badge
        // instead of the plain icon.
        toolbar.menuIcons[500] = wrappedDrawable
        // Swap the icon of the language item if it is part of the menu shown right now
        val shownItems = toolbar.menuItems[toolbar.currentMenuState] ?: return
        val index = shownItems.indexOfFirst { it.id == 500 }
        // The bounds check skips the swap when the view for that index has not been added to the
        // container yet.
        if (index >= 0 && index <= menuContainer.childCount - 1) {
            // Replaces the image inside the child view that renders the language item.
            menuContainer.getChildAt(index)
                .findViewById<ImageView>(2131428269)
                .setImageDrawable(wrappedDrawable)
        }
    }

    private fun setupMenuItems(
        toolbar: HcToolbarSimple,
        isPickerMode: Boolean,
    ) {
        // Menu state 1 is the default state, 2 and 3 add more items; the language item 500 is only
        // included when the config lists more than one locale, and a null config counts as zero.
        val items = toolbar.menuItems
        val showLanguageSwitcherButtonByConfig =
            (viewModel.config?.locales?.size ?: 0) > 1

        if (isPickerMode) {
            // In picker mode state 1 has no items, and states 2 and 3 end with the close item 200
            // that onMenuItemClick routes to onClose.
            toolbar.setMenuItems(1, emptyList(), items.isEmpty())
            toolbar.setMenuItems(
                2,
                mutableListOf<HcToolbarMenuItem>()
                    .also {
                        if (showLanguageSwitcherButtonByConfig) {
                            it.add(
                                HcToolbarMenuItem(
                                    500,
                                    R.drawable.hc_ic_language,
                                    dpSize = 28
                                )
                            )
                        }
                        it.add(
                            HcToolbarMenuItem(
                                200,
                                R.drawable.close,
                                dpSize = 28
                            )
                        )
                    },
                false
            )
            toolbar.setMenuItems(
                3,
                mutableListOf<HcToolbarMenuItem>()
                    .also {
                        if (showLanguageSwitcherButtonByConfig) {
                            it.add(
                                HcToolbarMenuItem(500, R.drawable.hc_ic_language, dpSize = 28)
                            )
                        }
                        it.add(
                            HcToolbarMenuItem(1, R.drawable.hc_ic_menu, dpSize = 60)
                        )
                        it.add(
                            HcToolbarMenuItem(
                                200,
                                R.drawable.close,
                                dpSize = 28
                            )
                        )
                    },
                items.isEmpty()
            )
        } else {
            val defaultItem = HcToolbarMenuItem.createDefault()
            // Captured before the write below, because after it the map is never empty.
            val wasEmpty = items.isEmpty()
            items[1] = listOf(
                defaultItem
            )
            if (wasEmpty) {
                // Selects state 1 only on the first setup, so a rebuild after the config loads
                // keeps the state already shown.
                toolbar.setMenuState(1)
            }

            toolbar.setMenuItems(
                2,
                mutableListOf<HcToolbarMenuItem>()
                    .also {
                        if (showLanguageSwitcherButtonByConfig) {
                            it.add(
                                HcToolbarMenuItem(500, R.drawable.hc_ic_language, dpSize = 28)
                            )
                        }
                        it.add(
                            HcToolbarMenuItem.createDefault()
                        )
                    },
                false
            )
            toolbar.setMenuItems(
                3,
                mutableListOf<HcToolbarMenuItem>()
                    .also {
                        if (showLanguageSwitcherButtonByConfig) {
                            it.add(
                                HcToolbarMenuItem(500, R.drawable.hc_ic_language, dpSize = 28)
                            )
                        }
                        it.add(
                            HcToolbarMenuItem(1, R.drawable.hc_ic_menu, dpSize = 60)
                        )
                        // The non-picker states end with the default item instead of a close
                        // button.
                        it.add(HcToolbarMenuItem.createDefault())
                    },
                items.isEmpty()
            )
        }
    }


    private fun openCategoryDetailsFragment(
        parentCategoryId: Int,
        activeCategoryId: Int,
        organization: String? = null,
    ) {
        // Replaces whatever child is shown in the shared container and tags it so findByTag can
        // locate it later.
        childFragmentManager.replaceFragment(
            R.id.hc_vg_fl_main_article_sections,
            HcKbCategoryDetailsFragment.newInstance(
                parentCategoryId,
                activeCategoryId,
                organization
            ),
            "HcKbCategoryDetailsFragment",
            R.anim.hc_fragment_open_enter,
            R.anim.hc_fragment_open_exit
        )
        refreshNavigation()
    }

    private fun openArticleFragment(
        articleId: Int,
        categoryOrganization: String?,
    ) {
        // The organization is forwarded only when force_apply_locale_from_url is true; otherwise
        // the article always gets null.
        val applyLocaleFromUrl = arguments?.getBoolean("force_apply_locale_from_url", false) == true
        childFragmentManager.replaceFragment(
            R.id.hc_vg_fl_main_article_sections,
            HcKbArticleFragment.newInstance(
                articleId,
                if (applyLocaleFromUrl) categoryOrganization else null
            ),
            "HcKbArticleFragment",
            R.anim.hc_fragment_open_enter,
            R.anim.hc_fragment_open_exit
        )
        refreshNavigation()
    }

    private fun refreshNavigation() {
        // Posted to the main looper so onPageOpenedBack runs in a later message, not inside the
        // current call.
        Handler(Looper.getMainLooper()).post {
            onPageOpenedBack()
        }

        val authFragment = childFragmentManager.findByTag("HcKbAuthenticationFragment") as? HcKbAuthenticationFragment

        // When the authentication screen is found, the config is reloaded and the last child is
        // popped; otherwise the stored locale is applied again, which onLocaleChanged ignores when
        // nothing differs.
        if (authFragment != null) {
            viewModel.loadConfig()
            childFragmentManager.popLast()
        } else {
            onLocaleChanged(viewModel.getLocaleUseCase.execute().code)
        }
    }
    //endregion

    private fun createUrlWrapperListener(): HcUrlWrapper.Listener = object : HcUrlWrapper.Listener {
        override fun onLoading() {
            // Like every callback here, this assumes the view still exists.
            binding!!.hcStateView.showLoading()
        }

        override fun onFinished() {
            binding!!.hcStateView.hide()
        }

        override fun onIdentifiedUrl(
            articleId: Int,
            organization: String,
            originalUrl: String,
            instructionsId: String?,
        ) {
            // The instructions id is passed as the article's organization, and openArticleFragment
            // keeps it only when the locale from the URL is forced.
            openArticleFragment(articleId, instructionsId)
            binding!!.hcStateView.hide()
        }

        override fun onPlainUrl(url: String) {
            // A link that is not a knowledge-base article is opened outside the fragment.
            context?.openUrl(url)
        }

        override fun onParseError(url: String, e: Exception?): Boolean {
            binding!!.hcStateView.hide()
            // A failed URL other than the starting article_url is opened externally; the starting
            // URL only hides the state view.
            if (url != arguments?.getString("article_url")) {
                context?.openUrl(url)
            }
            return true
        }
    }
}
