/*
 * Keeps the draft messages repository as a use case, and its body declares nothing.
 */
package com.synevik.library.repository.use_cases

import com.synevik.library.repository.DraftMessagesRepositoryI

internal class HcObserveDraftMessageUseCase constructor(
    private val draftRepository: DraftMessagesRepositoryI
) : UseCase
