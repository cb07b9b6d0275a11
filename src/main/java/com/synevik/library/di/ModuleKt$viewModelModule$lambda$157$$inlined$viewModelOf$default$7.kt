/*
 * Builds the media-picker bottom sheet view model from an Android Context and the SDK-config use
 * case.
 */
package com.synevik.library.di

import android.content.Context
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.screens.file_picker.MediaPickerBottomSheetViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory that builds [MediaPickerBottomSheetViewModel] from dependencies resolved in the scope.
 */
public class MediaPickerBottomSheetViewModelFactory : Function2<Scope, ParametersHolder, Any> {
  /**
   * The Context is resolved from the scope like any other dependency, so one must be registered in
   * Koin before this view model is requested.
   */
  override fun invoke(scope: Scope, holder: ParametersHolder): Any = MediaPickerBottomSheetViewModel(
    scope.get<Context>(null, null), 
    scope.get<HcGetSdkConfigUseCase>(null, null)
  )
}
