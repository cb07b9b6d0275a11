/*
 * Function2 that replays SecondPhoneMainFragment.renderContent with seven captured values: the
 * fragment, its ui state, a header UiState, an offer state and three Function1 callbacks. invoke
 * casts its first argument to the Composer, ignores the second, and returns Unit.
 */
package app.secondphone.compose;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;
import app.offer.ui2.OfferUiState;
import app.phone.validation.MainUiState;
import app.userheader.UiState;

import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FragmentContentLambda implements Function2 {

	public final SecondPhoneMainFragment fragment;
	public final MainUiState viewModelHolder;
	public final UiState navigator;
	public final Function1 onNumberAction;
	public final Function1 onTabSelected;
	public final OfferUiState offerState;
	public final Function1 onOfferSelected;


	/**
	 * The changed argument is not stored; invoke uses updateChangedFlags(1) instead.
	 */
	public FragmentContentLambda(
			SecondPhoneMainFragment arg0,
			MainUiState arg1,
			UiState arg2,
			Function1 arg3,
			Function1 arg4,
			OfferUiState arg5,
			Function1 arg6,
			int changed) {
		super();
		this.fragment = arg0;
		this.viewModelHolder = arg1;
		this.navigator = arg2;
		this.onNumberAction = arg3;
		this.onTabSelected = arg4;
		this.offerState = arg5;
		this.onOfferSelected = arg6;
	}


	@Override
	public final Object invoke(Object arg2, Object arg3) {
		Composer comp = (Composer) arg2;
		int forInt7 = ChangedFlags.updateChangedFlags(1);
		// renderContent runs on the captured fragment, with arguments in constructor order
		// followed by the Composer and the flags.
		fragment.renderContent(
							  this.viewModelHolder,
							  this.navigator,
							  onNumberAction,
							  onTabSelected,
							  this.offerState,
							  onOfferSelected,
							  comp,
							  forInt7);
		return Unit.INSTANCE;
	}
}
