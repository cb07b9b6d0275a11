/*
 * Captures the generic list type so Gson can deserialize AvailablePhoneJson entries.
 */
package com.velrato.core.data.datasource.remote.impl

import com.google.gson.reflect.TypeToken

internal class AvailablePhoneTypeToken:
    TypeToken<List<RemoteConfigDataSourceImpl.AvailablePhoneJson>>()
