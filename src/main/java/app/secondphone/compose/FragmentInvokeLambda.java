package app.secondphone.compose;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Replays fragment.content on a new Composer. The constructor's changed value is dropped, and
 * invoke always passes ChangedFlags.updateChangedFlags(1).
 */
public final class FragmentInvokeLambda implements Function2 {

	public final SecondPhoneMainFragment fragment;


	public FragmentInvokeLambda(SecondPhoneMainFragment arg0, int changed) {
		super();
		this.fragment = arg0;
	}


	@Override
	public final Object invoke(Object arg2, Object arg3) {
		Composer comp = (Composer) arg2;
		int forInt7 = ChangedFlags.updateChangedFlags(1);
		fragment.content(forInt7, comp);
		return Unit.INSTANCE;
	}
}
