/*
 * Process-wide mutable host state, where the current host starts out as the fixed base host.
 */
package com.velrato.core_network.domain

import com.velrato.core_network.NetworkConsts

object DomainManager {

    val baseDomain = NetworkConsts.apiHost

    var currentDomain = baseDomain

    var domainList: List<String> = emptyList()
}
