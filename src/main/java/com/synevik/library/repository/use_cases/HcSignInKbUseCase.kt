/*
 * Signs in to the knowledge base with a code and stores the returned token in secure storage.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.token.SecureRepository
import com.synevik.library.utils.extensions.mapException

internal class HcSignInKbUseCase(
    private val remoteRepository: HcRemoteRepository,
    private val secureRepository: SecureRepository,
) : UseCase {

    suspend operator fun invoke(code: String) {
        // If signInKb throws, no token is stored; any exception, including one from setToken, is
        // rethrown after mapException.
        try {
            val token = remoteRepository.signInKb(code)
            secureRepository.setToken(token)
        } catch (e: Exception) {
            throw e.mapException()
        }
    }

}
