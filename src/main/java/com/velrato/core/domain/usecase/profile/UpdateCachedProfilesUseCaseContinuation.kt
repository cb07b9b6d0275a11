/*
 * Holds the state of a suspended UpdateCachedProfilesUseCase.updateCachedProfiles call. Each
 * resumption saves the incoming value in result, sets label's top bit and calls
 * updateCachedProfiles again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrato.core.domain.usecase.profile

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateCachedProfilesUseCaseContinuation(
  @JvmField val useCase: UpdateCachedProfilesUseCase,
  completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // Marks the resumption so the use case picks up this continuation again.
    this.label = this.label or Integer.MIN_VALUE
    return useCase.updateCachedProfiles(this)
  }
}
