/*
 * Loads and draws images for the SDK UI through the Coil singleton image loader, and renders a
 * text placeholder avatar into a bitmap. loadImage is the callback-based core and loadDrawable
 * turns it into a suspend call. The view extensions first check that the hosting activity is alive
 * and then enqueue a request bound to the view.
 */
package com.synevik.library.utils.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import coil3.SingletonImageLoader
import coil3.asDrawable
import coil3.request.ImageRequest
import coil3.request.bitmapConfig
import coil3.request.placeholder
import coil3.request.target
import coil3.request.transformations
import coil3.size.Size
import coil3.util.CoilUtils

import com.tornelin.widget.AvatarDrawable
import com.tornelin.widget.AvatarView
import com.synevik.library.core.options.theme.HCNotificationsTheme
import com.synevik.library.utils.image.coil.target.ResizeTarget
import com.synevik.library.utils.image.coil.transformations.CropTransformation

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

fun createPlaceholderBitmap(defaultBackgroundColor : Int,
                            placeholderText: String,
                            theme: HCNotificationsTheme.HcNotificationTheme,
                            drawable: Drawable?,
                            typeface: Typeface?): Bitmap {

    // Side length in pixels of the square placeholder bitmap; the text size below is derived from
    // it.
    val size = 200
    val background = theme.backgroundPlaceholderColor ?: defaultBackgroundColor
    val color = theme.textColor
    val avatarDrawable = AvatarDrawable.Builder().apply {

        this.drawable = drawable
        this.size = size
        backgroundColor = background
        type = AvatarDrawable.Volumetric.PLACEHOLDER
        placeholder = AvatarDrawable.Placeholder.Builder().apply {
            // The text size is a third of the side length, so a side of 200 gives text of about
            // 66.7 pixels.
            textSize = size / 3f
            text = placeholderText
            textColor = color
        }.let { placeholder ->
            AvatarDrawable.Placeholder(
                placeholder.text,
                placeholder.textColor,
                placeholder.textSize,
                typeface
            )
        }
    }.let(::AvatarDrawable)

    // The drawable is drawn directly into a new ARGB_8888 bitmap that is size by size pixels, so
    // the result does not depend on any view.
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    avatarDrawable.draw(Canvas(bitmap))
    return bitmap
}

/**
 * Suspends until Coil calls back. Success resumes with the drawable, and failure throws a
 * Throwable built from the error drawable's string form, so callers must catch the exception
 * rather than expect null.
 */
suspend fun Context.loadDrawable(url: String) = suspendCoroutine<Drawable?> { continuation ->
    loadImage(
        this,
        url,
        onSuccess = { drawable ->
            continuation.resume(drawable)
        },
        onError = { drawable ->
            continuation.resumeWithException(Throwable(drawable?.toString()))
        }
    )
}

/**
 * Enqueues the request and returns at once; results arrive only through the two callbacks, and the
 * error image passed to onError may be null.
 */
fun loadImage(context: Context, url: String?, onSuccess: (Drawable) -> Unit, onError: (Drawable?) -> Unit) {
    val loader = SingletonImageLoader.get(context)
    val request = ImageRequest.Builder(context)
        .data(url)
        .bitmapConfig(Bitmap.Config.ARGB_8888)
        .target(
            onError = { image -> onError(image?.asDrawable(context.resources)) },
            onSuccess = { result -> onSuccess(result.asDrawable(context.resources)) },
        )
        .build()
    loader.enqueue(request)
}

fun AvatarView.loadAvatar(imageUrl: String) {
    // Loading is skipped when the context's activity is not alive.
    if (!context.isActivityAlive) return
    val loader = SingletonImageLoader.get(context)

    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .target(this)
        .transformations(CropTransformation())
        .build()

    loader.enqueue(request)
}

fun ImageView.displayImage(url: String?) {
    if (context.isActivityAlive) {

        // Cancels any request still bound to this view so that a late result cannot overwrite the
        // new image; a null url therefore only stops the old load.
        CoilUtils.dispose(this)
        url?.let {
            // A transparent placeholder with 1 by 1 bounds keeps the view blank while the image
            // loads.
            val placeholder = ColorDrawable(Color.TRANSPARENT).apply {
                setBounds(0, 0, 1, 1)
            }

            val IMAGE_LINK_LIKE_REGEX =
                "(http:\\/\\/www\\.|https:\\/\\/www\\.|http:\\/\\/|https:\\/\\/)?[a-zA-Z0-9]+([\\-\\.]{1}[a-zA-Z0-9]+)*\\.[a-zA-Z]{2,5}(:[0-9]{1,5})?(?:\\/?\\S*)?"

            // Strings that look like web addresses are passed to Coil as they are; anything else
            // is parsed into a Uri first.
            if (IMAGE_LINK_LIKE_REGEX.toRegex().matches(it)) {
                val loader = SingletonImageLoader.get(context)

                // The later ResizeTarget call replaces the plain view target, so ResizeTarget
                // receives the image at its original size.
                val request = ImageRequest.Builder(context)
                    .data(it)
                    .target(this)
                    .size(Size.ORIGINAL)
                    .placeholder(placeholder)
                    .listener(onSuccess = { _, _ -> })
                    .target(
                        ResizeTarget(
                            this
                        )
                    )
                    .build()
                loader.enqueue(request)

            } else {
                val parse = Uri.parse(it)
                val loader = SingletonImageLoader.get(context)
                val request = ImageRequest.Builder(context)
                    .data(parse)
                    .target(this)
                    .size(Size.ORIGINAL)
                    .placeholder(placeholder)
                    .listener(onSuccess = { _, _ -> })
                    .target(
                        ResizeTarget(
                            this
                        )
                    )
                    .build()
                loader.enqueue(request)
            }
        }
    }
}
