/*
 * Places the legal footer between a 15 dp gap above and a 25 dp gap below, as the last animated
 * block of the result screen's scrollable column.
 */
package paymentresult

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.menu.LegalFooter

@Composable
fun AnimatedVisibilityScope.SpacedBlockContent() {
    Column {
        Spacer(modifier = Modifier.height(15.dp))
        LegalFooter.renderFooter()
        Spacer(modifier = Modifier.height(25.dp))
    }
}
