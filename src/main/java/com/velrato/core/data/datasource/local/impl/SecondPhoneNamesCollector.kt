/*
 * Adapts a collector of phone-name models to accept name entity lists, copying each entity's phone
 * and title into a model.
 */
package com.velrato.core.data.datasource.local.impl

import app.profile.SecondPhoneNameEntity
import app.model3.SecondPhoneName
import kotlinx.coroutines.flow.FlowCollector

internal class SecondPhoneNamesCollector(private val downstream: FlowCollector<List<SecondPhoneName>>) :
    FlowCollector<List<SecondPhoneNameEntity>> {
    override suspend fun emit(value: List<SecondPhoneNameEntity>) {
        // Order and length are kept, and an empty list is forwarded as an empty list.
        downstream.emit(value.map { SecondPhoneName(it.phone, it.title) })
    }
}
