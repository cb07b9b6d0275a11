/*
 * Holds one composable lambda for the main screen. It is created once with
 * composableLambdaInstance, using a fixed key and tracking turned off. Its body ignores the
 * composer and Int arguments and emits nothing.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A wrapper class for Compose runtime to track static lambdas and groups in the restart scope.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
internal object ComposableSingletonsSecondPhoneMainUiKt {
  @JvmField
  val mainScreenLambda: ComposableLambda = composableLambdaInstance(1685590433, false) { _: Composer, _: Int -> }
}
