/*
 * Base of the bottom sheet dialogs that show an XML layout: the layout id that the subclass (or
 * its Hilt base) passes in is inflated as the sheet's content.
 */
package com.velrato.lib_android_base

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment(@LayoutRes contentLayoutId: Int) :
    BottomSheetDialogFragment(contentLayoutId)
