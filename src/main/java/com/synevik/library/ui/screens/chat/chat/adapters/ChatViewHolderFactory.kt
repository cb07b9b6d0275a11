/*
 * Builds RecyclerView view holders for chat rows and pre-warms a shared view pool with them.
 * createViewHolder maps an integer view type to a MessageTypes entry and inflates a mirrored or
 * normal message layout, a loading layout or a system layout. It can nest a send-error view inside
 * the row, then wraps the row in a ContentHolder, SystemHolder or ProgressHolder. prefetch creates
 * the PrefetchRecycledViewPool once and registers, in a launched coroutine, a target count for
 * each type whose fetcher calls back into createViewHolder.
 */
package com.synevik.library.ui.screens.chat.chat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageTypes
import com.synevik.library.ui.screens.chat.chat.adapters.helpers.RtlController
import com.synevik.library.ui.screens.chat.chat.adapters.holders.ContentHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.ProgressHolder
import com.synevik.library.ui.screens.chat.chat.adapters.holders.SystemHolder
import com.synevik.library.utils.recycler_view.PrefetchRecycledViewPool
import com.synevik.library.utils.theme_controller.ThemeController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class ChatViewHolderFactory(
    private val listener: MessagesListener
) : CoroutineScope {

    /**
     * Assigned only inside prefetch, and only once; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPool: PrefetchRecycledViewPool

    /**
     * This and inflater are filled from the first parent passed to createViewHolder and reused for
     * every later call.
     */
    lateinit var layoutsRtlController: RtlController
    lateinit var inflater: LayoutInflater
    /**
     * Nothing here assigns it, so callers must set it before createViewHolder or prefetch runs, or
     * building a holder fails on the uninitialized property.
     */
    lateinit var themeController: ThemeController

    // A fresh supervisor job on the main dispatcher is built on every access
    override val coroutineContext: CoroutineContext
        get() = SupervisorJob() + Dispatchers.Main

    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutsRtlController.isInitialized) {
            val isRTL = parent.context.resources.getBoolean(R.bool.is_rtl)
            layoutsRtlController = RtlController(isRTL)
        }
        if (!::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }

        // A view type that matches no entry value falls back to NONE, which ends up wrapped in a
        // ProgressHolder below.
        val messageType = MessageTypes.entries.firstOrNull { it.value == viewType } ?: MessageTypes.NONE

        var layout: Int
        val item = if (messageType.isCustomer || messageType.isAgent) {
            val isCustomer = messageType.isCustomer
            layout = R.layout.chat_message
            // Customer and agent bubbles use opposite layouts: in a left-to-right locale a
            // customer row inflates chat_message_rtl and an agent row chat_message, and in a
            // right-to-left locale the two swap.
            inflater.inflate(
                if (if (isCustomer) !layoutsRtlController.isRtl else layoutsRtlController.isRtl) R.layout.chat_message_rtl else layout,
                parent,
                false
            )
        } else {
            when (messageType) {
                MessageTypes.LOADING -> R.layout.chat_loading
                else -> if (messageType.isCustomer) {
                    if (!layoutsRtlController.isRtl) R.layout.chat_message_rtl else R.layout.chat_message
                } else if (messageType.isAgent) {
                    if (layoutsRtlController.isRtl) R.layout.chat_message_rtl else R.layout.chat_message
                } else {
                    R.layout.chat_system
                }
            }.let { inflater.inflate(it, parent, false) }
        }

        if (messageType != MessageTypes.LOADING ||
            messageType != MessageTypes.SYSTEM
        ) {
            // Only a row whose layout has a chat_send_error_container gets the chosen view nested
            // inside it; other layouts are left untouched.
            layout = when (messageType) {
                MessageTypes.LOADING -> R.layout.chat_loading
                MessageTypes.SYSTEM -> R.layout.chat_system
                else -> R.layout.chat_send_error
            }
            item.findViewById<FrameLayout>(R.id.chat_send_error_container)?.run {
                addView(inflater.inflate(layout, this, false))
            }
        }

        when {
            // The fourteen customer and agent content types skip this branch and become a
            // ContentHolder; every other type, including LOADING and NONE, returns a SystemHolder
            // for SYSTEM or a ProgressHolder otherwise.
            messageType != MessageTypes.TEXT_CUSTOMER &&
                    messageType != MessageTypes.TEXT_AGENT &&
                    messageType != MessageTypes.VIDEO_CUSTOMER &&
                    messageType != MessageTypes.VIDEO_AGENT &&
                    messageType != MessageTypes.IMAGE_CUSTOMER &&
                    messageType != MessageTypes.IMAGE_AGENT &&
                    messageType != MessageTypes.FILE_CUSTOMER &&
                    messageType != MessageTypes.FILE_AGENT &&
                    messageType != MessageTypes.KB_CUSTOMER &&
                    messageType != MessageTypes.KB_AGENT &&
                    messageType != MessageTypes.LOCATION_CUSTOMER &&
                    messageType != MessageTypes.LOCATION_AGENT &&
                    messageType != MessageTypes.CONTENT_CUSTOMER &&
                    messageType != MessageTypes.CONTENT_AGENT -> {
                when (messageType) {
                    MessageTypes.SYSTEM -> return SystemHolder(item, themeController, listener)
                }
                return ProgressHolder(item, themeController)
            }
        }
        return ContentHolder(
            rootView = item,
            themeController = themeController,
            isAgent = messageType.isAgent,
            listener = listener
        )
    }

    /**
     * A repeat call reuses the existing pool without calling prepare() again, but registers every
     * type's target count again.
     */
    fun prefetch(context: Context) {
        if (!::viewPool.isInitialized) {
            viewPool = PrefetchRecycledViewPool(context, this)
                .apply {
                    prepare()
                }
        }

        val pool = viewPool

        launch {
            // Every type except NONE gets a target: 30 holders each for TEXT_CUSTOMER and
            // TEXT_AGENT, and 2 for every other type.
            MessageTypes.entries
                .filter { it != MessageTypes.NONE }
                .forEach { type ->
                    pool.setPrefetchBound(
                        type = type.value,
                        count = if (type == MessageTypes.TEXT_CUSTOMER || type == MessageTypes.TEXT_AGENT) {
                            30
                        } else {
                            2
                        },
                        viewFetcher = { parent, viewType ->
                            withContext(coroutineContext) {
                                // Prefetched holders go through the same createViewHolder path the
                                // adapter uses, so they get the same layouts.
                                createViewHolder(parent, viewType)
                            }
                        }
                    )
                }
        }
    }
}
