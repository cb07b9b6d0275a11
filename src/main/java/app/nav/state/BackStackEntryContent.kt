package app.nav.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lambdas.ValueMapper

/**
 * Provides composition locals for [entry] around [content], whose saveable state is kept
 * in [saveableStateHolder].
 */
@Composable
fun ProvideEntryLocals(
    entry: S2.u_2,
    saveableStateHolder: z0.e_2,
    content: @Composable () -> Unit,
) {
    l0.t_2.b(N2.a_2.a.b(entry), K2.r_2.a.b(entry), o3.a_2.a.b(entry)) {
        bindStateHolder(saveableStateHolder, content)
    }
}

/**
 * Provides [content] with saveable state stored under the key of a
 * [BackStackEntryStateViewModel] of the current view model store owner.
 */
@Composable
fun bindStateHolder(
    saveableStateHolder: z0.e_2,
    content: @Composable () -> Unit,
) {
    // Remembered so that the same initializer instance is reused across recompositions.
    val initializer = remember { ValueMapper(2) }
    val viewModelStoreOwner = N2.a_2.a()
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factoryBuilder = M2.c_2()
    factoryBuilder.a(BackStackEntryStateViewModel::class, initializer)
    // Owners that don't supply their own creation extras get the fallback instance instead.
    val viewModel = N2.b_2.a(
        BackStackEntryStateViewModel::class,
        viewModelStoreOwner,
        factoryBuilder.b(),
        if (viewModelStoreOwner is androidx.lifecycle.l_2) {
            viewModelStoreOwner.defaultViewModelCreationExtras
        } else {
            M2.a_2.a_3.b
        },
    ) as BackStackEntryStateViewModel

    // Reassigned on every composition, so clearing targets the current holder.
    viewModel.saveableStateHolderRef = V2.c_2(saveableStateHolder)
    // State is stored under the view model's key, so it lives as long as that view model.
    saveableStateHolder.f(viewModel.backStackEntryKey, content)
}
