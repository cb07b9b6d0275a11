/*
 * Holds two fixed composable bodies, each run inside an AnimatedVisibilityScope and kept as single
 * shared values on one object rather than rebuilt on every call. The first centres one image from
 * the SDK theme in all the available space. The second stacks the SDK footer between two fixed
 * gaps, aligned to the top start.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.decline

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.views.common.SDKFooter

internal object ComposableSingletonsResultDeclineContentKt {
  @JvmField
  val `lambda-1`: @Composable() AnimatedVisibilityScope.() -> Unit = {
    Column(
      modifier = Modifier.fillMaxSize(fraction = 1.0f),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      // A null contentDescription makes accessibility services treat the image as decorative.
      Image(
        painter = painterResource(SDKTheme.images.iconClose),
        contentDescription = null
      )
    }
  }

  @JvmField
  val `lambda-2`: @Composable() AnimatedVisibilityScope.() -> Unit = {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // Square spacers of 15 dp before and 25 dp after the footer; in this column only their
      // heights separate it from the surrounding content.
      Spacer(Modifier.size(15.dp))
      SDKFooter()
      Spacer(Modifier.size(25.dp))
    }
  }
}
