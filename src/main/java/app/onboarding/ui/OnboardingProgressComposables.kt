/*
 * Builds the onboarding progress screen. StepProgressBar stacks a percentage ring and a title
 * between two equal flexible spacers on a brushed background. PercentageProgressIndicator animates
 * the incoming fraction and hands the animated State to ProgressRingDrawer. The same animated
 * value drives both the ring and the number in its centre, so the two stay in step during the 600
 * ms tween.
 */
package app.onboarding.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.esim.theme.EsimColorDefaults
import app.esim.theme.TextStyles
import app.ui.compose5.BrushPalette
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel
import kotlin.ranges.coerceIn

@Composable
fun PercentageProgressIndicator(
    progress: Float,
    modifier: Modifier
) {
    // The target is clamped to 0..1, so inputs like 1.2 or -0.1 never push the arc past a full
    // turn or below zero. The State object itself is passed on, not its value, so the drawer reads
    // it at draw time.
    val animatedProgress = animateFloatAsState(
        targetValue = progress.coerceIn(0f, 1f),
        animationSpec = tween(
            durationMillis = 600,
            easing = A.E_2.a
        ),
        label = "ProgressAnimation"
    )

    Box(
        modifier = modifier
            .aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        val trackColor = EsimColorDefaults.localColors.current.bgPrimary
        val progressColor = Color(4_280_439_797L)
        // Width is converted from dp with the current density, so the ring keeps the same physical
        // thickness on every screen.
        val strokeStyle = Stroke(
            width = with(LocalDensity.current) { 24.dp.toPx() },
            cap = StrokeCap.Round
        )
        Canvas(
            modifier = Modifier.fillMaxSize(),
            onDraw = remember(trackColor, animatedProgress, strokeStyle) {
                ProgressRingDrawer(
                    trackColor = trackColor,
                    strokeStyle = strokeStyle,
                    progressColor = progressColor,
                    progress = animatedProgress
                )
            }
        )

        Row(
            modifier = Modifier
                .wrapContentSize(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = (animatedProgress.value * 100).toInt().toString(),
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = TextStyles.localTextStyles.current.regular64
            )
            Text(
                text = "%",
                color = EsimColorDefaults.localColors.current.textPrimary,
                style = TextStyles.localTextStyles.current.regular32,
                modifier = Modifier.padding(bottom = 8.dp)
            )
        }
    }
}




@Composable
fun StepProgressBar(
    currentStep: AdaptiveOnboardingViewModel.Step,
    onboardingSteps: List<AdaptiveOnboardingViewModel.Step>,
    progress: Float
) {
    Column(
        modifier = Modifier.fillMaxSize().background(BrushPalette.primaryBrush),
        verticalArrangement = Arrangement.Center
    ) {
        
        
        // This spacer and the one at the end share the free height equally, which centres the ring
        // and title vertically.
        Spacer(modifier = Modifier.weight(1f))
        PercentageProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 47.dp),
                
        )

        Text(
            text = stringResource(R.string.onboarding_plan_coverage),
            color = EsimColorDefaults.localColors.current.textPrimary,
            style = TextStyles.localTextStyles.current.semibold28,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 80.dp)
        )
        
        Spacer(modifier = Modifier.weight(1f))

    }
}
