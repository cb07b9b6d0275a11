/*
 * Loads a knowledge base article from the remote repository and maps it with the resolved locale.
 * It then attaches the user's stored rating from the local Room database. Any exception at any
 * step is rethrown after passing through mapException.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.kb.articles.KbArticleMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.HcStorageRepository
import com.synevik.library.ui.models.knowledge_base.KbArticle
import com.synevik.library.utils.extensions.mapException

internal class HcGetKbArticleUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val storageRepository: HcStorageRepository,
    private val kbLocaleUseCase: HcGetKbLocaleUseCase
): UseCase {

    suspend fun getKbArticle(id: Int, setLocale: String?): KbArticle = try {
        // A non-null setLocale replaces only the current field, so passing "de" keeps the original
        // primary locale.
        val locale = kbLocaleUseCase().let { locale ->
            setLocale?.let { locale.copy(current = it) } ?: locale
        }

        val article = remoteRepository.getKbArticle(id, locale.current)
        val articleMapped = KbArticleMapper(
            locale = locale
        ).map(article)

        // Attach the locally stored rating of this article for its locale
        val ratingHistory = storageRepository.roomRepository.database.ratingHistoryDao()
            .getRatingHistory(id, storageRepository.userId, articleMapped.locale.current)

        // If no rating is stored for this article, user and locale, iRates becomes null.
        articleMapped.copy(
            iRates = ratingHistory?.rating
        )
    } catch (e: Exception) {
        throw e.mapException()
    }
}
