/*
 * GetUserStatusUseCase is a bodiless class that only keeps a UserRepository reference.
 */
package com.velrato.rep_user.domain

class GetUserStatusUseCase(val userRepository: UserRepository)
