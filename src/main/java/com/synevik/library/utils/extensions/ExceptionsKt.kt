/*
 * Converts Retrofit HTTP failures into the SDK's own exception types: the error text is parsed
 * into NRequestError, and the status code decides which exception replaces the original throwable.
 */
package com.synevik.library.utils.extensions

import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.synevik.library.repository.models.NRequestError
import com.synevik.library.repository.remote.deserializers.ResponseErrorDeserializer

import retrofit2.HttpException

fun HttpException?.toRequestError(): NRequestError? {
    return try {
        // Parses the HttpException message string, not the response body, with a Gson that uses
        // ResponseErrorDeserializer; malformed JSON gives null.
        GsonBuilder()
                .apply { registerTypeAdapter(NRequestError::class.java, ResponseErrorDeserializer()) }
                .create()
                .fromJson(this?.message(), NRequestError::class.java)
    }
    catch (e : JsonSyntaxException) {
        null
    }
}

fun Throwable.isUnauthorized(): Boolean {
    if (this is HttpException) {
        if (this.code() == 401 || this.code() == 403) {
            return true
        }
    }

    return false
}

fun Throwable.mapException(): Throwable {
    if (isUnauthorized()) {
        // This cast cannot fail, because isUnauthorized returns true only for an HttpException
        // with code 401 or 403.
        val error = (this as HttpException).toRequestError()
        // An unparsable error gives AccessRestrictionException, and an unrecognised error type
        // keeps the original exception.
        return when {
            error == null -> {
                AccessRestrictionException()
            }
            error.type == "password_authorization_required" -> {
                PasswordRequiredException()
            }
            error.type == "unauthorized" -> {
                WrongPasswordException()
            }
            else -> this
        }
    } else {
        if (this is HttpException && this.code() == 404) {
            return ChatDeletedException()
        } else if (this is HttpException && (this.code() == 400 || this.code() == 406)) {
            return ChatAccessException()
        } else if (this is HttpException && this.code() == 429) {
            return TooManyRequestsException()
        } else {
            return this
        }
    }
}
