/*
 * Acts as the fragment's LiveData observer and renders each HcKbArticleViewState. Loading clears
 * the article and shows the spinner. Loaded fills in the header, the translation notice with
 * language chips, the author line, the avatar, the rating and the web content, then notifies the
 * listener. Error hides the spinner and either passes password or access restrictions to the
 * listener or shows a placeholder. Every view access goes through receiver.binding!!, so this must
 * run only while the view exists, which the viewLifecycleOwner observation ensures.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.chip.Chip
import com.synevik.library.R
import com.synevik.library.ui.models.knowledge_base.KbConfigData
import com.synevik.library.utils.constants.buildImageUrl
import com.synevik.library.utils.extensions.AccessRestrictionException
import com.synevik.library.utils.extensions.PasswordRequiredException
import com.synevik.library.utils.extensions.formatWithSpans
import com.synevik.library.utils.extensions.getFont
import com.synevik.library.utils.extensions.getInitials
import com.synevik.library.utils.extensions.loadAvatar

class OnBindFlowFunction(
    private val receiver: HcKbArticleFragment
) : Function1<HcKbArticleViewState, Unit> {

    override operator fun invoke(articleScreenState: HcKbArticleViewState) {
        with(receiver) {
            when (articleScreenState) {
                HcKbArticleViewState.Loading -> {
                    // Clearing the article first means the view holds no previous article while
                    // the new one loads.
                    binding!!.kbArticleView.article = null
                    binding!!.kbArticleView.setIsLoading(true)
                }

                is HcKbArticleViewState.Loaded -> {
                    val article = articleScreenState.article
                    binding!!.kbArticleView.let { articleView ->
                        val author = viewModel.userRepository.getUser(viewModel.authorId)
                        // The configured locale may be null, and a null locale keeps the
                        // translation notice hidden.
                        val currentLanguage = viewModel.configRepository.getConfig().locale
                        articleView.article = article
                        articleView.context?.let { context ->
                            with(articleView.binding) {
                                val articleTitle = article.title
                                val articleDescription = article.description
                                // The description is hidden when it is null or blank. For example,
                                // "  " gives GONE, while "Intro" gives VISIBLE.
                                val setHeaderAndDescription = { headerText: String?, descriptionText: String? ->
                                    headerTextView.text = headerText
                                    headerTextView.typeface = getFont(
                                        context,
                                        R.font.font_family_inter_semi_bold
                                    )
                                    descriptionTextView.text = descriptionText
                                    descriptionTextView.typeface = getFont(
                                        context,
                                        R.font.font_family_inter_medium
                                    )
                                    descriptionTextView.visibility =
                                        if (descriptionText.isNullOrBlank().not()) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                }
                                setHeaderAndDescription(articleTitle, articleDescription)

                                missingTranslations.apply {
                                    // The notice appears only for an article that is not
                                    // translatable while a locale is configured.
                                    visibility =
                                        if (article.isTranslatable.not() && currentLanguage != null) {
                                            View.VISIBLE
                                        } else {
                                            View.GONE
                                        }
                                    // The repeated null check lets currentLanguage be used as a
                                    // non-null String below.
                                    if (visibility == View.VISIBLE && currentLanguage != null) {
                                        setCurrentLanguage(KbConfigData.Language(currentLanguage))
                                        val onLanguageClick = { language: KbConfigData.Language ->
                                            articleView.selectLanguage(language)
                                        }
                                        // Old chips are removed first so a repeated Loaded state
                                        // does not duplicate them. One chip is added per entry in
                                        // article.languages, and each click asks the article view
                                        // to select that language.
                                        languagesContainer.removeAllViews()
                                        for (language in article.languages) {
                                            val chip = LayoutInflater.from(getContext())
                                                .inflate(2131624253, languagesContainer, false) as Chip
                                            chip.text = language.name
                                            chip.setOnClickListener { onLanguageClick(language) }
                                            chip.setTextColor(themeColor)
                                            languagesContainer.addView(chip)
                                        }
                                    }
                                }

                                // The author block is shown on every successful load.
                                authorInfoContainer.visibility = View.VISIBLE

                                // The colour span covers the whole phrase, from 0 to length.
                                // SPAN_EXCLUSIVE_INCLUSIVE also colours text later inserted at its
                                // end.
                                fun createSpannableString(phrase: String) =
                                    SpannableString(phrase).apply {
                                        setSpan(
                                            ForegroundColorSpan(articleView.toolbarTitleColor),
                                            0, length,
                                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                                        )
                                    }

                                createdByLayoutTextView.apply {
                                    // Only the author's display name takes toolbarTitleColor. The
                                    // rest of the resource sentence keeps the secondary colour set
                                    // in setupListeners.
                                    text = context.formatWithSpans(
                                        R.string.hc_static_locale_article_created_by_role,
                                        createSpannableString(author.getDisplayName())
                                    )
                                    typeface = getFont(context, R.font.font_family_inter_semi_bold)
                                }

                                createdAtTextView.apply {
                                    text = context.getString(
                                        R.string.hc_static_locale_article_created_at,
                                        article.createdAt
                                    )
                                    typeface = getFont(context, R.font.font_family_inter_medium)
                                }

                                // An avatarColor of 0 is treated as unset. For example, 0 falls
                                // back to the themed placeholder colour, and any other value is
                                // used as is.
                                val computedAvatarColor = if (author.avatarColor == 0) {
                                    articleView.avatarPlaceholderBackgroundColor
                                } else {
                                    author.avatarColor
                                }
                                authorAvatar.loadAvatar(
                                    buildImageUrl(0, author.avatarUrl, null),
                                    author.name.getInitials(),
                                    computedAvatarColor
                                )

                                // Pre-selects the rating the user already voted, taken from the
                                // article.
                                ratingBlock.setCheckedId(article.votedRating)

                                wvContent.loadData(
                                    "<!DOCTYPE HTML>\n<html><head></head><body><div id=\"div\" class=\"content\">" +
                                        article.text.replace(
                                            "#([\\w|-]+)".toRegex(),
                                            ""
                                        ).replace(
                                            "src=\"//",
                                            "src=\"https://"
                                        ) +
                                        "</div><script> \n            function getOffset(el) {\n                const rect = el.getBoundingClientRect();\n                return {\n                    top: rect.top + window.pageYOffset,\n                    left: rect.left + window.pageXOffset \n                };\n            }\n         \n            function makeItScroll(id) {\n                 var element = document.getElementById(id);\n                 if (element) {\n                    var offsetTop = getOffset(element).top;\n                    window.location = \"scrollto://\" + offsetTop;\n                 }\n            }\n            </script></body></html>",
                                    "text/html; charset=utf-8", "UTF-8"
                                )
                            }
                        }
                    }
                    // Sent after the views are filled, with the fragment tag or an empty string
                    // when the fragment is untagged. The article link is reported right after.
                    listener?.onPageOpened(3, tag ?: "", "")
                    listener?.onArticleLinkOpened(article.link)
                }

                is HcKbArticleViewState.Error -> {
                    // The spinner is hidden for every error before the error type is checked.
                    binding!!.kbArticleView.setIsLoading(false)
                    // Password-required and access-restricted errors go to the listener as item
                    // indexes 0 and 1. Every other exception shows a placeholder inside the
                    // article view.
                    when (articleScreenState.e) {
                        is PasswordRequiredException -> listener?.onItemSelected(0)
                        is AccessRestrictionException -> listener?.onItemSelected(1)
                        else -> {
                            binding!!.kbArticleView
                                .binding
                                .placeholderView.setPlaceholder(2132083779, null, null)
                        }
                    }
                }
            }
        }
    }
}
