/*
 * Searches knowledge base articles remotely in the locale from HcGetKbLocaleUseCase, then maps the
 * response with a KbSearchMapper built for that same locale.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.models.mappers.search.KbSearchMapper
import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.utils.extensions.mapException
import java.io.Serializable

internal class HcSearchKbUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase,
) : UseCase {

    suspend operator fun invoke(query: String): Serializable {
        val locale = getKbLocaleUseCase()
        val response = try {
            remoteRepository.api.searchKbArticlesAsync(
                locale = locale.code,
                params = mapOf(
                    "query" to query,
                )
            )
        } catch (e: Exception) {
            // Any exception from the request is rethrown after mapException, so callers never
            // receive the raw exception.
            throw e.mapException()
        }
        return KbSearchMapper(locale).map(response)
    }

}
