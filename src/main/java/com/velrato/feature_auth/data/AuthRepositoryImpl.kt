/*
 * Translates replies from a verification API, an SMS sender and an identity service into the app's
 * VerifyResult, SendResult and ResendResult types. The confirm and resend paths first get an
 * idToken from the identity service with refreshToken(null, false) and stop with NoSession when
 * none comes back. The send path calls the SMS sender directly. Rate-limit failures carry a retry
 * delay, other failures carry the server message, and transport errors become NetworkError.
 */
package com.velrato.feature_auth.data

import com.velrato.core_network.data.entity.ApiErrorCode
import app.auth2.IdentityService
import app.auth.model.ResendResult
import app.auth.model.SendResult
import app.auth.model.VerifyResult
import app.sms.result.SendOutcome
import app.sms.result.SmsSender
import app.remote.RemoteSource
import auth.verification.VerificationApi
import auth.verification.VerificationResult

/**
 * Keeps no state of its own, so each call is independent of the others.
 */
internal class AuthRepositoryImpl(
	private val emailVerificationDataSource: VerificationApi,
	private val passwordResetDataSource: SmsSender,
	private val firebaseUserDataSource: IdentityService,
) : RemoteSource {

	override suspend fun confirmVerificationCode(code: String): VerifyResult {
		// A null refresh result or a null idToken returns before confirm is called.
		val idToken = firebaseUserDataSource.refreshToken(null, false)?.idToken ?: return VerifyResult.NoSession
		// Only ConfirmResult means success. A SendResult reply to this call maps to Failed(null).
		return when (val result = emailVerificationDataSource.confirm(idToken, code)) {
			is VerificationResult.ConfirmResult ->
				VerifyResult.Verified

			is VerificationResult.Failure -> when (result.code) {
				ApiErrorCode.AuthActionTokenInvalid.code ->
					VerifyResult.InvalidOrExpired

				ApiErrorCode.AuthActionRateLimited.code ->
					VerifyResult.RateLimited((result.retryAfterSeconds ?: 60).coerceIn(0, 600))

				else ->
					VerifyResult.Failed(result.message)
			}

			VerificationResult.Transport ->
				VerifyResult.NetworkError

			is VerificationResult.SendResult ->
				VerifyResult.Failed(null)
		}
	}

	override suspend fun sendPasswordResetEmail(phone: String, tone: String): SendResult =
		when (val result = passwordResetDataSource.send(phone, tone)) {
			is SendOutcome.SendResult ->
				SendResult.Sent
			is SendOutcome.Failure ->
				if (result.code == ApiErrorCode.AuthActionRateLimited.code)
					// Unlike the verification paths, retryAfterSeconds is passed on as is, with no
					// default and no clamp.
					SendResult.RateLimited(result.retryAfterSeconds)
				else
					SendResult.Failed(result.message)
			SendOutcome.Transport ->
				SendResult.NetworkError
		}

	override suspend fun sendVerificationCode(idToken: String): ResendResult {
		// The refreshed token is the session credential here, and the idToken parameter goes to
		// sendCode as its second argument.
		val firebaseToken = firebaseUserDataSource.refreshToken(null, false)?.idToken ?: return ResendResult.NoSession
		// Only SendResult counts as success here. An "already_verified" status becomes
		// AlreadyVerified, and the cooldown gets the same 60-second default and 0..600 clamp.
		return when (val result = emailVerificationDataSource.sendCode(firebaseToken, idToken)) {
			is VerificationResult.SendResult ->
				if (result.status == "already_verified") ResendResult.AlreadyVerified
				else ResendResult.Sent((result.cooldownSeconds ?: 60).coerceIn(0, 600))

			is VerificationResult.Failure -> when (result.code) {
				ApiErrorCode.AuthActionRateLimited.code ->
					ResendResult.RateLimited((result.retryAfterSeconds ?: 60).coerceIn(0, 600))
				else ->
					ResendResult.Failed(result.message)
			}

			VerificationResult.Transport ->
				ResendResult.NetworkError

			is VerificationResult.ConfirmResult ->
				ResendResult.Failed(null)
		}
	}
}
