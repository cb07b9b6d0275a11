/*
 * Base bottom sheet dialog fragment whose body is the subclass's composable content.
 * onCreateDialog builds a CancelAwareDialog with getTheme and attaches a BottomSheetShowListener.
 * onCreateView wraps content in a ComposeView from ComposeViews. Both methods are final, so
 * subclasses can change only content, the theme and isDraggable.
 */
package app.ui3

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class ComposeBottomSheetDialogFragment : BottomSheetDialogFragment() {

    @Composable
    abstract fun content()

    /** Override to change the dialog theme. */
    override fun getTheme(): Int = R.style.Theme_Vibes_Dialog

    open fun isDraggable(): Boolean = false

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = CancelAwareDialog(context, getTheme())
        // The listener gets both the dialog and this fragment. It is attached before the dialog is
        // returned, so it is in place for the first show.
        dialog.setOnShowListener(BottomSheetShowListener(dialog, this))
        return dialog
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeViews.createComposeView(requireContext()) { content() }
    }

    class CancelAwareDialog(
        context: Context,
        theme: Int
    ) : BottomSheetDialog(context, theme) {

        override fun cancel() {
            super.cancel()
        }
    }
}
