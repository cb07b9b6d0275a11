/*
 * Dispatches a two-argument call to one of five pieces of UI or observer work, chosen by the
 * integer kind fixed at construction. target holds the one captured object, and each branch casts
 * it to the type it needs. Four branches treat the arguments as a composer and a boxed changed
 * mask and then call a screen function. Kind 3 instead treats them as a boxed int and an arbitrary
 * value that it feeds to a snapshot observer, changing that observer's fields. Any kind outside 0
 * to 4 takes the default branch.
 */
package app.composables;

import foundation.FragmentCallback;

import layout.FillSize;
import app.ui.compose3.SizeModifiers;

import graphics.ColorUtils;
import graphics.ColorValue;

import appearance.ThemeState;
import appearance.ThemeLocal;
import appearance.ContentAlphaProvider;
import appearance.ColorLocal;

import com.velrato.feature.second_phone.api.ui.options.SecondPhoneOptionsSheet;
import com.velrato.feature_second_phone_chats.list.presentation.ChatsListFragment;
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ContactsSearchFragment;
import com.velrato.feature_second_phone_contacts.presentation.app_contacts.AppContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.phone_contacts.PhoneContactsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contact_search.ui.ContactsSearchScreenKt;
import contactsearch.ContactsSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import composition.AlphaValue;
import composition.BackgroundBox;
import composition.CompositionEvent;
import composition.SnapshotStateObject;

import observers.SnapshotObserver;
import observers.ComposableLambdaFactory;

import collections.WatchSet;
import collections.WatchSets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 4 have their own case, and every other value falls
     * through to the options-sheet default.
     */
    public final int kind;
    /**
     * Cast in invoke to the type that the chosen branch needs, so a target that does not match
     * kind fails with ClassCastException on the first call, not at construction.
     */
    public final Object target;

    public ContentLambda(int i, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        switch (this.kind) {
            case 0: {
                final Modifier modifier = (Modifier) this.target;
                final Composer composer0 = (Composer) p0;
                ((Integer) p1).intValue();
                HistoryScreenKt.EmptyState(RecomposeScopeImplKt.updateChangedFlags(1), composer0, modifier);
                return Unit.INSTANCE;
            }
            case 1: {
                final Function2 function2 = (Function2) this.target;
                final Composer composer = (Composer) p0;
                final int intValue = (Integer) p1;
                // Only a mask whose two low bits equal 2 passes false here and lets the composer
                // skip. Mask 2 gives (2 & 3) != 2, which is false, while masks 0, 1 and 3 give
                // true and run the body.
                if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
                    final AlphaValue alphaValue = ContentAlphaProvider.alpha;
                    final long color = ((ColorValue) composer.consume(ColorLocal.local)).value;
                    // Alpha is 0.74 when luminance is above 0.5 on a dark theme or below 0.5 on a
                    // light one, and 0.6 otherwise. For example, a dark theme with luminance 0.8
                    // gives 0.74, luminance 0.3 gives 0.6, and exactly 0.5 gives 0.6 in either
                    // theme. The inner content is the captured function2 wrapped in ContentLambda2
                    // with kind 2 under a fixed key.
                    BackgroundBox.provide(alphaValue.withValue((((ThemeState) composer.consume(ThemeLocal.local)).isDark() ? ColorUtils.luminance(color) > 0.5 : ColorUtils.luminance(color) < 0.5) ? 0.74F : 0.6F),
                            ComposableLambdaFactory.rememberLambda(-2126650894, new ContentLambda2(function2, 2), composer), composer, 56);
                } else {
                    // Skipping leaves the previously emitted group as it was, so nothing in this
                    // branch is read again.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final ChatsListFragment chatsListFragment = (ChatsListFragment) this.target;
                final Composer composer2 = (Composer) p0;
                ((Integer) p1).intValue();
                chatsListFragment.Content(RecomposeScopeImplKt.updateChangedFlags(1), composer2);
                return Unit.INSTANCE;
            }
            case 3: {
                // Tracks state objects and remember events seen by the observer
                final SnapshotObserver snapshotObserver = (SnapshotObserver) this.target;
                ((Integer) p0).intValue();
                // The three instanceof checks are independent. A value of more than one matching
                // type gets every matching treatment in this order, and a value matching none is
                // ignored.
                if (p1 instanceof SnapshotStateObject) {
                    final SnapshotStateObject key = (SnapshotStateObject) p1;
                    WatchSet<SnapshotStateObject> watched = snapshotObserver.watched;
                    // The watched set is created lazily, so it stays null until the first state
                    // object arrives.
                    if (watched == null) {
                        watched = WatchSets.create();
                        snapshotObserver.watched = watched;
                    }
                    watched.add(key);
                    // Each state object is recorded twice, once in the watched set and once in
                    // pendingStates.
                    snapshotObserver.pendingStates.record(key);
                }
                if (p1 instanceof CompositionEvent) {
                    snapshotObserver.onEvent((CompositionEvent)p1);
                }
                if (p1 instanceof androidx.compose.runtime.h_2) {
                    ((androidx.compose.runtime.h_2) p1).d();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ContactsSearchFragment contactsSearchFragment = (ContactsSearchFragment) this.target;
                final Composer composer3 = (Composer) p0;
                final int intValue3 = (Integer) p1;
                if (composer3.shouldExecute((intValue3 & 0x3) != 0x2, intValue3 & 0x1)) {
                    final FillSize fill = SizeModifiers.fullSize;
                    // The three view models are read from the fragment's holders on every run of
                    // this branch.
                    final ContactsSearchViewModel contactsSearchViewModel = (ContactsSearchViewModel) contactsSearchFragment.searchViewModel.getValue();
                    final AppContactsViewModel appContactsViewModel = (AppContactsViewModel) contactsSearchFragment.appContactsViewModel.getValue();
                    final PhoneContactsViewModel phoneContactsViewModel = (PhoneContactsViewModel) contactsSearchFragment.phoneContactsViewModel.getValue();
                    // A different fragment instance, or an empty slot equal to Composer.a_3.a,
                    // builds a fresh FragmentCallback. Otherwise the stored callback is reused, so
                    // the search screen receives the same Function0 instance across runs.
                    final boolean changed = composer3.changedInstance(contactsSearchFragment);
                    Object d = composer3.rememberedValue();
                    if (changed || d == Composer.a_3.a) {
                        d = new FragmentCallback(contactsSearchFragment, 6);
                        composer3.updateRememberedValue(d);
                    }
                    ContactsSearchScreenKt.ContactsSearchScreen(contactsSearchViewModel, appContactsViewModel, phoneContactsViewModel, (Function0)d, fill, composer3, 24576);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 5 and for any other value outside 0 to 4, including negative ones.
            default: {
                final SecondPhoneOptionsSheet secondPhoneOptionsSheet = (SecondPhoneOptionsSheet) this.target;
                final Composer composer4 = (Composer) p0;
                ((Integer) p1).intValue();
                secondPhoneOptionsSheet.content(RecomposeScopeImplKt.updateChangedFlags(1), composer4);
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
