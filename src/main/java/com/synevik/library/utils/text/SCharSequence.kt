/*
 * Wraps an optional markdown source string as a CharSequence whose characters come from a
 * SpannableString built by render. The Markwon instance is built once per object with the custom
 * visitor and theme plugin, linkify, CoilImagesPlugin images, and an inline processor that turns
 * :alias: tokens into EmojiNode nodes. While a render visits nodes, EmojiVisitor adjusts
 * emojiDepth, which render then reads to set emojiOnly. Until render succeeds, length, get,
 * subSequence and toString all see an empty string, so render must run before the sequence is
 * read.
 */
package com.synevik.library.utils.text

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.synevik.library.utils.emojify.Emoji
import com.synevik.library.utils.emojify.EmojiUtils
import com.synevik.library.utils.extensions.dpToPxInt
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.LinkSpan
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImageSizeResolverDef
import io.noties.markwon.inlineparser.InlineProcessor
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.linkify.LinkifyPlugin
import java.util.regex.Pattern
import org.commonmark.node.CustomNode
import org.commonmark.node.Link
import org.commonmark.node.Node
import org.commonmark.node.SoftLineBreak

class SCharSequence(
    context: Context,
    theme: MarkwonThemeHelper,
    private val source: String?
) : CharSequence {

    /**
     * Null until render is called with a non-null source; each later render replaces it.
     */
    private var spannable: SpannableString? = null
    /**
     * Plugins are registered before build; the inline parser plugin is what lets
     * EmojiDelimiterProcessor see ':' characters.
     */
    private val markwon = Markwon.a(context).apply {
        usePlugin(CustomPlugin(context, theme))
        usePlugin(LinkifyPlugin())
        usePlugin(CoilImagesPlugin.create(context))
        usePlugin(MarkwonInlineParserPlugin.create { factoryBuilder ->
            factoryBuilder.addInlineProcessor(EmojiDelimiterProcessor())
        })
    }.build()

    /**
     * Only render writes this, so it keeps its last value across a render with a null source.
     */
    var emojiOnly = false
        private set

    /**
     * Net count of emoji nodes visited: plus one for each emoji node with no siblings, minus one
     * for each that has one.
     */
    private var emojiDepth = 0

    fun render(copy: Boolean): SpannableString? {
        // A null source leaves spannable and emojiOnly as they were and returns null.
        source ?: return null
        emojiDepth = 0
        spannable = SpannableString(markwon.b(source))
        // When emoji nodes were visited, emojiOnly is true only for a net count of exactly one,
        // e.g. a lone ':smile:' gives 1; when the count is zero it falls back to whether
        // EmojiUtils.findEmoji returns non-null for the raw source.
        emojiOnly = if (emojiDepth != 0) emojiDepth == 1 else EmojiUtils.findEmoji(source) != null

        return getSpannable().let {
            // With copy set, link, relative size, heading, foreground colour and code spans are
            // removed from the result of SpannableString.valueOf before it is returned.
            if (copy)
                SpannableString.valueOf(it)
                    .apply {
                        removeSpans(
                            LinkSpan::class.java,
                            RelativeSizeSpan::class.java,
                            HeadingSpan::class.java,
                            ForegroundColorSpan::class.java,
                            CodeSpan::class.java
                        )
                    }
            else
                it
        }
    }

    /**
     * Falls back to an empty spannable so the CharSequence members work before any render.
     */
    private fun getSpannable(): SpannableString = spannable ?: SpannableString.valueOf("")

    override val length: Int get() = getSpannable().length

    /**
     * Any out-of-range index, including every index before a render, throws
     * IndexOutOfBoundsException.
     */
    override fun get(index: Int): Char = getSpannable().getOrNull(index) ?: throw IndexOutOfBoundsException()

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return getSpannable().subSequence(startIndex, endIndex)
    }

    override fun toString(): String {
        return getSpannable().toString()
    }

    interface Listener

    /**
     * Sizes every image as a square of 22 times the system display density, whatever the
     * drawable's own size, e.g. density 2.0 gives a 44 by 44 pixel Rect.
     */
    class DensityImageSizeResolver : ImageSizeResolverDef() {
        /**
         * Read once on first use from system resources, not from a Context.
         */
        private val densityLazy = lazy(LazyThreadSafetyMode.NONE) { Resources.getSystem().displayMetrics.density }

        override fun resolveImageSize(drawable: AsyncDrawable): Rect {
            return (densityLazy.value.toFloat() * 22).toInt().let { Rect(0, 0, it, it) }
        }
    }

    /**
     * Inner class, so the visitor it registers for EmojiNode updates this object's emojiDepth.
     */
    inner class CustomPlugin(
        private val context: Context,
        private val theme: MarkwonThemeHelper
    ): AbstractMarkwonPlugin() {
        override fun configureVisitor(builder: MarkwonVisitor.Builder) {
            // Soft line breaks are routed to the visitor's A method instead of the default
            // handling.
            builder.on(SoftLineBreak::class.java) { v, _ -> v.A() }
            builder.on(EmojiNode::class.java, EmojiVisitor())
        }

        override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
            // Passes Link together with a LinkSpanFactory to the spans factory builder.
            builder.a(Link::class.java, LinkSpanFactory())
        }


        /**
         * Copies three colours and the code background from theme, plus a 2 dp value converted to
         * pixels, into the theme builder.
         */
        override fun configureTheme(builder: MarkwonTheme.Builder) {
            builder.i = 0
            builder.f = theme.darkGrey
            builder.g = theme.blue
            builder.a = theme.textColor
            builder.d = theme.codeBackgroundColor
            builder.c = context.dpToPxInt(2)
        }
    }

    /**
     * Created only for aliases found in emojiMap; emoji stays null if findEmoji returns null for
     * that alias.
     */
    inner class EmojiNode : CustomNode() {
        var emoji: Emoji? = null
    }

    inner class EmojiVisitor : MarkwonVisitor.NodeVisitor<EmojiNode> {

        /**
         * Runs for every EmojiNode, so emojiDepth changes even when no emoji text is appended.
         */
        override fun visit(visitor: MarkwonVisitor, node: EmojiNode) {
            node.emoji?.emoji?.let { value ->
                visitor.builder().append(value)
            }

            // An emoji with sibling nodes is not a stand-alone emoji
            if (node.e != null || node.d != null) {
                emojiDepth--
            } else {
                emojiDepth++
            }
        }
    }

    /**
     * Called when the inline parser meets ':'; it returns an EmojiNode for a known alias, or null
     * so the colon is not consumed as an emoji.
     */
    inner class EmojiDelimiterProcessor : InlineProcessor() {
        /**
         * Matches a colon, one or more word characters or hyphens, then a closing colon, e.g.
         * ':thumbs-up:'.
         */
        private val emojiPattern = Pattern.compile(":([\\w-]+):")

        override fun specialCharacter(): Char {
            return ':'
        }

        override fun parse(): Node? {
            val start = index
            val key = match(emojiPattern)
            val end = index

            if (key != null) {
                // The match may begin past the current colon: from the first colon of ': x :ok:'
                // it finds ':ok:' further on, so end - start is 8 against a length of 4; the index
                // is then set just past this colon and nothing is produced.
                if (end - start > key.length) {
                    index = start + 1
                    return null
                }

                // Strips the surrounding colons, so ':smile:' gives 'smile'.
                val alias = key.substring(1, key.length - 1)

                if (EmojiUtils.emojiMap.containsKey(alias)) {
                    return EmojiNode().also {
                        it.emoji = EmojiUtils.findEmoji(alias)
                    }
                }
            }

            return null
        }
    }

    companion object {
        /**
         * Removes every span of each given class across the whole text; a class with no spans has
         * nothing removed.
         */
        fun SpannableString.removeSpans(vararg kClass: Class<*>) {
            kClass.forEach { clazz ->
                getSpans(0, length, clazz).forEach { removeSpan(it) }
            }
        }
    }
}
