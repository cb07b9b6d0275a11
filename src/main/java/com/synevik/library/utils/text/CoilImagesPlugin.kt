/*
 * Connects Markwon image rendering to Coil. The override taking a MarkwonSpansFactory.Builder
 * pairs commonmark Image nodes with an ImageSpanFactory. The override taking a
 * MarkwonConfiguration.Builder stores this plugin's CoilAsyncDrawableLoader and a
 * SCharSequence.DensityImageSizeResolver on that builder.
 */
package com.synevik.library.utils.text

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.target.Target
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableLoader
import io.noties.markwon.image.ImageSpanFactory
import org.commonmark.node.Image
import java.util.HashMap

internal class CoilImagesPlugin(
    private val context: Context,
    coilStore: CoilStore
) : AbstractMarkwonPlugin() {

    interface CoilStore {

    }

    /**
     * Built once at construction from Coil's process-wide SingletonImageLoader, so every
     * configuration this plugin fills shares this one loader instance.
     */
    private val drawableLoader = CoilAsyncDrawableLoader(coilStore, SingletonImageLoader.get(context))

    override fun d(builder: MarkwonSpansFactory.Builder) {

        builder.a(Image::class.java, ImageSpanFactory())
    }

    override fun g(builder: MarkwonConfiguration.Builder) {
        // The same loader instance is assigned on every call, so its state is shared by all
        // configurations built with this plugin.
        builder.b = drawableLoader
        builder.f = SCharSequence.DensityImageSizeResolver()
    }

    inner class CoilAsyncDrawableLoader(
        coilStore: CoilStore,
        private val imageLoader: ImageLoader
    ) : AsyncDrawableLoader() {

        private val cache: HashMap<coil3.Image, AsyncDrawableTarget> =
            HashMap<coil3.Image, AsyncDrawableTarget>(2)

        override fun b(drawable: AsyncDrawable) {

        }

        inner class AsyncDrawableTarget : Target {
            override fun c(image: coil3.Image?) {
                throw NullPointerException()
            }

            override fun d(image: coil3.Image?) {
                if (image != null) {
                    throw NullPointerException()
                }
            }
            override fun e(result: coil3.Image) {
                throw NullPointerException()
            }
        }
    }

    companion object
}
