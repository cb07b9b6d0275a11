package com.velrato.core.data.repository

internal class VerificationNumbersRepositoryImpl(

) : VerificationNumbersRepository {
    override suspend fun fetchVerificationNumbers() {
        TODO("Not yet implemented")
    }
}
