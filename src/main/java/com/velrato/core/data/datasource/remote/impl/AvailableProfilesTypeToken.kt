/*
 * Captures the generic list type so Gson can deserialize AvailableProfilesJson entries.
 */
package com.velrato.core.data.datasource.remote.impl

import com.google.gson.reflect.TypeToken

internal class AvailableProfilesTypeToken:
    TypeToken<List<RemoteConfigDataSourceImpl.AvailableProfilesJson>>()
