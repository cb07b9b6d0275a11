/*
 * Displays one image part of a message: a local file Uri is loaded through Coil and its upload
 * progress is tracked, while a remote URL is shown directly without progress. Upload tracking goes
 * through a Loading delegate that is created lazily and bound to the view's context as a
 * LifecycleOwner. Attach and detach re-subscribe or cancel that tracking only if the delegate
 * already exists. The cancel control in the icon container stops the upload for the tracked file.
 */
package com.synevik.library.utils.views.messages

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner

import coil3.load
import coil3.request.placeholder
import coil3.size.Size
import coil3.util.CoilUtils

import com.synevik.library.databinding.LayoutHcMsgImageBinding
import com.synevik.library.utils.extensions.displayImage
import com.synevik.library.utils.extensions.isActivityAlive
import com.synevik.library.utils.image.ImageContainerHolder
import com.synevik.library.utils.image.coil.target.ResizeTarget
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri

internal class HcImagePartView(context: Context, private val innerListener: HcMessageView.InnerListener) : FrameLayout(context), ImageContainerHolder, ThemeController.Listener, ProgressListener {
    private val binding = LayoutHcMsgImageBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy, so the context is cast to LifecycleOwner only when a local image first needs progress
     * tracking.
     */
    private val loadingDelegateLazy = lazy { Loading(context as LifecycleOwner) }

    private val loadingDelegate get() = loadingDelegateLazy.value

    var realUrl: String? = null

    private var tracksLocalImage = false

    init {
        binding.hcIconContainer.onCancelClick { cancelUpload(this) }
    }

    fun bind(uri: SUri?, url: String?, cid: String) {
        // Pulls the actual image link out of the text, falling back to the text itself
        realUrl = url?.let {
            try {
                Regex("(http[s]?:\\/\\/[^\\\\\\n\\s]+(?:(?:\\.png|jpg|jpeg|gif|svg)))[^,;\\s]*\\)?")
                    .find(it)?.groups?.get(1)?.value ?: it
            } catch (e: Exception) {
                // A failure inside the regex also falls back to the raw text.
                it
            }
        }

        tracksLocalImage = uri?.uri != null
        if (!tracksLocalImage && loadingDelegateLazy.isInitialized()) {
            // An image without a local path has no upload, so earlier tracking and its overlay are
            // dropped.
            loadingDelegate.cancelLoading()
            setLoading(false)
        }
        if (uri != null) {// local image
            val image = binding.hcImage
            // Loading is skipped once the hosting activity is gone.
            if (image.context.isActivityAlive()) {
                // Cancels any earlier request on this reused ImageView so an old result cannot
                // land over the new image.
                CoilUtils.dispose(image)
                val emptyDrawable = ColorDrawable(0)
                // Transparent placeholder with 1×1 bounds, shown until the original-size bitmap
                // reaches ResizeTarget.
                emptyDrawable.setBounds(0, 0, 1, 1)
                image.load(uri.uri) {
                    size(Size.ORIGINAL)
                    placeholder(emptyDrawable)
                    target(ResizeTarget(image))
                    error { null }
                }
            }
            val path = uri.uri?.toString()
            if (path != null) {
                // Tracks this file's upload progress, keyed by its path and the cid request key.
                loadingDelegate.subscribeByPath(path, cid)
            } else {
                // Without a path there is nothing to track, so the progress overlay is hidden.
                loadingDelegate.setLoading2(false)
            }
        } else if (url != null) {
            binding.hcImage.displayImage(url)
            // no need loading
        } else {
            binding.hcImage.setImageBitmap(null)
            CoilUtils.dispose(binding.hcImage)
        }
    }

    override fun setLoading(isLoading: Boolean) {
        binding.hcIconContainer.isVisible = isLoading
        binding.hcIconContainer.setLoading(isLoading)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The check avoids creating the delegate, and casting the context, for views that never
        // showed a local image.
        if (tracksLocalImage && loadingDelegateLazy.isInitialized()) {
            loadingDelegate.subscribeByPath(loadingDelegate.fileName, loadingDelegate.requestKey)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (loadingDelegateLazy.isInitialized()) {
            loadingDelegate.cancelLoading()
        }
    }

    private inner class Loading(lifecycleOwner: LifecycleOwner) : LoadingDelegate(lifecycleOwner)  {
        override fun setProgress(progress: Float) {
            binding.hcIconContainer.onProgressChanged(progress)
        }

        /**
         * Any loading state change stops tracking and reports this part to the message view
         * together with the new state.
         */
        override fun onLoadingChanged(isLoading: Boolean) {
            cancelLoading()
            innerListener.onPartRemoved(this@HcImagePartView, isLoading)
        }

        override fun setLoading2(isLoading: Boolean) { this@HcImagePartView.setLoading(isLoading) }
    }

    companion object {
        const val VIEW_TYPE = 0

        fun cancelUpload(view: HcImagePartView) {
            with(view) {
                loadingDelegate.let {
                    // Without a tracked file name this is a no-op, although reading
                    // loadingDelegate still creates the delegate.
                    val fileName = it.fileName ?: return@let
                    it.uploadWarden.value.cancelUpload(it.lifecycleOwner, fileName, it.requestKey)
                }
            }
        }
    }
}
