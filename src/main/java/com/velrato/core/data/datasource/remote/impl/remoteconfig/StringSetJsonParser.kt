/*
 * Parses a JSON string array into a normalized set: entries are trimmed and lowercased, nulls and
 * empties are dropped, and duplicates are merged. So ["  Foo", "foo", "", null] becomes {"foo"},
 * and failures give an empty set.
 */
package com.velrato.core.data.datasource.remote.impl.remoteconfig

import com.google.gson.Gson
import logging.Logger2

internal object StringSetJsonParser {
    fun parse(json: String): Set<String> {
        return try {
            Gson()
                .fromJson<List<String>>(json, StringListTypeToken().type)
                .orEmpty()
                .mapNotNull { it?.trim()?.lowercase() }
                .filter { it.isNotEmpty() }
                .toSet()
        } catch (e: Exception) {
            Logger2.error(e)
            emptySet()
        }
    }
}
