package app.repository2;

import kotlin.coroutines.Continuation;

import app.model3.BonusAnnouncementEntry;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.coroutines.flow.Flow;

/**
 * getItems never returns null, so it must yield a Flow even before anything was saved.
 */
public interface ItemRepository {
    @Nullable
    Object resetAnnouncements(@NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<BonusAnnouncementEntry> getItems();

    @Nullable
    Object saveLastAnnounced(@NotNull BonusAnnouncementEntry bonusAnnouncementEntry, @NotNull Continuation<? super Unit> continuation);
}
