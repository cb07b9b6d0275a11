/*
 * Loads a knowledge base category by id and publishes it through two LiveData fields: the block
 * list and a view state. A load emits Loading, then the mapped blocks, then Loaded or LoadedEmpty
 * depending on whether the list is empty. Any exception from the use case or the mapper becomes
 * Error carrying that exception.
 */
package com.synevik.library.ui.screens.knowledge_base.categories.details

import androidx.lifecycle.MutableLiveData
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.models.mappers.categories.CategoryDetailBlockMapper
import com.synevik.library.repository.use_cases.HcGetKbCategoryUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.ui.models.knowledge_base.CategoryDetailBlock
import kotlinx.coroutines.launch

internal class HcKbCategoryDetailsViewModel(
    val sdkConfigUseCase: HcGetSdkConfigUseCase,
    val getKbCategoryUseCase: HcGetKbCategoryUseCase,
) : BaseViewModel() {

    val state = MutableLiveData<HcKbCategoryDetailsViewState>()

    val categoryDetails = MutableLiveData<List<CategoryDetailBlock>>()

    fun getCategoryDetails(id: Int) {
        // A negative id returns without emitting any state, so the screen keeps whatever it last
        // showed.
        if (id < 0) return

        launch {
            try {
                state.value = HcKbCategoryDetailsViewState.Loading

                val category = CategoryDetailBlockMapper().parseBlocksToUI(
                    getKbCategoryUseCase.getKbCategory(id)
                )

                // The blocks are published before the state changes, so observers have the list by
                // the time Loaded arrives.
                categoryDetails.value = category

                if (category.isEmpty()) state.value = HcKbCategoryDetailsViewState.LoadedEmpty
                else state.value = HcKbCategoryDetailsViewState.Loaded
            } catch (e: Exception) {
                state.value = HcKbCategoryDetailsViewState.Error(e)
            }
        }
    }
}
