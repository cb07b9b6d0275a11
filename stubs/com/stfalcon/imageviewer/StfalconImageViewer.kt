// Stand-in for the Stfalcon image viewer (not served here): shows the images full screen in a dialog, one page
// each, swiped sideways; the caller's loader fills each page.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.loader.ImageLoader

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    fun show() {
        if (builder.images.isEmpty()) {
            Log.w("StfalconImageViewer", "Images list cannot be empty! Viewer ignored.")
            return
        }
        val dialog = Dialog(builder.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val pager = ViewPager2(builder.context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = Pages(builder, dialog)
        dialog.setContentView(pager)
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.show()
    }

    class Builder<T>(val context: Context, val images: List<T>, val imageLoader: ImageLoader<T>) {
        fun show() = StfalconImageViewer(this).also { it.show() }
    }

    private class Pages<T>(private val builder: Builder<T>, private val dialog: Dialog) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = builder.images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a plain ImageView fitted to the screen, so this stub offers no
            // pinch-to-zoom and no swipe-to-dismiss, unlike the Stfalcon viewer, which supports
            // both.
            val view = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                // A tap closes the viewer.
                setOnClickListener { dialog.dismiss() }
            }
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            builder.imageLoader.loadImage(holder.itemView as ImageView, builder.images[position])
        }
    }
}
