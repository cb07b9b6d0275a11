/*
 * Keeps a CustomerRepository and an HcRemoteRepository as private dependencies of an internal
 * UseCase implementation.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcSendCustomerEventUseCase(
    private val customerRepository: CustomerRepository,
    private val remoteRepository: HcRemoteRepository
) : UseCase
