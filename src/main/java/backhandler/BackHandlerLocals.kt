package backhandler

import android.content.ContextWrapper
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

import backowner.BackHandlerOwner
import viewtree.ViewTreeParents

object BackHandlerLocals {

    val backHandlerOwnerLocal = compositionLocalOf<BackHandlerOwner?> { null }

    // Returns the current BackHandlerOwner in a Compose/View context.
    @Composable
    fun findBackHandlerOwner(): BackHandlerOwner? {
        // Use the owner provided through the composition local, if any.
        backHandlerOwnerLocal.current?.let { return it }

        // Prefer the ViewTree owner if available.
        // Fallback: walk up from LocalView to any ancestor that has an owner attached as a tag.
        val view = LocalView.current
        // Walks up from LocalView and returns the first owner tagged on the view or an ancestor.
        var v: View? = view
        while (v != null) {
            val o = v.getTag(R.id.backhandler_owner) as? BackHandlerOwner
            if (o != null) return o
            v = ViewTreeParents.parentOf(v) as? View
        }

        // Last resort: search the chain of wrapped contexts.
        var ctx = LocalContext.current
        // Only ContextWrapper instances are tested, and the loop ends at the first base context
        // that is not one.
        while (ctx is ContextWrapper) {
            if (ctx is BackHandlerOwner) return ctx
            ctx = ctx.baseContext
        }

        return null
    }

}
