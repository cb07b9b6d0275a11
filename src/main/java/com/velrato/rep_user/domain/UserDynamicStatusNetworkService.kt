/*
 * Declares a suspend fetch of dynamic status, returning any Serializable or null.
 */
package com.velrato.rep_user.domain

import java.io.Serializable

interface UserDynamicStatusNetworkService {
    suspend fun fetchDynamicStatus(): Serializable?
}
