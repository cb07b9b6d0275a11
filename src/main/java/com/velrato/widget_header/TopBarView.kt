/*
 * Shows a header bar with a title, a back button and an optional end icon button, inflated from a
 * view-binding layout into this ConstraintLayout. XML attributes set the starting title and icon,
 * and the setters later replace the title and the click handlers.
 */
package com.velrato.widget_header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.velrato.widget_header.databinding.ViewHeaderBinding

class TopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

   private val binding = ViewHeaderBinding.inflate(LayoutInflater.from(context), this)
   /**
    * Null until setOnEndButtonClickListener runs, so taps on the end button before then do
    * nothing; a later call swaps the handler without re-registering on the view.
    */
   private var onEndButtonClickListener: (() -> Unit)? = null

   init {
      attrs?.let {
         val styledAttrs = context.obtainStyledAttributes(it, R.styleable.TopBarView)

         // index 1: title text, index 0: end button icon
         val title = styledAttrs.getText(1)
         // -1 marks "no icon": it hides the end button and skips setImageResource.
         var endImageResId: Int = -1
         try {
            endImageResId = styledAttrs.getResourceId(0, -1)
         } catch (e: Exception) {
         }

         binding.titleText.text = title
         binding.imageEnd.visibility = if (endImageResId == -1) GONE else VISIBLE

         if (endImageResId != -1) binding.imageEnd.setImageResource(endImageResId)

         styledAttrs.recycle()
      }
      binding.imageEnd.setOnClickListener { onEndButtonClickListener?.invoke() }
   }

   fun setOnBackButtonClickListener(listener: OnClickListener) {
      binding.imageStart.setOnClickListener(listener)
   }

   fun setOnEndButtonClickListener(listener: () -> Unit) {
      onEndButtonClickListener = listener
   }

   fun setTitle(title: CharSequence) {
      binding.titleText.text = title
   }

   fun setTitle(@StringRes title: Int) {
      binding.titleText.text = resources.getText(title)
   }
}
