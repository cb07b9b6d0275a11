package app.loader.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.feature.ui.UiState
import com.velrato.core.ui.compose.animation.EsimLoaderAnimation

/**
 * Full-screen loader shown while the app loads its start data: the spinner turns while the state is loading and
 * stops when loading ends.
 */
@Composable
fun LoaderScreen(state: UiState, modifier: Modifier?) {
    Box(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(EsimColorDefaults.localColors.current.bgPrimary),
        contentAlignment = Alignment.Center
    ) {
        EsimLoaderAnimation(modifier = Modifier.size(48.dp), spin = state.isLoading)
    }
}
