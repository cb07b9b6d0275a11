/*
 * Builds a video message part by inflating its layout into this frame, asking the listener to
 * resolve the video URL, and keeping any VideoPreviewModel the callback delivers in
 * videoPreviewModel. Callback values of other types are ignored. A nonzero textSize overrides the
 * duration label size.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.databinding.LayoutHcPartVideoBinding
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.theme_controller.ThemeController

class HcVideoPartView(
    context: Context,
    videoUrl: String,
    textSize: Float,
    private val listener: HcMessageView.Listener?,
) : FrameLayout(context),
    ImageContainerHolder,
    ThemeController.Listener {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /**
     * Stays null until the listener's callback delivers a VideoPreviewModel; with no listener the
     * request is never made and it stays null.
     */
    var videoPreviewModel: VideoPreviewModel? = null

    private val binding = LayoutHcPartVideoBinding.inflate(
        LayoutInflater.from(context), this, true
    ).also { binding ->
        with(binding) {
            listener?.onActionRequested(videoUrl) {
                val value = it.value
                if (value is VideoPreviewModel) {
                    videoPreviewModel = value
                }
            }
        }

        // A zero size keeps the size from the layout
        if (textSize != DEFAULT_ZERO.toFloat()) {
            // The size is applied in raw pixels, so passing 14f gives 14 px whatever the screen
            // density.
            binding.durationTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }
}
