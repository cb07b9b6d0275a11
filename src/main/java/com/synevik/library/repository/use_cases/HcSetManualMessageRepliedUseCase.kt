/*
 * Keeps an HcRemoteRepository as the private dependency of an internal UseCase implementation.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository

internal class HcSetManualMessageRepliedUseCase(
    private val remoteRepository: HcRemoteRepository,
) : UseCase
