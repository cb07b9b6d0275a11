/*
 * Presents a flow of entity lists as a flow of DTO lists; no conversion runs until a caller
 * collects.
 */
package com.velrato.core.data.datasource.local.impl

import app.dto.SecondPhoneDto
import app.profile.SecondPhoneEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondPhoneDtosFlow(
    private val upstream: Flow<List<SecondPhoneEntity>>
) : Flow<List<SecondPhoneDto>> {
    override suspend fun collect(collector: FlowCollector<List<SecondPhoneDto>>) {
        // Each collect call starts its own upstream collection, with a new mapping collector
        // wrapping the caller's collector.
        upstream.collect(SecondPhoneDtosCollector(collector))
    }
}
