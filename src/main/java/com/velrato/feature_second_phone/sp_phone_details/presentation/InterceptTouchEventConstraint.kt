/*
 * A ConstraintLayout that overrides touch interception and window detachment but defers both to
 * the base class, so children receive touches exactly as in a plain ConstraintLayout.
 */
package com.velrato.feature_second_phone.sp_phone_details.presentation

import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

internal class InterceptTouchEventConstraint protected constructor() : ConstraintLayout(null, null) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        val x = ev.x
        val y = ev.y
        if (action == MotionEvent.ACTION_DOWN) {}
        return super.onInterceptTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
