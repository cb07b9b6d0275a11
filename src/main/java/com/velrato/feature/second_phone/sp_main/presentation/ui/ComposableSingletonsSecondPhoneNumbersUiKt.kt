/*
 * Keeps four reusable composable lambdas for the numbers UI: header, footer, item and empty state.
 * Each is created once with its own fixed key and tracking turned off. None of them draws
 * anything, since every body ignores its Composer and Int arguments.
 */
package com.velrato.feature.second_phone.sp_main.presentation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * A wrapper class for Compose runtime to track static lambdas and groups in the restart scope.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
internal object ComposableSingletonsSecondPhoneNumbersUiKt {
  @JvmField
  val numbersHeaderLambda: ComposableLambda = composableLambdaInstance(730781201, false) { _: Composer, _: Int -> }

  @JvmField
  val numbersFooterLambda: ComposableLambda = composableLambdaInstance(-532219594, false) { _: Composer, _: Int -> }

  @JvmField
  val numbersItemLambda: ComposableLambda = composableLambdaInstance(2922592, false) { _: Composer, _: Int -> }

  @JvmField
  val numbersEmptyLambda: ComposableLambda = composableLambdaInstance(-1896993887, false) { _: Composer, _: Int -> }
}
