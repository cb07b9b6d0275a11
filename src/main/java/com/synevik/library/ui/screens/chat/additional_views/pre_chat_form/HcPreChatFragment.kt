/*
 * Runs the pre-chat form screen: it loads departments and form settings through the view model,
 * then fills a RecyclerView with a title row, the form fields and a submit button. User input goes
 * through PreChatFormListener into the shared validatorHelper, and validatorHelper calls back into
 * this fragment to open the department picker, refresh the GDPR row or submit. On submit it either
 * passes only a department id or builds an HCUser from the entered values. Which of the two
 * happens depends on the "departments" argument read in onCreate, and the result goes to the
 * parent fragment, which must implement Listener.
 */
package com.synevik.library.ui.screens.chat.additional_views.pre_chat_form

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.synevik.library.R
import com.synevik.library.base.BaseFragment
import com.synevik.library.core.SyneVik
import com.synevik.library.core.models.user.HCUser
import com.synevik.library.databinding.FragmentHcPreChatBinding
import com.synevik.library.repository.models.mappers.messages.utils.TextParsingTools
import com.synevik.library.ui.models.departments.DepartmentItem
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.PreChatFormAdapter
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.adapters.helpers.PreChatValidatorHelper
import com.synevik.library.ui.screens.chat.additional_views.pre_chat_form.models.PreChatItem
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.extensions.applyLocale
import com.synevik.library.utils.extensions.dialPhone
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.extensions.openUrl
import com.synevik.library.utils.extensions.sendEmail
import com.synevik.library.utils.extensions.sendEvent
import com.synevik.library.utils.uri.Link
import com.synevik.library.utils.views.divider.MarginItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class HcPreChatFragment: BaseFragment(), PreChatValidatorHelper.Listener {

    private val viewModel by viewModel<HCPreChatViewModel>()
    /**
     * Filled only in onGotDepartments and read by showDepartmentPicker; when it is empty the
     * picker cannot open and waits for data instead.
     */
    private val departments = mutableListOf<DepartmentItem>()

    private var listener: Listener? = null

    /**
     * Public because PreChatFormListener reads and writes field values, the GDPR flag and the
     * department id here; it is the single store of form state.
     */
    val validatorHelper = PreChatValidatorHelper()

    private val textParser by inject<TextParsingTools>()

    private val preChatAdapter by lazy { PreChatFormAdapter(textParser, PreChatFormListener(this)) }

    private var _binding: FragmentHcPreChatBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Set once from the "departments" argument; when true the form asks only for a department, and
     * submitForm skips building a user.
     */
    var withDepartments = false
        private set

    /**
     * Set when the picker was asked for before any departments arrived, so onGotDepartments can
     * open it once data comes.
     */
    private var departmentsPending = false

    interface Listener {
        fun submitUser(user: HCUser, departmentId: Int?)
        fun submitDepartmentId(departmentId: Int?)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.initializeData()
        // Makes this fragment the target that PreChatFormListener calls to submit or to show a
        // failing item.
        validatorHelper.validationListener = this
    }

    override fun initViews() {
        with(binding.rvPreChat) {
            setHasFixedSize(true)
            adapter = this@HcPreChatFragment.getAdapter()
            layoutManager = LinearLayoutManager(context)
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
            // onGotDepartments never touches a null binding.
            addItemDecoration(MarginItemDecoration(this@HcPreChatFragment.getAdapter(), false, 30))
        }
    }

    override fun onPreInit() {
        viewModel.departments.observe(viewLifecycleOwner) { onGotDepartments(it) }
    }

    override fun setupListeners() {
        // The background is only overridden when the theme defines this color key; otherwise the
        // layout's own background stays.
        themeController.colorDelegate.colors["preChatTheme.backgroundColor"]?.let { binding.rvPreChat.setBackgroundColor(it) }

        with(getAdapter()) {
            // Rebinding every row is needed because each row reads its colors from the adapter's
            // theme.
            this.theme = themeController.theme
            notifyDataSetChanged()
        }
    }

    fun getAdapter() = preChatAdapter

    /**
     * Neither branch scrolls: the department case opens the picker, and the GDPR case rebinds that
     * row with an empty Payload so it can show its unchecked state.
     */
    fun scrollToItem(type: PreChatItem.Type) {
        when (type) {
            PreChatItem.Type.DEPARTMENT_PICKER -> { showDepartmentPicker() }
            PreChatItem.Type.GDPR_CHECKBOX -> {
                val index = getAdapter().items.indexOfFirst { it.type == PreChatItem.Type.GDPR_CHECKBOX }
                if (index < 0) return

                getAdapter().notifyItemChanged(index, PreChatFormAdapter.Payload())
            }
            else -> { /* Do nothing */ }
        }
    }

    /**
     * Requires an attached context; with no departments yet it shows a loading state on the picker
     * row and returns, and the picker is reopened later from onGotDepartments.
     */
    fun showDepartmentPicker() {
        val c = context ?: return

        if (departments.isEmpty()) {
            Log.d("HCLog", "Departments list is empty")
            departmentsPending = true
            getAdapter().setDepartmentPickerLoading(true)

            return
        }

        getAdapter().setDepartmentPickerLoading(false)

        BottomMenuController(BottomMenuController.Builder(c).apply {
            val departmentsList = departments
            val menuList = departmentsList.map {
                BottomMenuDataItem.create(id = it.id, title = it.name)
            }
            menu = BottomMenuController.Menu.Builder()
                .apply {
                    title = c.getString(R.string.hc_select_department)
                    withItems(menuList)
                }
                .build()

            listener = object : BottomMenuController.Listener() {
                override fun onItemClicked(uid: Int, action: BottomMenuDataItem.Action) {
                    // The id is stored before the title lookup, so an id with no matching
                    // department is still kept even though the row label is not updated.
                    validatorHelper.departmentId = uid
                    val title = departmentsList.find { it.id == uid}?.name ?: return
                    val adapter = getAdapter()
                    val index = adapter.items.indexOfFirst { item -> item.type == PreChatItem.Type.DEPARTMENT_PICKER }

                    if (index < 0) return

                    // The payload carries the chosen department name so only the picker row's
                    // label changes, without a full rebind.
                    adapter.notifyItemChanged(index, PreChatFormAdapter.Payload(title, null))
                }
            }

            val theme = themeController.theme
            // With a custom main color the icons take a color that contrasts with the menu
            // background; otherwise the theme's own menu icon color is used.
            val iconColor = if (theme.usesCustomMainColor()) {
                themeController.contrastColor(theme.getMessageArea().getMessageMenuBackgroundColor())
            } else {
                theme.getMessageArea().getMessageMenuIconColor()
            }

            lightTypeface = c.loadFont(R.font.hc_regular)
            boldTypeface = c.loadFont(R.font.hc_semibold)
            mediumTypeface = c.loadFont(R.font.hc_regular)
            summaryTextColor = theme.getMessageArea().getMessageMenuSummaryTextColor()
            textColor = theme.getMessageArea().getMessageMenuTextColor()
            iconsTint = iconColor
            menuBackgroundColor = theme.getMessageArea().getMessageMenuBackgroundColor()
        }).show()
    }

    fun submitForm() = with(validatorHelper) {
        if (withDepartments) {
            listener?.submitDepartmentId(departmentId)
            return@with
        }

        val listener = listener ?: return@with
        val data = fieldValues

        val name: String? = data["name"] as? String
        // Each standard key is removed from data, so the loop below copies only the keys that are
        // not standard fields.
        data.remove("name")

        val email = data["email"] as? String
        data.remove("email")

        val phone = data["phone"] as? String
        data.remove("phone")

        val company = data["company"] as? String
        data.remove("company")

        val customFields = HashMap<String, Any?>()
        for (k in data.keys) {
            customFields[k] = data[k]
        }

        val user = HCUser.Builder()
            .apply {
                name?.let { withName(it) }
                email?.let { withEmail(it) }
                phone?.let { withPhone(it) }
                company?.let { withCompany(it) }
                withCustomData(customFields)
            }.build()

        listener.submitUser(user, departmentId)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only a parent fragment can receive results; a host activity is never used as the
        // listener.
        if (parentFragment is Listener) {
            listener = parentFragment as? Listener
        }

        context.applyLocale(null)
        context.sendEvent(SyneVik.Event.SCREEN_OPENED, SyneVik.Screen.PRE_CHAT_FORM)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        withDepartments = arguments?.getBoolean("departments") ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHcPreChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        // Sent before super.onDetach while the context is still available, and paired with
        // SCREEN_OPENED from onAttach.
        context.sendEvent(SyneVik.Event.SCREEN_CLOSED, SyneVik.Screen.PRE_CHAT_FORM)

        super.onDetach()

        listener = null
    }

    private fun onGotDepartments(deps: List<DepartmentItem>) {
        // Rebuilt from scratch on each update, so repeated emissions never duplicate entries. For
        // example, deps [Sales] with department not required becomes [placeholder, Sales].
        departments.clear()

        val newDepartments = ArrayList<DepartmentItem>()
        newDepartments.addAll(deps)
        // Placeholder entry with id -1 when a department is not required
        if (!viewModel.preChatSettings.departmentRequired) {
            newDepartments.add(0, DepartmentItem(-1, getString(R.string.hc_without_department)))
        }
        departments.addAll(newDepartments)

        if (departmentsPending) {
            departmentsPending = false
            showDepartmentPicker()
        }

        // Department-only mode builds its items from departmentsForm; otherwise the configured
        // pre-chat fields are used.
        if (withDepartments) {
            validatorHelper.updateItems(viewModel.departmentsForm.createItems(true))
        } else {
            validatorHelper.updateItems(viewModel.preChatSettings.fields)
        }

        // Form fields are shown between a title header and the submit button
        with(getAdapter()) {
            // With two fields the adapter holds four rows: title, the two fields, then the button.
            val data = validatorHelper.items ?: emptyList()
            items.clear()
            items.add(PreChatItem(PreChatItem.Type.TITLE, false))
            items.addAll(data)
            items.add(PreChatItem(PreChatItem.Type.BUTTON, false))
            notifyDataSetChanged()
        }
    }

    companion object {

        /**
         * Chooses browser, dialer or mail client by the Link subtype; if the fragment has no
         * context, nothing happens.
         */
        fun openLink(fragment: HcPreChatFragment, link: Link): Unit = with (fragment) {
            when (link) {
                is Link.Web -> context?.openUrl(link.value)
                is Link.Phone -> context?.dialPhone(link.value)
                is Link.Email -> context?.sendEmail(link.value)
            }
        }
    }
}
