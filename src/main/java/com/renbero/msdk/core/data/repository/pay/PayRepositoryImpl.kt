/*
 * Turns domain-level payment calls into network request objects, sends them through
 * PaymentApiDataSource and maps the results back for the domain layer. Every public method follows
 * the same path: build the endpoint's request from card data, a wallet token or a saved card id,
 * plus optional customer fields mapped by MapFromCustomerFieldsMapper; fill in session-derived
 * metadata with addMetadata; call the matching data source method; then convert a Response.Success
 * value with SaleResponseMapper and hand back a Response.Error unchanged. The only shared state is
 * SessionRepository, read at call time, so payment and recurrent info must be in the session
 * before a call or those request fields go out as null. The verify and tokenize calls always send
 * no recipient info.
 */
package com.renbero.msdk.core.data.repository.pay

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.data.repository.session.SessionRepository
import com.renbero.msdk.core.data.source.network.PaymentApiDataSource
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSale
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardSaleToken
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardTokenize
import com.renbero.msdk.core.data.source.network.entities.card.ApiCardVerify
import com.renbero.msdk.core.data.source.network.entities.card.ApiSavedCardSale
import com.renbero.msdk.core.data.source.network.entities.recipeint.ApiRecipientInfo
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayAuthRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePaySaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.applePay.ApiApplePayVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardSaleTokenRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardTokenizeRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiCardVerifyRequest
import com.renbero.msdk.core.data.source.network.entities.sale.card.ApiSavedCardSaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayAuthRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePaySaleRequest
import com.renbero.msdk.core.data.source.network.entities.sale.googlePay.ApiGooglePayVerifyRequest
import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.googlePay.GooglePayEnvironment
import com.renbero.msdk.core.mappers.customer.MapFromCustomerFieldsMapper
import com.renbero.msdk.core.mappers.recurrent.ApiRecurrentInfoMapper
import com.renbero.msdk.core.mappers.sale.SaleResponseMapper

/**
 * Implementation for PayRepository
 */
internal class PayRepositoryImpl(
    private val paymentApiDataSource: PaymentApiDataSource,
    private val sessionRepository: SessionRepository,
) : PayRepository {

    /**
     * Mappers are created once per repository instance and reused by every call below.
     */
    private val mapFromCustomerFieldsMapper: MapFromCustomerFieldsMapper = MapFromCustomerFieldsMapper()
    /**
     * Converts every successful network response, whatever the endpoint, into the domain result
     * type.
     */
    private val saleResponseMapper: SaleResponseMapper = SaleResponseMapper()
    private val apiRecurrentInfoMapper: ApiRecurrentInfoMapper = ApiRecurrentInfoMapper()

    /**
     * Mutates the request in place and is invoked inside also, so the object handed to the data
     * source already carries the metadata. Each of the four fields is assigned on every call, so a
     * missing session value or recipient always yields null rather than a leftover value. Every
     * request type built below is passed here, which is why they must all be ApiSaleRequest
     * subtypes with writable fields.
     */
    private fun addMetadata(apiRequest: ApiSaleRequest, recipientInfo: RecipientInfo?) {
        // paymentInfo is read separately for each field; when it is null both paymentId and
        // receiptData become null.
        apiRequest.paymentId = sessionRepository.paymentInfo?.paymentId
        apiRequest.receiptData = sessionRepository.paymentInfo?.receiptData
        // Recurrent info is converted only when the session holds some; otherwise the request
        // field is set to null.
        sessionRepository.recurrentInfo.let {
            apiRequest.recurrentInfo = it?.let { apiRecurrentInfoMapper.transform(it) }
        }
        // Copies the domain recipient field by field into its network form; a null argument sends
        // no recipient.
        apiRequest.recipientInfo = recipientInfo?.let {
            ApiRecipientInfo(
                walletOwner = it.walletOwner,
                walletId = it.walletId,
                country = it.country,
                pan = it.pan,
                cardHolder = it.cardHolder,
                dayOfBirth = it.dayOfBirth,
                address = it.address,
                city = it.city,
                stateCode = it.stateCode,
                firstName = it.firstName,
                lastName = it.lastName,
            )
        }
    }

    /**
     * Wallet token authorization: the token plus optional customer fields form the request, and
     * recipient info is attached.
     */
    override suspend fun applePayAuth(token: String, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.applePayAuth(
            request = ApiApplePayAuthRequest(
                token = token,
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // The return type is inferred from this when, so changing the mapper's output type
            // changes the method's signature, which must still match PayRepository.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Same request shape as applePayAuth; only the data source endpoint differs.
     */
    override suspend fun applePaySale(token: String, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.applePaySale(
            request = ApiApplePaySaleRequest(
                token = token,
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // An Error is returned as the same object, so its details reach the caller unmapped.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Verification takes no recipient, so addMetadata is called with null.
     */
    override suspend fun applePayVerify(token: String, customerFields: List<CustomerFieldValue>?) =
        paymentApiDataSource.applePayVerify(
            request = ApiApplePayVerifyRequest(
                token = token,
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, null) },
        ).let {
            // Success is rebuilt around the mapped value; nothing else from the network response
            // is kept.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Authorization with full card details; saveCard is sent as the card's save flag and a null
     * storedCardType is passed through as null.
     */
    override suspend fun cardAuth(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?,
        storedCardType: Int?,
    ) = paymentApiDataSource.cardAuth(
        request = ApiCardSaleRequest(
            card = ApiCardSale(
                cvv = cvv,
                pan = pan,
                year = year,
                month = month,
                cardHolder = cardHolder,
                save = saveCard,
                storedCardType = storedCardType,
            ),
            customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
        ).also { addMetadata(it, recipientInfo) },
    ).let {
        // Same success and error handling as every other call in this class.
        when (it) {
            is Response.Success -> Response.Success(
                value = saleResponseMapper.transform(it.value),
            )
            is Response.Error -> it
        }
    }

    /**
     * Builds exactly the same request as cardAuth; only the data source method called differs.
     */
    override suspend fun cardSale(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        saveCard: Boolean,
        customerFields: List<CustomerFieldValue>?,
        recipientInfo: RecipientInfo?,
        storedCardType: Int?,
    ) = paymentApiDataSource.cardSale(
        request = ApiCardSaleRequest(
            card = ApiCardSale(
                cvv = cvv,
                pan = pan,
                year = year,
                month = month,
                cardHolder = cardHolder,
                save = saveCard,
                storedCardType = storedCardType,
            ),
            customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
        ).also { addMetadata(it, recipientInfo) },
    ).let {
        // The sale response goes through the same SaleResponseMapper as the auth response.
        when (it) {
            is Response.Success -> Response.Success(
                value = saleResponseMapper.transform(it.value),
            )
            is Response.Error -> it
        }
    }

    /**
     * Authorization with a card token: only the CVV and the account token are sent, and a null
     * accountToken is passed on unchanged.
     */
    override suspend fun cardTokenAuth(cvv: String, accountToken: String?, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.cardTokenAuth(
            request = ApiCardSaleTokenRequest(
                card = ApiCardSaleToken(
                    cvv = cvv,
                    accountToken = accountToken,
                ),
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // Mapping is identical to the other endpoints, so callers handle token results like
            // raw card results.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Same request as cardTokenAuth, sent to the sale endpoint instead.
     */
    override suspend fun cardTokenSale(cvv: String, accountToken: String?, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.cardTokenSale(
            request = ApiCardSaleTokenRequest(
                card = ApiCardSaleToken(
                    cvv = cvv,
                    accountToken = accountToken,
                ),
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // Error responses pass through without conversion.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Tokenization sends card number, expiry and holder with no CVV, and never attaches recipient
     * info.
     */
    override suspend fun cardTokenize(pan: String, year: Int, month: Int, cardHolder: String, customerFields: List<CustomerFieldValue>?) =
        paymentApiDataSource.cardTokenize(
            request = ApiCardTokenizeRequest(
                card = ApiCardTokenize(
                    pan = pan,
                    year = year,
                    month = month,
                    cardHolder = cardHolder,
                ),
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, null) },
        ).let {
            // The tokenize result is still mapped by SaleResponseMapper, so its domain type
            // matches the sale calls.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Verification carries the CVV and storedCardType but no save flag, and attaches no recipient.
     */
    override suspend fun cardVerify(
        cvv: String,
        pan: String,
        year: Int,
        month: Int,
        cardHolder: String,
        customerFields: List<CustomerFieldValue>?,
        storedCardType: Int?,
    ) = paymentApiDataSource.cardVerify(
        request = ApiCardVerifyRequest(
            card = ApiCardVerify(
                cvv = cvv,
                pan = pan,
                year = year,
                month = month,
                cardHolder = cardHolder,
                storedCardType = storedCardType,
            ),
            customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
        ).also { addMetadata(it, null) },
    ).let {
        // Success is rebuilt with the mapped value; Error is returned as received.
        when (it) {
            is Response.Success -> Response.Success(
                value = saleResponseMapper.transform(it.value),
            )
            is Response.Error -> it
        }
    }

    /**
     * Wallet authorization keyed by merchantId and token; the environment argument is not put into
     * this request.
     */
    override suspend fun gpayAuth(merchantId: String, token: String, environment: GooglePayEnvironment, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.gpayAuth(
            request = ApiGooglePayAuthRequest(
                merchantId = merchantId,
                token = token,
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // Same mapping as the other wallet calls.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * The sale request sends the environment as its enum constant name in lower case, so a
     * constant named ABC is sent as "abc"; Kotlin's lowercase() uses the root locale, so the
     * result does not depend on the device language.
     */
    override suspend fun gpaySale(merchantId: String, token: String, environment: GooglePayEnvironment, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.gpaySale(
            request = ApiGooglePaySaleRequest(
                merchantId = merchantId,
                token = token,
                environment = environment.name.lowercase(),
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // An Error is returned unchanged.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Verification sends merchantId and token with no recipient info and no environment field.
     */
    override suspend fun gpayVerify(merchantId: String, token: String, environment: GooglePayEnvironment, customerFields: List<CustomerFieldValue>?) =
        paymentApiDataSource.gpayVerify(
            request = ApiGooglePayVerifyRequest(
                merchantId = merchantId,
                token = token,
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, null) },
        ).let {
            // Success value is converted; Error passes through.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Authorization with a stored card, identified by accountId sent as the card id together with
     * a fresh CVV.
     */
    override suspend fun savedCardAuth(cvv: String, accountId: Long, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.savedCardAuth(
            request = ApiSavedCardSaleRequest(
                card = ApiSavedCardSale(
                    cvv = cvv,
                    id = accountId,
                ),
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // Same success and error handling as the other endpoints.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }

    /**
     * Same request as savedCardAuth, sent to the sale endpoint.
     */
    override suspend fun savedCardSale(cvv: String, accountId: Long, customerFields: List<CustomerFieldValue>?, recipientInfo: RecipientInfo?) =
        paymentApiDataSource.savedCardSale(
            request = ApiSavedCardSaleRequest(
                card = ApiSavedCardSale(
                    cvv = cvv,
                    id = accountId,
                ),
                customer = customerFields?.let { mapFromCustomerFieldsMapper.transform(it) },
            ).also { addMetadata(it, recipientInfo) },
        ).let {
            // The mapped success or untouched error becomes the method's result.
            when (it) {
                is Response.Success -> Response.Success(
                    value = saleResponseMapper.transform(it.value),
                )
                is Response.Error -> it
            }
        }
}
