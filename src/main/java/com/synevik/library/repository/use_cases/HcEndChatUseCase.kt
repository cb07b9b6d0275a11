/*
 * Use case holding a private HcRemoteRepository; it declares no methods.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcEndChatUseCase(
    private val remoteRepository: HcRemoteRepository
) : UseCase
