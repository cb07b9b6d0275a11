/*
 * Renders one chat message as a vertical stack of part views, one child per MessagePart, built by
 * renderParts in list order. Each branch picks a part view, copies author, isPrivate and the
 * themeController colours into it, and wires clicks and long presses to textListener. Article,
 * file and image views report back through the shared InnerListenerImpl, which forwards to
 * textListener. author, isPrivate and themeController are read only while rendering, so set them
 * before calling renderParts; some part views also keep the listener they were built with. Block
 * quotes nest another HcMessageView and render their own parts through it.
 */
package com.synevik.library.utils.views.messages

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import com.velrato.feature_header.FragmentFunction
import com.velrato.feature_second_phone_call.phone_dial.presentation.MessageLongClickListener
import com.gapps.library.api.models.video.VideoPreviewModel
import com.synevik.library.R
import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.models.messages.MessagePart
import com.synevik.library.ui.screens.chats_list.ButtonClickListener
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.uri.SUri
import top.defaults.drawabletoolbox.DrawableBuilder

@SuppressLint("ViewConstructor")
internal class HcMessageView : LinearLayout, ThemeController.Listener {

    /**
     * Copy of the last rendered list, cleared and refilled on every renderParts call and left
     * empty when the input is null or empty.
     */
    private val parts = mutableListOf<MessagePart>()

    /**
     * One instance is shared by every article, file and image part view, so all their callbacks
     * reach this container.
     */
    private val innerListener = InnerListenerImpl()

    /**
     * Pixel sizes for text and emoji parts, filled from the MessagesList attributes in the
     * constructor; without attrs both keep 0f.
     */
    private var textSize: Float = 0f
    private var emojiTextSize: Float = 0f
    /**
     * Dimension values used as fallbacks when the styled attributes don't set a size.
     */
    private var defaultTextSize: Int = 0
    private var defaultEmojiTextSize: Int = 0

    /**
     * Article, file, image, location and code long presses read this at event time, but text,
     * emoji, video, quote and story views get the value current at render time, so a later change
     * only reaches parts rendered afterwards.
     */
    var textListener: Listener? = null

    /**
     * Chooses outgoing versus incoming styling for every part; read only during renderParts.
     */
    var author: Boolean = false
    var isPrivate: Boolean = false

    /**
     * Source of part colours and backgrounds; when null, part views keep their layout defaults.
     */
    var themeController: ThemeController? = null

    /**
     * Sets up the container once: it wraps its content, stacks children vertically and pads all
     * four sides by hc_messages_default_10.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        this.layoutParams = layoutParams

        // A 12dp transparent divider shown only between children spaces the parts 12dp apart, with
        // no gap before the first part or after the last.
        dividerDrawable = DrawableBuilder().size(this.context.dpToPxInt(12)).rectangle()
            .solidColor(Color.TRANSPARENT)
            .build()

        showDividers = SHOW_DIVIDER_MIDDLE

        setPadding(
            resources.getDimensionPixelSize(R.dimen.hc_messages_default_10),
            resources.getDimensionPixelSize(R.dimen.hc_messages_default_10),
            resources.getDimensionPixelSize(R.dimen.hc_messages_default_10),
            resources.getDimensionPixelSize(R.dimen.hc_messages_default_10)
        )

        if (context == null) return

        // Defaults are loaded before the attributes are read so they can act as fallbacks; for
        // example, a layout that omits hc_text_size gets hc_default_text_size.
        defaultTextSize = resources.getDimensionPixelSize(R.dimen.hc_default_text_size)
        defaultEmojiTextSize = resources.getDimensionPixelSize(R.dimen.hc_default_emoji_text_size)

        if (attrs != null) {
            val array = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MessagesList, 0, 0
            )
            try {
                textSize = array.getDimensionPixelSize(
                    R.styleable.MessagesList_hc_text_size,
                    defaultTextSize
                ).toFloat()
                emojiTextSize = array.getDimensionPixelSize(
                    R.styleable.MessagesList_hc_emoji_text_size,
                    defaultEmojiTextSize
                ).toFloat()

                array.getResourceId(R.styleable.MessagesList_hc_emoji_font, 0)
            } finally {
                // Recycled in finally so the TypedArray is returned even if a read throws.
                array.recycle()
            }
        }

        setOnLongClickListener(MessageLongClickListener(this, 2))
    }

    /**
     * Rebuilds all children from parts; cid is passed on to file, image and nested quote rendering
     * and to image click callbacks.
     */
    fun renderParts(
        cid: String,
        parts: List<MessagePart>?
    ) {
        // Old children and the saved list are dropped first, so repeated calls on the same view
        // never stack parts; a null or empty list leaves an empty container.
        this.parts.clear()
        removeAllViews()
        if (parts == null || parts.isEmpty()) return

        this.parts.addAll(parts)
        parts.forEach { part ->
            when (part) {
                is MessagePart.Article -> {

                    addView(
                        HcArticlePartView(context).apply {
                            setInnerListener(innerListener)
                            layoutParams =
                                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            // Article, file, location and story cards fill the width but never
                            // shrink below 250dp.
                            minWidth = context.dpToPxInt(250)
                            setOnLongClickListener {
                                this@HcMessageView.textListener?.onPartLongClick(
                                    part
                                )

                                true
                            }
                            // The flags are set before theming because the theme block reads them
                            // back from the part view.
                            this.isAuthor = author
                            this.isPrivate = this@HcMessageView.isPrivate

                            setArticle(part.article)

                            // The icon, title and card background take the theme's text colour and
                            // background for this author and privacy pair.
                            themeController?.let {
                                val textColor = it.partTextColor(isAuthor, isPrivate)
                                binding.icon.setAuthor(isAuthor)
                                binding.icon.setPrivate(isPrivate)
                                binding.icon.colorizeViews(it)
                                binding.title.setTextColor(textColor)
                                binding.container.background = it.partBackground(isAuthor, isPrivate)
                            }
                        })
                }

                is MessagePart.File -> {
                    addView(
                        HcFilePartView(context).apply {
                            setInnerListener(innerListener)
                            layoutParams =
                                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            minWidth = context.dpToPxInt(250)
                            setOnLongClickListener {
                                this@HcMessageView.textListener?.onPartLongClick(
                                    part
                                )

                                true
                            }

                            setOnClickListener(ButtonClickListener(3, this@HcMessageView, part))
                            this.isAuthor = author
                            this.isPrivate = this@HcMessageView.isPrivate

                            bind(part.file, cid)

                            themeController?.let {
                                val textColor = it.partTextColor(isAuthor, isPrivate)
                                binding.icon.setAuthor(isAuthor)
                                binding.icon.setPrivate(isPrivate)
                                binding.icon.colorizeViews(it)
                                binding.name.setTextColor(textColor)
                                binding.size.setTextColor(textColor)
                                binding.container.background = it.partBackground(isAuthor, isPrivate)
                            }
                        })
                }

                is MessagePart.Image -> {
                    // An image part with neither a url nor a uri adds no view, so the child count
                    // can be lower than parts.size. With only a url the image still shows, but
                    // taps do nothing, because only uri is passed to onImageClick.
                    val preview = part.url
                    val full = part.uri
                    if (preview == null && full == null) return@forEach

                    addView(HcImagePartView(context, innerListener).apply {
                        layoutParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                        setOnClickListener {
                            full?.let { uri ->
                                this@HcMessageView.textListener?.onImageClick(cid, uri)
                            }
                        }

                        setOnLongClickListener {
                            this@HcMessageView.textListener?.onPartLongClick(part)

                            true
                        }

                        bind(full, preview, cid)
                    })
                }

                is MessagePart.Video -> {
                    // The video view is built with the current textSize and textListener, so
                    // changing either afterwards does not reach it.
                    addView(HcVideoPartView(
                        context,
                        part.url,
                        textSize,
                        textListener
                    ).apply {
                        layoutParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

                        setOnClickListener(ButtonClickListener(4, this@HcMessageView, this))

                        setOnLongClickListener {
                            this@HcMessageView.textListener?.onPartLongClick(part)

                            true
                        }
                    })
                }

                is MessagePart.Location -> {
                    addView(
                        HcLocationPartView(context).apply {
                            layoutParams =
                                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            minWidth = context.dpToPxInt(250)
                            setOnLongClickListener {
                                this@HcMessageView.textListener?.onPartLongClick(
                                    part
                                )

                                true
                            }
                            this.isAuthor = author
                            this.isPrivate = this@HcMessageView.isPrivate

                            themeController?.let {
                                val textColor = it.partTextColor(isAuthor, isPrivate)
                                binding.icon.setAuthor(isAuthor)
                                binding.icon.setPrivate(isPrivate)
                                binding.icon.colorizeViews(it)
                                binding.text.setTextColor(textColor)
                                binding.container.background = it.partBackground(isAuthor, isPrivate)
                            }

                            setLocation(part.location)
                        })
                }

                is MessagePart.Text -> {
                    addView(HcTextPartView(context, textListener).apply {
                        setOnLongClickListener {
                            // A long press already registered on a link skips the part callback
                            // once. The flag is reset every time, so the next long press away from
                            // a link is reported again.
                            if (!wasLongPressRegisteredOnLink)
                                textListener?.onPartLongClick(part)

                            wasLongPressRegisteredOnLink = false

                            true
                        }

                        author = this@HcMessageView.author
                        isPrivate = this@HcMessageView.isPrivate


                        // Text and link colours come from partTheme for this author and privacy
                        // pair; the link highlight uses the link colour at half alpha.
                        themeController?.let {
                            val theme = it.partTheme(author, isPrivate)
                            textView.setTextColor(theme.textColor)
                            textView.setLinkTextColor(theme.linkColor)
                            textView.highlightColor = theme.linkColor.withAlpha(0.5f)
                        }

                        // Text mixed with other part types gets a fixed width
                        if (parts.any { it !is MessagePart.Text }) {
                            // Example: parts [Text, Image] give this text the width
                            // hc_messages_default_250, while [Text, Text] keep the vertical
                            // LinearLayout default of full width and wrapped height.
                            layoutParams = LayoutParams(
                                context.resources.getDimensionPixelSize(R.dimen.hc_messages_default_250),
                                LayoutParams.WRAP_CONTENT
                            )
                        }

                        // The size is given in raw pixels because textSize already holds a pixel
                        // value from getDimensionPixelSize.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                        textView.text = part.richValue
                    })
                }

                is MessagePart.Emoji -> {
                    addView(HcTextPartView(context, textListener).apply {
                        setOnLongClickListener {
                            if (!wasLongPressRegisteredOnLink)
                                textListener?.onPartLongClick(part)

                            wasLongPressRegisteredOnLink = false

                            true
                        }
                        // Emoji parts ignore the theme: the plain value is shown in black text at
                        // emojiTextSize, not as a rich value.
                        textView.setTextColor(Color.BLACK)


                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, emojiTextSize)
                        textView.text = part.value
                    })
                }

                is MessagePart.BlockQuote -> {
                    addView(HcQuotePartView(context).apply {
                        layoutParams =
                            LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        // Quotes wrap their content instead of filling the width.
                        isAuthor = this@HcMessageView.author
                        isPrivate = this@HcMessageView.isPrivate

                        textListener = this@HcMessageView.textListener

                        // The nested view inherits author, privacy and theme only when a theme
                        // controller is present.
                        themeController?.let {
                            nestedMessageView.author = isAuthor
                            nestedMessageView.isPrivate = isPrivate
                            nestedMessageView.themeController = it

                            // Quote line colour depends on privacy, custom main colour and author
                            val colors = it.colorDelegate
                            // The first match wins. Private messages always use PRIVATE_COLOR.
                            // With a custom main colour, the author's quote uses
                            // mainColorPrimaryTextColor and others use incomingBlockQuoteColor.
                            // Otherwise the colour is the outgoing or incoming quote colour,
                            // chosen by author. For example, a non-private author message without
                            // a custom colour gets outcomingBlockQuoteColor, drawn at 50% alpha.
                            val lineColor = when {
                                isPrivate -> HcColorDelegate.PRIVATE_COLOR
                                it.config.usesCustomMainColor() ->
                                    if (isAuthor) colors.getColor("chatArea.mainColorPrimaryTextColor")
                                    else colors.getColor("chatArea.incomingBlockQuoteColor")
                                isAuthor -> colors.getColor("chatArea.outcomingBlockQuoteColor")
                                else -> colors.getColor("chatArea.incomingBlockQuoteColor")
                            }
                            imageView.setImageDrawable(it.colorDrawable(lineColor.withAlpha(0.5f)))
                        }

                        // The listener must be set before renderParts because nested text and
                        // video views copy it while they are built.
                        nestedMessageView.textListener = textListener

                        // The quote's values render through this same method, so quotes inside
                        // quotes nest further.
                        nestedMessageView.renderParts(cid, part.values)
                    })
                }

                is MessagePart.Code -> {
                    addView(
                        HcCodePartView(context).apply {
                            layoutParams =
                                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                            setOnLongClickListener {
                                this@HcMessageView.textListener?.onPartLongClick(
                                    part
                                )

                                true
                            }
                            isAuthor = this@HcMessageView.author
                            isPrivate = this@HcMessageView.isPrivate

                            // Both the code block background and its text colour come from
                            // partTheme for this author and privacy pair.
                            themeController?.let {
                                val codeText = binding.codeText
                                codeText.background =
                                    it.colorDrawable(it.partTheme(isAuthor, isPrivate).codeBackgroundColor)
                                codeText.setTextColor(it.partTheme(isAuthor, isPrivate).codeTextColor)
                            }


                            setCode(part.value)
                        }
                    )
                }

                is MessagePart.Story -> {
                    addView(HcStoryPartView(context).apply {
                        // The story view keeps its own copy, which its long-press handler reads.
                        this.textListener = this@HcMessageView.textListener
                        layoutParams =
                            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                        minWidth = context.dpToPxInt(250)
                        setOnLongClickListener {
                            textListener?.onPartLongClick(
                                part
                            )

                            true
                        }
                        this.author = this@HcMessageView.author
                        this.isPrivate = this@HcMessageView.isPrivate

                        setStory(part.type)

                        themeController?.let {
                            val textColor = it.partTextColor(author, isPrivate)
                            binding.icon.setAuthor(author)
                            binding.icon.setPrivate(isPrivate)
                            binding.icon.colorizeViews(it)
                            binding.title.setTextColor(textColor)
                            binding.container.background = it.partBackground(author, isPrivate)
                        }
                    })
                }
            }
        }
    }

    /**
     * Turns callbacks from part views into textListener calls for the message as a whole.
     */
    private inner class InnerListenerImpl : InnerListener {

        override fun onPartRemoved(view: View, isLast: Boolean) {
            // A part view is removed only while other children remain; the last one is left in
            // place and reported through onRemovedLastPart, so the container never empties itself.
            // With two children one is removed; with one, onRemovedLastPart(isLast) is called and
            // the view stays.
            if (this@HcMessageView.childCount > 1) this@HcMessageView.removeView(view)
            else textListener?.onRemovedLastPart(isLast)
        }

        override fun onArticleActionRequested(
            index: Int,
            partView: HcArticlePartView
        ) {
            textListener?.onArticleAction(index, FragmentFunction(partView, 16))
        }

        /**
         * Null article models are dropped rather than passed on.
         */
        override fun onArticleClicked(articleModel: MessageModel.Article?) {
            if (articleModel != null) textListener?.onArticleClick(articleModel)
        }
    }


    /**
     * Callbacks from child part views to this container.
     */
    interface InnerListener {
        fun onArticleActionRequested(index: Int, partView: HcArticlePartView)
        fun onArticleClicked(articleModel: MessageModel.Article?)

        fun onPartRemoved(view: View, isLast: Boolean)
    }

    /**
     * Events raised by this view and by the part views that are given this listener.
     */
    interface Listener {
        fun onRemovedLastPart(isLast: Boolean)
        fun onArticleAction(index: Int, action: FragmentFunction)
        fun onActionRequested(cid: String, action: FragmentFunction)
        fun onArticleClick(articleModel: MessageModel.Article)
        fun onLinkLongClick(link: Link)
        fun onLinkClick(link: Link)
        fun onImageClick(cid: String, uri: SUri)
        fun onVideoClick(model: VideoPreviewModel)
        fun onFileLongClick(part: MessagePart.File)
        fun onPartLongClick(part: MessagePart)
    }

    class Theme(
        @ColorInt val textColor: Int,
        @ColorInt val linkColor: Int,
        @ColorInt val codeTextColor: Int,
        @ColorInt val codeBackgroundColor: Int,
        @ColorInt val accentColor: Int
    )

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
