/*
 * Markwon plugin for article rendering that hooks into the registry, visitor, theme and
 * span-factory stages Markwon runs while it builds its instance. It depends on the HTML plugin
 * being registered, and it replaces the default handling of plain text nodes.
 */
package com.synevik.library.utils.markdown

import com.synevik.library.utils.extensions.dpToPxInt
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonPlugin
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.html.HtmlPlugin
import org.commonmark.node.Text

class HcArticlePlugin : AbstractMarkwonPlugin() {

    /**
     * Declares no members, so it carries no callbacks.
     */
    interface Listener

    override fun configure(registry: MarkwonPlugin.Registry) {
        // require looks up the HtmlPlugin already registered with Markwon and hands it to this
        // block for further setup.
        registry.require(HtmlPlugin::class.java) { plugin ->
            plugin.j()
            // The html plugin setup never completes and always fails here.
            throw NullPointerException()
        }
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(Text::class.java) { _, _ ->
            // Text nodes are ignored and produce no output.
        }
    }

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.i = 0

        // No context is available here, so the theme setup always fails.
        dpToPxInt(null, 100)
        throw NullPointerException()
    }

    override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
        // No listener is available to create the span factory, so this always fails.
        throw NullPointerException()
    }
}
