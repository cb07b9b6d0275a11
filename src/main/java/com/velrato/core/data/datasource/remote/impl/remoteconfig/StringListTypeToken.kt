package com.velrato.core.data.datasource.remote.impl.remoteconfig

// Carries the List<String> type for generic JSON deserialization
internal class StringListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
