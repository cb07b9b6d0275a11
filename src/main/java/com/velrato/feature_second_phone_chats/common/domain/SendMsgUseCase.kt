/*
 * Sends a text from one of the user's numbers to another number through the network service, and
 * keeps the local message store, the chat list, the user's balance and analytics in step with the
 * result. A new message is stored first with Sending status. The server reply then supplies the
 * new balance and the value passed along when the message is marked Sent. A resend reuses a stored
 * message and leaves the chat list alone. Any exception from these steps goes to handleSendError,
 * which turns it into an error status and a "failed" analytics event.
 */
package com.velrato.feature_second_phone_chats.common.domain

import com.velrato.core_resources.FormatUtils
import com.velrato.feature_analytics.AnalyticsHelper
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_second_phone_chats.details.domain.ChatMessagesRepository
import com.velrato.rep.numbers.domain.PhoneProvider
import com.velrato.rep_user.domain.UserRepository

import org.json.JSONObject

import retrofit2.HttpException

import java.net.HttpURLConnection
import java.util.Date

/**
 * Holds no state of its own: each call builds a ParticipantsPair from the two numbers, and that
 * pair locates the message in the repository on both the success and the error path.
 */
class SendMsgUseCase(
    private val networkService: ChatsNetworkService,
    private val messagesRepository: ChatMessagesRepository,
    private val chatsRepository: ChatsRepository,
    private val userRepository: UserRepository,
    private val analyticsManager: AnalyticsManager
) {

    // Marks the message as failed and reports the failure to analytics.
    fun handleSendError(
        e: Exception,
        participantsPair: ChatMessagesRepository.ParticipantsPair,
        msg: ChatMsg
    ) {
        e.printStackTrace()
        if (e is HttpException) {
            // HTTP 402 (Payment Required) is read as a low balance, so the message gets
            // ErrorBalance and analytics gets the fixed "low_balance" text; the early return keeps
            // the generic HTTP branch below from overwriting that status.
            if (e.code() == HttpURLConnection.HTTP_PAYMENT_REQUIRED) {
                messagesRepository.updateStatus(
                    null, participantsPair, msg,
                    ChatMsg.MsgStatus.ErrorBalance
                )
                analyticsManager.logEvent("number_messages_details_send", mapOf(
                    "geo_code" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(participantsPair.myNumber)),
                    "geo_code_to" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(participantsPair.friendNumber)),
                    "status" to AnalyticsValue.StringVal("failed"),
                    "error" to AnalyticsValue.StringVal("low_balance")
                ))
                return
            }

            // For any other HTTP error, the error body is parsed as JSON and its "message" field
            // becomes the text carried by the Error status; with no response or no body, errorMsg
            // stays null.
            val errorJson = e.response()?.errorBody()?.string()
            val errorMsg = errorJson?.let { runCatching { JSONObject(it).getString("message") }.getOrNull() }
            messagesRepository.updateStatus(null, participantsPair, msg,
                ChatMsg.MsgStatus.Error(errorMsg)
            )
            // Unlike the status above, this event records Retrofit's HTTP status message rather
            // than the parsed body text.
            analyticsManager.logEvent("number_messages_details_send", mapOf(
                "geo_code" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(participantsPair.myNumber)),
                "geo_code_to" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(participantsPair.friendNumber)),
                "status" to AnalyticsValue.StringVal("failed"),
                "error" to AnalyticsValue.StringVal(e.message())
            ))
        } else {
            // Non-HTTP failures carry no server text, so the status is Error(null); analytics
            // falls back to "error" when the exception has no message.
            messagesRepository.updateStatus(null, participantsPair, msg,
                ChatMsg.MsgStatus.Error(null)
            )
            analyticsManager.logEvent("number_messages_details_send", mapOf(
                "geo_code" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(participantsPair.myNumber)),
                "geo_code_to" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(participantsPair.friendNumber)),
                "status" to AnalyticsValue.StringVal("failed"),
                "error" to AnalyticsValue.StringVal(e.message ?: "error")
            ))
        }
    }

    /**
     * Flips an already stored message back to Sending instead of adding a new entry, and on
     * success does not add anything to chatsRepository.
     */
    suspend fun resendMsg(myNumber: String, friendNumber: String, message: ChatMsg, urlTemplate: PhoneProvider) {
        val participantsPair = ChatMessagesRepository.ParticipantsPair(myNumber, friendNumber)
        try {
            messagesRepository.updateStatus(null, participantsPair, message, ChatMsg.MsgStatus.Sending)
            // The returned pair's first element, as a Double, becomes the user's balance, and its
            // second is passed to updateStatus, where the Sending and error paths pass null.
            val sentNum = networkService.sendMessage(myNumber, friendNumber, message.text, urlTemplate)
            userRepository.setBalance(sentNum.first.toDouble())
            messagesRepository.updateStatus(sentNum.second, participantsPair, message, ChatMsg.MsgStatus.Sent)
            analyticsManager.logEvent("number_messages_details_send", mapOf(
                "geo_code" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(myNumber)),
                "geo_code_to" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(friendNumber)),
                "status" to AnalyticsValue.StringVal("success")
            ))
        } catch (e: Exception) {
            handleSendError(e, participantsPair, message)
        }
    }

    suspend fun sendMsg(myNumber: String, friendNumber: String, text: String, urlTemplate: PhoneProvider) {
        val date = Date()
        // Starts with id -1 and the current millis; one Date is formatted both as a UTC date-time
        // and as a time of day.
        val msg = ChatMsg(
            -1, System.currentTimeMillis(), text, emptyList(),
            ChatMsg.MsgStatus.Sending, myNumber, false, FormatUtils.utcDateTimeFormat.format(date),
            FormatUtils.timeFormat.format(date)
        )
        val participantsPair = ChatMessagesRepository.ParticipantsPair(myNumber, friendNumber)
        try {
            // Stored before the network call so the message appears as Sending while the request
            // runs; a failure here is also caught and handled below.
            messagesRepository.addMessage(participantsPair, msg)
            val sentNum = networkService.sendMessage(myNumber, friendNumber, text, urlTemplate)
            userRepository.setBalance(sentNum.first.toDouble())
            messagesRepository.updateStatus(sentNum.second, participantsPair, msg, ChatMsg.MsgStatus.Sent)

            // Reuses the creation Date, so the chat-list entry carries the moment the message was
            // written, not when sending finished.
            val msgDate = FormatUtils.utcDateTimeFormat.format(date)
            chatsRepository.addMessage(false, myNumber, friendNumber, text, msgDate)
            analyticsManager.logEvent("number_messages_details_send", mapOf(
                "geo_code" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(myNumber)),
                "geo_code_to" to AnalyticsValue.StringVal(AnalyticsHelper.formatPhone(friendNumber)),
                "status" to AnalyticsValue.StringVal("success")
            ))
        } catch (e: Exception) {
            handleSendError(e, participantsPair, msg)
        }
    }

    companion object

}
