/*
 * Holds a UserRepository given at construction and declares no methods.
 */
package com.velrato.rep_user.domain

class SetUserBalanceUseCase(val userRepository: UserRepository) {

}
