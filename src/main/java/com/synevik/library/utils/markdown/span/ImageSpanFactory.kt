/*
 * Markwon span factory for images that returns two spans for the same range. The first is an
 * AsyncDrawableSpan that loads the image at the destination read from the render props, centered
 * and sized to full width. The second is a ClickableSpan for taps.
 */
package com.synevik.library.utils.markdown.span

import android.text.style.ClickableSpan
import android.view.View
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.RenderProps
import io.noties.markwon.SpanFactory
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.AsyncDrawableSpan
import io.noties.markwon.image.ImageProps
import io.noties.markwon.image.ImageSize

class ImageSpanFactory : SpanFactory {
    /**
     * ImageProps.DESTINATION.require throws when no destination was stored in the props, so the
     * image visitor must set it before spans are built.
     */
    override fun getSpans(configuration: MarkwonConfiguration, props: RenderProps): Any? {
        return arrayOf(
            AsyncDrawableSpan(
                configuration.a,
                AsyncDrawable(
                    ImageProps.DESTINATION.require(props),
                    configuration.b,
                    configuration.f,
                    ImageSize(
                        ImageSize.Dimension(
                            100f,
                            "%"
                        ),
                        null
                    )
                ),
                AsyncDrawableSpan.ALIGN_CENTER,
                props.get() as Boolean
            ),
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    throw NullPointerException()
                }
            }
        )
    }
}
