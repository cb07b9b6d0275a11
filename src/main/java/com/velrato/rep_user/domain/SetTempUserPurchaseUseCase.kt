/*
 * Holds a TempUserRepository given at construction and declares no methods.
 */
package com.velrato.rep_user.domain

class SetTempUserPurchaseUseCase(val tempUserRepository: TempUserRepository) {

}
