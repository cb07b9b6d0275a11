/*
 * Runs one of four deferred tasks chosen by kind against the stored target: setting the tab
 * pager's offscreen limit, attaching click listeners to text-bearing views of an activity, running
 * a pending runnable once, or refreshing the Firebase installation entry. The installation branch
 * first reads the persisted entry under an in-process lock and a cross-process lock. It then
 * registers or refreshes a token outside those locks and writes the result back under the same
 * locks. Finally it notifies FID listeners and the state or exception callbacks. Any kind other
 * than 0 to 2 takes the installation branch, so the target must be an InstallationsClient there.
 */
package app.dispatch

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.velrato.app.tabs.MainTabsFragment
import com.google.firebase.installations.FirebaseInstallationsException
import com.google.firebase.installations.local.PersistedInstallation
import app.crash.CrashShieldTracker
import host.HostActivity
import installations.CrossProcessLock
import installations.InstallationsClient
import java.io.IOException
import rootview.RootViewFinder
import viewfilter.ViewFilter
import viewtracking.ViewClickListener
import viewtracking.ViewHierarchy
import viewtracking.ViewObserver

class DispatchRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val self = target as MainTabsFragment
                val binding = self.binding
                if (binding != null) {
                    // A limit of tabs.size - 1 keeps every other page alive offscreen, so with
                    // five tabs the limit is 4. When binding is null, nothing is set.
                    binding.viewPager.offscreenPageLimit = TabPagerAdapter.tabs.size - 1
                }
            }

            1 -> {
                val self = target as ViewObserver
                val activityWeakReference = self.activityReference
                // The scan is skipped once CrashShieldTracker reports ViewObserver. A Throwable
                // reaching the outer catch is recorded against that class.
                if (!CrashShieldTracker.isReported(ViewObserver::class.java)) {
                    try {
                        // The inner catch drops every Exception silently, so only non-Exception
                        // throwables reach the outer handler.
                        try {
                            // The activity is held weakly. If either the root view or the activity
                            // is null, nothing is attached.
                            val rootView: View? = RootViewFinder.findRootView(activityWeakReference.get() as Activity?)
                            val activity = activityWeakReference.get() as Activity?
                            if (rootView != null && activity != null) {
                                val viewList: List<View> = ViewHierarchy.getClickableViews(rootView)
                                for (view in viewList) {
                                    if (ViewFilter.isExcluded(view)) {
                                        continue
                                    }
                                    val text: String = ViewHierarchy.getTextOfView(view)
                                    // Only views whose text has 1 to 300 characters get a
                                    // listener, so empty and longer texts are skipped.
                                    if (text.length > 0 && text.length <= 300) {
                                        // The listener is given the root view and the activity's
                                        // local class name.
                                        ViewClickListener.Registrar.attachListener(view, rootView, activity.localClassName)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (throwable: Throwable) {
                        CrashShieldTracker.recordCrash(ViewObserver::class.java, throwable)
                    }
                }
            }

            2 -> {
                val self = target as HostActivity.PendingRunner
                val pending = self.pending
                // Runs the pending task once and then clears it, so a second run does nothing. If
                // run() throws, pending stays set.
                if (pending != null) {
                    pending.run()
                    self.pending = null
                }
            }

            else -> {
                val self = target as InstallationsClient
                val lock = InstallationsClient.generateFidLock
                // The read holds the lock that all clients share through the class plus a
                // cross-process lock. acquire may return null, and then only the in-process lock
                // guards the read.
                val persistedInstallationEntry = synchronized(lock) {
                    val firebaseApp = self.firebaseApp
                    firebaseApp.checkNotDeleted()
                    val processLock = CrossProcessLock.acquire(firebaseApp.applicationContext)
                    try {
                        self.persistence.readEntry()
                    } finally {
                        if (processLock != null) {
                            processLock.release()
                        }
                    }
                }
                val updatedEntry = try {
                    // An entry that is neither in error nor unregistered only needs its token. If
                    // that token is not expired, the task returns without writing or notifying.
                    // The others go through FID registration.
                    if (persistedInstallationEntry.registrationStatus != PersistedInstallation.RegistrationStatus.REGISTER_ERROR && persistedInstallationEntry.registrationStatus != PersistedInstallation.RegistrationStatus.UNREGISTERED) {
                        if (!self.utils.isAuthTokenExpired(persistedInstallationEntry)) {
                            return
                        }
                        self.fetchAuthToken(persistedInstallationEntry)
                    } else {
                        self.registerFid(persistedInstallationEntry)
                    }
                } catch (e: FirebaseInstallationsException) {
                    // A FirebaseInstallationsException from the network step goes to the
                    // callbacks, and nothing is persisted.
                    self.triggerOnException(e)
                    return
                }
                // The write takes the same two locks as the read, so it is serialized with other
                // holders of those locks.
                synchronized(lock) {
                    val firebaseApp2 = self.firebaseApp
                    firebaseApp2.checkNotDeleted()
                    val processLock2 = CrossProcessLock.acquire(firebaseApp2.applicationContext)
                    try {
                        self.persistence.insertOrUpdate(updatedEntry)
                    } finally {
                        if (processLock2 != null) {
                            processLock2.release()
                        }
                    }
                }
                synchronized(self) {
                    // Listeners fire only when b differs between the old and new entry.
                    // TextUtils.equals treats two nulls as equal.
                    if (self.fidListeners.size != 0 && !TextUtils.equals(
                            persistedInstallationEntry.b,
                            updatedEntry.b
                        )
                    ) {
                        for (listener in self.fidListeners) {
                            listener.onFidChanged()
                        }
                    }
                }
                // Only a registered entry updates cachedFid, under the client's own monitor like
                // the listener check.
                if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTERED) {
                    val fid = updatedEntry.b
                    synchronized(self) { self.cachedFid = fid }
                }
                // REGISTER_ERROR after the call is reported as an exception. Otherwise c, compared
                // with NOT_GENERATED and ATTEMPT_MIGRATION, decides between a state callback and
                // an IOException asking for a retry.
                if (updatedEntry.registrationStatus == PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
                    self.triggerOnException(FirebaseInstallationsException())
                } else {
                    val status = updatedEntry.c
                    if (status != PersistedInstallation.RegistrationStatus.NOT_GENERATED && status != PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION) {
                        self.triggerOnStateReached(updatedEntry)
                    } else {
                        self.triggerOnException(IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."))
                    }
                }
            }
        }
    }
}
