/*
 * Shows the customer's list of chats, driving a RecyclerView and a placeholder view from several
 * view-model flows. Each flow is collected on the view lifecycle while STARTED. The view state
 * chooses between the loading, content, empty and error placeholders, and the chats flow diffs
 * each new list into the adapter. Side flows refresh drafts and menu items and show either the
 * new-chat button or the conversation-limit notice. Row taps go to ChatClickListener, paging to
 * PagesListener and first-row changes to ChatsAdapterDataObserver, all of which read this
 * fragment's internal fields. Binding is set in onCreateView and nulled in v0, so every UI access
 * goes through binding?.
 */
package com.synevik.library.ui.screens.chats_list

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.core.SyneVik
import com.synevik.library.databinding.FragmentHcChatsBinding
import com.synevik.library.ui.screens.chats_list.adapters.ChatsAdapter
import com.synevik.library.utils.diff_utils.ChatsListDiffUtilCallback
import com.synevik.library.utils.extensions.beVisible
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.dpToPxFloat
import com.synevik.library.utils.extensions.getContrastColor
import com.synevik.library.utils.extensions.margins
import com.synevik.library.utils.extensions.parseColor
import com.synevik.library.utils.extensions.sendEvent
import com.synevik.library.utils.getHcKoin
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.views.divider.MarginItemDecoration
import com.synevik.library.utils.views.toolbar.simple.HcToolbarMenuItem
import com.synevik.library.utils.views.toolbar.simple.HcToolbarSimple
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

class HcChatsListFragment : BaseFragment() {

    /**
     * Implemented by the host activity or parent fragment; openChat carries everything the chat
     * screen is given, and isBackButtonEnabled is its only parameter without a default.
     */
    interface Listener {

        fun openChat(
            chatId: Int? = null,
            tags: Set<String>? = null,
            showAutoMessages: Boolean = false,
            isFirstOpened: Boolean = false,
            isBot: Boolean = false,
            isBackButtonEnabled: Boolean,
            toolbarCloseButtonEnabled : Boolean = false,
            extras: Uri? = null,
            text: String? = null,
            openSingleResult : Boolean = true,
            customerChatsSize : Int = 0
        )

        fun onClose()
    }

    companion object {
        const val DEBUG = true
    }

    internal val viewModel: HcChatsListViewModel by viewModel()

    /**
     * Created on first use, so the data observer is registered exactly once per adapter; it
     * scrolls the list to the top when one of the first two rows changes or is inserted.
     */
    private val chatsAdapter: ChatsAdapter by lazy {
        ChatsAdapter(ChatClickListener(this)).apply {
            registerAdapterDataObserver(ChatsAdapterDataObserver(this@HcChatsListFragment))
        }
    }

    /**
     * Shared with onBindFlow, which rewinds its paging counters whenever a load starts while the
     * adapter is empty.
     */
    private val pagesListener: PagesListener by lazy {
        PagesListener(this)
    }

    /**
     * Resolved from this component's own Koin scope when the fragment is a KoinScopeComponent,
     * otherwise from the root scope of the library's Koin instance.
     */
    private val logger : HcLogger by lazy(KoinPlatformTools.defaultLazyMode()) {
        val component: Any = this
        if (component is KoinScopeComponent) {
            component.scope.get<HcLogger>()
        } else {
            getHcKoin().scopeRegistry.rootScope.get<HcLogger>()
        }
    }

    /**
     * Milliseconds of the last chat opened; ChatClickListener compares against it to drop repeated
     * taps.
     */
    internal var lastClickTime: Long = 0L
    internal var listener: Listener? = null
    internal var binding: FragmentHcChatsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHcChatsBinding.inflate(inflater, container, false).apply {
            this@HcChatsListFragment.binding = this
        }.root
    }

    /**
     * Starts five collectors. repeatOnLifecycle restarts each one when the view reaches STARTED
     * and cancels it when the view drops below STARTED, so updates are applied only while the view
     * is started.
     */
    override fun onBindFlow() {
        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.viewState.collect { state ->
                        binding?.run {
                            // Shows the empty placeholder only when asked to and when the adapter
                            // really has no rows; in every other case it reveals the list content.
                            fun showEmptyState(show: Boolean) {
                                if (show && chatsAdapter.itemCount == 0) {
                                    showEmptyState()
                                } else {
                                    placeholder.showContent()
                                }
                            }

                            when (state) {
                                ChatsListViewState.Idle,
                                ChatsListViewState.Loading,
                                -> {
                                    // First load: show the spinner, rewind PagesListener to page 0
                                    // with no items counted, mark it loading and hide the list
                                    // until data arrives.
                                    if (chatsAdapter.itemCount == 0) {
                                        placeholder.showLoading()
                                        pagesListener.currentPage = 0
                                        pagesListener.previousTotalItemCount = 0
                                        pagesListener.loading = true
                                        chatsList.visibility = View.GONE
                                    } else {
                                        // Rows are already shown, so the list is kept; posting
                                        // runs the check after queued view work, and with a
                                        // non-empty adapter it ends in showContent.
                                        chatsList.post {
                                            showEmptyState(true)
                                        }
                                    }
                                }
                                ChatsListViewState.Loaded -> {
                                    chatsList.visibility = View.VISIBLE
                                    // Checks the view model's list rather than the adapter,
                                    // because the adapter may not yet have received the diff for
                                    // that same list.
                                    if (viewModel.chatsKiller.chats.value.isEmpty()) {
                                        showEmptyState()
                                    } else {
                                        placeholder.showContent()
                                        chatsList.post {
                                            showEmptyState(false)
                                        }
                                    }
                                }
                                is ChatsListViewState.Error -> {
                                    if (viewModel.chatsKiller.chats.value.isEmpty()) {
                                        // The error view appears only when there is nothing to
                                        // show; the lambda handed to it calls
                                        // showEmptyState(true), which switches to the empty view
                                        // only if the adapter is still empty at that moment.
                                        placeholder.showError(
                                            message = R.string.common_error_unknown,
                                            icon = R.drawable.hc_ic_connection_error
                                        ) {
                                            showEmptyState(true)
                                        }
                                    } else {
                                        chatsList.post {
                                            showEmptyState(false)
                                        }
                                    }
                                }
                                ChatsListViewState.OnlineCustomerChanged -> {
                                    // Rebinds every row so that each visible row reflects the
                                    // change.
                                    chatsAdapter.notifyDataSetChanged()
                                }
                                ChatsListViewState.NotInitialized -> {
                                    chatsList.visibility = View.VISIBLE
                                    // Shows the empty placeholder at once, without waiting for any
                                    // chats.
                                    showEmptyState()
                                }
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.chatCreationAllowedFlow.collect { state ->
                        binding?.run {
                            // Exactly one of the new-chat button and the conversation-limit notice
                            // is visible; Unknown leaves whichever one is currently shown.
                            fun checkState(allowed: Boolean) {
                                if (allowed) {
                                    createChatButtonContainer.beVisible()
                                    conversationLimitView.visibility = View.GONE
                                } else {
                                    conversationLimitView.beVisible()
                                    createChatButtonContainer.visibility = View.GONE
                                }
                            }
                            when (state) {
                                is ChatCreationAllowedState.Allowed -> {
                                    checkState(true)
                                }
                                is ChatCreationAllowedState.NotAllowed -> {
                                    checkState(false)
                                }
                                ChatCreationAllowedState.Unknown -> {
                                }
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Rows are patched with a payload rather than fully rebound. Example: tracked
                    // drafts {3, 7}; drafts arrive for chats 7 and 9, and 9 is not in the list.
                    // Chat 7 is refreshed with its text, 9 is skipped and never tracked, and 3
                    // gets a null payload, which leaves {7}.
                    viewModel.draftsChangedFlow.collect { drafts ->
                        val adapter = chatsAdapter
                        val items = adapter.items
                        val draftChatIds = adapter.draftChatIds
                        // A null drafts list counts as no drafts, so every tracked draft is
                        // cleared.
                        val chatIds = drafts?.map { it.chatId } ?: emptyList()
                        // Chats that had a draft before but no longer have one
                        val removedChatIds = draftChatIds.filter { !chatIds.contains(it) }.toSet()
                        drafts?.forEach { message ->
                            val position = items.indexOfFirst { it.id == message.chatId }.takeIf { it >= 0 }
                            if (position != null) {
                                draftChatIds.add(message.chatId)
                                adapter.notifyItemChanged(position, ChatsAdapter.Payload(message.text))
                            }
                        }
                        removedChatIds.forEach { chatId ->
                            val position = items.indexOfFirst { it.id == chatId }.takeIf { it >= 0 }
                            if (position != null) {
                                // A null payload tells the row that its draft is gone.
                                adapter.notifyItemChanged(position, ChatsAdapter.Payload(null))
                            }
                        }
                        // The ids are untracked even when the chat is no longer in the list, so
                        // stale ids do not linger.
                        draftChatIds.removeAll(removedChatIds)
                    }
                }
            }
        }

        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.menuItemsChangedFlow.collect {
                        chatsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        viewLifecycleOwner.run {
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.chatsKiller.chats.collect { list ->
                        val adapter = chatsAdapter
                        val state = viewModel.viewState.value
                        // The placeholder changes here only after loading has ended; during Idle
                        // or Loading the view-state collector keeps control of the spinner.
                        if (state is ChatsListViewState.Loaded
                            || state is ChatsListViewState.Error
                            || state is ChatsListViewState.NotInitialized
                        ) {
                            if (list.isEmpty()) {
                                showEmptyState()
                            } else {
                                binding?.placeholder?.showContent()
                            }
                        }
                        val items = adapter.items
                        // The diff compares the adapter's current rows with the new list before
                        // they are replaced; the updates are dispatched first and then the backing
                        // list is swapped in place, so contents match the notifications by the
                        // next layout.
                        val result = DiffUtil.calculateDiff(ChatsListDiffUtilCallback(items, list))
                        result.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                        items.clear()
                        items.addAll(list)
                    }
                }
            }
        }
    }

    /**
     * Empty view shared by the view-state and chats collectors, with the no-chats text, its action
     * label and an icon.
     */
    private fun showEmptyState() {
        binding?.placeholder?.run {
            showEmpty(
                context.getString(R.string.hc_view_chats_no_chats_action),
                context.getString(R.string.hc_view_chats_no_chats),
                R.drawable.hc_ic_chats_empty
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is Listener) {
            listener = context
        }

        val parent = parentFragment
        // The parent fragment is checked second, so it wins over the activity when both implement
        // Listener.
        if (parent is Listener) {
            listener = parent
        }

        context.sendEvent(SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.CHATS_LIST)
    }

    /**
     * Builds the toolbar title from the company name in the UI config and puts a single close item
     * in menu slot 1. It wires both chat buttons to the Listener with the back button enabled.
     */
    override fun initViews() {
        val toolbarTitle = getString(R.string.hc_view_toolbar_title_chats, viewModel.hc.getUiComponentsConfig().companyName)
        binding?.run {
            toolbar.run {
                setTitleGravity(HcToolbarSimple.TitleGravity.CENTER)
                applyTheme(themeController)
                setTitle(toolbarTitle)
                setHomeButtonVisible(false)
                menuItems[1] = listOf(HcToolbarMenuItem.close())
                setMenuItem(1)
                setOnMenuItemClick { listener?.onClose() }
            }
        }
        binding?.run {
            placeholder.showLoading()
            createChatButtonContainer.setOnClickListener {
                listener?.openChat(null, isBackButtonEnabled = true)
            }
            buttonJoinChat.setOnClickListener {
                listener?.openChat(
                    isBackButtonEnabled = true,
                    openSingleResult = true,
                    text = "chat_id:-1"
                )
            }
        }

        val currentBackgroundColor = parseColor(themeController.theme.messageArea.backgroundColor)

        binding?.chatsList?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = chatsAdapter

            // The divider color is the message-area background at alpha 20 out of 255, which gives
            // a faint line of the same hue, passed to margins with a 74 dp left inset.
            val lineColor = ColorUtils.setAlphaComponent(currentBackgroundColor, 20)
            margins(leftMargin = context.dpToPx(74), color = lineColor)
            addOnScrollListener(pagesListener)

            addItemDecoration(
                MarginItemDecoration(
                    chatsAdapter,
                    false,
                    24
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Subscribes the view model to events before the base class sets up the view, then enables
        // back handling and connects.
        viewModel.subscribeOnEvents()
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Bottom padding equals the system-bar inset, so the last chat can scroll above the
            // bars; the insets are returned unconsumed so other views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(chatsList) { listView, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                listView.updatePadding(bottom = bars.bottom)
                insets
            }
        }
        enableBackPressedCallback(true)
        viewModel.connect()
    }

    /**
     * Reconnects only when the socket reports it is not connected and its state is not 1;
     * otherwise the current socket is left alone.
     */
    override fun C0() {
        super.C0()
        val model = viewModel
        if (!model.socketRepository.socket.status.value.isConnected
            && model.socketRepository.socket.status.value.state != 1
        ) {
            model.connect()
        }
    }

    override fun applyTheme() {
        // Does nothing without a context. The create button's icon and title use the contrast
        // color of the button background so they stay readable on it.
        context?.let { context ->
            val fabBackgroundColor = themeController.getColor("chatArea.fabDownBackgroundColor")
            val iconColor = getContrastColor(fabBackgroundColor)

            val backgroundColor = themeController.getColor("chatArea.backgroundColor")
            val alertsBackgroundColor = themeController.getColor("systemAlerts.backgroundColor")
            val alertsTextColor = themeController.getColor("systemAlerts.messageTextColor")

            binding?.run {

                createChatButtonContainer.run {
                    radius = context.dpToPxFloat(24)
                    setRoundedCorners(true, true, true, true)
                    setCardBackgroundColor(fabBackgroundColor)
                }

                buttonCreateChatIcon.setColorFilter(iconColor)
                buttonCreateChatTitle.setTextColor(iconColor)
                chatAreaBackground.setBackgroundColor(backgroundColor)
                placeholder.applyTheme(themeController)
                conversationLimitView.setCardBackgroundColor(alertsBackgroundColor)
                conversationLimitText.setTextColor(alertsTextColor)
            }
        }
    }

    /**
     * Cancels every view-model job and drops the binding; after this, collectors and observers
     * find binding null and skip UI work.
     */
    override fun v0() {
        super.v0()
        viewModel.jobs.forEach { it.cancel() }
        binding = null
    }

    /**
     * Drops the Listener, so later taps open nothing, and reports the chats list screen as closed.
     */
    override fun w0() {
        super.w0()
        listener = null
        context.sendEvent(SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.CHATS_LIST)
    }
}
