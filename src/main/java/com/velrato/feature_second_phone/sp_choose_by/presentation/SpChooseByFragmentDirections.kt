/*
 * Navigation directions holder with no actions, only an empty companion.
 */
package com.velrato.feature_second_phone.sp_choose_by.presentation

class SpChooseByFragmentDirections private constructor() {

    companion object
}
