/*
 * Abstracts the suspending server-status request, which returns an untyped, nullable value.
 */
package com.velrato.feature_splash.domain

interface ServerStatusNetworkService {
    suspend fun fetchServerStatus(): Any?
}
