package com.velrato.core_resources.widgets

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** Base of the app's full-screen dialogs: a DialogFragment that shows the given layout as its content. */
open class DismissDialogFragment(@LayoutRes contentLayoutId: Int) : DialogFragment(contentLayoutId)
