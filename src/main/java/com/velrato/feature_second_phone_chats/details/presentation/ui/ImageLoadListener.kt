/*
 * Glide request listener that sets a Compose flag once an MMS image is ready. It does so only
 * while the ImageView is attached and its tag still equals this MMS url, so a view now tagged with
 * another url leaves the flag alone. Failures leave the flag untouched. Both callbacks return
 * false, so Glide goes on with its default target handling.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.hilt.fragment.MmsUiState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import androidx.compose.runtime.MutableState
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

internal class ImageLoadListener(
    private val imageView: ImageView,
    private val mms: MmsUiState,
    private val isLoaded: MutableState<Boolean>
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean = false

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        if (imageView.isAttachedToWindow && imageView.tag == mms.url) {
            isLoaded.value = true
        }
        return false
    }

}
