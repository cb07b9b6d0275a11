/*
 * Renders a bottom-sheet header that switches between a title with a search button and a search
 * field with a back button. Styled attributes set the starting title and search-button visibility.
 * bind then turns clicks and typing into HeaderDialogViewModel actions and lets the observed state
 * and clear event drive the views, so the header reacts only after bind.
 */
package com.velrato.widget_header.dialog

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.LifecycleOwner
import com.velrato.feature_supported_countries.presentation.BottomSheetDismissListener
import com.velrato.widget_header.R
import com.velrato.widget_header.databinding.LayoutHeaderSearchBinding
import com.velrato.widget_header.dialog.HeaderDialogViewModel.Action

class HeaderDialogSearchView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

   private val binding = LayoutHeaderSearchBinding.inflate(LayoutInflater.from(context), this, true)

   init {
      val ta =
         context.theme.obtainStyledAttributes(attrs, R.styleable.HeaderDialogSearchView, 0, 0)
      try {
         // index 0: title text, index 1: search button visibility
         val title = ta.getText(0)
         val isSearchBtnVisible = ta.getBoolean(1, true)
         binding.titleText.text = title

         // Once bind's state observer runs, it overrides this with VISIBLE or INVISIBLE, so this
         // attribute only holds until then.
         binding.imageSearch.visibility = if (isSearchBtnVisible) VISIBLE else GONE
      } finally {
         ta.recycle()
      }
   }

   fun bind(
      viewModel: HeaderDialogViewModel,
      lifecycleOwner: LifecycleOwner,
      dismissListener: BottomSheetDismissListener?
   ) {
      binding.imageClear.setOnClickListener {
         // Clearing fires afterTextChanged, so the view model receives ChangeSearchText("") before
         // the sheet is dismissed.
         binding.searchEditText.setText("")
         dismissListener?.dismissBottomSheet()
      }

      binding.imageSearch.setOnClickListener { viewModel.dispatch(Action.ShowSearchField) }
      binding.imageBack.setOnClickListener { viewModel.dispatch(Action.HideSearchField) }

      binding.searchEditText.apply {
         // Each bind call adds another watcher and more observers, so binding twice would dispatch
         // every edit twice.
         addTextChangedListener(
            afterTextChanged = { s -> viewModel.dispatch(Action.ChangeSearchText(s.toString())) }
         )

         // Returning true for IME_ACTION_SEARCH consumes the search key; other actions return
         // false and fall through.
         setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               true
            } else {
               false
            }
         }
      }

      viewModel.state.observe(lifecycleOwner) { state -> binding.apply {
         titleText.isInvisible = state.isSearchMode
         // With the default state (isSearchMode false, isSearchBtnVisible false), the button stays
         // invisible until a SetTitleAction sets isSearchBtnVisible.
         imageSearch.isInvisible = state.isSearchMode || !state.isSearchBtnVisible

         imageBack.isInvisible = !state.isSearchMode
         searchEditText.isInvisible = !state.isSearchMode
      }}

      viewModel.clearEvent.observe(lifecycleOwner) {
         // The emptiness check avoids firing the text watcher, and another dispatch, when there is
         // nothing to clear.
         if (binding.searchEditText.text.isNotEmpty()) binding.searchEditText.text  = Editable.Factory.getInstance().newEditable("")
      }
   }

}
