package app.esim.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.analytics.MacaRuleFeature
import kotlin.jvm.functions.Function3
import com.velrato.core.ui.compose.dialog.sheetShape

/**
 * Adapts a composable lambda to the Function3 form of a ColumnScope content block: scope,
 * composer and an Int.
 */
class ModalSheetContent(
    val content: ComposableLambdaImpl,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(columnScope: ColumnScope, composer: Composer, it: Int) {
        // Sheet background: the drawable painted inside the clipped sheet shape
        val sheetBackground = Modifier
            .clip(sheetShape)
            .paint(painterResource(R.drawable.ic_hint_global), contentScale = ContentScale.g)
        // The modifier clips to sheetShape before painting, so the drawable never shows outside
        // the sheet's rounded corners.
        Box(modifier = sheetBackground, contentAlignment = Alignment.a) {
            MacaRuleFeature.renderComposable(content)
        }

    }
}
