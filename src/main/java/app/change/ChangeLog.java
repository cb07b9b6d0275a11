/*
 * Declares the operations for reading, adding, replacing and storing pointer change and history
 * lists for one PointerEvent against a PointerState. Each method takes the event and state
 * together, and the mutating ones write into a PointerChangeSink or a list the caller passes in.
 * The nested Companion gives a shared instance and a ready-made empty ChangeSet.
 */
package app.change;

import java.util.ArrayList;

import kotlin.collections.EmptyList;
import kotlin.collections.builders.ListBuilder;

import org.jetbrains.annotations.NotNull;

import callbacks.PointerEvent;
import sink.PointerChangeSink;
import state.PointerState;
import result.ChangeResult;

public interface ChangeLog {

    @NotNull
    public static final Companion COMPANION = Companion.$$INSTANCE;

    /**
     * Fills the caller's changes sink and collects entries into the caller-owned toRemove list
     * instead of returning a new list.
     */
    void appendChanges(@NotNull PointerEvent event, @NotNull PointerState stateLookup, @NotNull PointerChangeSink changes, @NotNull ArrayList toRemove);

    void appendHistory(@NotNull PointerEvent event, @NotNull PointerState stateLookup, @NotNull PointerChangeSink changes, @NotNull ListBuilder newList);

    @NotNull
    ArrayList getChanges(@NotNull PointerEvent event, @NotNull PointerState mutation);

    @NotNull
    ArrayList getHistory(@NotNull PointerEvent event, @NotNull PointerState mutation);

    @NotNull
    ArrayList getPendingChanges(@NotNull PointerEvent event, @NotNull PointerState mutation);

    void replaceChanges(@NotNull PointerEvent event, @NotNull PointerState mutation, @NotNull PointerChangeSink root, @NotNull ArrayList op);

    /**
     * Returns a ChangeResult; the passed target is the one to resolve against the event and state.
     */
    @NotNull
    ChangeResult resolveTarget(@NotNull PointerEvent event, @NotNull PointerState mutation, @NotNull ChangeResult target);

    void storeChanges(@NotNull PointerEvent event, @NotNull PointerState data, @NotNull ArrayList changes);

    public static final class Companion {

        @NotNull
        public static final Companion $$INSTANCE = new Companion();

        /**
         * Wraps the shared EmptyList singleton, so one empty value is reused rather than built
         * again on each access.
         */
        @NotNull
        public static final ChangeSet empty = new ChangeSet(EmptyList.INSTANCE);
    }
}
