/*
 * A three-argument suspend function that takes an offer list and a hide flag. Each invoke builds a
 * fresh instance holding both values and runs its body at once. The body returns an empty list
 * when hideOffers is true and the given list otherwise.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.velrato.core.domain.usecase.profile

import kotlin.jvm.functions.Function3
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class ObserveSpecialOffersUseCaseLambda(
  completion: Continuation<Any?>?
) : SuspendLambda(3, completion),
    Function3<List<SpecialOffer>, Boolean, Continuation<Any?>, Any?> {
  @JvmField var list: List<SpecialOffer>? = null

  @JvmField var hideOffers: Boolean = false

  override fun invoke(
    list: List<SpecialOffer>,
    hideOffers: Boolean,
    completion: Continuation<Any?>
  ): Any? {
    val lambda = ObserveSpecialOffersUseCaseLambda(completion)
    lambda.list = list
    lambda.hideOffers = hideOffers
    return lambda.invokeSuspend(Result.success(Unit))
  }

  override fun invokeSuspend(result: Result<Any?>): Any? {
    val list = this.list
    val hideOffers = this.hideOffers
    // Throws the failure if the lambda is resumed with one.
    result.getOrThrow()
    return if (hideOffers) emptyList() else list
  }
}
