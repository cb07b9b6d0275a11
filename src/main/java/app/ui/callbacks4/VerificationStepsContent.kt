/*
 * Composable content lambda that emits one ValidationSection per requirement, in list order. Only
 * the section at index 0 gets isFirst set to true. selectedField pairs a requirement code with a
 * string: that string goes only to the section whose code matches, and every other section gets
 * null.
 */
package app.ui.callbacks4

import I.A_2
import androidx.compose.runtime.Composer
import app.ui.compose5.DebouncedClickHandler
import com.velrato.feature_verification.verification_process.validation.ui.ValidationSection
import kotlin.jvm.functions.Function3
import kotlin.collections.s_2
import ui.verification.RequirementUiState
import ui.verification.VerificationUiState

/**
 * Content slot lambda for VerificationStepPage.
 * Iterates requirements and creates a ValidationSection for each.
 */
class VerificationStepsContent(private val steps: VerificationUiState, private val selectedField: Pair<String, String>?, private val onValueChange: Function1<Any?, Unit>, private val onSubmit: DebouncedClickHandler) : Function3<A_2, Composer, Int, Unit> {
    override fun invoke(p1: A_2, p2: Composer, p3: Int) {
        // When shouldExecute reports false, skipToGroupEnd keeps the previous composition instead
        // of emitting the sections again.
        if (p2.shouldExecute((p3 and 17) != 16, p3 and 1)) {
            val it = steps.requirements.iterator()
            var index = 0
            while (it.hasNext()) {
                val next = it.next()
                val i = index + 1
                var substring: String? = null
                // index starts at 0 and only grows, so this branch is reached only if the count
                // overflows Int.
                if (index < 0) {
                    s_2.p()
                }
                val requirement = next as RequirementUiState
                val isFirst = index == 0
                var pair = selectedField
                // For example, selectedField ("ID", "abc") passes "abc" to the section whose code
                // is "ID" and null to all others; a null selectedField gives null to every
                // section.
                if (pair != null) {
                    val first = pair.first as String
                    if (first != requirement.code) {
                        pair = null
                    }
                    if (pair != null) {
                        substring = pair.second as String
                    }
                }
                ValidationSection(requirement, isFirst, substring, onValueChange, onSubmit, p2, 0)
                index = i
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
