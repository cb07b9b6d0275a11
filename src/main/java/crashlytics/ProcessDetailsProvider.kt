/*
 * Lists the running processes that share this app's uid as ProcessInfo records and finds the
 * record for the calling process. getRunningProcesses queries the ActivityManager and keeps
 * entries whose uid matches. It builds each record through ProcessDetails.Builder, setting name,
 * pid, importance and a default-process flag. getCurrentProcess reuses that list and builds a
 * fallback record itself when no entry has the current pid. Each field assignment is paired with
 * ORing one bit into setFields.
 */
package crashlytics

import model.CrashlyticsReport.Session.Event.Application.ProcessInfo
import model.ProcessDetails
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object ProcessDetailsProvider {
    @JvmStatic
    fun getRunningProcesses(context: Context): ArrayList<ProcessInfo> {
        val processName = context.applicationInfo.processName
        val myUid = context.applicationInfo.uid
        // A missing service, or one that is not an ActivityManager, gives null here, so the method
        // then returns an empty list rather than failing.
        val activityManager = context.getSystemService("activity") as? ActivityManager
        val runningAppProcesses = activityManager?.runningAppProcesses ?: emptyList()
        val runningAppProcessesList = runningAppProcesses.O()

        val filteredProcesses = ArrayList<ActivityManager.RunningAppProcessInfo>()
        for (runningAppProcess in runningAppProcessesList) {
            if (runningAppProcess.uid == myUid) {
                filteredProcesses.add(runningAppProcess)
            }
        }

        val arrayOfProcessDetails = ArrayList<ProcessInfo>(filteredProcesses.size)
        for (p in filteredProcesses) {
            val detailsBuilder = ProcessDetails.Builder()
            // An entry without a process name stops the whole call with NullPointerException
            // instead of being skipped.
            val str = p.processName ?: throw NullPointerException("Null processName")
            detailsBuilder.processName = str
            val obj2 = detailsBuilder.setFields
            val b = obj2.toInt()
            val pid = p.pid
            detailsBuilder.pid = pid

            // each bit marks one of pid, importance and default-process as set
            detailsBuilder.setFields = (b or 1).toByte()
            val importance = p.importance
            detailsBuilder.importance = importance
            detailsBuilder.setFields = (detailsBuilder.setFields.toInt() or 2).toByte()
            // True only for the entry whose name equals the app's own process name, so any
            // secondary process of the same uid gets false.
            detailsBuilder.defaultProcess = str == processName
            detailsBuilder.setFields = (detailsBuilder.setFields.toInt() or 4).toByte()

            arrayOfProcessDetails.add(detailsBuilder.build())
        }
        return arrayOfProcessDetails
    }

    fun getCurrentProcess(context: Context): ProcessInfo {
        val pid = Process.myPid()
        // The fallback below runs when the current pid is not in the filtered list, for example
        // when the ActivityManager returned nothing.
        var currentProcess: ProcessInfo? = getRunningProcesses(context).firstOrNull { it.pid == pid }
        if (currentProcess == null) {
            var processName = ""

            // On API levels below 28 the name stays empty, and a null from getProcessName also
            // becomes empty.
            processName = if (Build.VERSION.SDK_INT > 33) Process.myProcessName()
            else if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() ?: ""
            else processName

            val detailsBuilder = ProcessDetails.Builder()
            detailsBuilder.processName = processName
            val b = detailsBuilder.setFields.toInt()
            detailsBuilder.pid = pid
            detailsBuilder.setFields = (b or 1).toByte()
            detailsBuilder.importance = 0
            detailsBuilder.defaultProcess = false
            detailsBuilder.setFields = ((detailsBuilder.setFields.toInt() or 2) or 4).toByte()
            currentProcess = detailsBuilder.build()
        }
        return currentProcess
    }
}
