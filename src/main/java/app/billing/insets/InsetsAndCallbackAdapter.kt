/*
 * Adapts one target object to three callback roles: a billing activity result handler, a window
 * insets listener, and an OkHttp callback that resumes a coroutine continuation. Each override
 * casts target to the type its role needs, so only the overrides matching the object passed at
 * construction can run, and the others throw ClassCastException. The insets path sets the margins
 * of the action mode view from the insets and keeps the status guard view D sized to match. It may
 * also pass on a top inset of 0.
 */
package app.billing.insets

import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import b2.D_2
import b2.a0_2
import b2.y0_2
import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.play_billing.w_2
import h.a_2
import java.io.IOException
import k.g_2
import kotlinx.coroutines.d_2
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import q.g0_2

class InsetsAndCallbackAdapter(
  private val target: Any
) : Callback, D_2, a_2<ActivityResult> {

  /**
   * Gets a billing response code from the intent with w_2.e and sends it, with the intent extras,
   * to the activity's receiver f when one is set. It logs unless the result is RESULT_OK (-1) with
   * code 0, and finishes the activity in every case.
   */
  override fun b(result: ActivityResult) {
      val activity = target as ProxyBillingActivityV2
      val intent = result.b
      val i = w_2.e(intent, "ProxyBillingActivityV2").a
      val resultReceiver = activity.f
      if (resultReceiver != null) {
          resultReceiver.send(i, intent?.extras)
      }
      val resultCode = result.a
      if (resultCode != -1 || i != 0) {
          w_2.i("ProxyBillingActivityV2", "External offer dialog finished with resultCode: $resultCode and billing's responseCode: $i")
      }
      activity.finish()
  }

    override fun c(view: View, insets: y0_2): y0_2 {
        val systemWindowInsetTop = insets.d()
        val delegate = target as g_2
        val context = delegate.k_3
        var systemWindowInsetTop2 = insets.d()
        val actionModeView = delegate.v
        val showStatusGuard: Boolean
        if (actionModeView != null && actionModeView.layoutParams is ViewGroup.MarginLayoutParams) {
            val layoutParams = delegate.v.layoutParams as ViewGroup.MarginLayoutParams
            val changed: Boolean
            if (delegate.v.isShown) {
                if (delegate.A0 == null) {
                    delegate.A0 = Rect()
                    delegate.B0 = Rect()
                }
                val rect = delegate.A0
                val rect2 = delegate.B0
                // Rect.set takes left, top, right and bottom, so insets b, d, c and a fill those
                // slots; rect then serves as the in-out argument of the computation below.
                rect.set(insets.b(), insets.d(), insets.c(), insets.a())
                val group = delegate.B
                if (Build.VERSION.SDK_INT >= 29) {
                    g0_2.a_2.a(group, rect, rect2)
                } else {
                    // The reflective lookup runs once per process because the flag is set before
                    // the attempt; if the method is missing, b stays null and the call is skipped,
                    // leaving rect at the raw inset values.
                    if (!g0_2.a) {
                        g0_2.a = true
                        try {
                            g0_2.b = View::class.java.getDeclaredMethod("computeFitSystemWindows", Rect::class.java, Rect::class.java)
                            if (!g0_2.b.isAccessible) {
                                g0_2.b.isAccessible = true
                            }
                        } catch (e: NoSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.")
                        }
                    }
                    val method = g0_2.b
                    if (method != null) {
                        try {
                            method.invoke(group, rect, rect2)
                        } catch (e: Exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                        }
                    }
                }

                val top = rect.top
                val left = rect.left
                val right = rect.right
                val rootInsets = a0_2.e_2.a(delegate.B)
                val insetLeft = if (rootInsets == null) 0 else rootInsets.b()
                val insetRight = if (rootInsets == null) 0 else rootInsets.c()
                val marginsChanged: Boolean
                // Margins are written only when they differ, so repeated identical insets leave
                // changed false and request no layout.
                if (layoutParams.topMargin == top && layoutParams.leftMargin == left && layoutParams.rightMargin == right) {
                    marginsChanged = false
                } else {
                    layoutParams.topMargin = top
                    layoutParams.leftMargin = left
                    layoutParams.rightMargin = right
                    marginsChanged = true
                }

                // A guard is created only for a positive top when none exists. It is added hidden
                // at full width, with height equal to the top margin; gravity 51 is Gravity.TOP or
                // Gravity.LEFT. For top 63 and root side insets of 0, the guard is 63 high with
                // zero side margins.
                if (top > 0 && delegate.D == null) {
                    val newGuard = View(context)
                    delegate.D = newGuard
                    newGuard.visibility = View.GONE
                    val params = FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51)
                    params.leftMargin = insetLeft
                    params.rightMargin = insetRight
                    delegate.B.addView(delegate.D, -1, params)
                } else {
                    val existingGuard = delegate.D
                    if (existingGuard != null) {
                        val guardParams = existingGuard.layoutParams as ViewGroup.MarginLayoutParams
                        if (guardParams.height != layoutParams.topMargin || guardParams.leftMargin != insetLeft || guardParams.rightMargin != insetRight) {
                            guardParams.height = layoutParams.topMargin
                            guardParams.leftMargin = insetLeft
                            guardParams.rightMargin = insetRight
                            delegate.D.layoutParams = guardParams
                        }
                    }
                }

                val statusGuard = delegate.D
                showStatusGuard = statusGuard != null
                // The colour is picked only while the guard is not yet visible, so it follows the
                // light status bar flag at the moment the guard appears.
                if (statusGuard != null && statusGuard.visibility != View.VISIBLE) {
                    val guardView = delegate.D
                    // 0x2000: light status bar requested
                    guardView.setBackgroundColor(
                        if ((guardView.windowSystemUiVisibility and 0x2000) != 0) {
                            context.getColor(2131099654)
                        } else {
                            context.getColor(2131099653)
                        }
                    )
                }
                if (!delegate.I && showStatusGuard) {
                    systemWindowInsetTop2 = 0
                }
                changed = marginsChanged
            } else if (layoutParams.topMargin != 0) {
                layoutParams.topMargin = 0
                showStatusGuard = false
                changed = true
            } else {
                showStatusGuard = false
                changed = false
            }

            if (changed) {
                delegate.v.layoutParams = layoutParams
            }
        } else {
            showStatusGuard = false
        }

        val guard = delegate.D
        if (guard != null) {
            // Runs on every pass, so an existing guard is hidden whenever v is missing, lacks
            // margin params or is not shown.
            guard.visibility = if (showStatusGuard) View.VISIBLE else View.GONE
        }

        val newInsets = if (systemWindowInsetTop != systemWindowInsetTop2) {
            insets.f(insets.b(), systemWindowInsetTop2, insets.c(), insets.a())
        } else {
            insets
        }
        return a0_2.j(view, newInsets)
  }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Call, e: IOException) {
        val continuation = target as d_2<Response>
        // The continuation is resumed only when v() returns true; otherwise the error or response
        // is not delivered.
        if (continuation.v()) {
            continuation.resumeWith(Result.failure(e))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Call, response: Response) {
        val continuation = target as d_2<Response>
        if (continuation.v()) {
            continuation.resumeWith(Result.success(response))
        }
    }
}
