/*
 * Runs one of five one-argument bodies chosen by arity. These return Unit, move verification to
 * the DocumentsValidation step, load every profile_names row as ProfileNameEntity, draw content
 * under a clip, or pass a semantics receiver to b_2.c.
 */
package app.lambdas3

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.profile.ProfileNameEntity
import app.verification.VerificationUiState
import com.velrato.feature_verification.verification_process.VerificationProcessContract

class SwitchFunction1(@JvmField val arity: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (arity) {
            0 -> return Unit
            1 -> {
                val updateState = p1 as VerificationUiState
                return updateState.copy(VerificationProcessContract.Step.DocumentsValidation)
            }
            2 -> {
                val connection = p1 as r3.b_2
                val statement = connection.a1("SELECT * FROM profile_names")
                try {
                    // Both column indexes are looked up by name once, before iterating, and are
                    // reused for every row.
                    val iccIndex = m3.e_2.c(statement, "icc")
                    val titleIndex = m3.e_2.c(statement, "title")
                    val arrayList = ArrayList<ProfileNameEntity>()
                    // Reads one row per W0 call until it reports false; an empty table gives an
                    // empty list.
                    while (statement.W0()) {
                        arrayList.add(ProfileNameEntity(statement.n(iccIndex), statement.n(titleIndex)))
                    }
                    return arrayList
                } finally {
                    // Runs on a normal return and on any exception, so the statement is closed
                    // either way.
                    statement.close()
                }
            }
            3 -> {
                val drawWithContent = p1 as L0.c_2
                val drawContext = drawWithContent.w1()
                // Read before drawing so that the finally block can hand the same size back.
                val previousSize = drawContext.d()
                drawContext.a().q()
                try {
                    // Clips only at the top edge while the content is drawn.
                    drawContext.a.b(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                    drawWithContent.S1()
                } finally {
                    // Placed in finally so it still runs if drawing the content throws.
                    C.r_2.b(drawContext, previousSize)
                }
                return Unit
            }
            else -> {
                androidx.compose.ui.semantics.b_2.c(p1 as SemanticsPropertyReceiver)
                return Unit
            }
        }
    }
}
