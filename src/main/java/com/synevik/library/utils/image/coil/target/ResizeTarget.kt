/*
 * Coil image target that shows each placeholder, error and result image and then resizes its
 * ImageView. The width is read from R.dimen.hc_chat_image_width, and the height keeps the image's
 * aspect ratio. On lifecycle destroy it disposes the pending request and clears the view.
 */
package com.synevik.library.utils.image.coil.target

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil3.Image
import coil3.asDrawable
import coil3.target.ImageViewTarget
import coil3.transition.TransitionTarget
import coil3.util.CoilUtils
import com.synevik.library.R
import com.synevik.library.utils.extensions.resColor
import kotlin.math.roundToInt

internal class ResizeTarget(
    override val view: ImageView
) : ImageViewTarget(view), TransitionTarget, DefaultLifecycleObserver {

    override fun onStart(placeholder: Image?) {
        resize(placeholder)
    }

    override fun onError(error: Image?) {
        resize(error)
    }

    override fun onSuccess(result: Image) {
        resize(result)
    }

    private fun resize(image: Image?) {
        updateImage(image)
        image?.asDrawable(view.resources)
            ?.let {
                val imageViewWidth = view.resources.getDimensionPixelSize(R.dimen.hc_chat_image_width)

                // A ColorDrawable has no intrinsic size, so its bounds are used instead
                val drawableWidth: Float
                val drawableHeight: Int
                if (it is ColorDrawable) {
                    drawableWidth = it.bounds.right.toFloat()
                    drawableHeight = it.bounds.bottom
                } else {
                    drawableWidth = it.intrinsicWidth.toFloat()
                    drawableHeight = it.intrinsicHeight
                }
                if (drawableWidth == 0f) return@let

                // The height follows the width ratio: a 300 px target and a 600×400 drawable give
                // 300 / 600 × 400 = 200.
                val imageViewHeight =
                    (imageViewWidth / drawableWidth * drawableHeight).roundToInt()

                // Assigning layoutParams back, not just changing them, makes the view request a
                // new layout with the new size.
                view.layoutParams = view.layoutParams?.apply {
                    this.height = imageViewHeight
                    this.width = imageViewWidth
                }
            }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        CoilUtils.dispose(view)
        // With a null image, updateImage clears the view and the sizing block is skipped, so the
        // last size stays in place.
        resize(null)
    }
}
