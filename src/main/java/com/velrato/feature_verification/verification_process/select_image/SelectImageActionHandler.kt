/*
 * Turns a click from the image-source sheet into one stored result for the route held by the
 * dialog's view model. Events are dropped once the fragment is detached or its state is saved.
 * Otherwise each event is mapped to a dialog action, and the view model's isActionHandled flag
 * ensures only the first one counts. The start listener is then notified, and CAMERA or GALLERY is
 * saved under the route, or the result is cleared on cancel.
 */
package com.velrato.feature_verification.verification_process.select_image

import app.camera.events.CameraGalleryEvent
import app.dialog.OnCameraClick
import app.dialog.OnCancelClick
import app.dialog.OnGalleryClick
import com.velrato.core.navigation.args.SelectImageSourceArgs

class SelectImageActionHandler(
    private val receiver: SelectImageDialogFragment
) : (CameraGalleryEvent) -> Unit {

    override fun invoke(event: CameraGalleryEvent) {
        // After detachment or a saved state, working with the fragment and its view model is not
        // reliable, so late events are ignored.
        if (!receiver.isAdded || receiver.isStateSaved) return
        with(receiver) {
            val action = when (event) {
                is CameraGalleryEvent.OnCameraClick -> OnCameraClick.INSTANCE
                is CameraGalleryEvent.OnGalleryClick -> OnGalleryClick.INSTANCE
                is CameraGalleryEvent.OnCancelClick -> OnCancelClick.INSTANCE
                // CameraGalleryEvent is a Java interface: the sheet sends only the three above.
                else -> return
            }

            val route = viewModel.route
            val resultStore = viewModel.resultStore

            // Only the first action is handled; later taps are ignored
            if (viewModel.isActionHandled) return
            viewModel.isActionHandled = true

            // This runs once per view model, before the result is written or cleared.
            viewModel.actionStartListener.onActionStarted()
            when (action) {
                is OnCameraClick -> {
                    resultStore.saveResult(route, SelectImageSourceArgs.CAMERA)
                }

                is OnGalleryClick -> {
                    resultStore.saveResult(route, SelectImageSourceArgs.GALLERY)
                }

                is OnCancelClick -> {
                    // Cancel removes any earlier result for the route, so the reader finds no
                    // source rather than a stale one.
                    resultStore.clearResult(route)
                }
            }
        }

    }
}
