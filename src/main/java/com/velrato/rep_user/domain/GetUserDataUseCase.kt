/*
 * GetUserDataUseCase is a bodiless class that only holds its UserRepository dependency.
 */
package com.velrato.rep_user.domain

class GetUserDataUseCase(
    val userRepository: UserRepository,
)
