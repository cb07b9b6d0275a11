/*
 * Adapts a collector that expects phone DTO lists so it can accept entity lists, converting each
 * list before passing it on.
 */
package com.velrato.core.data.datasource.local.impl

import app.dto.SecondPhoneDto
import app.profile.SecondPhoneEntity
import app.dto.toPhoneNumberFromEntity
import kotlinx.coroutines.flow.FlowCollector

internal class SecondPhoneDtosCollector(private val downstream: FlowCollector<List<SecondPhoneDto>>) :
    FlowCollector<List<SecondPhoneEntity>> {
    override suspend fun emit(value: List<SecondPhoneEntity>) {
        // The mapped list keeps the input's order and length, so an empty list is still forwarded.
        downstream.emit(value.map { it.toPhoneNumberFromEntity() })
    }
}
