/*
 * Tells whether code runs in the app's main process by comparing the current process name with the
 * package name; an unknown (null) name counts as not main.
 */
package com.velrato.lib_android_base

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessUtils {

    /** True when this code runs in the app's main process (named like the package). */
    fun isMainProcess(context: Context): Boolean = currentProcessName(context) == context.packageName

    private fun currentProcessName(context: Context): String? {
        // Android 9 and later give the name directly; older systems search the running processes
        // for this pid.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return null
        val pid = Process.myPid()
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }
}
