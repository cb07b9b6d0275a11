/*
 * Shared binding for chat message rows. bindMessage stores the message and resolves its user
 * through the MessagesListener. It then sets the date label, the lock and delivery-status icons,
 * the time, bubble corners, avatar and author name, and a click that requests a download.
 * Subclasses call it first because it sets the message and user they read. Views are reset on
 * every bind because RecyclerView reuses holders, and the fixed outgoing flag decides whether
 * status icons or author names appear.
 */
package com.synevik.library.ui.screens.chat.chat.adapters.holders.base

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.format.DateUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.tornelin.widget.AvatarView
import com.synevik.library.R
import com.synevik.library.ui.models.chat.HcUserModel
import com.synevik.library.ui.models.messages.HCPosition
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chat.chat.adapters.MessagesListener
import com.synevik.library.utils.constants.buildImageUrl
import com.synevik.library.utils.extensions.bindAvatar
import com.synevik.library.utils.extensions.formatDateCapitalized
import com.synevik.library.utils.extensions.getColorCompat
import com.synevik.library.utils.extensions.isYesterday
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.views.HCRoundCornerLayout

abstract class BaseHolder(
    view: View,
    val themeController: ThemeController,
    val outgoing: Boolean,
    val listener: MessagesListener,
) : RecyclerView.ViewHolder(view), ThemeController.Listener {

    /**
     * This is set by bindMessage and stays null until the first bind, and callbacks read it to act
     * on the currently bound message.
     */
    var message: MessageModel? = null
    var user: HcUserModel? = null

    val timeText: TextView = view.findViewById(R.id.system_message_text)

    val statusView: View = view.findViewById(R.id.status_view)

    val contentArea: View = view.findViewById(R.id.content_area)

    val avatarView: AvatarView = view.findViewById(R.id.avatar)
    val roundLayout: HCRoundCornerLayout = view.findViewById(R.id.round_layout)
    val avatarFrame: View = view.findViewById(R.id.avatar_frame)
    val bubble: LinearLayout = view.findViewById(R.id.bubble)

    val statusIcon: AppCompatImageView = view.findViewById(R.id.status_icon)
    val lockIcon: AppCompatImageView = view.findViewById(R.id.lock_icon)
    val timeTextView: TextView = view.findViewById(R.id.time_text)

    val authorName: TextView = view.findViewById(R.id.author_name)

    val subtitleText: TextView = view.findViewById(R.id.subtitle_text)

    @CallSuper
    open fun bindMessage(
        message: MessageModel,
        nextCompact: Boolean,
        position: HCPosition
    ) {

        this.message = message

        val userId = message.userId
        // Customer messages use the single customer model, and all others are looked up by userId,
        // which may yield null.
        user = if (message.sender == MessageModel.From.CUSTOMER) {
            listener.getCustomer()
        } else {
            listener.getUserById(userId)
        }

        lockIcon.isVisible = message.isLocked

        // nextCompact only controls the date label: true shows it as Today, Yesterday, or a date
        // formatted for the first configured locale.
        timeText.isVisible = nextCompact
        if (nextCompact) {
            val time = message.time
            timeText.text = when {
                DateUtils.isToday(time) -> itemView.context.getString(R.string.today)
                time.isYesterday() -> itemView.context.getString(R.string.yesterday)
                else -> timeText.context.let { context ->
                    time.formatDateCapitalized(context.resources.configuration.locales[0])
                }
            }
        }

        statusIcon.isVisible = outgoing
        if (outgoing) {
            val isSending = message.isSending

            // The checks run in order: sending shows pending, and an unread, undelivered message
            // with no server id (id 0 or below) shows error. Otherwise public messages show read
            // or delivered depending on isSeen, and private ones get no icon.
            val icon = when {
                isSending -> R.drawable.hc_ic_bubbles_pending
                !message.isRead && message.id <= 0 && !message.isDelivered -> R.drawable.hc_ic_bubbles_error
                !message.isPrivate -> when {
                    message.isSeen -> R.drawable.hc_ic_bubbles_read
                    !message.isSeen -> R.drawable.hc_ic_bubbles_delivered
                    else -> null
                }
                else -> null
            }

            // The pending icon uses a fixed resource color, and all other states use the theme
            // time color at half alpha.
            val iconColor = if (isSending) {
                statusIcon.context.getColorCompat(R.color.white_80)
            } else {
                themeController.getColor("chatArea.timeTextColor").withAlpha(0.5f)
            }

            statusIcon.colorFilter = PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)

            if (icon != null) statusIcon.setImageResource(icon)
            else statusIcon.setImageDrawable(null)
        } else {
            statusIcon.setImageDrawable(null)
        }

        timeTextView.text = message.timeLabel

        // All four corners are reset to rounded on every bind, so a reused holder keeps no earlier
        // shape.
        roundLayout.topLeft = true
        roundLayout.topRight = true
        roundLayout.bottomLeft = true
        roundLayout.bottomRight = true

        roundLayout.invalidate()

        val isCustomerAvatarVisible = themeController.theme.chatArea.avatarTheme?.isCustomerAvatarVisible ?: false

        if (isCustomerAvatarVisible || !outgoing) {
            avatarFrame.isVisible = false
            // Middle group positions get INVISIBLE rather than gone, which keeps their layout
            // space, so only SINGLE and LAST rows show the status view.
            when(position) {
                HCPosition.SINGLE, HCPosition.LAST -> statusView.isVisible = true
                else -> statusView.visibility = View.INVISIBLE
            }
        } else {
            statusView.isVisible = false
            avatarFrame.isVisible = true
        }

        // The avatar background follows a fallback order. With no image it uses the user's nonzero
        // avatarColor, then the theme placeholder color, then a fixed ARGB constant. With an image
        // it uses the chat background color.
        val bg = if (user?.avatar == null) {
            val avatarColor = user?.avatarColor
            if (avatarColor != null && avatarColor != 0) {
                avatarColor
            } else {
                themeController.theme.chatArea.avatarTheme?.avatarPlaceholderBackgroundColor ?: 0xFF4184F3.toInt()
            }
        } else {
            themeController.getColor("chatArea.backgroundColor")
        }

        // Only the last or single message of a group draws the avatar, and other rows clear the
        // image so a reused view shows none.
        if (position == HCPosition.SINGLE || position == HCPosition.LAST) {
            avatarView.bindAvatar(
                buildImageUrl(0, user?.avatar, null),
                user?.initials ?: "?",
                bg,
                user?.placeholder,
                16
            )
        } else {
            avatarView.setImageDrawable(null)
        }

        subtitleText.isVisible = false

        authorName.setTextColor(themeController.getColor("chatArea.authorNameColor"))

        if (outgoing) {
            authorName.isVisible = false
        } else {
            // For example, an incoming message from a named user shows the name when its
            // groupPosition is FIRST or SINGLE, and hides it at any other position.
            authorName.isVisible =
                user?.name != null && (message.groupPosition == HCPosition.FIRST || message.groupPosition == HCPosition.SINGLE)
            authorName.text = user?.name
        }

        contentArea.setOnClickListener {
            // A tap anywhere on the content asks the screen to download the bound message's url,
            // which may be null, and the result is ignored.
            listener.onDownloadRequest(this.message?.download?.url) { }
        }
    }
}
