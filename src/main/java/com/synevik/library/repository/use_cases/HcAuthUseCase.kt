/*
 * Groups the domain, customer, secure and remote repositories with the socket-init use case as
 * public properties, which HcAuthUseCaseInvoke2 reads inside with(authUseCase) to authenticate.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.remote.HcRemoteRepository
import com.synevik.library.repository.storage.local.client.CustomerRepository
import com.synevik.library.repository.storage.local.domain.DomainRepository
import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcAuthUseCase(
    val domainRepository: DomainRepository,
    val customerRepository: CustomerRepository,
    val secureRepository: SecureRepository,
    val repository: HcRemoteRepository,
    val subscribeMessagingSocketUseCase: HcInitSocketRepositoryUseCase
) : UseCase
