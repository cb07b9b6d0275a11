/*
 * Picks one of four conversions by the constructor's kind: building an A.n_2 from the four fields
 * of an I0.f_2, putting a SignInUiState into its loading state, updating a ui.motion.B_2, or
 * rebuilding an l1.y_2 from a nine-element list. The list branch reads positions 0 to 8 in the
 * same order that l1.y_2 takes its arguments, and runs each stored value through its matching
 * converter on l1.S_2 or l1.W_2.
 */
package app.lambdas

import app.signin.SignInUiState

class ListToStateFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any {
        when (kind) {
            0 -> {
                val o = it as I0.f_2
                return A.n_2(o.a, o.b, o.c, o.d)
            }
            1 -> {
                // Sets loading and also clears showUnverifiedDialog, so a dialog that is still
                // open is hidden when the loading starts.
                val s = it as SignInUiState
                return s.copy(isLoading = true, showUnverifiedDialog = false)
            }
            2 -> {
                val j = it as render.Z_2
                val k = j as ui.motion.B_2
                // p is cleared before c1.f_2.f(k).U() runs, so that call sees the new value. This
                // branch always returns false.
                k.p = false
                c1.f_2.f(k).U()
                return false
            }
            else -> {
                // The list must hold at least nine entries; a shorter list throws
                // IndexOutOfBoundsException when it is indexed.
                val values = it as List<*>
                val alignValue = values[0]
                // textAlign, textDirection, lineHeight, lineBreak and hyphens are required: a null
                // stored value, or a converter that gives null, fails at !!. Each result is then
                // unwrapped through its a field.
                val textAlign = (if (alignValue != null) l1.S_2.r.c.invoke(alignValue) as w1.g_2? else null)!!.a
                val directionValue = values[1]
                val textDirection = (if (directionValue != null) l1.S_2.s.c.invoke(directionValue) as w1.i_2? else null)!!.a
                val lineHeightValue = values[2]
                val lineHeight = (if (lineHeightValue != null) l1.S_2.w.c.invoke(lineHeightValue) as z1.p_2? else null)!!.a
                val indentValue = values[3]
                // For the indent, platform style, line-height style and motion entries, null or
                // false means the value is absent, and the result stays null.
                val textIndent = if (indentValue == false || indentValue == null) {
                    null
                } else {
                    (l1.S_2.m.c as Function1<Any?, Any?>).invoke(indentValue) as w1.l_2?
                }
                val platformValue = values[4]
                val platformStyle = if (platformValue == false || platformValue == null) {
                    null
                } else {
                    (l1.W_2.a.c as Function1<Any?, Any?>).invoke(platformValue) as l1.B_2?
                }
                val lineHeightStyleValue = values[5]
                val lineHeightStyle = if (lineHeightStyleValue == false || lineHeightStyleValue == null) {
                    null
                } else {
                    (l1.S_2.B.c as Function1<Any?, Any?>).invoke(lineHeightStyleValue) as w1.f_2?
                }
                val lineBreakValue = values[6]
                // Unlike the other entries that accept false, lineBreak still goes through !!, so
                // a false or null entry here throws.
                val lineBreak = (if (lineBreakValue == false || lineBreakValue == null) {
                    null
                } else {
                    (l1.W_2.c.c as Function1<Any?, Any?>).invoke(lineBreakValue) as w1.e_2?
                })!!.a
                val hyphensValue = values[7]
                val hyphens = (if (hyphensValue != null) l1.S_2.t.c.invoke(hyphensValue) as w1.d_2? else null)!!.a
                val motionValue = values[8]
                val textMotion = if (motionValue != false && motionValue != null) {
                    (l1.W_2.d.c as Function1<Any?, Any?>).invoke(motionValue) as w1.m_2?
                } else {
                    null
                }
                return l1.y_2(
                    textAlign,
                    textDirection,
                    lineHeight,
                    textIndent,
                    platformStyle,
                    lineHeightStyle,
                    lineBreak,
                    hyphens,
                    textMotion
                )
            }
        }
    }
}
