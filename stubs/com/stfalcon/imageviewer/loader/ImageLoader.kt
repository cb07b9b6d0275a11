// Stand-in for the Stfalcon image viewer's ImageLoader (not served here): the caller puts an image into a view.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
