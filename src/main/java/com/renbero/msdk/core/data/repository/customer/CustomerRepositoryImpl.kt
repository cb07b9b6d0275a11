/*
 * Removes a customer account through the payment API data source and reduces the reply's status to
 * a Boolean, returning errors unchanged.
 */
package com.renbero.msdk.core.data.repository.customer

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveRequest
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveResponse

internal class CustomerRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource
) : CustomerRepository {

    private val SUCCESS = "success"

    override suspend fun accountRemove(accountId: Long): Response<Boolean> {
        val response = paymentApiDataSource.accountRemove(ApiAccountRemoveRequest(accountId))

        return when (response) {
            is Response.Success -> {
                // The success value is cast to the account-remove reply so that its status can be
                // read.
                val value = ((response.value) as ApiAccountRemoveResponse).status
                // The match is exact and case-sensitive, so a status of "Success" or null gives
                // Success(false), not an error.
                Response.Success(
                    value == SUCCESS
                )
            }

            is Response.Error -> {
                response
            }
        }
    }

}
