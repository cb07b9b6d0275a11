/*
 * Shows one image full screen from a PreviewerModel that start passes as the "model" extra,
 * loading it with Coil from a URL, Uri or SUri and labelling it with a title and a day-and-time
 * subtitle. Tapping the image shows or hides the close and download buttons, and a vertical swipe
 * fades the screen and the navigation bar, then finishes through the back dispatcher. The download
 * button hands off to a lazily created DownloaderDelegate, which reports back through
 * DownloadListener, and that listener reads the public binding. The delegate's completion receiver
 * is registered in onResume and unregistered in onPause, so those two must stay paired.
 */
package com.synevik.library.ui.screens.previewer_image

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.format.DateUtils
import android.transition.Fade
import android.transition.TransitionManager
import android.view.View
import android.widget.TextView

import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target

import com.synevik.library.R
import com.synevik.library.core.SyneVik
import com.synevik.library.databinding.ActivityHcImageViewerBinding
import com.synevik.library.ui.models.preview.PreviewerModel
import com.synevik.library.ui.screens.base.HCBaseActivity
import com.synevik.library.utils.extensions.formatDateCapitalized
import com.synevik.library.utils.extensions.formatTime
import com.synevik.library.utils.extensions.isYesterday
import com.synevik.library.utils.extensions.sendEvent
import com.synevik.library.utils.extensions.showToast
import com.synevik.library.utils.logger.HcLogger
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.upload_download.DownloaderDelegate
import com.synevik.library.utils.views.swipe_back.SwipeBackLayout

import java.util.Locale

import org.koin.android.ext.android.inject

open class HCImagePreviewerActivity : HCBaseActivity() {

    /**
     * Created on first access, which is the first onResume after onCreate has set binding, so the
     * listener can always reach the download button.
     */
    private val downloaderDelegate: DownloaderDelegate by lazy {
        DownloaderDelegate(this).apply {
            listener = DownloadListener(this@HCImagePreviewerActivity)
        }
    }

    private val logger: HcLogger by inject()

    /**
     * Public so DownloadListener can drive buttonDownload; reading it before onCreate assigns it
     * throws.
     */
    lateinit var binding: ActivityHcImageViewerBinding

    /**
     * Starts true because both buttons are visible at launch; each tap on the photo flips it.
     */
    private var controlsVisible = true

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Edge-to-edge must be enabled before super.onCreate; the root insets listener below then
        // pads the content so it stays clear of the system bars.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityHcImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = false

        onBackPressedDispatcher.addCallback {
            finish()
        }

        sendEvent(SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.IMAGE_PREVIEW)

        window.navigationBarColor = HcColorDelegate.NAVIGATION_BAR_COLOR

        with(binding.photoView) {
            // Returning CONSUMED without applying anything keeps the photo view from taking insets
            // of its own, leaving the padding to the root.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, _ ->
                WindowInsetsCompat.CONSUMED
            }
            setOnClickListener {
                controlsVisible = !controlsVisible

                // Starting the delayed transition before the visibility change makes the buttons
                // fade instead of popping.
                TransitionManager.beginDelayedTransition(binding.root, Fade())

                val controlsVisibility = if (controlsVisible) View.VISIBLE else View.GONE
                binding.buttonClose.visibility = controlsVisibility
                binding.buttonDownload.visibility = controlsVisibility
            }
        }

        with(binding.swipeBackLayout) {
            setDragDirectMode(SwipeBackLayout.DragDirectMode.VERTICAL)
            setOnSwipeBackListener(object : SwipeBackLayout.SwipeBackListener {
                override fun onSwiping(slideOffset: Float, scrollThresHold: Float) {
                    // slideOffset grows from 0 at rest; at 0.25 the alpha is 0.75, and the bar's
                    // alpha component becomes (255 × 0.75).toInt() = 191.
                    val alpha: Float = 1 - slideOffset

                    binding.rootLayout.alpha = alpha

                    val color: Int = ColorUtils.setAlphaComponent(
                        Color.parseColor("#FF1D1D26"),
                        (255 * alpha).toInt(),
                    )
                    window.navigationBarColor = color
                }

                override fun onSwipeBackFinished(dragEdge: SwipeBackLayout.DragEdge) {
                    // Going through the dispatcher reaches the callback registered above, which
                    // finishes the activity.
                    onBackPressedDispatcher.onBackPressed()
                }
            })
        }

        binding.buttonClose.setOnClickListener {
            finish()
        }

        binding.buttonDownload.setOnClickListener {
            downloaderDelegate.download(this)
        }

        // With no extras the screen stays open with no image, title or subtitle and no error
        // toast.
        val bundle: Bundle = intent.extras ?: return
        @Suppress("DEPRECATION")
        val result: PreviewerModel? = bundle.getParcelable("model")

        if (result == null) {
            showToast(null, R.string.hc_preview_error_unknown, Color.parseColor("#FF1D1D26"))
            finish()
            return
        }

        // Uses the same precedence as the loading branch below (url, then uri, then sUri), so the
        // reported URL is the one actually loaded; with all three null nothing is loaded and no
        // event is sent.
        val url: String? =
            when {
                result.url != null -> result.url
                result.uri != null -> result.uri.toString()
                result.sUri != null -> result.sUri.value.toString()
                else -> null
            }

        val photoView = binding.photoView
        when {
            result.url != null -> {
                val imageLoader: ImageLoader = SingletonImageLoader.get(photoView.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(photoView.context)
                        .data(result.url)
                        .target(photoView)
                        .build()
                )
            }

            result.uri != null -> {
                val imageLoader: ImageLoader = SingletonImageLoader.get(photoView.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(photoView.context)
                        .data(result.uri)
                        .target(photoView)
                        .build()
                )
            }

            result.sUri != null -> {
                val imageLoader: ImageLoader = SingletonImageLoader.get(photoView.context)
                imageLoader.enqueue(
                    ImageRequest.Builder(photoView.context)
                        .data(result.sUri.value)
                        .target(photoView)
                        .build()
                )
            }
        }

        url?.also {
            sendEvent(
                event = SyneVik.Event.ON_IMAGE_URL,
                extras = mapOf("HC_URL" to it),
            )
        }

        with(findViewById<TextView>(R.id.hc_image_viewer_title)) {
            // When the title is shown, its text is assigned even if result.title is null.
            if (!result.showTitle) {
                visibility = View.GONE
            } else {
                text = result.title
            }
        }

        val timestamp: Long = result.date
        // A timestamp from today gives the "today" string, so the subtitle reads "<today> <at>
        // <time>"; older dates are formatted in the configuration's first locale.
        val day = when {
            DateUtils.isToday(timestamp) -> getString(R.string.hc_today)
            isYesterday(timestamp) -> getString(R.string.hc_yesterday)
            else -> formatDateCapitalized(timestamp, resources.configuration.locales.get(0))
        }

        // Locale.ENGLISH governs only the "%s %s %s" pattern; each part is already localized text.
        findViewById<TextView>(R.id.hc_image_viewer_subtitle).text = String.format(
            Locale.ENGLISH,
            "%s %s %s",
            day,
            getString(R.string.hc_at),
            timestamp.formatTime(),
        )
    }

    final override fun onPause() {
        super.onPause()
        sendEvent(SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.IMAGE_PREVIEW)
        // If the delegate has no context the unregister step is skipped.
        downloaderDelegate.context?.unregisterReceiver(downloaderDelegate.downloadReceiver)
    }

    final override fun onResume() {
        super.onResume()
        downloaderDelegate.context?.let {
            // Registered on every resume to receive the download manager's completion broadcast
            // while the screen is in front.
            ContextCompat.registerReceiver(
                it,
                downloaderDelegate.downloadReceiver,
                IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"),
                ContextCompat.RECEIVER_EXPORTED,
            )
        }
    }

    companion object {

        /**
         * Stores the model under "model", the key onCreate reads back, and opens the screen with a
         * slide-up animation.
         */
        fun start(context: Context, model: PreviewerModel) {
            val intent = Intent(context, HCImagePreviewerActivity::class.java)

            intent.putExtra("model", model)

            context.startActivity(
                intent,
                ActivityOptions.makeCustomAnimation(
                    context,
                    R.anim.hc_slide_in_up,
                    R.anim.hc_no_anim_medium,
                ).toBundle(),
            )
        }
    }

}
