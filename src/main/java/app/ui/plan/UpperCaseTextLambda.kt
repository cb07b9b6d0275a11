/*
 * Composable content that shows the plan's dataAmount in upper case as section text, recoloured
 * with the given colour. It skips when the composer reports that nothing changed.
 */
package app.ui.plan

import androidx.compose.runtime.Composer
import app.reactivate.NewPlanUiState
import androidx.compose.ui.text.TextStyle
import java.util.Locale

class UpperCaseTextLambda(
    @JvmField val label: NewPlanUiState,
    @JvmField val locale: Locale?,
    @JvmField val textStyle: TextStyle,
    @JvmField val color: Long
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
            // The locale must be non-null whenever this content runs, and a null locale throws
            // here.
            val text = label.dataAmount.uppercase(locale!!)
            // Same style with only the colour replaced.
            PlanComponents.SectionText(
              text,
              TextStyle.copy(textStyle, color, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214),
              null,
              p1,
              0,
              4
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
