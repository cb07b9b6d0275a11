/*
 * Glide CustomTarget receiving a Bitmap; both onResourceReady and onLoadCleared have empty bodies,
 * so no code runs on load or clear.
 */
package com.velrato.core_resources.widgets

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class SaveImageInternalByUrlTarget : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
