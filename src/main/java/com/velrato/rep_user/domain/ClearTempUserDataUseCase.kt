/*
 * Holds a TempUserRepository passed in through its constructor; declares no methods.
 */
package com.velrato.rep_user.domain

class ClearTempUserDataUseCase(
    val tempUserRepository: TempUserRepository,
) {
}
