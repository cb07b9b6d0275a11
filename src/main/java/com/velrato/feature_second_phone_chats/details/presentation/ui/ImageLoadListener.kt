package com.velrato.feature_second_phone_chats.details.presentation.ui

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.hilt.fragment.MmsUiState
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import l0.l0_2
import tc.f_2
import uc.g_2

internal class ImageLoadListener(
    private val imageView: ImageView,
    private val mms: MmsUiState,
    private val isLoaded: l0_2<Boolean>
) : f_2<Drawable> {

    override fun h(e: GlideException?, target: g_2<Drawable>) {
    }

    override fun e(resource: Drawable, model: Any, dataSource: DataSource) {
        // A detached view, or one whose tag now holds another URL, must not mark this MMS as
        // loaded.
        if (imageView.isAttachedToWindow && imageView.tag == mms.url) {
            isLoaded.value = true
        }
    }

}
