/*
 * Holds reusable composable lambdas for the available-numbers UI. Each is created once with
 * composableLambdaInstance, using a fixed key and tracking turned off, so the same instance is
 * shared rather than rebuilt.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A wrapper class for Compose runtime to track static lambdas and groups in the restart scope.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
internal object ComposableSingletonsSecondPhoneAvailableNumbersUiKt {
  /**
   * The body ignores its Composer and Int arguments and emits nothing.
   */
  @JvmField
  val numbersHeaderLambda: ComposableLambda = composableLambdaInstance(1223110117, false) { _: Composer, _: Int -> }

  @JvmField
  val numbersEmptyLambda: ComposableLambda = composableLambdaInstance(1947030445, false) { _: Composer, _: Int -> }
}
