/*
 * Extension helpers for views: index lookup, fade and scale animations, avatar binding, list
 * dividers, link touch handling, keyboard dismissal, and a lifecycle owner tied to a view's
 * attachment. The lifecycleOwner property builds one owner per view and caches it in a tag. Its
 * state then follows attach and detach events through OnAttachListener and OnDetachListener, and
 * the view tree's lifecycle through ViewLifecycleOwner. fadeOut and fadeIn work together through
 * visibility: fadeOut marks the view gone only when its animation ends.
 */
package com.synevik.library.utils.extensions

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import coil3.util.CoilUtils
import com.tornelin.widget.AvatarDrawable
import com.tornelin.widget.AvatarView
import com.synevik.library.R
import com.synevik.library.ui.screens.knowledge_base.categories.details.adapters.CategoriesDetailsAdapter
import com.synevik.library.utils.linkify.HcBetterLinkMovementMethod
import com.synevik.library.utils.views.divider.InsetItemDecoration

/**
 * Returns null for a null index or one outside 0 until childCount, e.g. index 3 in a group with
 * three children.
 */
fun ViewGroup.getChildOrNull(index: Int?): View? {
    return when (index) {
        null -> null
        in 0 until childCount -> getChildAt(index)
        else -> null
    }
}

fun View.fadeOut(duration: Long) {
    // A gone view is left alone. Otherwise alpha animates to 0, and the view is marked gone only
    // at the end, so it stays visible during the fade.
    if (isGone) return
    animate()
        .setDuration(duration)
        .alpha(0f)
        .withEndAction { isGone = true }
}

fun AvatarView.bindAvatar(
    avatar: String?,
    name: String?,
    backgroundColor: Int,
    fallbackDrawable: Drawable? = null,
) {
    val init = name.getInitials()
    // Cancels any earlier image request for this view so its late result cannot replace what is
    // bound here.
    CoilUtils.dispose(this)
    setTextColor(Color.WHITE)
    setBackgroundPlaceholderColor(backgroundColor)
    setPlaceholderText(init)
    setVolumetricType(AvatarDrawable.Volumetric.PLACEHOLDER)
    setTextTypeface(context.getFontCompat(R.font.lato_bold))

    // Image source priority is a non-blank avatar string, then fallbackDrawable, then none; the
    // initials placeholder above is styled in every case.
    when {
        !avatar.isNullOrBlank() -> {
            loadAvatar(avatar)
        }
        fallbackDrawable != null -> {
            setImageDrawable(fallbackDrawable)
        }
        else -> {
            setImageDrawable(null)
            CoilUtils.dispose(this)
        }
    }
}

/**
 * Returns the owner cached under the tag key when there is one. Otherwise it creates an owner,
 * wires it to attach and detach events, and caches it, so every call on this view shares one
 * owner.
 */
val View.lifecycleOwner: LifecycleOwner
    get() {
        (getTag(2131429270) as? LifecycleOwner)?.let { return it }

        val owner = ViewLifecycleOwner()
        owner.registry = LifecycleRegistry(owner)
        if (isAttachedToWindow) {
            // Same steps as OnAttachListener, run right away for an attached view
            if (owner.registry.currentState == Lifecycle.State.DESTROYED) {
                owner.registry = LifecycleRegistry(owner)
            }
            owner.registry.currentState = Lifecycle.State.CREATED

            // Observing the tree lifecycle makes the owner copy each of its events, and the
            // assignment aligns the state at once, e.g. CREATED becomes RESUMED when the tree is
            // resumed.
            findViewTreeLifecycleOwner()?.lifecycle?.let { treeLifecycle ->
                treeLifecycle.addObserver(owner)
                if (owner.registry.currentState != treeLifecycle.currentState) {
                    owner.registry.currentState = treeLifecycle.currentState
                }
            }

            // If the view has detached by now, the owner is unhooked and destroyed; otherwise a
            // detach listener will end it later.
            if (!isAttachedToWindow) {
                findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(owner)

                if (owner.registry.currentState != Lifecycle.State.DESTROYED) {
                    owner.registry.currentState = Lifecycle.State.DESTROYED
                }
            } else {
                addOnAttachStateChangeListener(
                    OnDetachListener(
                        targetView = this,
                        view = this,
                        observer = owner
                    )
                )
            }
        } else {
            // The view is not attached yet, so the owner keeps its fresh registry's initial state
            // until OnAttachListener runs.
            addOnAttachStateChangeListener(
                OnAttachListener(
                    targetView = this,
                    view = this,
                    observer = owner
                )
            )
        }
        setTag(2131429270, owner)
        return owner
    }

fun View.fadeIn(duration: Long) {
    // Acts only on a view that is not visible; a view still running fadeOut counts as visible, so
    // the call does nothing then.
    if (!isVisible) {
        alpha = 0f
        isVisible = true
        animate().setDuration(duration).alpha(1f)
    }
}

fun View.showWithScale() {
    if (!isVisible) {
        alpha = 0f
        scaleX = 0f
        scaleY = 0f
        isVisible = true
        animate()
            .setDuration(200)
            .alpha(1f)
            .scaleX(1f)
            .scaleY(1f)
    }
}

fun RecyclerView.addInsetDecoration(
    dividerHeightPx: Int,
    defaultDividerMarginPx: Int = 0,
    @ColorInt color: Int?,
    contextCheck: CategoriesDetailsAdapter? = null
) {
    // A fixed 1 dp, converted to pixels, is passed to the decoration together with
    // dividerHeightPx.
    val height = context.dpToPxInt(1)
    InsetItemDecoration(ColorDrawable(color!!), dividerHeightPx, defaultDividerMarginPx, color, height, contextCheck).let {
        it.orientation = LinearLayout.VERTICAL
        addItemDecoration(it)
    }
}

fun removeFromParent(child: View?) {
    // Does nothing for a null child, a child without a parent, or one whose parent is not a
    // ViewGroup.
    if (child == null || child.parent == null || child.parent !is ViewGroup) return
    (child.parent as ViewGroup).removeView(child)
}

fun TextView.setLinkListeners(
    onLinkClicked: (String) -> Unit,
    onLinkLongClicked: ((String) -> Unit)?,
    onLongPressRegistered: (Boolean?) -> Unit
) {
    val btlmm = object : HcBetterLinkMovementMethod() {
        override fun onTouchEvent(textView: TextView, text: Spannable, event: MotionEvent): Boolean {
            val action = super.onTouchEvent(textView, text, event)
            // After every touch event, whatever its action, the base class's longPressRegistered
            // value is passed to the caller.
            onLongPressRegistered(longPressRegistered)
            return action
        }
    }
    btlmm.apply {
        setOnLinkClickListener {
            onLinkClicked(it)
        }
        setOnLinkLongClickListener {
            onLinkLongClicked?.invoke(it)
        }
    }
    movementMethod = btlmm
}

fun requestFocusAndHideKeyboard(
    focusable: View,
    fromView: View
) {
    val context = fromView.context
    context.hideKeyboard(null)
    // In touch mode a view takes focus only if it is focusable in touch mode, so these flags let
    // requestFocus move focus here.
    focusable.isFocusable = true
    focusable.isClickable = true
    focusable.isFocusableInTouchMode = true
    focusable.requestFocus()
}
