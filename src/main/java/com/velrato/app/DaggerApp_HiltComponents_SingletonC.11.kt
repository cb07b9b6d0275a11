/*
 * Builders for fragment, activity and activity-retained components that hang below a shared
 * singleton component. Each builder is created with its parent component instances and takes one
 * seed object through a setter that returns the builder itself. Its build() then passes that seed
 * to Preconditions.a and constructs the child implementation from the parent references alone. So
 * the setter must be called before build().
 */
package com.velrato.app

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions

@DaggerGenerated
class DaggerApp_HiltComponents_SingletonC {

    class FragmentCBuilder(
        @JvmField val singletonC: SingletonCImpl,

        @JvmField val activityRetainedC: ActivityRetainedCImpl,

        @JvmField val activityC: ActivityCImpl
    ) : App_HiltComponents.FragmentC.Builder {
        @JvmField
        var fragment: Fragment? = null

        /**
         * Returning this builder through apply lets the setter and build() be chained; a second
         * call replaces the stored fragment.
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply {
            this.fragment = fragment
        }

        override fun build(): FragmentComponent {
            Preconditions.a(Fragment::class.java, fragment)
            // Only the three parent components reach FragmentCImpl; the stored fragment stays in
            // this builder.
            return FragmentCImpl(singletonC, activityRetainedC, activityC)
        }
    }

    class ActivityCBuilder(
        @JvmField val singletonC: SingletonCImpl,

        @JvmField val activityRetainedC: ActivityRetainedCImpl
    ) : App_HiltComponents.ActivityC.Builder {
        @JvmField
        var activity: AppCompatActivity? = null

        /**
         * A null argument is stored as is, and build() passes that null to Preconditions.a.
         */
        override fun activity(activity: AppCompatActivity?): ActivityComponentBuilder = apply {
            this.activity = activity
        }

        override fun build(): ActivityComponent {
            Preconditions.a(Activity::class.java, activity)
            return ActivityCImpl(singletonC, activityRetainedC)
        }
    }

    class ActivityRetainedCBuilder(
        @JvmField val singletonC: SingletonCImpl
    ) : App_HiltComponents.ActivityRetainedC.Builder {
        @JvmField
        var savedStateHandleHolder: SavedStateHandleHolder? = null

        override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder?):
                ActivityRetainedComponentBuilder = apply {
            this.savedStateHandleHolder = savedStateHandleHolder
        }

        override fun build(): ActivityRetainedComponent {
            Preconditions.a(SavedStateHandleHolder::class.java, savedStateHandleHolder)
            // The holder is not handed on, so ActivityRetainedCImpl is built from the singleton
            // component alone.
            return ActivityRetainedCImpl(singletonC)
        }
    }
}
