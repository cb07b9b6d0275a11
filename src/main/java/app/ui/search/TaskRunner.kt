/*
 * Runs one of several unrelated actions chosen by variant: invoking a function, a job and database
 * routine on a work-manager object, a clear-search action, building a file, or back navigation
 * from a fragment. The untyped target is cast to whatever the chosen branch expects, so a
 * mismatched pair throws.
 */
package app.ui.search

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import androidx.datastore.core.MultiProcessCoordinator
import androidx.fragment.app.Fragment
import androidx.work.impl.WorkDatabase
import app.secondphone.choose.ChooseByAction
import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment
import java.io.File
import util.ActivityUtils

/** Several merged actions; [variant] selects which one runs on [target]. */
class TaskRunner(val target: Any?, val variant: Int) : () -> Any {

    override fun invoke(): Any {
        // Values 0 to 3 each pick their own branch; 4 and every other value, including negatives,
        // fall to the fragment branch.
        return when (variant) {
            0 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            1 -> {
                val workManager = target as androidx.work.impl.b_2
                val workDatabase: WorkDatabase = workManager.c
                val sdkInt = Build.VERSION.SDK_INT
                val context: Context = workManager.a
                val tag = Q3.g_2.f
                if (sdkInt >= 34) {
                    Q3.a_2.b(context).cancelAll()
                }
                val jobScheduler = context.getSystemService("jobscheduler") as JobScheduler?
                val jobs = Q3.g_2.c(context, jobScheduler)
                // Both a null result and an empty list skip the loop.
                if (jobs != null && !jobs.isEmpty()) {
                    for (info in jobs) {
                        Q3.g_2.b(jobScheduler, (info as JobInfo).id)
                    }
                }
                workDatabase.C().m()
                N3.w_2.b(workManager.b, workDatabase, workManager.e)
                Unit
            }
            2 -> {
                (target as SecondPhoneChooseByFragment).chooseByViewModel.onAction(ChooseByAction.OnClearSearchClick)
                Unit
            }
            // This is the only branch that returns something other than Unit: it returns the file
            // it built.
            3 -> {
                val coordinator = target as MultiProcessCoordinator
                val suffix = coordinator.d
                // The suffix is appended straight to the path string with no separator, so a path
                // /a/b with suffix .c gives /a/b.c.
                val file = File(coordinator.b.absolutePath + suffix)
                MultiProcessCoordinator.f(file)
                file
            }
            else -> {
                val fragment: Fragment = target as PlanDetailsFragment
                val activity = fragment.V()
                ActivityUtils.prepareForBack(activity)
                // If either l() or the dispatcher is null, nothing runs after the prepareForBack
                // call.
                fragment.l()?.onBackPressedDispatcher?.c()
                Unit
            }
        }
    }
}
