/*
 * Keeps a CustomerRepository as the private dependency of an internal UseCase implementation.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.client.CustomerRepository

internal class HcSaveUserDataModelUseCase(
    private val customerRepository: CustomerRepository,
) : UseCase
