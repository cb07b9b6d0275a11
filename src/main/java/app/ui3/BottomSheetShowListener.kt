package app.ui3

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Show listener of every ComposeBottomSheetDialogFragment dialog: opens the sheet fully expanded
 * (no collapsed peek) and lets it be dragged only when the fragment's isDraggable() says so.
 */
class BottomSheetShowListener(
    private val dialog: BottomSheetDialog,
    private val fragment: ComposeBottomSheetDialogFragment
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface?) {
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
            isDraggable = fragment.isDraggable()
        }
    }
}
