/*
 * Fetches knowledge base categories for the current locale and maps them to UI models. Only the
 * remote call is wrapped, and its exceptions are rethrown through mapException. Failures in the
 * locale lookup or in mapping propagate unchanged.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.categories.KbCategoryMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.utils.extensions.mapException

internal class HcGetKbCategoriesUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun getKbCategories(): Any? {
        val locale = getKbLocaleUseCase()

        val categories = try {
            remoteRepository.getKbCategories(
                locale.current
            )
        } catch (e: Exception) {
            throw e.mapException()
        }

        // The mapper receives the whole locale, not just the current value sent to the server.
        return KbCategoryMapper(
            locale = locale
        ).mapList(categories)
    }
}

/*
* 1. получить локаль
* 2. получить категории
* 3. преобразовать
* */
