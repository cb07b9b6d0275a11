/*
 * Holds no navigation actions from this dialog and cannot be instantiated.
 */
package com.velrato.feature_second_phone.sp_filter.by_type.presentation

class SpFilterTypesDialogFragmentDirections private constructor() {
    companion object
}
