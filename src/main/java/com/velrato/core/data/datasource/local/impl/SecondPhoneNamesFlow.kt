/*
 * Presents a flow of name entity lists as a flow of phone-name models, converting each emitted
 * list as it arrives.
 */
package com.velrato.core.data.datasource.local.impl

import app.profile.SecondPhoneNameEntity
import app.model3.SecondPhoneName
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SecondPhoneNamesFlow(
    private val upstream: Flow<List<SecondPhoneNameEntity>>
) : Flow<List<SecondPhoneName>> {
    override suspend fun collect(collector: FlowCollector<List<SecondPhoneName>>) {
        // Upstream is collected once per collect call, and its emissions reach the caller only
        // through SecondPhoneNamesCollector.
        upstream.collect(SecondPhoneNamesCollector(collector))
    }
}
