/*
 * Shows a highlighted toast with a check icon over the fragment's content, offset by the standard
 * padding; nothing appears while the fragment has no view.
 */
package com.velrato.core_resources.widgets.toast

import androidx.fragment.app.Fragment
import com.velrato.core_resources.R

fun Fragment.showToast(text: String) {

    val toastView = ToastView(requireContext()).apply {
        this.text = text
        iconResId = R.drawable.ic_stroke_check
        highlighted = true
    }
    val topMargin = toastView.resources.getDimensionPixelSize(R.dimen.standard_padding)
    ToastViewHelper.show(toastView, view, topMargin)

}
