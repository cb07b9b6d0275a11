/*
 * Turns each kind of chat message content into a short CharSequence preview. MessagePart is a
 * sealed Parcelable hierarchy, and each subtype overrides toDisplayText, which callers invoke with
 * a Context and, optionally, an icon color and padding. Attachment-like parts (image, video, file,
 * story, location, article) build an icon-bullet line through createIconBulletText, using a
 * localized label or the item's own name or title. Text-like parts return their content, with
 * "..." as the fallback for null or empty values. BlockQuote delegates to its first child, so
 * previews recurse into nested parts.
 */
package com.synevik.library.ui.models.messages

import android.content.Context
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.URLSpan
import com.synevik.library.R
import com.synevik.library.utils.extensions.createIconBulletText
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.text.MarkwonThemeHelper
import com.synevik.library.utils.text.SCharSequence
import com.synevik.library.utils.theme_controller.HcColorDelegate
import com.synevik.library.utils.uri.SUri
import io.noties.markwon.core.spans.CodeSpan
import io.noties.markwon.core.spans.HeadingSpan
import io.noties.markwon.core.spans.LinkSpan
import kotlinx.parcelize.Parcelize

sealed class MessagePart : Parcelable {
    /**
     * Any subtype that does not override this returns the "..." placeholder. The default padding
     * is 15 passed through dpToPxInt and widened to Float, so it is always a whole number of
     * pixels.
     */
    open fun toDisplayText(
        context: Context,
        iconColor: Int = HcColorDelegate.defaultIconColor,
        iconSizePadding: Float = context.dpToPxInt(15).toFloat()
    ): CharSequence? {
        return "..."
    }

    @Parcelize
    data class Text(
        val value: String = "",
        val richValue: CharSequence? = null
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence? {
            // Rich text wins over value only when it contains a non-whitespace character. A blank
            // richValue such as " " falls through to rendering value instead.
            if (richValue != null && richValue.isNotBlank()) {
                // Strip link, size, heading, color and code styling from the rich text
                val spannable = SpannableString.valueOf(richValue)
                SCharSequence.removeSpans(
                    spannable, LinkSpan::class.java,
                    URLSpan::class.java,
                    RelativeSizeSpan::class.java,
                    HeadingSpan::class.java,
                    ForegroundColorSpan::class.java,
                    CodeSpan::class.java,
                )
                // The stripped spannable is returned directly, so the "..." fallback and the
                // newline step below never apply to rich text.
                return spannable
            }

            // An empty value skips rendering and yields "...". Otherwise value is rendered through
            // SCharSequence with a default-built MarkwonThemeHelper, and a null render result also
            // becomes "...".
            var text = if (value.isNotEmpty()) {
                SCharSequence(context, MarkwonThemeHelper(MarkwonThemeHelper.Builder()), value).render(true)
                    ?: "..."
            } else "..."
            text = text.replace("\n".toRegex(), " ")
            // A rendered result made only of whitespace is replaced by "...", so the plain-value
            // path never returns a blank preview.
            return if (text.isBlank()) "..." else text
        }
    }

    @Parcelize
    data class Image(
        val url: String?,
        val uri: SUri?
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // The url and uri are not used here, so every image previews as the same icon and
            // localized label.
            return context.createIconBulletText(
                R.drawable.ic_image,
                iconColor,
                context.getString(R.string.hc_message_preview_image),
                iconSizePadding
            )
        }
    }

    @Parcelize
    data class Video(
        val url: String
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // Video shares the ic_story icon with Story and differs from it only by its label
            // string.
            return context.createIconBulletText(
                R.drawable.ic_story,
                iconColor,
                context.getString(R.string.hc_message_preview_video),
                iconSizePadding
            )
        }
    }

    @Parcelize
    data class File(
        val file: MessageModel.File
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // The file name is shown whenever it is non-null, even if it is empty. The generic
            // file label is used only when the name is null.
            return context.createIconBulletText(
                R.drawable.ic_doc,
                iconColor,
                file.name ?: context.getString(R.string.hc_message_preview_file),
                iconSizePadding
            )
        }
    }

    @Parcelize
    data class Story(
        val type: Type
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // The preview ignores type, so every story kind renders the same icon and label.
            return context.createIconBulletText(
                R.drawable.ic_story,
                iconColor,
                context.getString(R.string.hc_message_preview_story),
                iconSizePadding
            )
        }

        /**
         * The properties are open so each subclass overrides them and also passes the same values
         * up to this constructor. Instagram is the only subtype shown.
         */
        @Parcelize
        sealed class Type(
            open val url: String,
            open val primaryId: Int?,
            open val secondaryId: Int?
        ): Parcelable {

            @Parcelize
            class Instagram(
                override val url: String,
                override val primaryId: Int?,
                override val secondaryId: Int?,
            ): Type(url, primaryId, secondaryId)

        }
    }

    @Parcelize
    data class Location(
        val location: MessageModel.Location
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // Only the label is shown; no location data is included in the preview.
            return context.createIconBulletText(
                R.drawable.ic_location,
                iconColor,
                context.getString(R.string.hc_message_preview_location),
                iconSizePadding
            )
        }
    }

    @Parcelize
    data class Article(
        var article: MessageModel.Article
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // Because article is a var, reassigning it changes what later previews show: its title
            // if non-null, otherwise the article label.
            return context.createIconBulletText(
                R.drawable.ic_hc_article,
                iconColor,
                article.title ?: context.getString(R.string.hc_message_preview_article),
                iconSizePadding
            )
        }
    }

    @Parcelize
    data class System(
        val value: CharSequence
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // Returned unchanged, without the placeholder or newline handling, so an empty value
            // gives an empty preview.
            return value
        }
    }

    @Parcelize
    data class Bot(
        val value: String
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // Like System, an empty value is returned as an empty preview rather than "...".
            return value
        }
    }

    @Parcelize
    data class Code(
        val value: String
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // The code text is returned raw, with no markdown rendering or span removal.
            return value
        }
    }

    @Parcelize
    data class Emoji(
        val value: CharSequence?
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // A null emoji falls back to the same "..." placeholder used elsewhere.
            return value ?: "..."
        }
    }

    @Parcelize
    data class BlockQuote(
        val values: List<MessagePart>?
    ) : MessagePart() {

        override fun toDisplayText(
            context: Context,
            iconColor: Int,
            iconSizePadding: Float
        ): CharSequence {
            // Only the first nested part is previewed, and the icon arguments are passed through
            // unchanged. For example, a quote of [Text("hi"), Image] previews as the rendered
            // "hi". A null or empty list yields "...", and nested quotes recurse.
            return values?.firstOrNull()?.toDisplayText(context, iconColor, iconSizePadding) ?: "..."
        }
    }

    companion object
}
