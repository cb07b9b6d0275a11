/*
 * Holds optional 3-D Secure customer data and flattens it into prefixed key:value strings for
 * signing, in three separate groups: account, MPI result and shipping. Nested info objects supply
 * their own strings, and each method re-prefixes them under its group. The methods share no state
 * and can run in any order; each builds a new list, empty when nothing in its group is set.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class ThreeDSecureCustomerInfo(
    val addressMatch: String? = null,
    val homePhone: String? = null,
    val workPhone: String? = null,
    val billingRegionCode: String? = null,
    val accountInfo: ThreeDSecureAccountInfo? = null,
    val shippingInfo: ThreeDSecureShippingInfo? = null,
    val mpiResultInfo: ThreeDSecureMpiResultInfo? = null
) {
    internal fun getParamsForCustomerAccountSignature(): List<String> {
        val accountList = mutableListOf<String>()
        // Null and empty strings are both skipped, so homePhone "555" yields
        // customer:home_phone:555 placed after any address_match entry.
        if (!addressMatch.isNullOrEmpty()) {
            accountList.add("customer:address_match:$addressMatch")
        }
        if (!homePhone.isNullOrEmpty()) {
            accountList.add("customer:home_phone:$homePhone")
        }
        if (!workPhone.isNullOrEmpty()) {
            accountList.add("customer:work_phone:$workPhone")
        }
        // Account strings come after the direct fields, each prefixed, so an entry x:1 becomes
        // customer:account:x:1.
        accountInfo?.getParamsForSignature()?.let {
            for (paramString in it) {
                accountList.add("customer:account:$paramString")
            }
        }
        return accountList
    }

    internal fun getParamsForCustomerMpiResultSignature() : List<String>{
        val mpiList = mutableListOf<String>()
        mpiResultInfo?.getParamsForSignature()?.let {
            for (paramString in it) {
                mpiList.add("customer:mpi_result:$paramString")
            }
        }
        return mpiList
    }

    internal fun getParamsForCustomerShippingSignature() : List<String>{
        val shippingList = mutableListOf<String>()
        shippingInfo?.paramsForSignature?.let {
            for (paramString in it) {
                shippingList.add("customer:shipping:$paramString")
            }
        }
        return shippingList
    }

    companion object {
        fun default() = ThreeDSecureCustomerInfo()
    }
}
