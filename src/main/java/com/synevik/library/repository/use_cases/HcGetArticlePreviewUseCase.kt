/*
 * Fetches an article preview from the remote API and wraps it in a KbOutModel. The locale it sends
 * depends on the SDK knowledge base config: the primary locale when localized previews are
 * enabled, and the current locale otherwise.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.remote.messages.model.KbOutModel

internal class HcGetArticlePreviewUseCase(
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase,
    private val getSdkConfigUseCase: HcGetSdkConfigUseCase,
    private val remoteRepository: HcRemoteRepository
) : UseCase {

    suspend fun getArticlePreview(articleId: Int): KbOutModel {
        val isPreviewLocalizationEnabled =
            getSdkConfigUseCase().knowledgeBaseConfig.isArticlesLocalizedPreviewEnabled()
        val locale = getKbLocaleUseCase()
        val localeOrDefault = if (isPreviewLocalizationEnabled) {
            locale.primary
        } else {
            locale.current
        }

        val preview = remoteRepository.api.getKbArticlePreviewAsync(
            id = articleId,
            locale = localeOrDefault,
        )

        val extraData = preview.data

        // The model keeps the requested articleId rather than an id from the response, and its
        // type is fixed at 8.
        return KbOutModel(
            id = articleId,
            type = 8,
            title = preview.title,
            data = extraData
        )
    }
}
