/*
 * Runs a knowledge-base sign-in with the given password in viewModelScope and reports progress
 * through state. It posts Loading first, then Authenticated if the use case returns normally, or
 * an Error if it throws.
 */
package com.synevik.library.ui.screens.knowledge_base.restrictions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.synevik.library.base.BaseViewModel
import com.synevik.library.repository.use_cases.HcSignInKbUseCase
import kotlinx.coroutines.launch

internal class HcKbAuthenticationViewModel(
    private val signInKbUseCase: HcSignInKbUseCase
) : BaseViewModel() {

    val state = MutableLiveData<HcKbAuthenticationViewState>()

    fun signIn(password: String) {
        viewModelScope.launch {
            try {
                state.k(HcKbAuthenticationViewState.Loading)
                signInKbUseCase.signIn(password)
                state.k(HcKbAuthenticationViewState.Authenticated)
            } catch (e: Exception) {
                // Any exception, including a wrong password, becomes an Error whose error field
                // the fragment inspects to choose which message to show.
                state.k(
                    HcKbAuthenticationViewState.Error().apply {
                        error = e
                    }
                )
            }
        }
    }

}
