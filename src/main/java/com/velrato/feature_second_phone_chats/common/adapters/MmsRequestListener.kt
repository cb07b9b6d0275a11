/*
 * Glide request listener bound to one attachment row and its attachment. Glide calls
 * onResourceReady after a successful load, and that is where the loader and play icon are toggled.
 * A failed load changes nothing, so the loader stays visible.
 */
package com.velrato.feature_second_phone_chats.common.adapters

import android.graphics.drawable.Drawable
import android.view.View
import com.velrato.feature_second_phone_chats.common.domain.ChatMsg
import com.velrato.feature_second_phone_chats.databinding.ItemChatMmsImageBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Hides the loader and, when needed, shows the play icon once the MMS image has loaded.
 */
class MmsRequestListener(
    val binding: ItemChatMmsImageBinding,
    private val mms: ChatMsg.Mms
) : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean
    ): Boolean {
        // Returning false lets Glide continue with its normal failure handling for the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // The row may be detached by scrolling or recycling before the load completes. In that
        // case its views are left untouched.
        if (binding.root.isAttachedToWindow) {
            binding.loader.visibility = View.GONE
            // The play icon appears only when the attachment is a video. Otherwise it stays
            // GONE, as set at inflation.
            if (mms.isVideo) {
                binding.playImg.visibility = View.VISIBLE
            }
        }
        // Returning false lets Glide still put the drawable into the target.
        return false
    }
}
