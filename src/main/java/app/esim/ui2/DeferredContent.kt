/*
 * Supplies one callable object that does one of three jobs, chosen by the integer mode passed at
 * construction, with the two untyped fields carrying that job's inputs. Mode 0 fills a lazy list
 * with filter sections, mode 1 hands a web message to a web view, and any other mode draws a
 * painter fitted and centred in the draw area. Each branch casts the fields and the argument to
 * the types it expects.
 */
package app.esim.ui2

import android.webkit.WebView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import app.lambdas2.PreferenceKeysFunction
import app.support.ui.JsBridge
import com.velrato.feature_support_chat.internal.presentation.ui.WebViewUpdateTask
import web.messages.WebMessage

/**
 * Lambda implementations selected by [mode]: the lazy list content of filter sections,
 * posting a received message to a web view, and drawing a painter scaled to fit and centered.
 */
internal class DeferredContent(
    private val mode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A cast that does not match the mode fails here with a ClassCastException.
                val sections = first as List<FilterSectionUi>
                val onItemClick = second as (String, String) -> Unit
                (p1 as LazyListScope).items(sections, key = PreferenceKeysFunction(2)) { section ->
                    SectionList(section, ItemClickHandler(onItemClick, section))
                }
            }
            // The task is queued on the web view's message queue, not run inline.
            1 -> {
                (first as WebView).post(WebViewUpdateTask(second as JsBridge, first as WebView, p1 as WebMessage))
            }
            else -> {
                val painter = first as Painter
                val colorFilter = second as ColorFilter?
                val drawScope = p1 as DrawScope
                // Uses the scale that fits both sides; for example, a 100x50 painter in a 300x300
                // area gives scales 3 and 6, so it uses 3 and draws at 300x150.
                val size = painter.intrinsicSize
                val widthScale = drawScope.size.width / size.width
                val heightScale = drawScope.size.height / size.height
                val scaleFactor = minOf(widthScale, heightScale)
                val scaledWidth = size.width * scaleFactor
                val scaledHeight = size.height * scaleFactor
                val newSize = Size(scaledWidth, scaledHeight)
                // Centres the scaled image by splitting the leftover space; in the 300x150 example
                // the offsets are 0 and 75.
                val offsetX = (drawScope.size.width - newSize.width) / 2f
                val offsetY = (drawScope.size.height - newSize.height) / 2f
                val canvas = drawScope.drawContext
                canvas.transform.translate(offsetX, offsetY)
                try {
                    with(painter) { drawScope.draw(newSize, colorFilter = colorFilter) }
                } finally {
                    canvas.transform.translate(-offsetX, -offsetY)
                }
            }
        }
    }
}
