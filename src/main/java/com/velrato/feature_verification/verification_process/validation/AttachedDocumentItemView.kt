/*
 * A row view for one attached document image, labelled as required. It forwards taps on the attach
 * area and the delete icon to listeners that the caller assigns. The delete icon is shown whenever
 * an image is set and hidden when it is cleared. Images can come from a file through Glide, or
 * directly from a bitmap or a URI.
 */
package com.velrato.feature_verification.verification_process.validation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.velrato.feature_verification.R
import com.velrato.feature_verification.VerificationUiHelper
import com.velrato.feature_verification.databinding.ItemAttachedDocumentBinding
import com.bumptech.glide.Glide
import listener.ItemClickListener
import java.io.File

internal class AttachedDocumentItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    val binding = ItemAttachedDocumentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The listeners are read when the tap happens, so they can be assigned after construction.
     * Taps made while a listener is null do nothing.
     */
    var onDeleteListener: ItemClickListener? = null
    var onAttachListener: ItemClickListener? = null

    init {
        with(binding) {
            textView.text = VerificationUiHelper.withRequiredMark(context.getString(R.string.front_side_of_the_card))
            // Clips the displayed image to the view's padding area.
            secondImage.cropToPadding = true
            attachContainer.setOnClickListener { onAttachListener?.invoke(it) }
            deleteIc.setOnClickListener { onDeleteListener?.invoke(it) }
        }
        // Makes the view start with no image and the delete icon hidden.
        clearImage()
    }

    fun clearImage() {
        binding.secondImage.setImageDrawable(null)
        binding.deleteIc.visibility = View.GONE
    }

    fun setImage(file: File?) {
        if (file != null) {
            // Glide loads the file asynchronously, but the delete icon becomes visible right away.
            // A null file clears the image instead.
            Glide.with(context).`as`(Drawable::class.java).load(file).into(binding.secondImage)
            binding.deleteIc.visibility = View.VISIBLE
        } else clearImage()
    }

    fun setImageBitmap(bitmap: Bitmap) {
        binding.deleteIc.visibility = View.VISIBLE
        binding.secondImage.setImageBitmap(bitmap)
    }

    /**
     * Shows the delete icon on every call and sets the URI directly on the ImageView, without
     * Glide.
     */
    fun setImageURI(uri: Uri?) {
        binding.deleteIc.visibility = View.VISIBLE
        binding.secondImage.setImageURI(uri)
    }
}
