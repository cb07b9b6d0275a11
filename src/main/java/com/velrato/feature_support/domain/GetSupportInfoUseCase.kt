/*
 * Gives injected callers the FAQ repository, which they query directly for items.
 */
package com.velrato.feature_support.domain

import javax.inject.Inject

class GetSupportInfoUseCase @Inject constructor(
    val faqRepository: SupportFaqRepository
) {

}
