/*
 * Declares a use case that only keeps a CustomerRepository and has no methods.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcGetUserModelUseCase(
    private val customerRepository: CustomerRepository,
) : UseCase
