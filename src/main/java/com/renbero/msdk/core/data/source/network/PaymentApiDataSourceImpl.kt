/*
 * Implements the payment data source by encoding each request object to a JSON string with the
 * injected Json, posting it over HTTP to the network client's base URL joined with a path from
 * apiEndpoints, and decoding the reply into the matching API response type. Every call turns
 * failures into Response errors instead of throwing. 401 and 403 become unauthorized errors and
 * 404 becomes a method-not-found error. Other HTTP error statuses are parsed from the reply text,
 * and serialization, timeout and remaining exceptions each get their own mapping, the last split
 * on the client's connectivity state. All methods except status and init resend the same request
 * after a fixed 5 second pause while the failure is a network error caused by an unavailable
 * network, stopping after seven resends. The class holds no mutable state beyond its three
 * injected collaborators, so the shown code requires no particular call order.
 */
package com.renbero.msdk.core.data.source.network

import com.renbero.msdk.core.base.Response
import com.renbero.msdk.core.base.exceptions.ServerMethodNotFoundException
import com.renbero.msdk.core.base.exceptions.ServerUnauthorizedException
import com.renbero.msdk.core.base.exceptions.isNetworkUnavailableException
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsRequest
import com.renbero.msdk.core.data.source.network.entities.clarification.ApiSendClarificationFieldsResponse
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveRequest
import com.renbero.msdk.core.data.source.network.entities.customer.account.ApiAccountRemoveResponse
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitRequest
import com.renbero.msdk.core.data.source.network.entities.init.ApiInitResponse
import com.renbero.msdk.core.data.source.network.entities.process.ApiNotificationResponse
import com.renbero.msdk.core.data.source.network.entities.sale.ApiSaleResponse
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
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusRequest
import com.renbero.msdk.core.data.source.network.entities.status.ApiStatusResponse
import com.renbero.msdk.core.network.ApiNetworkClient
import com.renbero.msdk.core.network.ConnectivityStatusState
import com.renbero.msdk.core.network.errorMessage
import com.renbero.msdk.core.network.fromResponse
import com.renbero.msdk.core.network.networkError
import com.renbero.msdk.core.network.noConnectionError
import com.renbero.msdk.core.network.serializationError
import com.renbero.msdk.core.network.timeoutError
import com.renbero.msdk.core.network.toNetworkError
import com.renbero.msdk.core.utils.Duration
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.preparePost
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.utils.EmptyContent
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlinx.coroutines.delay
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Holds the network client, which supplies the Ktor HttpClient, the base URL and the connectivity
 * state; the Json instance used to encode request bodies; and the endpoint paths. None of these is
 * reassigned here.
 */
internal class PaymentApiDataSourceImpl(
    private val networkClient: ApiNetworkClient,
    private val json: Json,
    private val apiEndpoints: ApiEndpoints
) : PaymentApiDataSource {

    /**
     * Sends once through the network client's apiPost with the encoded status request. No resend
     * loop or exception mapping is written here, so whatever error handling applies is left to
     * apiPost.
     */
    override suspend fun status(request: ApiStatusRequest): Response<ApiStatusResponse> =
        networkClient.apiPost(
            path = apiEndpoints.STATUS,
            content = json.encodeToString(ApiStatusRequest.serializer(), request),
        )

    /**
     * Posts the encoded account-remove request. While the network stays unavailable it makes up to
     * 8 sends in all, 1 first and 7 resends, pausing 5 s before each resend, and returns the last
     * outcome.
     */
    override suspend fun accountRemove(request: ApiAccountRemoveRequest): Response<ApiAccountRemoveResponse> {
        val endpoint = apiEndpoints.CUSTOMER_ACCOUNT_REMOVE
        // Encoded once before the first send, so every resend posts the identical JSON string.
        val body: String? = json.encodeToString(ApiAccountRemoveRequest.serializer(), request)
        // No extra headers are sent; send appends whatever entries this map holds, which here is
        // none.
        val requestHeaders = emptyMap<String, String>()
        // Typed nullable so that a null value would turn retrying off in the check below; here it
        // is always 5 seconds.
        val retryDelay: Duration? = Duration.seconds(5L)
        // Upper bound for the attempt counter. Because the check uses attempt++ <= maxRetryCount,
        // the counter passes for 0 through 6, which allows 7 resends.
        val maxRetryCount = 6

        // Sends the request once and maps every failure to an error response.
        suspend fun send(): Response<ApiAccountRemoveResponse> = try {
            val response = networkClient.httpClient.post {
                method = HttpMethod.Post
                // Marks the body as JSON, matching the string produced by the injected Json
                // encoder.
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                url {
                    // Joins base URL and endpoint by plain string concatenation, so one of them
                    // must carry the separating slash; takeFrom then parses the result into the
                    // URL builder.
                    takeFrom(networkClient.baseUrl + endpoint)
                }
                setBody(body ?: EmptyContent)
            }
            // Decoding the reply can throw SerializationException, which is caught below as a
            // serialization error for this endpoint rather than as a network failure.
            val data = response.body<ApiAccountRemoveResponse>()
            Response.Success(data)
        } catch (e: ResponseException) {
            // Ktor raises ResponseException for error statuses when response validation is enabled
            // on the client; the status then picks the mapping.
            when (e.response.status) {
                // 401 and 403 share one mapping: both become a network error wrapping
                // ServerUnauthorizedException with the message read from the exception.
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> networkError(
                    ServerUnauthorizedException(e.errorMessage())
                )

                // 404 is treated as the endpoint not existing on the server, not as an error body
                // to parse.
                HttpStatusCode.NotFound -> networkError(
                    ServerMethodNotFoundException(e.errorMessage())
                )

                else -> {
                    // Any other error status, such as 400 or 500, has its reply text read and
                    // handed to fromResponse together with the exception to build the error.
                    val text = e.response.bodyAsText()
                    text.fromResponse(e)
                }
            }

        } catch (e: SerializationException) {
            // This catch sits before the generic Exception clause, so a decoding failure is
            // reported with the endpoint instead of as a connectivity problem.
            serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            // Ktor's request timeout is reported separately from other I/O failures. This catch
            // must stay ahead of the Exception clause, which would otherwise absorb it.
            timeoutError(endpoint, e)
        } catch (e: Exception) {
            // The client's connectivity state decides the mapping. When it is DISCONNECTED, the
            // failure becomes a no-connection error whatever the exception; otherwise the
            // exception itself is converted.
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                noConnectionError()
            } else {
                e.toNetworkError()
            }
        }

        // First attempt, made unconditionally before any retry decision.
        var response = send()
        // Retries after a fixed delay while the network is unavailable.
        if (retryDelay != null && response is Response.Error.Network) {
            // Counts resends; only created when the first result is already a network error.
            var attempt = 0
            // attempt++ is evaluated last and only when the first two conditions hold, so the
            // counter advances only for resends actually made. With the network down throughout,
            // values 0 to 6 pass and 7 stops the loop, giving 7 resends and about 35 s of waiting.
            while (response is Response.Error.Network
                && response.exception.isNetworkUnavailableException()
                && attempt++ <= maxRetryCount
            ) {
                // delay suspends the coroutine rather than blocking a thread for the 5 seconds.
                delay(retryDelay.millis)
                response = send()
            }
        }

        // Rebuilds a Success around the same value and passes errors through unchanged, so the
        // caller receives the last attempt's outcome.
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Posts the Apple Pay auth request and decodes an ApiSaleResponse. It uses the same status
     * mapping and the same limit of 7 resends at 5 s intervals as the other sale calls.
     */
    override suspend fun applePayAuth(request: ApiApplePayAuthRequest): Response<ApiSaleResponse> {
        val url = apiEndpoints.APPLE_PAY_AUTH
        val body: Any? = json.encodeToString(ApiApplePayAuthRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val retryDelay: Duration? = Duration.seconds(5L)
        // Bound on the resend counter. The post-increment check turns the value 6 into 7 resends.
        val retryCount = 6

        // Posts the request and maps every failure to a typed error response
        suspend fun sendRequest(): Response<ApiSaleResponse> = try {
            val value = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                url {
                    // Inside the builder, url resolves to the local endpoint string, because a
                    // local name takes priority over the builder's own url property.
                    takeFrom(networkClient.baseUrl + url)
                }
                setBody(body)
            }.body<ApiSaleResponse>()
            Response.Success(value)
        } catch (e: ResponseException) {
            when (e.response.status) {
                // Unauthorized and Forbidden are separate branches here but produce the same error
                // type.
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText().fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(url, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(url, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

        var response = sendRequest()
        // Entered only if the first result is a network error; a success or any other error is
        // returned straight away.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // Retry while the network is unavailable, waiting retryDelay between attempts
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= retryCount
            ) {
                delay(retryDelay.millis)
                response = sendRequest()
            }
        }

        // Both branches hand back the same object. The second when then rewraps a success, so the
        // returned value matches the final attempt.
        val result: Response<ApiSaleResponse> = when (response) {
            is Response.Success -> response
            is Response.Error -> response
        }
        return when (result) {
            is Response.Success -> Response.Success(result.value)
            is Response.Error -> result
        }
    }

    /**
     * Performs the Apple Pay sale request, retrying while the network is unavailable,
     * and maps the response or failure.
     */
    override suspend fun applePaySale(request: ApiApplePaySaleRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.APPLE_PAY_SALE
        val body = json.encodeToString(ApiApplePaySaleRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        // Counts completed attempts; it is compared with RETRY_ATTEMPTS from the companion after
        // each failed send.
        var attempt = 0
        // Assigned on every pass of the loop before it is read, so no initial value is needed.
        var response: Response<ApiSaleResponse>
        // Each pass sends once, then either breaks with its result or waits RETRY_DELAY and goes
        // round again.
        while (true) {
            response = try {
                val result: ApiSaleResponse = networkClient.httpClient.post {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    headers {
                        requestHeaders.forEach { (key, value) -> append(key, value) }
                    }
                    url { takeFrom(networkClient.baseUrl + endpoint) }
                    // The explicit Any type argument is what setBody records as the body's type
                    // information.
                    setBody<Any>(body)
                }.body()
                Response.Success(result)
            } catch (exception: ResponseException) {
                when (exception.response.status) {
                    HttpStatusCode.Unauthorized ->
                        networkError(ServerUnauthorizedException(exception.errorMessage()))
                    HttpStatusCode.Forbidden ->
                        networkError(ServerUnauthorizedException(exception.errorMessage()))
                    HttpStatusCode.NotFound ->
                        networkError(ServerMethodNotFoundException(exception.errorMessage()))
                    else -> exception.response.bodyAsText(Charsets.UTF_8).fromResponse(exception)
                }
            } catch (exception: SerializationException) {
                serializationError(endpoint, exception)
            } catch (exception: HttpRequestTimeoutException) {
                timeoutError(endpoint, exception)
            } catch (exception: Exception) {
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                    else -> exception.toNetworkError()
                }
            }
            // Retry only while the failure is caused by an unavailable network
            if (response !is Response.Error.Network || !response.exception.isNetworkUnavailableException()) break
            // Checked after the cause test: attempt values 0 to 6 let the loop continue and 7
            // breaks. With the network down throughout, that means 8 sends and 7 pauses of
            // RETRY_DELAY.
            if (attempt++ > RETRY_ATTEMPTS) break
            // Reached only for a network-unavailable failure with resends left.
            delay(RETRY_DELAY.millis)
        }
        // response is definitely assigned here because every break follows an assignment in the
        // same pass.
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Posts the Apple Pay verify request through the post overload that takes the full URL. It
     * uses the same error mapping and resend rule as the builder-based calls.
     */
    override suspend fun applePayVerify(
        request: ApiApplePayVerifyRequest
    ): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.APPLE_PAY_VERIFY
        // Encoded once and captured by doRequest, so every resend reuses it.
        val jsonBody = json.encodeToString(ApiApplePayVerifyRequest.serializer(), request)

        // Local helper so the loop below can repeat exactly the same request.
        suspend fun doRequest(): Response<ApiSaleResponse> {
            return try {
                // Here the URL is passed directly to post rather than set inside the builder, and
                // no header map is applied.
                val result: ApiSaleResponse = networkClient.httpClient.post(networkClient.baseUrl + endpoint) {
                    contentType(ContentType.Application.Json)
                    setBody<Any>(jsonBody)
                }.body()
                Response.Success(result)
            } catch (e: ResponseException) {
                when (e.response.status) {
                    HttpStatusCode.Unauthorized -> networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.NotFound -> networkError(ServerMethodNotFoundException(e.errorMessage()))
                    else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
                }
            } catch (e: SerializationException) {
                serializationError(endpoint, e)
            } catch (e: HttpRequestTimeoutException) {
                timeoutError(endpoint, e)
            } catch (e: Exception) {
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                    else -> e.toNetworkError()
                }
            }
        }

        // Used only as the 5 s pause before each resend.
        val timeout: Duration = Duration.seconds(5L)
        val maxRetryTimes = 6
        // Raised inside the loop before the pause. Values 0 to 6 pass the check, so at most 7
        // resends follow the first request.
        var currentRetryTimes = 0
        var result = doRequest()
        // Retry after a pause while the failure is caused by an unavailable network
        while (result is Response.Error.Network
            && result.exception.isNetworkUnavailableException() && currentRetryTimes <= maxRetryTimes
        ) {
            currentRetryTimes += 1
            delay(timeout.millis)
            result = doRequest()
        }
        // Returned as is, without rewrapping a success as most other methods here do.
        return result
    }

    /**
     * Sends the card auth request through the generic call helper. The lambda makes one request
     * via the network client's post and returns the raw HttpResponse for the helper to decode.
     */
    override suspend fun cardAuth(request: ApiCardSaleRequest): Response<ApiSaleResponse> {
        val path = apiEndpoints.CARD_AUTH
        val body = json.encodeToString(ApiCardSaleRequest.serializer(), request)
        // call runs the lambda once per attempt, so every resend issues a fresh post with the same
        // body.
        return when (val response = call<ApiSaleResponse>(path) {
            // The URL is not assembled here; how path is combined with a base URL is up to the
            // network client's post.
            networkClient.post<HttpResponse>(
                path = path,
                content = body,
            )
        }) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    // Sends the request and maps failures to error responses. While the network is unavailable
    // the request is sent again after retryDelay, at most retryCount + 1 more times.
    private suspend inline fun <reified T: Any> call(
        path: String,
        retryCount: Int = 6,
        retryDelay: Duration? = Duration.seconds(5),
        request: suspend () -> HttpResponse
    ): Response<T> {
        // Counts failed attempts. Thanks to the short-circuit order of the exit test, it is raised
        // only after a network-unavailable failure.
        var attempt = 0
        while (true) {
            // Decoding happens inside the try, so a body that does not match T is caught as a
            // serialization error for path.
            val response: Response<T> = try {
                // reified T lets body decode into the caller's response type, which is why the
                // helper is inline.
                Response.Success(request().body<T>())
            } catch (e: ResponseException) {
                when (e.response.status) {
                    HttpStatusCode.Unauthorized ->
                        networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.Forbidden ->
                        networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.NotFound ->
                        networkError(ServerMethodNotFoundException(e.errorMessage()))
                    else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
                }
            } catch (e: SerializationException) {
                serializationError(path, e)
            } catch (e: HttpRequestTimeoutException) {
                timeoutError(path, e)
            } catch (e: Exception) {
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                    else -> e.toNetworkError()
                }
            }

            // Returns at once when retrying is off because retryDelay is null, when the result is
            // not a network-unavailable failure, or when the counter is spent. With the defaults,
            // the counter passes 0 to 6 and stops at 7.
            if (retryDelay == null ||
                response !is Response.Error.Network ||
                !response.exception.isNetworkUnavailableException() ||
                attempt++ > retryCount
            ) {
                // The when only narrows the type and returns the same object in both branches.
                return when (response) {
                    is Response.Success -> response
                    is Response.Error -> response
                }
            }
            // retryDelay is smart-cast to non-null here because the null case already returned
            // above.
            delay(retryDelay.millis)
        }
    }

    /**
     * Posts a card sale to CARD_SALE. The builder does not set method itself and relies on post to
     * send a POST.
     */
    override suspend fun cardSale(
        request: ApiCardSaleRequest,
    ): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.CARD_SALE
        val body = json.encodeToString(ApiCardSaleRequest.serializer(), request)
        // Empty, so the loop inside send appends no headers.
        val headerMap = emptyMap<String, String>()
        val retryCount = 6
        val retryDelay: Duration? = Duration.seconds(5L)

        // One POST attempt, mapping failures to error responses
        suspend fun send(): Response<ApiSaleResponse> = try {
            val value: ApiSaleResponse = networkClient.httpClient.post {
                contentType(ContentType.Application.Json)
                headers {
                    headerMap.forEach { (key, value) -> append(key, value) }
                }
                url {
                    takeFrom(networkClient.baseUrl + endpoint)
                }
                setBody<Any>(body)
            }.body()
            Response.Success(value)
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else ->
                    e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(endpoint, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

        // The explicit type keeps response as the general Response so that later outcomes of any
        // kind can be assigned to it.
        var response: Response<ApiSaleResponse> = send()
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // Example: the network is down for the first two sends and up on the third. attempt
            // passes at 0 and 1, two 5 s pauses happen, and the third send's success ends the
            // loop.
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= retryCount
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Posts a card auth by token through sendCardAuth and resends it, up to 7 times, while the
     * network is unavailable.
     */
    override suspend fun cardTokenAuth(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.CARD_AUTH_TOKEN
        val body = json.encodeToString(ApiCardSaleTokenRequest.serializer(), request)
        // Sent as request headers by sendCardAuth; empty here.
        val params = emptyMap<String, String>()
        // Non-null, so unlike the builder-local variants there is no null check before retrying.
        val retryDelay = Duration.seconds(5)
        val maxRetries = 6

        var response = sendCardAuth(endpoint, body, params)
        // Repeat the request after a pause while the network is unavailable
        var attempt = 0
        // The counter passes for 0 to 6, so 8 sends happen in total when every one fails with the
        // network unavailable.
        while (response is Response.Error.Network &&
            response.exception.isNetworkUnavailableException() &&
            attempt++ <= maxRetries
        ) {
            delay(retryDelay.millis)
            response = sendCardAuth(endpoint, body, params)
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Makes exactly one POST of a prepared JSON body to baseUrl + endpoint and converts any
     * failure to an error response. The retry decision is left to the caller.
     */
    private suspend fun sendCardAuth(
        endpoint: String,
        body: String,
        params: Map<String, String> = emptyMap()
    ): Response<ApiSaleResponse> {
        return try {
            val response = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    params.forEach { (key, value) ->
                        append(key, value)
                    }
                }
                url { takeFrom(networkClient.baseUrl + endpoint) }
                setBody<Any>(body)
            }
            // The body is read after post returns. A mismatch with ApiSaleResponse lands in the
            // SerializationException branch.
            Response.Success(response.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> networkError(
                    ServerUnauthorizedException(e.errorMessage())
                )

                // A 404 status maps to the method-not-found error, not to a parsed body.
                HttpStatusCode.NotFound -> networkError(
                    ServerMethodNotFoundException(e.errorMessage())
                )

                else -> {
                    // The error reply is read as UTF-8 text before fromResponse parses it.
                    val errorJson = e.response.bodyAsText(Charsets.UTF_8)
                    errorJson.fromResponse(e)
                }
            }
        } catch (e: SerializationException) {
            serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(endpoint, e)
        } catch (e: Exception) {
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                noConnectionError()
            } else e.toNetworkError()
        }
    }

    /**
     * Posts a token sale via sendCardSale and resends after REQUEST_TIMEOUT while the network is
     * unavailable.
     */
    override suspend fun cardTokenSale(request: ApiCardSaleTokenRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.CARD_SALE_TOKEN
        val jsonBody = json.encodeToString(ApiCardSaleTokenRequest.serializer(), request)
        // Declared without a value and set inside the also lambdas. Because a lambda writes it,
        // the compiler cannot smart-cast it, hence the explicit cast in the loop and the val
        // binding at the return.
        var response: Response<ApiSaleResponse>
        sendCardSale(endpoint, jsonBody).also {
            response = it
        }

        // Retries after a delay while the network is unavailable
        var indexRetry = 0
        // The counter is tested first and raised after each resend, so values 0 to 6 admit 7
        // resends, matching the other methods.
        while (
            indexRetry <= MAX_RETRY_TIMES &&
            (response is Response.Error.Network) &&
            (response as Response.Error.Network).exception.isNetworkUnavailableException()
        ) {
            // REQUEST_TIMEOUT is used here only as the pause length, 5 seconds.
            delay(REQUEST_TIMEOUT.millis)
            sendCardSale(endpoint, jsonBody).also { response = it }
            indexRetry++
        }

        // Binding to result gives a stable val that the when can smart-cast.
        return when (val result = response) {
            is Response.Success -> Response.Success(result.value)
            is Response.Error -> result
        }
    }

    /**
     * Single POST of the token-sale body to the full URL with no custom headers. Failures map the
     * same way as in sendCardAuth, but other error statuses are read with bodyAsText's default
     * charset.
     */
    private suspend fun sendCardSale(
        endpoint: String,
        jsonBody: String
    ): Response<ApiSaleResponse> {
        return try {
            val httpResponse = networkClient.httpClient
                .post(networkClient.baseUrl + endpoint) {
                    contentType(ContentType.Application.Json)
                    setBody<Any>(jsonBody)
                }
                .body<ApiSaleResponse>()
            Response.Success(httpResponse)
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized -> networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound -> networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText().fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(endpoint, e)
        } catch (e: Exception) {
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                noConnectionError()
            } else {
                e.toNetworkError()
            }
        }
    }

    /**
     * Posts a tokenize request to CARD_TOKENIZE and decodes the reply as ApiSaleResponse. It uses
     * the shared error mapping and makes up to 7 resends 5 s apart while the network is
     * unavailable.
     */
    override suspend fun cardTokenize(request: ApiCardTokenizeRequest): Response<ApiSaleResponse> {
        val url: String = apiEndpoints.CARD_TOKENIZE

        // Typed Any? although it always holds the encoded string; setBody receives it with that
        // declared type.
        val payload: Any? = json.encodeToString(ApiCardTokenizeRequest.serializer(), request)
        val requestHeaders: Map<String, String> = emptyMap()
        val retryDelay: Duration? = Duration.seconds(5)
        val retryCount = 6

        // Posts the payload and maps every failure to a Response error.
        suspend fun send(): Response<ApiSaleResponse> = try {
            val httpResponse = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                url {
                    // As in the other builders, url here is the local endpoint string, which is
                    // appended to the base URL.
                    takeFrom(networkClient.baseUrl + url)
                }
                setBody(payload)
            }
            Response.Success(httpResponse.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(url, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(url, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

        var response = send()
        // Retries after a delay while the network is unavailable.
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // attempt++ comes last, so a success or another kind of error ends the loop without
            // touching the counter.
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= retryCount
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    // card verification call
    override suspend fun cardVerify(
        request: ApiCardVerifyRequest
    ): Response<ApiSaleResponse> {
        val apiEndpoint = apiEndpoints.CARD_VERIFY
        val body = json.encodeToString(ApiCardVerifyRequest.serializer(), request)
        // Passed to cardVerifyPost, where the header block reads it through a parameter of the
        // same name.
        val headers = emptyMap<String, String>()

        // Fixed 5 s pause between attempts.
        val reconnectInterval = Duration.seconds(5L)
        // Raised after each pause. The literal bound 6 lets values 0 to 6 through, giving up to 7
        // resends.
        var networkReconnectCount = 0
        var verifyResponse =
            cardVerifyPost(apiEndpoint = apiEndpoint, body = body, headers = headers)
        // retry after a pause while the network is unavailable
        while (verifyResponse is Response.Error.Network
            && verifyResponse.exception.isNetworkUnavailableException()
            && networkReconnectCount <= 6
        ) {
            delay(reconnectInterval.millis)
            networkReconnectCount++
            verifyResponse =
                cardVerifyPost(apiEndpoint = apiEndpoint, body = body, headers = headers)
        }
        return when (verifyResponse) {
            is Response.Success -> Response.Success(verifyResponse.value)
            is Response.Error -> verifyResponse
        }
    }

    /**
     * Builds the request with preparePost and runs it with execute, then decodes the reply. It
     * makes one attempt only and maps failures the same way as the other senders.
     */
    private suspend fun cardVerifyPost(
        apiEndpoint: String,
        body: String,
        headers: Map<String, String>
    ): Response<ApiSaleResponse> =
        try {
            val response = networkClient.httpClient.preparePost {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                // Inside the builder, headers.forEach reads the Map parameter, because a parameter
                // name takes priority over the builder's headers property. The outer headers call
                // still resolves to the builder function, since a Map cannot be invoked with a
                // lambda.
                headers { headers.forEach { (key, value) -> append(key, value) } }
                url { takeFrom(networkClient.baseUrl + apiEndpoint) }
                setBody<Any>(body)
            }.execute()
            // Decoding after execute can still fail with SerializationException, which is mapped
            // below with the endpoint.
            Response.Success(response.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))

                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))

                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))

                else ->
                    e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(apiEndpoint, e)
            // timeout exception
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(apiEndpoint, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

    /**
     * Posts a Google Pay auth request and decodes ApiSaleResponse, resending up to 7 times at
     * retryAfter intervals while the network is unavailable.
     */
    override suspend fun gpayAuth(request: ApiGooglePayAuthRequest): Response<ApiSaleResponse> {
        val endpoint = apiEndpoints.GOOGLE_PAY_AUTH
        val body = json.encodeToString(ApiGooglePayAuthRequest.serializer(), request)
        val header = emptyMap<String, String>()
        // A null value here would skip the retry block; it is 5 seconds.
        val retryAfter: Duration? = Duration.seconds(5L)
        val retryCount = 6

        // Sends the request once and maps every failure to an error response.
        suspend fun send(): Response<ApiSaleResponse> = try {
            // The whole post-and-decode runs inside Success, so Success is built only once
            // decoding has produced a value.
            Response.Success(
                networkClient.httpClient.post {
                    method = HttpMethod.Post
                    contentType(ContentType.Application.Json)
                    headers {
                        header.forEach { (key, value) -> append(key, value) }
                    }
                    url {
                        takeFrom(networkClient.baseUrl + endpoint)
                    }
                    setBody<Any>(body)
                }.body<ApiSaleResponse>()
            )
        } catch (e: ResponseException) {
            when (e.response.status) {
                // Both auth statuses fold into one branch.
                HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(endpoint, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(endpoint, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

        var response = send()

        // Retries while the network is unavailable, waiting retryAfter between attempts.
        if (retryAfter != null && response is Response.Error.Network) {
            var attempt = 0
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= retryCount
            ) {
                delay(retryAfter.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    // Posts the Google Pay sale request and retries every 5 seconds while the network is unavailable.
    override suspend fun gpaySale(request: ApiGooglePaySaleRequest): Response<ApiSaleResponse> {
        // Local alias for networkClient, used for the HTTP client, the base URL and the
        // connectivity state.
        val client = networkClient
        val endpoint = apiEndpoints.GOOGLE_PAY_SALE
        val body = json.encodeToString(ApiGooglePaySaleRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val retryDelay: Duration? = Duration.seconds(5L)
        val maxRetries = 6

        // One POST of the body; failures become error responses instead of exceptions.
        suspend fun send(): Response<ApiSaleResponse> =
            try {
                val sale = client.httpClient.post {
                    contentType(ContentType.Application.Json)
                    headers {
                        requestHeaders.forEach { (name, value) -> append(name, value) }
                    }
                    url {
                        // String template joining base URL and endpoint, the same result as the +
                        // used elsewhere.
                        takeFrom("${client.baseUrl}$endpoint")
                    }
                    setBody<Any?>(body)
                }.body<ApiSaleResponse>()
                Response.Success(sale)
            } catch (e: ResponseException) {
                when (e.response.status) {
                    HttpStatusCode.Unauthorized ->
                        networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.Forbidden ->
                        networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.NotFound ->
                        networkError(ServerMethodNotFoundException(e.errorMessage()))
                    else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
                }
            } catch (e: SerializationException) {
                serializationError(endpoint, e)
            } catch (e: HttpRequestTimeoutException) {
                timeoutError(endpoint, e)
            } catch (e: Exception) {
                when (client.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                    else -> e.toNetworkError()
                }
            }

        var response = send()
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // Passes for counter values 0 to 6: at most 7 resends after the first send.
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= maxRetries
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Posts a Google Pay verify request through safeRequestWithNetworkUnavailableDelay, which
     * supplies both the error mapping and the resend loop.
     */
    override suspend fun gpayVerify(request: ApiGooglePayVerifyRequest): Response<ApiSaleResponse> {
        val url = apiEndpoints.GOOGLE_PAY_VERIFY
        val body = json.encodeToString(ApiGooglePayVerifyRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        // The lambda runs with the HttpClient as receiver, so gpayVerify<ApiSaleResponse> inside
        // it resolves to the private extension below, not to this method.
        val response = safeRequestWithNetworkUnavailableDelay(
            url = url,
            requestFactory = { gpayVerify<ApiSaleResponse>(networkClient.baseUrl + url, body, requestHeaders) },
        )
        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Extension on HttpClient that posts a body to a full URL with the given headers and decodes
     * the reply into T; reified T is why it is inline.
     */
    private suspend inline fun <reified T> HttpClient.gpayVerify(
        requestUrl: String,
        body: Any?,
        requestHeaders: Map<String, String>,
    ): T =
        post {
            method = HttpMethod.Post
            contentType(ContentType.Application.Json)
            headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
            url { takeFrom(requestUrl) }
            // A null body is replaced by EmptyContent, so the request then goes out with no body.
            setBody(body ?: EmptyContent)
        }.body()

    /**
     * Calls safeRequest repeatedly until the result is not a network-unavailable failure or the
     * count is spent, waiting retryDelay between calls. The defaults give 7 resends 5 s apart.
     */
    private suspend inline fun <T> safeRequestWithNetworkUnavailableDelay(
        url: String,
        crossinline requestFactory: suspend HttpClient.() -> T,
        retryDelay: Duration = Duration.seconds(5L),
        maxRetries: Int = 6,
    ): Response<T> {
        var retries = 0
        while (true) {
            // Each pass runs the full request again, including decoding.
            val response = safeRequest(url, requestFactory)
            val isNetworkUnavailableError =
                response is Response.Error.Network && response.exception.isNetworkUnavailableException()

            // retries is checked before it is raised: 0 to 6 continue, and 7 returns the eighth
            // failure.
            if (!isNetworkUnavailableError || retries > maxRetries) {
                return response
            }

            retries++
            delay(retryDelay.millis)
        }
    }

    // Runs the request and maps every failure to an error response.
    private suspend inline fun <T> safeRequest(
        url: String,
        crossinline requestFactory: suspend HttpClient.() -> T,
    ): Response<T> =
        try {
            // requestFactory is invoked with the shared HttpClient as receiver, and its return
            // value is wrapped in Success.
            Response.Success(networkClient.httpClient.requestFactory())
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(url, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(url, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

    /**
     * Sends the init request once through the network client's post, decoding into
     * ApiInitResponse. There is no resend loop, so an unavailable network comes back as an error
     * at once.
     */
    override suspend fun init(request: ApiInitRequest): Response<ApiInitResponse> =
        apiEndpoints.INIT.let { url ->
            val bodyString = json.encodeToString(ApiInitRequest.serializer(), request)
            try {
                // The declared type fixes what post decodes the reply into.
                val result: ApiInitResponse = networkClient.post(url, bodyString)

                Response.Success(result)
            } catch (clientException: ResponseException) {
                when (clientException.response.status) {
                    HttpStatusCode.Unauthorized -> networkError(
                        ServerUnauthorizedException(
                            clientException.errorMessage()
                        )
                    )
                    HttpStatusCode.Forbidden -> networkError(
                        ServerUnauthorizedException(
                            clientException.errorMessage()
                        )
                    )
                    HttpStatusCode.NotFound -> networkError(
                        ServerMethodNotFoundException(
                            clientException.errorMessage()
                        )
                    )
                    else -> clientException.response.bodyAsText().fromResponse(clientException)
                }
            } catch (serializationException: SerializationException) {
                serializationError(url, serializationException)
            } catch (timeoutException: HttpRequestTimeoutException) {
                timeoutError(url, timeoutException)
            } catch (genericException: Exception) {
                when (networkClient.connectivityStatusState) {
                    ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                    else -> genericException.toNetworkError()
                }
            }
        }

    /**
     * Process notification request
     */
    override suspend fun processNotification(): Response<Unit> {
        val endpoint = apiEndpoints.PROCESS_NOTIFICATION
        // Empty form parameters: the submitted form carries no fields.
        val formParameters = emptyMap<String, String>()
        // Counts resends; compared with MAX_RETRIES from the companion.
        var retryCount = 0
        val interruptTime = Duration.seconds(5)
        // Repeats the request while the network is unavailable, waiting interruptTime between attempts
        while (true) {
            val response = requestProcessNotification(endpoint, formParameters)
            // retryCount++ runs only for network-unavailable failures and lets values 0 to 6
            // through, so up to 7 resends happen before the error is returned.
            if (response is Response.Error.Network && response.exception.isNetworkUnavailableException() && retryCount++ <= MAX_RETRIES) {
                delay(interruptTime.millis)
                continue
            }
            // The decoded ApiNotificationResponse is discarded; callers only learn whether the
            // call succeeded.
            return if (response is Response.Success) {
                Response.Success(Unit)
            } else {
                // The cast holds because the exhaustive two-branch whens in this class show
                // Response has only Success and Error.
                response as Response.Error
            }
        }
    }

    /**
     * Makes one form submission to the endpoint through the network client's submitForm, decoding
     * ApiNotificationResponse. Failures map as elsewhere, with status errors delegated to
     * responseExceptionError.
     */
    private suspend fun requestProcessNotification(
        endpoint: String,
        formParameters: Map<String, String>
    ): Response<ApiNotificationResponse> {
        return try {
            Response.Success(networkClient.submitForm<ApiNotificationResponse>(endpoint, formParameters))
        } catch (responseException: ResponseException) {
            responseExceptionError(responseException)
        } catch (serializationException: SerializationException) {
            serializationError(endpoint, serializationException)
        } catch (timeoutException: HttpRequestTimeoutException) {
            timeoutError(endpoint, timeoutException)
        } catch (error: Exception) {
            if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                noConnectionError()
            } else {
                error.toNetworkError()
            }
        }
    }

    /**
     * Shared status mapping: 401 and 403 become unauthorized errors, 404 becomes method-not-found,
     * and any other status is parsed from the UTF-8 reply text. Only requestProcessNotification
     * calls it.
     */
    private suspend fun responseExceptionError(
        responseException: ResponseException
    ): Response.Error {
        return when (responseException.response.status) {
            HttpStatusCode.Unauthorized, HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(
                responseException.errorMessage()
            ))

            HttpStatusCode.NotFound -> networkError(ServerMethodNotFoundException(
                responseException.errorMessage()
            ))

            else -> responseException.response.bodyAsText(Charsets.UTF_8).fromResponse(responseException)
        }
    }

    // Posts a saved-card sale request, retries while the network is unavailable
    // and maps failures to typed responses.
    override suspend fun savedCardAuth(
        request: ApiSavedCardSaleRequest
    ): Response<ApiSaleResponse> {
        // The CARD_AUTH_SAVED route is appended to the base URL on every send.
        val route = apiEndpoints.CARD_AUTH_SAVED
        val body = json.encodeToString(ApiSavedCardSaleRequest.serializer(), request)
        val requestHeaders = emptyMap<String, String>()
        val retryDelay: Duration? = Duration.seconds(5L)
        val maxRetries = 6

        // One attempt, with failures mapped so the loop below can inspect the error type.
        suspend fun send(): Response<ApiSaleResponse> = try {
            val httpResponse = networkClient.httpClient.post {
                method = HttpMethod.Post
                contentType(ContentType.Application.Json)
                headers { requestHeaders.forEach { (key, value) -> append(key, value) } }
                url { takeFrom(networkClient.baseUrl + route) }
                setBody<Any>(body)
            }
            Response.Success(httpResponse.body<ApiSaleResponse>())
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(route, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(route, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

        var response = send()
        if (retryDelay != null && response is Response.Error.Network) {
            var attempt = 0
            // Retries while the network is unavailable, waiting retryDelay between attempts.
            while (response is Response.Error.Network &&
                response.exception.isNetworkUnavailableException() &&
                attempt++ <= maxRetries
            ) {
                delay(retryDelay.millis)
                response = send()
            }
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Posts a saved-card sale via postSavedCardSale and resends it at TRIES_DELAY intervals, up to
     * TRIES_COUNT + 1 times, while the network is unavailable.
     */
    override suspend fun savedCardSale(
        request: ApiSavedCardSaleRequest
    ): Response<ApiSaleResponse> {
        val url = apiEndpoints.CARD_SALE_SAVED
        val body = json.encodeToString(ApiSavedCardSaleRequest.serializer(), request)
        // Empty, so postSavedCardSale appends no headers.
        val headers = emptyMap<String, String>()

        var response = postSavedCardSale(url, body, headers)

        // Retry while the network is unavailable, waiting between attempts
        var attempt = 0
        while (response is Response.Error.Network &&
            response.exception.isNetworkUnavailableException() &&
            attempt++ <= TRIES_COUNT
        ) {
            delay(TRIES_DELAY.millis)
            response = postSavedCardSale(url, body, headers)
        }

        return when (response) {
            is Response.Success -> Response.Success(response.value)
            is Response.Error -> response
        }
    }

    /**
     * Single POST of the body to baseUrl + urlPath with the given headers, decoding
     * ApiSaleResponse. It does not retry and turns every caught failure into an error response.
     */
    private suspend fun postSavedCardSale(
        urlPath: String,
        body: Any?,
        requestHeaders: Map<String, String>
    ): Response<ApiSaleResponse> =
        try {
            val sale = networkClient.httpClient.post {
                contentType(ContentType.Application.Json)
                headers {
                    requestHeaders.forEach { (key, value) -> append(key, value) }
                }
                url { takeFrom(networkClient.baseUrl + urlPath) }
                setBody(body)
            }.body<ApiSaleResponse>()
            Response.Success(sale)
        } catch (e: ResponseException) {
            when (e.response.status) {
                HttpStatusCode.Unauthorized ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.Forbidden ->
                    networkError(ServerUnauthorizedException(e.errorMessage()))
                HttpStatusCode.NotFound ->
                    networkError(ServerMethodNotFoundException(e.errorMessage()))
                else -> e.response.bodyAsText(Charsets.UTF_8).fromResponse(e)
            }
        } catch (e: SerializationException) {
            serializationError(urlPath, e)
        } catch (e: HttpRequestTimeoutException) {
            timeoutError(urlPath, e)
        } catch (e: Exception) {
            when (networkClient.connectivityStatusState) {
                ConnectivityStatusState.DISCONNECTED -> noConnectionError()
                else -> e.toNetworkError()
            }
        }

    /**
     * Sends clarification fields through the network client's post and repeats the call after 5 s
     * while the network is unavailable, up to 7 resends. The last outcome is returned unchanged.
     */
    override suspend fun sendClarificationFields(
        request: ApiSendClarificationFieldsRequest,
    ): Response<ApiSendClarificationFieldsResponse> {
        val endpoint = apiEndpoints.CLARIFICATION
        var response: Response<ApiSendClarificationFieldsResponse>
        // The companion constant holds seconds, so this is a 5 second pause.
        val reconnectionDelay: Duration = Duration.seconds(SEND_CLARIFICATION_RECONNECTION_DELAY)
        var retries = 0
        // Retries the call while the failure is caused by an unavailable network
        do {
            response = try {
                // The request is encoded again on every pass with the reified encodeToString,
                // unlike the other methods, which encode once.
                val httpResponse =
                    networkClient.post<ApiSendClarificationFieldsResponse>(
                        path = endpoint,
                        content = json.encodeToString(request)
                    )
                Response.Success(httpResponse)
            } catch (e: ResponseException) {
                when (e.response.status) {
                    HttpStatusCode.Unauthorized -> networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.Forbidden -> networkError(ServerUnauthorizedException(e.errorMessage()))
                    HttpStatusCode.NotFound -> networkError(ServerMethodNotFoundException(e.errorMessage()))
                    else -> e.response.bodyAsText().fromResponse(e)
                }
            } catch (e: SerializationException) {
                serializationError(endpoint, e)
            } catch (e: HttpRequestTimeoutException) {
                timeoutError(endpoint, e)
            } catch (e: Exception) {
                if (networkClient.connectivityStatusState == ConnectivityStatusState.DISCONNECTED) {
                    noConnectionError()
                } else {
                    e.toNetworkError()
                }
            }
            // The exit test runs before the counter is raised: retries 0 to 6 continue and 7
            // breaks, so there are 8 calls at most.
            if (response !is Response.Error.Network
                || response.exception.isNetworkUnavailableException().not()
                || retries > MAX_SEND_CLARIFICATION_RECONNECTION_RETRIES
            )
                break
            retries++
            delay(reconnectionDelay.millis)
        } while (true)

        return response
    }

    /**
     * Retry settings for the methods that do not declare their own. Every count is 6 and every
     * pause is 5 seconds, so these methods behave like the ones with local settings.
     */
    companion object {
        private const val RETRY_ATTEMPTS: Int = 6
        private val RETRY_DELAY: Duration = Duration.seconds(5L)
        /**
         * Used as the pause in cardTokenSale, not as an HTTP timeout.
         */
        private val REQUEST_TIMEOUT = Duration.seconds(5)
        private const val MAX_RETRY_TIMES = 6
        /**
         * Bound for processNotification's resend counter.
         */
        private const val MAX_RETRIES = 6
        private val TRIES_DELAY = Duration.seconds(5L)
        private const val TRIES_COUNT = 6
        // Delay in seconds between reconnection attempts
        private const val SEND_CLARIFICATION_RECONNECTION_DELAY = 5L
        /**
         * Bound for the retries counter in sendClarificationFields, which is compared with >.
         */
        private const val MAX_SEND_CLARIFICATION_RECONNECTION_RETRIES = 6
    }
}
