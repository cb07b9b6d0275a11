/*
 * Extends RecyclerView's view holder pool with background creation run through a ViewHolderCreator
 * in the given coroutine scope. setPrefetchBound passes a view type, count and bind callback to
 * prefetchBound. When c gets a null result from the superclass, it reports the miss to
 * itemCreatedOutside. b cancels the creator's jobs and the scope's children, leaving the scope
 * usable, and clears its collections before the superclass runs. prepare launches three
 * preparation steps and then calls the pool's hidden attach by reflection.
 */
package com.synevik.library.utils.recycler_view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.synevik.library.ui.screens.chat.chat.adapters.ChatViewHolderFactory
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
internal class PrefetchRecycledViewPool(
    context: Context,
    coroutineScope: ChatViewHolderFactory
) : RecyclerView.RecycledViewPool(), HolderPrefetcher {

    /**
     * The creator owns the coroutine scope, the three jobs and the two collections that the
     * overrides below launch into or clear.
     */
    private val viewHolderCreator = ViewHolderCreator(
        context = context,
        coroutineScope = coroutineScope,
        onNeedFactorInCreateTime = { viewHolder, createTimeNs ->
            // Calls the pool's hidden factorInCreateTime through reflection, failures are ignored
            val args = arrayOf<Any?>(viewHolder.f, createTimeNs)
            try {
                val argClasses = args.map { it!!.javaClass.kotlin.javaPrimitiveType ?: it.javaClass }.toTypedArray()
                val method = RecyclerView.RecycledViewPool::class.java
                    .getDeclaredMethod("factorInCreateTime", *argClasses)
                method.isAccessible = true
                // The call runs on the pool itself, because this inside the property initializer
                // lambda is the enclosing pool. e(viewHolder) below runs whether or not the call
                // succeeded.
                method.invoke(this, *args)
            } catch (ignored: Exception) {
            }
            e(viewHolder)
        }
    )

    override fun setPrefetchBound(
        viewType: Int,
        amount: Int,
        bindListener: (
            viewHolder: RecyclerView.ViewHolder,
            position: Int,
            changePayload: Any?
        ) -> Unit
    ) {
        // A non-positive amount throws IllegalArgumentException here, before any coroutine is
        // launched.
        require(amount > 0)
        viewHolderCreator.coroutineScope.launch {
            prefetchBound(viewHolderCreator, bindListener, viewType, amount)
        }
    }

    override fun b() {
        viewHolderCreator.creationJob.cancel()
        viewHolderCreator.prefetchJob.cancel()
        viewHolderCreator.preparationJob.cancel()
        viewHolderCreator.createdHolders.clear()
        viewHolderCreator.requestedCounts.clear()
        // The scope's remaining children are cancelled after its jobs, while the scope itself stays
        // active so later launches from setPrefetchBound, c or prepare still run.
        viewHolderCreator.coroutineScope.coroutineContext.cancelChildren()
        super.b()
    }

    override fun c(viewType: Int): RecyclerView.ViewHolder? {
        val vh = super.c(viewType)

        // Only a null result from the superclass starts itemCreatedOutside. The holder returned is
        // always the superclass's own result.
        if (vh == null) {
            viewHolderCreator.coroutineScope.launch {
                itemCreatedOutside(viewHolderCreator, viewType)
            }
        }
        return vh
    }

    override fun e(scrap: RecyclerView.ViewHolder) {
        f(scrap.f)
        super.e(scrap)
    }

    /**
     * Starts the preparation of the pool in background coroutines
     * and attaches the pool through reflection.
     */
    fun prepare() {
        viewHolderCreator.coroutineScope.launch {
            prepareFirst(viewHolderCreator)
        }
        // Each later step gets its own launch, so the three steps run as separate coroutines, and
        // how far they overlap depends on the scope's dispatcher.
        val nextLaunches = { lambda: suspend () -> Unit ->
            viewHolderCreator.coroutineScope.launch { lambda() }
        }
        nextLaunches { prepareSecond(viewHolderCreator) }
        nextLaunches { prepareThird(viewHolderCreator) }

        // Attach runs at once without waiting for the launched steps. The empty argument array
        // makes the lookup ask for a no-argument attach, and any reflection failure is swallowed.
        try {
            val args = arrayOf<Any?>()
            val argClasses = args.map { it!!.javaClass }.toTypedArray()
            val method = RecyclerView.RecycledViewPool::class.java
                .getDeclaredMethod("attach", *argClasses)
            method.isAccessible = true
            method.invoke(this, *args)
        } catch (ignored: Exception) {
        }
    }
}
