/*
 * GetUserCoinsBalanceUseCase is a bodiless class that only keeps a UserRepository reference.
 */
package com.velrato.rep_user.domain

class GetUserCoinsBalanceUseCase(val userRepository: UserRepository)
