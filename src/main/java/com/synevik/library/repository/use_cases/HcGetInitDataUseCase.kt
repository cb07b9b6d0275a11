/*
 * Holds a SecureRepository as a UseCase, and the class declares no members.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.storage.local.token.SecureRepository

internal class HcGetInitDataUseCase(
    private val secureRepository: SecureRepository,
): UseCase
