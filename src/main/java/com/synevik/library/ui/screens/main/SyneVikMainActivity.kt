/*
 * Hosts the support chat and knowledge-base screens in one activity, swapping fragments as the
 * user moves between the chat list, a single chat and articles. Content stays behind a placeholder
 * until the SDK state flow reports initialization. Only then, and only while no fragment exists
 * yet, is the view type read from the options and the start screen built from the launching
 * intent's extras. An intent arriving through onNewIntent rebuilds the screens the same way. Back
 * presses, fragment callbacks and a local broadcast with type "close" all lead to onClose, which
 * stores the top fragment's tag before finishing.
 */
package com.synevik.library.ui.screens.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.databinding.ActivityHcChatBinding
import com.synevik.library.ui.screens.base.HCBaseActivity
import com.synevik.library.ui.screens.chat.base.HcBaseChatsFragment
import com.synevik.library.ui.screens.chat.chat.HcChatFragment
import com.synevik.library.ui.screens.knowledge_base.base.HcKbBaseFragment
import com.synevik.library.utils.constants.isChatIdValid
import com.synevik.library.utils.extensions.findFragment
import com.synevik.library.utils.extensions.isColorLight
import com.synevik.library.utils.extensions.replaceFragment
import com.synevik.library.utils.extensions.showFragment
import com.synevik.library.utils.logger.HcLogger
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Serves as the listener for the chat-list, chat and knowledge-base fragments, so their navigation
 * requests are carried out here.
 */
internal class SyneVikMainActivity : HCBaseActivity(),
    HcBaseChatsFragment.Listener,
    HcChatFragment.Listener,
    HcKbBaseFragment.Listener {

    companion object {
        private const val TAG = "SyneVikMainActivity"
    }

    private lateinit var binding: ActivityHcChatBinding
    /**
     * Stays CHAT_ONLY until the SDK is initialized; every tab and screen choice in
     * initNavigationBar branches on it.
     */
    private var chatViewType: HcChatViewType = HcChatViewType.CHAT_ONLY

    private val viewModel: SyneVikMainViewModel by viewModel()
    private val logger: HcLogger by inject()

    /**
     * Registered only between onResume and onPause, so a close request sent while the activity is
     * paused is not received.
     */
    private val closeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other type, or a missing one, is ignored.
            val type = intent.getStringExtra("type")
            when (type) {
                "close" -> {
                    onClose()
                }
            }
        }
    }

    override fun finish() {
        super.finish()
        // Applied after finishing so that leaving the screen fades instead of using the default
        // window transition.
        overridePendingTransition(R.anim.hc_fade_in, R.anim.hc_fade_out)
    }

    override fun onClose() {
        // Takes the tag of the last fragment in the manager's list; with no fragments it falls
        // back to the chat-list tag, so a value is always saved.
        val currentScreenTag = supportFragmentManager.fragments.lastOrNull()?.tag ?: "HCChatsListFragment"

        viewModel.saveCurrentScreenTag(currentScreenTag)

        finish()
    }

    override fun onBindLiveData() {
        val chatsState = viewModel.getChatsState()
        lifecycleScope.launch {
            // Collection starts at CREATED and stops when the lifecycle drops below it, so the
            // unread indicator keeps updating while the activity is paused.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                chatsState.collect {
                    // The indicator is on when the count is at least one.
                    binding.navigationChatKb.updateIndicators(it.chatNotificationsCount > 0)
                }
            }
        }

        val sdkState = viewModel.getSdkState()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                sdkState.collect {
                    if (it.state.isInitialized()) {
                        // Setup runs once. Repeated initialized emissions, or an activity whose
                        // fragments were restored, find a non-empty list and skip it.
                        if (supportFragmentManager.fragments.isEmpty()) {
                            chatViewType = viewModel.getSyneVikOptions().chatViewType

                            binding.placeholderView.setVisible(false)
                            // Uses the intent the activity was launched with; later intents come
                            // through onNewIntent.
                            initNavigationBar(intent)
                        }
                    }
                }
            }
        }
    }

    private fun initNavigationBar(intent: Intent) {
        with(binding) {
            // The tab bar and its outline show only when both chat and knowledge base are in use;
            // CHAT_ONLY and KB_ONLY hide them.
            val chatMode = chatViewType == HcChatViewType.CHAT_FIRST || chatViewType == HcChatViewType.KB_FIRST

            navigationChatKb.isVisible = chatMode
            bottomOutline.isVisible = chatMode

            // Tab 0 is chats and tab 1 is the knowledge base. CHAT_FIRST or CHAT_ONLY gives 0, and
            // any other type, such as KB_FIRST, gives 1.
            val startTab = if (!(chatViewType == HcChatViewType.CHAT_FIRST || chatViewType == HcChatViewType.CHAT_ONLY)) 1 else 0
            openChatOrKb(startTab)

            if (chatMode) {
                navigationChatKb.onItemClickListener = { openChatOrKb(it) }
                navigationChatKb.selected = startTab
            }

            // -1 marks "no chat id", both when the extra is absent and when the intent has no
            // extras at all.
            val openedChatId = intent.extras?.getInt("id", -1) ?: -1
            // Stays null unless the key is present, so null rather than false reaches the view
            // model when no flag was sent.
            val isBroadcastChat = intent.extras?.takeIf { it.containsKey("isBroadcast") }?.getBoolean("isBroadcast")
            val kbUrl = intent.extras?.getString("kb_article_url")
            val forceArticleViewLocale = intent.extras?.getBoolean("use_kb_article_url_locale") ?: false

            // In chat-oriented modes an article link opens as a preview over the chat tab. It goes
            // on the back stack under its own tag, which handleBackPress looks for.
            if (kbUrl != null && (chatViewType == HcChatViewType.CHAT_ONLY || chatViewType == HcChatViewType.CHAT_FIRST)) {
                navigationChatKb.selected = 0
                val previewFragment = HcKbBaseFragment.getInstance(kbUrl, false, forceArticleViewLocale)
                supportFragmentManager.beginTransaction().apply {
                    // All four animation slots use the fade-in resource.
                    setCustomAnimations(R.anim.hc_fade_in, R.anim.hc_fade_in, R.anim.hc_fade_in, R.anim.hc_fade_in)
                    addToBackStack("HcKbBaseArticlePreviewFragment")
                    replace(R.id.content, previewFragment, "HcKbBaseArticlePreviewFragment")
                }.commit()
            } else if (kbUrl != null) {
                // In knowledge-base modes the article opens inside the articles container, with
                // the knowledge-base tab selected.
                navigationChatKb.selected = 1
                supportFragmentManager.replaceFragment(
                    layoutResId = R.id.fragmentArticles,
                    fragment = HcKbBaseFragment.getInstance(kbUrl, true, forceArticleViewLocale),
                    fragmentTag = "HcKbBaseArticleFragment",
                    enterAnimId = R.anim.hc_fade_in,
                    exitAnimId = R.anim.hc_fade_in
                )
            } else if (chatViewType != HcChatViewType.KB_ONLY) {
                // Turns the intent's chat id and broadcast flag into the chat to open, if there is
                // one.
                val lastChatData = viewModel.getLastChatModel(openedChatId, isBroadcastChat)
                Log.d(TAG, "openChatScreen: $lastChatData")

                navigationChatKb.selected = 0

                val isChatOnly = chatViewType == HcChatViewType.CHAT_ONLY
                // A chat opens directly when a CHAT_ONLY user has no chats yet, or when the
                // returned last chat id is valid. For example, CHAT_FIRST with no chats and no
                // valid id stays on the list.
                val shouldOpenChat = (!lastChatData.isUserHaveChats && isChatOnly) || isChatIdValid(lastChatData.lastChatId)
                val hcChatFragment = supportFragmentManager.findFragment("HcChatFragment") as HcChatFragment?

                if (hcChatFragment != null) {
                    // Clear chat screen fragment cache
                    supportFragmentManager.popBackStack()
                }

                // skipAnim is true exactly when an earlier chat fragment was popped, so the
                // replacement chat appears without the slide-in.
                if (shouldOpenChat) {
                    openChat(
                        chatId = lastChatData.lastChatId,
                        isBroadcastChat = lastChatData.isBroadcastChat,
                        isUserHaveChats = lastChatData.isUserHaveChats,
                        skipAnim = hcChatFragment != null
                    )
                }
            }

            // Runs after every branch, so the final tab selection follows only the view type, as
            // startTab does.
            navigationChatKb.selected = if (!(chatViewType == HcChatViewType.CHAT_FIRST || chatViewType == HcChatViewType.CHAT_ONLY)) 1 else 0
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // The running activity is reused, and the new intent's chat id or article link is applied
        // to its existing screens.
        initNavigationBar(intent)
    }

    /**
     * Index 0 shows a new chats fragment under its tag; any other index shows a knowledge-base
     * fragment in categories mode.
     */
    private fun openChatOrKb(index: Int) {
        if (index == 0) {
            supportFragmentManager.showFragment(HcBaseChatsFragment(), "HcBaseChatsFragment")
        } else {
            (supportFragmentManager.showFragment(HcKbBaseFragment().apply {
                arguments = bundleOf("type" to "type_categories")
            }, "HcKbBaseArticleFragment") as? HcBaseChatsFragment)?.let { chatsFragment ->
                Handler(Looper.getMainLooper()).post { chatsFragment.popToRoot() }
            }
        }
    }

    /**
     * A null chatId is passed to the fragment as -1, and skipAnim only swaps the enter animation
     * for the no-animation resource.
     */
    override fun openChat(
        chatId: Int?,
        agents: Set<Int>?,
        isClosed: Boolean,
        isTablet: Boolean,
        isBroadcastChat: Boolean,
        isUserHaveChats: Boolean,
        isBotLockedChat: Boolean,
        mediaUri: Uri?,
        mediaText: String?,
        skipAnim: Boolean,
        unreadMessages: Int
    ) {
        supportFragmentManager.replaceFragment(
            layoutResId = R.id.content,
            fragment = HcChatFragment().apply {
                arguments = bundleOf(
                    "chat_id" to (chatId ?: -1),
                    "agents" to agents,
                    "is_closed" to isClosed,
                    "is_tablet" to isTablet,
                    "is_bot_locked_chat" to isBotLockedChat,
                    "is_broadcast_chat" to isBroadcastChat,
                    "is_user_have_chats" to isUserHaveChats,
                    "media_uri" to mediaUri,
                    "media_text" to mediaText,
                    "unread_chats_count" to unreadMessages,
                )
            },
            fragmentTag = "HcChatFragment",
            enterAnimId = if (skipAnim) { R.anim.hc_no_animation } else { R.anim.hc_slide_in_from_right },
            exitAnimId = R.anim.hc_slide_out_to_right
        )
    }

    /**
     * Does nothing when no chat fragment is found; otherwise removes it with the slide-out
     * animation.
     */
    override fun goBack() {
        (supportFragmentManager.findFragment("HcChatFragment") as HcChatFragment? ?: return).let {
            replaceFragment(it)
        }
    }

    /**
     * The flag is ignored. Any open chat is always closed, then a chat marked as having chats is
     * opened, with openChat's defaults for the rest.
     */
    override fun onChatsVisibilityChanged(isChatsVisible: Boolean) {
        goBack()
        openChat(isUserHaveChats = true)
    }

    fun replaceFragment(simpleFragment: BaseFragment) {
        supportFragmentManager.beginTransaction().apply {
            // Only the exit slots animate; entering views use the no-animation resource.
            setCustomAnimations(
                R.anim.hc_no_animation,
                R.anim.hc_slide_out_to_right,
                R.anim.hc_no_animation,
                R.anim.hc_slide_out_to_right
            )
            remove(simpleFragment)
        }.commit()
    }

    private fun handleBackPress() {
        try {
            // The top fragment decides the outcome. A chat pops the back stack, a knowledge-base
            // screen first gets a chance to handle the press, and anything else closes the
            // activity.
            val lastSupportFragment = supportFragmentManager.fragments.lastOrNull()

            when (lastSupportFragment) {
                is HcChatFragment -> {
                    supportFragmentManager.popBackStack()
                }

                is HcKbBaseFragment -> {
                    // A true result ends handling here, leaving navigation to the fragment.
                    if (lastSupportFragment.canGoBack()) {
                        return
                    }

                    // A knowledge-base screen that is not the preview is a root screen, so back
                    // closes the activity.
                    if (lastSupportFragment.tag != "HcKbBaseArticlePreviewFragment") {
                        onClose()
                        return
                    }

                    (supportFragmentManager.findFragment("HcKbBaseArticlePreviewFragment") as HcKbBaseFragment?)?.let {
                        // Removes only the preview, revealing the chat tab it was shown over.
                        replaceFragment(it)
                    }
                    return
                }

                else -> onClose()
            }
        } catch (e: Exception) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the window is edge-to-edge from the start; the insets
        // listener below then pads the root by the system bar sizes.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityHcChatBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Keeps the content clear of the system bars in edge-to-edge mode
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Always enabled, so every back press goes through handleBackPress instead of the default
        // finish.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress()
            }
        })

        val theme = themeController.chatTheme

        // Status bar icon appearance follows the toolbar color: a light toolbar gets dark icons.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars =
            theme.toolbarArea.backgroundColor.isColorLight()
        window.decorView.setBackgroundColor(theme.chatArea.backgroundColor)
        // Falls back to the message area's background when no navigation bar color is set.
        window.navigationBarColor = theme.messageArea.navigationBarColor ?: theme.messageArea.backgroundColor

        with(binding) {
            placeholderView.applyDarkTheme(themeController)
            navigationChatKb.applyTheme(themeController)
            brandingView.setTheme(themeController.chatTheme)
            brandingView.isVisible = viewModel.getSyneVikOptions().shouldDisplayBranding
            brandingView.setOnClickListener {
                viewModel.getSyneVikOptions().listener?.onBrandingClick()
            }
            bottomOutline.setBackgroundColor(theme.messageArea.outlineColor)
        }
        // The placeholder covers the content until onBindLiveData sees the SDK initialized.
        binding.placeholderView.setVisible(true)

        logger.d("MainActivity created")
        // The same two calls repeat in onResume, so they run on creation and on every return to
        // the foreground.
        viewModel.getSyneVikInitializer().markActivitySoftResumed(false)
        viewModel.updateUnreadChatsCount()
    }

    override fun onResume() {
        super.onResume()

        logger.d("MainActivity resumed")
        viewModel.getSyneVikInitializer().markActivitySoftResumed(false)
        viewModel.updateUnreadChatsCount()

        // Paired with the unregister in onPause, so the receiver is registered once per resumed
        // period.
        LocalBroadcastManager.getInstance(this).registerReceiver(
            closeReceiver,
            IntentFilter("HC_BROADCAST"),
        )
    }

    override fun onPause() {
        super.onPause()

        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeReceiver)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Reports destruction to the activity-state repository after the base class cleanup.
        viewModel.getActivityStateUseCase().repository.markActivityDestroyed()
    }
}
