/*
 * Extension on RenewNumberViewModel that hands a RenewalRequest2 unchanged to performRenew, with
 * no logic of its own.
 */
package com.velrato.feature.second_phone.internal.ui.renew

import app.discount.RenewalRequest2

/** Тело корутины, которую запускает renew: выполняет продление по переданному запросу. */
internal suspend fun RenewNumberViewModel.renewRequest(request: RenewalRequest2) {
    performRenew(request)
}
