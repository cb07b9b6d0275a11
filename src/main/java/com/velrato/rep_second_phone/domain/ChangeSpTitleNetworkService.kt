/*
 * Contract for sending a second phone's new title to the server.
 */
package com.velrato.rep_second_phone.domain

interface ChangeSpTitleNetworkService {
    suspend fun changeTitle(phone: String, title: String)
}
