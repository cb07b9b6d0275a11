/*
 * Fetches one knowledge base category by id in the current locale and maps it using the full
 * locale. No exception mapping is applied here, so remote failures propagate exactly as thrown.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.categories.KbCategoryMapper
import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcGetKbCategoryUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase
) : UseCase {

    suspend fun getKbCategory(id: Int): Any? {
        val locale = getKbLocaleUseCase()
        val category = remoteRepository.getKbCategory(
            id = id,
            locale = locale.current
        )

        return KbCategoryMapper(
            locale = locale
        ).map(category)
    }
}

/*
* 1. получить локаль
* 2. получить категорию
* 3. преобразовать
* */
