package app.data.remote

import app.dto.VerificationNumberDto

interface StatusSource {
    /** The verification numbers the backend offers. */
    suspend fun checkStatus(): List<VerificationNumberDto>
}
