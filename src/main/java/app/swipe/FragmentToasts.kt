/*
 * Show a success or error toast pinned to the top of the fragment's content layout, with its top
 * margin taken from a dimension resource.
 */
package app.swipe

import androidx.fragment.app.Fragment

fun Fragment.showSuccess(text: String) = ToastManager.show(ToastView.ToastFactory.create(
        requireContext(), text, R.drawable.success_icon, false),
        requireView(),
        bottomOffset = resources.getDimensionPixelSize(R.dimen.toastTopOffset))


fun Fragment.showError(text: String) = ToastManager.show(ToastView.ToastFactory.create(
        requireContext(), text, R.drawable.error_icon, true),
        requireView(),
        bottomOffset = resources.getDimensionPixelSize(R.dimen.toastTopOffset))
