package com.velrato.core.data.repository

internal class UserDynamicStatusRepositoryImpl(

) : UserDynamicStatusRepository {
    override suspend fun fetchUserStatuses() {
        TODO("Not yet implemented")
    }
}
