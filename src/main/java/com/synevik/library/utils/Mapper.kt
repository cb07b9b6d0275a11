/*
 * Suspending one-value converter; helpers wrap one result in a list or map a list in order.
 */
package com.synevik.library.utils

interface Mapper<I, O> {

    suspend fun map(value: I): O

    companion object {
        suspend fun <I, O> listMapOf(mapper: Mapper<I, O>, value: I): List<O> = listOf(mapper.map(value))

        suspend fun <I, O> listMap(mapper: Mapper<I, O>, list: List<I>): List<O> = list.map { mapper.map(it) }
    }
}
