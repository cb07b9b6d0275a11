/*
 * Shows a camera tile followed by gallery thumbnails in a RecyclerView and forwards taps to a
 * Listener. setItems prepends a placeholder MediaFile, so position 0 is the camera tile. Because
 * getItemViewType returns the position, only position 0 gets view type 0 and a CameraHolder, and
 * every other position gets a Holder. CameraHolder styles its tile from ThemeController colors,
 * while Holder loads a video thumbnail bitmap or an image URI and shows a duration badge for
 * videos.
 */
package com.synevik.library.ui.screens.file_picker.adapters

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.synevik.library.R
import com.synevik.library.databinding.ItemHcMediaCameraLayoutBinding
import com.synevik.library.databinding.ItemHcMediaLayoutBinding
import com.synevik.library.ui.screens.file_picker.models.MediaFile
import com.synevik.library.ui.screens.file_picker.models.VideoFile
import com.synevik.library.utils.extensions.dpToPxInt
import com.synevik.library.utils.extensions.getColorCompat
import com.synevik.library.utils.extensions.toArgb
import com.synevik.library.utils.extensions.withAlpha
import com.synevik.library.utils.theme_controller.ThemeController
import top.defaults.drawabletoolbox.DrawableBuilder

internal class MediaAdapter(
    private val themeController: ThemeController,
    val listener: Listener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val items = arrayListOf<MediaFile>()

    /**
     * Replaces the whole list: it first notifies that the old rows were removed, then that the new
     * rows, including the placeholder, were inserted.
     */
    fun setItems(data: List<MediaFile>){
        val oldSize = items.size
        items.clear()
        notifyItemRangeRemoved(0, oldSize)
        // The first item is a placeholder for the camera tile
        val newData = listOf(MediaFile(0L,null)) + data
        // This is read after clear, so it is always 0 and the insertion is notified from the top.
        val newSize = items.size
        items.addAll(newData)
        notifyItemRangeInserted(newSize, newData.size)
    }

    override fun getItemViewType(position: Int): Int = position

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder at position 0 is never passed to a holder, because CameraHolder binds
        // only the theme and the listener.
        when(holder){
            is Holder -> holder.bind(items[position], listener)
            is CameraHolder -> holder.bind(themeController, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            // View type 0 matches only position 0, the camera tile.
            CameraHolder.getViewType() -> CameraHolder(ItemHcMediaCameraLayoutBinding.inflate(inflater, parent, false))
            else-> Holder(ItemHcMediaLayoutBinding.inflate(inflater, parent, false))
        }
    }

    class CameraHolder(
        private val binding: ItemHcMediaCameraLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root){

        /**
         * With a custom main color the tile is a filled rounded rectangle in that color. Otherwise
         * it is a 1 dp outline in the message menu background color. Either way it has 12 dp
         * corners.
         */
        fun bind(themeController: ThemeController, listener: Listener){
            val mainColor = themeController.getColor("mainColor")
            val darkColor = themeController.getColor("messageArea.messageMenuBackgroundColor").toArgb()
            with(binding){
                cameraIcon.background = if(themeController.theme.usesCustomMainColor()) {
                    DrawableBuilder()
                        .rectangle()
                        .solidColor(mainColor)
                        .rippleColor(mainColor.toArgb())
                        .cornerRadius(root.context.dpToPxInt(12))
                        .build()
                }else{
                    DrawableBuilder()
                        .rectangle()
                        .strokeColor(darkColor)
                        .rippleColor(darkColor)
                        .strokeWidth(root.context.dpToPxInt(1))
                        .cornerRadius(root.context.dpToPxInt(12))
                        .build()
                }
                val lighterColor =
                    if(themeController.theme.usesCustomMainColor()) mainColor.toArgb() else darkColor
                // SRC_IN keeps the icon's shape and replaces its pixels with the chosen color.
                cameraIcon.colorFilter = PorterDuffColorFilter(lighterColor, PorterDuff.Mode.SRC_IN)


                root.setOnClickListener {
                    listener.onCameraClick()
                }
            }
        }
        companion object {
            fun getViewType(): Int = 0
        }
    }
    class Holder(
        private val binding: ItemHcMediaLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MediaFile, listener: Listener){
            // Videos are loaded from their decoded thumbnail, which may be null, and images from
            // their content URI.
            val isVideo = data is VideoFile
            val path = if(isVideo) (data as VideoFile).thumbnail
                        else data.path?.uri
            with(binding) {
                ivPhoto.load(path)
                duration.isVisible = isVideo
                // The badge background uses the hc_black_70 color passed through withAlpha(0.5f),
                // with 8 dp corners, and it is set only for videos.
                if (duration.isVisible) {
                    duration.text = (data as VideoFile).duration
                    duration.background = DrawableBuilder()
                        .rectangle()
                        .solidColor(root.context.getColorCompat(R.color.hc_black_70).withAlpha(0.5f))
                        .cornerRadius(root.context.dpToPxInt(8))
                        .build()
                }
                // Each bind replaces the click listener, so a recycled view reports the item it
                // currently shows.
                root.setOnClickListener {
                    listener.onMediaClick(data)
                }
            }
        }
        companion object {
            fun getViewType(): Int = 0
        }
    }

    companion object

    /**
     * onMediaClick receives the tapped MediaFile, and onCameraClick fires from the tile at
     * position 0.
     */
    interface Listener{
        fun onMediaClick(mediaFile: MediaFile)
        fun onCameraClick()
    }
}
