/*
 * Contract for loading the InApp catalogue from the network, suspending until done.
 */
package com.velrato.rep_billing.domain

interface InAppsNetworkService {
    suspend fun getInApps(): List<InApp>
}
