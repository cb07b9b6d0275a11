/*
 * Wraps the second-phone chat endpoints of ApiService so that callers get ApiResult values holding
 * app-level chat DTOs instead of raw HTTP responses. sendMessage, fetchMessages and fetchChats
 * work in two steps. First, each calls the service and sorts the outcome into Success, ApiError,
 * NetworkError or UnknownError, rethrowing coroutine cancellation. Second, a when maps the wire
 * data onto DTOs and returns errors unchanged. The two delete methods hand that wrapping to
 * safeApiCallWithoutBody, passing it the shared Gson.
 */
package com.velrato.feature_second_phone_chats.internal.data.datasource.remote.impl

import app.network.api.ApiService
import com.velrato.core_network.data.body.SecondPhoneChatsRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.SecondPhoneChatHistoryResponse
import com.velrato.core_network.data.responses.SecondPhoneConversationsResponse
import com.velrato.core_network.data.responses.SecondPhoneSentMessageResponse
import com.velrato.core_network.domain.safeApiCallWithoutBody
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import datasource.ChatsRemoteDataSource
import app.chat.dto.ChatDto
import app.chat.dto.ChatMessageDto
import app.chat.dto.ChatMmsDto
import app.chat.dto.ChatsPageDto
import app.chat.dto.SendResult
import java.io.IOException
import java.util.concurrent.CancellationException

class ChatsRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson,
) : ChatsRemoteDataSource {

    override suspend fun sendMessage(
        fromPhone: String,
        recipientPhone: String,
        body: String,
        authToken: String,
    ): ApiResult<SendResult> {
        val message = SecondPhoneChatsRequest.SendMessage(recipientPhone, fromPhone, body, null, authToken)
        val result: ApiResult<SecondPhoneSentMessageResponse> = try {
            // If the service returns null, the !! throws a NullPointerException, which the generic
            // Exception branch below turns into UnknownError.
            val response = esimApiService.sendSecondPhoneMessage(message)!!
            if (response.isSuccessful) {
                val responseBody = response.body()
                val data = responseBody?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    // An HTTP success whose body or data is null still counts as a failure: it
                    // becomes ApiError with the real status code (for example 200) and the server
                    // message or a fallback text.
                    ApiResult.ApiError(response.code(), responseBody?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        // HTTP 402 (Payment Required) is reported as a successful result telling that funds are missing
        if (result is ApiResult.ApiError && result.status == 402) {
            return ApiResult.Success(SendResult.NotEnoughBalance)
        }
        // The message id may be null because message is optional in the response. Error results
        // pass through unchanged, so the caller sees the original status and message.
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                ApiResult.Success(SendResult.Sent(data.message?.id, data.balance))
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

    override suspend fun fetchMessages(
        chatId: Int,
        recipientPhone: String,
        fromPhone: String,
    ): ApiResult<List<ChatMessageDto>> {
        val history = SecondPhoneChatsRequest.History(chatId, null, fromPhone, recipientPhone)
        val result: ApiResult<SecondPhoneChatHistoryResponse> = try {
            val response = esimApiService.getSecondPhoneChatHistory(history)!!
            if (response.isSuccessful) {
                val responseBody = response.body()
                val data = responseBody?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.ApiError(response.code(), responseBody?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // Messages with no fromPhone are dropped through the labelled return. A missing
                // body or createdAt becomes an empty string. An attachment is kept only if it has
                // a url, and it counts as video only when its type is exactly "video/mp4". For
                // example, an mms entry with type "video/webm" becomes a non-video item.
                val messages = data.chat.orEmpty().mapNotNull { item ->
                    ChatMessageDto(
                        id = item.id,
                        body = item.body.orEmpty(),
                        mms = item.mms.orEmpty().mapNotNullTo(ArrayList()) { m ->
                            m.url?.let {
                                ChatMmsDto(
                                    url = it,
                                    isVideo = m.type == "video/mp4"
                                )
                            }
                        },
                        fromPhone = item.fromPhone ?: return@mapNotNull null,
                        createdAt = item.createdAt.orEmpty(),
                    )
                }
                ApiResult.Success(messages)
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

    override suspend fun fetchChats(
        accountId: Int,
        cursor: Int?
    ): ApiResult<ChatsPageDto> {
        val result: ApiResult<SecondPhoneConversationsResponse> = try {
            // The cursor is passed on as given, and the page size is fixed at 30. Unlike the other
            // calls, this result is not force-unwrapped with !!.
            val response = esimApiService.getSecondPhoneConversations(accountId, cursor, 30)
            if (response.isSuccessful) {
                val responseBody = response.body()
                val data = responseBody?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.ApiError(response.code(), responseBody?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        return when (result) {
            is ApiResult.Success -> {
                val data = result.data
                // A conversation is dropped if either phone number is missing. The incoming and
                // read flags are true only when the value is exactly 1, so 0, 2 or null all give
                // false.
                val chats = data.conversations.orEmpty().mapNotNull { item ->
                    ChatDto(
                        id = item.id,
                        fromPhone = item.fromPhone ?: return@mapNotNull null,
                        recipientPhone = item.recipientPhone ?: return@mapNotNull null,
                        body = item.body.orEmpty(),
                        isIncoming = item.isIncoming == 1,
                        isRead = item.read == 1,
                        createdAt = item.createdAt.orEmpty(),
                    )
                }
                // nextCursor is copied unchanged so the caller can pass it back into fetchChats
                // for the following page.
                ApiResult.Success(ChatsPageDto(ArrayList(chats), data.nextCursor))
            }
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.UnknownError -> result
        }
    }

    /**
     * A delete has no response data to map, so the whole call is handed to safeApiCallWithoutBody,
     * which produces the ApiResult<Unit>.
     */
    override suspend fun deleteMessage(messageId: Int): ApiResult<Unit> = safeApiCallWithoutBody(gson) {
        esimApiService.deleteSecondPhoneMessage(messageId)
    }

    override suspend fun deleteChat(
        fromPhone: String,
        recipientPhone: String,
    ): ApiResult<Unit> = safeApiCallWithoutBody(gson) {
        // A whole chat is identified by its pair of phone numbers rather than by an id, in the
        // same fromPhone and recipientPhone order as this method's parameters.
        esimApiService.deleteSecondPhoneChat(fromPhone, recipientPhone)
    }
}
