/*
 * Fetches an article preview by id for the chat view model. Unless the caller is cancelled, it
 * hands a result to the callback, and when the fetch throws, that result is an empty KbOutModel.
 */
package com.synevik.library.ui.screens.chat.chat

import android.util.Log
import com.synevik.library.repository.remote.messages.model.KbOutModel
import com.synevik.library.utils.logger.HcLogMessageType
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun HcChatViewModel.loadArticle(
    articleId: Int,
    onResult: (KbOutModel) -> Unit
) {
    try {
        onResult(getArticlePreviewUseCase.getArticlePreview(articleId))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // The callback runs on failure too, so the caller is not left without a result.
        onResult(KbOutModel())
        if (logger.isLoggable(Log.DEBUG)) {
            Log.d("loadArticle", "", e)
            logger.log(HcLogMessageType.Debug, "loadArticle", "", e)
        }
    }
}
