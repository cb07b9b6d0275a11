/*
 * Handles bottom-menu actions for the open article. COPY puts the article link on the clipboard
 * and shows a toast, SHARE passes the link and title to shareContent, and every other action is
 * ignored. Nothing happens when the view model has no article or the article has no link, and each
 * action also needs the fragment to have a context.
 */
package com.synevik.library.ui.screens.knowledge_base.article

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.synevik.library.R
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.shareContent
import com.synevik.library.utils.extensions.showToast

class ArticleMenuListener(
    private val fragment: HcKbArticleFragment
) : BottomMenuController.Listener() {

    override fun onActionClick(index: Int, action: BottomMenuDataItem.Action) {
        // The link is read when the click happens, so it always belongs to the article loaded at
        // that moment.
        fragment.viewModel.article
            ?.link
            ?.let { articleLink ->
                when (action) {
                    BottomMenuDataItem.Action.COPY -> {
                        fragment.context?.let { context ->
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                                as? ClipboardManager
                            // "HCMessageText" is the clip's label, and the article link is its
                            // text.
                            val clip = ClipData.newPlainText(
                                "HCMessageText",
                                articleLink
                            )
                            clipboard?.apply {
                                setPrimaryClip(clip)
                                // The toast is shown only after the clip has been set.
                                fragment.context?.showToast(
                                    resId = R.string.hc_message_text_copied
                                )
                            }
                        }
                    }
                    BottomMenuDataItem.Action.SHARE -> {
                        fragment.context?.run {
                            // The title is read again here and may be null. The share still goes
                            // ahead with the link alone.
                            shareContent(
                                text = articleLink,
                                title = fragment.viewModel.article?.title
                            )
                        }
                    }
                    else -> Unit
                }
            }
    }
}
