package com.velrato.core.data.datasource.local

import app.dto.AuthSessionDto

/** The stored auth session (tokens, provider, adopted Firebase user), read and changed in place. */
interface AuthSessionLocalDataSource {
    fun getSession(): AuthSessionDto

    /** Replaces the session with transform(current) and persists it. */
    fun update(transform: (AuthSessionDto) -> AuthSessionDto)
}
