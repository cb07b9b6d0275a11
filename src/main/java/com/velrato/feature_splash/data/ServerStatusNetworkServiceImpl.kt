/*
 * Races a status fetch across several domains and returns the first domain that answers
 * successfully, paired with its status. Each domain is fetched in its own async task inside a
 * coroutine scope. A fetch that throws is printed and turns into null. The first non-null result
 * cancels the remaining fetches, and if every fetch fails, or the list is empty, the result is
 * null.
 */
package com.velrato.feature_splash.data

import app.serverstatus.ServerStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.selects.select

class ServerStatusNetworkServiceImpl(private val fetchStatus: suspend (domain: String, path: String) -> ServerStatus) {

    /**
     * Catching here keeps one failing domain from failing the whole race; the caller only sees
     * null.
     */
    private suspend fun checkDomain(domain: String, path: String): ServerStatus? {
        return try {
            fetchStatus(domain, path)
        } catch (e: Exception) {
            // Print the exception details to the logs
            println("Request failed for domain: $domain")
            println("Error message: ${e.message}")
            println("Stack trace: ${e.stackTraceToString()}")

            // Return null to indicate failure
            null
        }
    }

    /**
     * coroutineScope owns the child async tasks, so this call returns only after each child has
     * finished or been cancelled.
     */
    suspend fun checkDomainsInParallel(domains: List<String>, path: String): Pair<String, ServerStatus>? = coroutineScope { checkDomainsInParallelScope(this, domains, path) }

    private suspend fun checkDomainsInParallelScope(scope: CoroutineScope, domains: List<String>, path: String): Pair<String, ServerStatus>? {
        val deferreds = domains.map { domain ->
            scope.async {
                val status = checkDomain(domain, path)
                if (status != null) domain to status else null
            }
        }
        val remaining = deferreds.toMutableList()
        // With three domains where the first two to finish fail, the loop runs three times and
        // then returns null.
        while (remaining.isNotEmpty()) {
            // Take whichever check finishes first and drop it from the pending list
            val completed = select<Pair<String, ServerStatus>?> {
                remaining.forEach { deferred ->
                    deferred.onAwait { result ->
                        remaining.remove(deferred)
                        result
                    }
                }
            }
            if (completed != null) {
                // The losing fetches are cancelled so that the enclosing scope does not keep
                // waiting on them.
                remaining.forEach { it.cancel() }
                return completed
            }
        }
        return null
    }
}
