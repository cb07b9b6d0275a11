/*
 * Presents a bottom sheet that lets the user pick one image or file and reports it to a Listener
 * as an SUri, then closes. onViewCreated themes the sheet and builds two lists: a horizontal strip
 * of device media, shown only with storage permission and a true KEY_MENU argument, and a vertical
 * action menu. Every path ends in an activity-result launcher or an adapter click that calls
 * onMediaSelected and dismiss. Camera capture shares captureUri between openCamera and the
 * TakePicture callback. Media loading comes from the view model as LoadingState events.
 */
package com.synevik.library.ui.screens.file_picker

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.synevik.library.R
import com.synevik.library.databinding.FragmentHcBottomMediaPickerBinding
import com.synevik.library.repository.models.LoadingState
import com.synevik.library.ui.models.PickerManager
import com.synevik.library.ui.screens.file_picker.adapters.MediaAdapter
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import com.synevik.library.utils.bottom_menu.BottomMenuAdapter
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.dpToPx
import com.synevik.library.utils.extensions.hasStoragePermissions
import com.synevik.library.utils.extensions.loadTypeface
import com.synevik.library.utils.extensions.parseColor
import com.synevik.library.utils.extensions.pxFromDp
import com.synevik.library.utils.extensions.showToast
import com.synevik.library.utils.hcKoin
import com.synevik.library.utils.theme_controller.ThemeController
import com.synevik.library.utils.uri.SUri
import com.synevik.library.utils.views.divider.MarginItemDecoration
import com.synevik.library.utils.views.placeholder.HcPlaceholderView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import top.defaults.drawabletoolbox.DrawableBuilder
import java.io.File

class MediaPickerBottomSheet : BottomSheetDialogFragment(), KoinComponent {

    companion object {
        const val KEY_MENU = "menu"
    }

    // region Views
    private var binding: FragmentHcBottomMediaPickerBinding? = null
    // endregion

    // region Variables
    private val viewModel: MediaPickerBottomSheetViewModel by viewModel()
    /**
     * FileProvider URI of the empty file handed to the camera; set by openCamera and read and
     * cleared by the TakePicture callback.
     */
    private var captureUri: Uri? = null

    /**
     * Filled in onCreate when the parent fragment implements Listener, or assigned from outside;
     * cleared in onDestroyView, so results arriving after that are not forwarded.
     */
    var listener: Listener? = null
    // endregion

    // region Utils
    private val themeController: ThemeController by inject()
    // endregion

    // region Adapters
    private val mediaAdapter: MediaAdapter by lazy { createMediaAdapter() }
    // endregion

    // region Launchers
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { result ->
        captureUri?.let {
            // TakePicture reports true only when the camera saved the image into captureUri; on
            // false or cancel nothing is forwarded and the sheet stays open.
            if (result) {
                listener?.onMediaSelected(SUri(it))
                dismiss()
            }
        }
        // Cleared on every result so a later capture never reuses an old URI.
        captureUri = null
    }

    private val pickImageLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picked image URI comes back as the intent's data; if it is null the sheet stays
            // open.
            val data = result.data?.data
            data?.let {
                listener?.onMediaSelected(SUri(it))
                dismiss()
            }
        }
    }

    /**
     * OpenDocument yields null when the user backs out, in which case nothing happens.
     */
    private val openDocumentLauncher = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { uri ->
        uri?.let {
            listener?.onMediaSelected(SUri(it))
            dismiss()
        }
    }

    /**
     * Reached only after a SecurityException in openCamera; a grant retries the capture, a denial
     * does nothing.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            openCamera()
        }
    }
    // endregion

    override fun getKoin(): Koin = hcKoin()

    // region Fragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before onCreateDialog builds the dialog, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.HCBottomSheetDialogTheme)
        parentFragment?.let {
            if (it is Listener) {
                listener = it
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHcBottomMediaPickerBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        context?.let { ctx ->
            val radius = ctx.dpToPx(12)
            themeController.run {
                binding.placeholder.applyTheme(this)
                binding.background.background = DrawableBuilder()
                    .rectangle()
                    .solidColor(getColor("messageArea.messageMenuBackgroundColor"))
                    .topLeftRadius(radius)
                    .topRightRadius(radius)
                    .build()
                binding.title.setTextColor(getColor("messageArea.messageMenuTextColor").parseColor())
            }

            val hasStoragePermissions = ctx.hasStoragePermissions
            // A missing KEY_MENU boolean counts as false, so the media strip needs both storage
            // permission and an explicit true.
            val isMenuEnabled = hasStoragePermissions && arguments?.getBoolean(KEY_MENU, false) == true

            // region Adapters
            binding.mediaList.apply {
                visibility = if (isMenuEnabled) View.VISIBLE else View.GONE
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = mediaAdapter

                addItemDecoration(MarginItemDecoration(
                    object : MarginItemDecoration.Listener {
                        override fun getLeftMargin(position: Int): Int = context.pxFromDp(12)
                        // Every item gets 12dp on the left and only the last gets 12dp on the
                        // right, e.g. with three items the right margin is added only at position
                        // 2, giving even gaps and padding at both ends.
                        override fun getRightMargin(position: Int): Int = if (position == mediaAdapter.items.lastIndex) context.pxFromDp(12) else 0
                        override fun getTopMargin(position: Int): Int = 0
                        override fun getBottomMargin(position: Int): Int = 0
                        override fun getDefaultMargin(position: Int): Int = 0
                    }
                ))
            }

            binding.menuList.apply {
                // Without a custom main color the theme's menu icon color is used; otherwise the
                // menu background color adjusted to the main color.
                val iconColor = if (!themeController.mainColor.usesCustomMainColor()) {
                    themeController.getColor("messageArea.messageMenuIconColor")
                } else {
                    themeController.adjustToMainColor(themeController.getColor("messageArea.messageMenuBackgroundColor"))
                }

                // When the media strip is shown the menu leaves out OPEN_CAMERA; the strip's
                // camera click in createMediaAdapter also calls openCamera.
                val menuItems = if (isMenuEnabled) {
                    listOf(
                        BottomMenuDataItem.of(BottomMenuDataItem.Action.OPEN_IMAGE_PICKER),
                        BottomMenuDataItem.of(BottomMenuDataItem.Action.OPEN_FILE_PICKER),
                    )
                } else {
                    listOf(
                        BottomMenuDataItem.of(BottomMenuDataItem.Action.OPEN_CAMERA),
                        BottomMenuDataItem.of(BottomMenuDataItem.Action.OPEN_IMAGE_PICKER),
                        BottomMenuDataItem.of(BottomMenuDataItem.Action.OPEN_FILE_PICKER),
                    )
                } + (arguments?.getParcelable<BottomMenuController.Menu>(KEY_MENU)?.items ?: emptyList())
                val showMenu = menuItems.isEmpty().not()

                visibility = if (showMenu) View.VISIBLE else View.GONE

                // The adapter is created and filled only when there are items to show.
                if (visibility == View.VISIBLE) {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    adapter = BottomMenuAdapter(
                        iconColor = iconColor,
                        textColor = themeController.getColor("messageArea.messageMenuTextColor"),
                        typeface = context?.let { loadTypeface(it, R.font.hc_font_noto_sans_medium) },
                        listener = object : BottomMenuAdapter.Listener {
                            override fun onMenuItemSelected(item: BottomMenuDataItem) {
                                when (item.action) {
                                    BottomMenuDataItem.Action.OPEN_CAMERA -> {
                                        openCamera()
                                    }
                                    BottomMenuDataItem.Action.OPEN_IMAGE_PICKER -> {
                                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                        intent.type = "image/*"
                                        pickImageLauncher.launch(intent)
                                    }
                                    BottomMenuDataItem.Action.OPEN_FILE_PICKER -> {
                                        try {
                                            // Limits the document picker to the MIME types from
                                            // the SDK config; with no matching picker app
                                            // installed the launch throws and a toast is shown
                                            // instead.
                                            openDocumentLauncher.launch(viewModel.sdkConfigUseCase.get().config.fileMimeTypes?.toTypedArray())
                                        } catch (e: ActivityNotFoundException) {
                                            Toast.makeText(this@MediaPickerBottomSheet.context, "Please install a File Manager.", Toast.LENGTH_SHORT).show()
                                        }
                                    }
                                    else -> {}
                                }
                            }
                        }
                    )

                    (adapter as BottomMenuAdapter).run {
                        // Replaces any previous items and then asks the adapter to redraw.
                        items.clear()
                        items.addAll(menuItems)
                        refresh()
                    }
                }
            }
            // endregion
        }

        // Bound to the view lifecycle so events stop once the view is destroyed and binding is
        // null.
        viewModel.mediaEvent.observe(viewLifecycleOwner, ::onLoadingStateChanged)

        if (context?.hasStoragePermissions == true && arguments?.getBoolean(KEY_MENU) == true) {
            // Loads media under the same conditions that make the media strip visible, so no load
            // runs for a hidden list.
            viewModel.getMedia()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so the fragment holds no views between onDestroyView and a new
        // onCreateView.
        binding = null
        listener = null
    }
    // endregion

    // region Logic
    private fun onLoadingStateChanged(loadingState: LoadingState<List<MediaFile>>) {
        // Any state other than Loading hides the placeholder; Loading shows it, Loaded fills the
        // strip and Error empties it.
        if (loadingState !is LoadingState.Loading) {
            binding!!.placeholder.hide()
        }
        when (loadingState) {
            is LoadingState.Loaded -> mediaAdapter.setItems(loadingState.items)
            is LoadingState.Loading -> HcPlaceholderView.show(binding!!.placeholder)
            is LoadingState.Error -> mediaAdapter.setItems(emptyList())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Hands show and dismiss of the dialog to the extension handlers, passing this
            // fragment.
            setOnShowListener { dialog -> (dialog as? BottomSheetDialog)?.handleBottomSheetShowing(this@MediaPickerBottomSheet) }
            setOnDismissListener { dialog -> (dialog as? BottomSheetDialog)?.handleBottomSheetDismissing(this@MediaPickerBottomSheet) }
            behavior.apply {
                // Opens fully expanded at content height instead of the default collapsed peek.
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    /**
     * Builds an empty JPEG under the app's external DCIM directory, wraps it in a FileProvider URI
     * and starts the camera with it. A null provider authority or missing context leaves
     * captureUri null and only shows the failure toast.
     */
    private fun openCamera() {
        captureUri = PickerManager.providerAuthority?.let {
            context?.let { context ->
                val path = File(context.getExternalFilesDir(Environment.DIRECTORY_DCIM).toString())
                    .apply { mkdirs() }
                // The name is IMG_ followed by the current time in milliseconds and .jpg; a
                // leftover file with the same name is deleted and recreated empty.
                val file = File(path, "IMG_${System.currentTimeMillis()}.jpg")
                    .apply {
                        if (exists()) delete()
                        createNewFile()
                    }
                FileProvider.getUriForFile(context, it, file)
            }
        }
        Log.e("HCLog", "Can't create a temp file for image capturing")

        val uri = captureUri
        if (uri != null) {
            try {
                // A SecurityException here is taken as missing camera permission: the permission
                // is requested and the grant callback calls openCamera again; any other failure
                // shows the failure toast.
                takePictureLauncher.launch(uri)
            } catch (e: SecurityException) {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            } catch (e: Exception) {
                context?.let { ctx ->
                    ctx.showToast(null, R.string.hc_create_media_file_failed)
                }
            }
        } else {
            context?.let { ctx ->
                ctx.showToast(null, R.string.hc_create_media_file_failed)
            }
        }
    }
    // endregion

    // region Listeners
    private fun createMediaAdapter(): MediaAdapter = MediaAdapter(object : MediaAdapter.Listener {
        override fun onCameraClick() {
            openCamera()
        }

        // Media items without a URI are ignored and the sheet stays open; otherwise the URI is
        // forwarded as is and the sheet closes.
        override fun onMediaClick(item: MediaFile) {
            val uri = item.uri ?: return
            listener?.onMediaSelected(uri)
            dismiss()
        }
    })

    /**
     * Implemented by the parent fragment or set on listener to receive the chosen media.
     */
    interface Listener {
        fun onMediaSelected(uri: SUri)
        fun onCancelled()
    }
    // endregion
}
