/*
 * Shared state for a HeaderPhoneFragment's view binding: the nullable binding, the fragment
 * manager, a reflected bind(View) method and the callbacks. The observer added at construction and
 * the callbacks both read and clear this state.
 */
package app.ui3

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.velrato.feature.second_phone.databinding.FragmentHeaderPhoneBinding
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderPhoneFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class HeaderBindingHolder<T : ViewBinding>(
    val fragment: HeaderPhoneFragment
) : ReadOnlyProperty<HeaderPhoneFragment, T> {

    var binding: T? = null
    var fragmentManager: FragmentManager? = null
    /**
     * The method is looked up once per holder. getMethod throws NoSuchMethodException if the
     * binding class has no public bind(View).
     */
    val bindMethod = FragmentHeaderPhoneBinding::class.java.getMethod("bind", View::class.java)

    val callbacks = FragmentCallbacks(this)

    init {
        fragment.lifecycle.addObserver(FragmentLifecycleObserver(this))
    }

    override fun getValue(thisRef: HeaderPhoneFragment, property: KProperty<*>): T {
        throw NullPointerException()
    }
}
