package com.velrato.feature.second_phone.sp_main.presentation.ui

/**
 * A wrapper class for Compose runtime to track static lambdas and groups in the restart scope.
 */
@Suppress("ClassName", "RedundantVisibilityModifier")
internal object ComposableSingletonsSecondPhoneVerificationNumbersUiKt
