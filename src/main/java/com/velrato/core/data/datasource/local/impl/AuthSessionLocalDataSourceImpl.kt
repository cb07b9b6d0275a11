/*
 * Serves the auth session from a volatile in-memory cache, loading it from the data store on first
 * use. Updates change the cache under a lock and then persist it asynchronously on the app scope.
 */
package com.velrato.core.data.datasource.local.impl

import com.velrato.core.data.local.datastore.AuthSessionDataStore
import com.velrato.core.data.datasource.local.AuthSessionLocalDataSource
import app.dto.AuthSessionDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * AuthSessionLocalDataSource that caches the session in memory and persists updates to the data store.
 */
class AuthSessionLocalDataSourceImpl(
    private val dataStore: AuthSessionDataStore,
    private val appScope: CoroutineScope,
) : AuthSessionLocalDataSource {

    private val lock = Any()
    @Volatile private var cachedSession: AuthSessionDto? = null

    /**
     * The lock-free read returns the cache if it is set. Otherwise a second check inside the lock
     * ensures only one blocking load.
     */
    override fun getSession(): AuthSessionDto = cachedSession ?: synchronized(lock) {
        cachedSession ?: runBlocking { dataStore.read() }.also { cachedSession = it }
    }

    override fun update(transform: (AuthSessionDto) -> AuthSessionDto) {
        synchronized(lock) {
            val current = cachedSession ?: runBlocking { dataStore.read() }
            cachedSession = transform(current)
        }
        // The write runs after the lock is released and stores whatever getSession() returns at
        // that moment, which may already include later updates.
        appScope.launch {
            dataStore.write { getSession() }
        }
    }
}
