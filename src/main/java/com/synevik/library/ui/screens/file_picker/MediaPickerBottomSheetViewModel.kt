/*
 * Holds the media picker's Android context and SDK config use case, and exposes mediaEvent,
 * through which the getMedia extension reports loading, a loaded media list or an error.
 */
package com.synevik.library.ui.screens.file_picker

import android.content.Context
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import com.synevik.library.utils.live_data.LiveEvent

internal class MediaPickerBottomSheetViewModel(
    val context: Context,
    val sdkConfigUseCase: HcGetSdkConfigUseCase,
) : BaseViewModel() {

    val mediaEvent = LiveEvent<LoadingState<List<MediaFile>>>()
}
