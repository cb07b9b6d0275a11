package com.velrato.core.data.repository

internal class TempUserRepositoryImpl(

) : TempUserRepository {

    override suspend fun fetchTempUserToken() {
        TODO("Not yet implemented")
    }

    override suspend fun <T> withRegistrationLock(block: suspend () -> T): T {
        TODO("Not yet implemented")
    }
}
