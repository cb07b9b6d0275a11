package com.velrato.core.domain.provider

import app.common.contract.SetupStep
import com.google.common.collect.ImmutableSet

class CallManagersList(
    managers: ImmutableSet<SetupStep>
) {

    val managers: Set<SetupStep> = managers

    suspend fun logout() {
        // Logs out each manager one after another, in the set's insertion order.
        managers.forEach {
            it.logout()
        }
    }
}
