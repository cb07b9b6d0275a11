/*
 * Holds two Store instances, both created with null, for filter functions and results of text
 * context items.
 */
package app.state2;

import app.text.menu.TextContextItem;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import store.Store;

public final class ViewModelState {

    @NotNull
    public final Store<Function1<TextContextItem, Boolean>> filters = new Store<>(null);

    @NotNull
    public final Store<TextContextItem> results = new Store<>(null);
}
