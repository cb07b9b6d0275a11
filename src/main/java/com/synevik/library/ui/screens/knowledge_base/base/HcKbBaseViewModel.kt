/*
 * Holds knowledge base settings for the screens: a locale code and a config fetched by loadConfig.
 * loadConfig posts Loading, stores the fetched config, then posts Loaded. On failure it posts
 * Error, and config keeps its previous value. Loaded carries no data, so observers read config
 * from this view model.
 */
package com.synevik.library.ui.screens.knowledge_base.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcGetKbConfigUseCase
import com.synevik.library.repository.use_cases.HcGetKbLocaleUseCase
import com.synevik.library.repository.use_cases.HcGetSdkConfigUseCase
import com.synevik.library.repository.use_cases.HcSetKbLocaleUseCase
import com.synevik.library.ui.models.knowledge_base.KbConfigData

import kotlinx.coroutines.launch

internal class HcKbBaseViewModel(
    private val getKbLocaleUseCase: HcGetKbLocaleUseCase,
    private val getKbConfigUseCase: HcGetKbConfigUseCase,
    private val setKbLocaleUseCase: HcSetKbLocaleUseCase,
    private val sdkConfigUseCase: HcGetSdkConfigUseCase
) : BaseViewModel() {

    /**
     * The locale code is read once, when the view model is built, and later changes only by
     * assignment.
     */
    var locale = getKbLocaleUseCase.getKbLocale().code
    var config: KbConfigData? = null
    val viewState = MutableLiveData<HcKbConfigViewState>()

    fun loadConfig() {
        viewModelScope.launch {
            try {
                viewState.value = HcKbConfigViewState.Loading

                config = getKbConfigUseCase.getKbConfig()

                viewState.value = HcKbConfigViewState.Loaded()
            } catch (e: Exception) {
                e.printStackTrace()
                viewState.value = HcKbConfigViewState.Error(e)
            }
        }
    }
}
