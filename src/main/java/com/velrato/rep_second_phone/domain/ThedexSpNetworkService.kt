/*
 * Deprecated contract that fetches a top-up by numeric id and may return null.
 */
package com.velrato.rep_second_phone.domain

@Deprecated("")
interface ThedexSpNetworkService {
    suspend fun fetchTopUp(id: Int): ThedexSpTopUp
}
