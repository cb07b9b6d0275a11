/*
 * A dialog fragment that cannot be cancelled. It reads its PlanSettings route and sends the
 * profile, the route and eSIM support to the view model. For its whole lifetime it binds to
 * CarrierEuiccProvisioningService. The bound service is stored in carrierService, which
 * ActivationCodeSubmit reads when the Compose screen submits a code. Binding starts in
 * onActivityCreated, and onDestroy releases it only if bindService succeeded, which isServiceBound
 * records.
 */
package com.velrato.feature_esim_setup.plan_settings.presentation

import android.content.ComponentName
import android.content.Context.BIND_AUTO_CREATE
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.telephony.euicc.EuiccManager
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.ZalviMexRoute.PlanSettings
import com.velrato.feature_esim_setup.CarrierEuiccProvisioningService
import com.velrato.feature_esim_setup.plan_settings.presentation.ui.PlanSettingsScreen
import dagger.hilt.android.AndroidEntryPoint
import android.service.euicc.ICarrierEuiccProvisioningService as CarrierProvisioning
import timber.log.Timber
import app.esim.theme.ThemeHost.ThemedContent

@AndroidEntryPoint
internal class PlanSettingsDialog : Hilt_PlanSettingsDialog(0) {

	private val viewModel: PlanSettingsViewModel by viewModels()

	/**
	 * Read from the fragment arguments on first use; profile is built from it, so both are first
	 * resolved in onActivityCreated.
	 */
	private val planSettingsRoute by lazy {
		requireRouteFromFragment<PlanSettings>()
	}

	private val profile by lazy {
		planSettingsRoute.esimPlan.toProfile()
	}

	private val serviceConnection: ServiceConnection = object : ServiceConnection {

		override fun onServiceConnected(name: ComponentName, binder: IBinder) {
			// queryLocalInterface returns the service object itself only when the service runs in
			// this process.
			val localInterface: IInterface? =
				binder.queryLocalInterface("android.service.euicc.ICarrierEuiccProvisioningService")
			carrierService = if (localInterface is CarrierProvisioning) {
				localInterface
			} else {
				// Service lives in another process: talk to it through a proxy over the binder
				CarrierProvisioning.Stub.Proxy().also { it.remote = binder }
			}
		}

		override fun onServiceDisconnected(name: ComponentName) {
			// Cleared when the connection drops; onServiceConnected sets it again if the service
			// reconnects.
			carrierService = null
		}

	}
	/**
	 * Null until onServiceConnected runs, so a code submitted before binding completes never
	 * reaches the service.
	 */
	internal var carrierService: CarrierProvisioning? = null
	private var isServiceBound = false

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		isCancelable = false
		var isEsimSupported = false
		// Below API 30, eSIM is always reported as unsupported; a missing manager or a disabled
		// eUICC gives the same result.
		if (Build.VERSION.SDK_INT >= 30) {
			val euiccManager = requireActivity().getSystemService("euicc") as? EuiccManager
			if (euiccManager != null && euiccManager.isEnabled) {
				isEsimSupported = true
			}
		}
		// The route must be in the arguments; a missing or unreadable route throws here.
		viewModel.onAction(
			PlanSettingsEvent.OnArgsReceived(
				profile = profile,
				isEuiccEnabled = isEsimSupported,
				route = planSettingsRoute
			)
		)
		val intent = Intent(requireActivity(), CarrierEuiccProvisioningService::class.java).apply {
			action = CarrierProvisioning::class.java.name
		}

		// A false result means nothing was bound, so the flag stays false and onDestroy skips
		// unbinding.
		if (requireActivity().bindService(
				intent,
				serviceConnection,
				BIND_AUTO_CREATE
			)
		) {
			isServiceBound = true
		} else {
			Timber.e(Throwable("Error: The requested service doesn't exist, or this client isn't allowed access to it."))
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		// unbindService throws for a connection that is not bound, so the flag is checked first
		// and cleared before the call.
		if (isServiceBound) {
			isServiceBound = false
			requireActivity().unbindService(serviceConnection)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		ComposeView(requireContext()).apply { setContent { ComposeContent() } }

	// The screen closes itself through the view model (OnCloseClick); an activation code from the
	// auto-install button goes to the carrier service and the system's eSIM activation screen.
	@Composable
	fun ComposeContent() {
		ThemedContent(true) {
			PlanSettingsScreen(viewModel, ActivationCodeSubmit(this))
		}
	}

}
