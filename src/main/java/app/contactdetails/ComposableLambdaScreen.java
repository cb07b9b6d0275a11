/*
 * Shared Function2 whose kind comes from the chosen constructor. Kind 0 redraws the contact
 * details screen from a view model, action callback and modifier. Kind 1 draws the country list
 * for a fragment from two state holders. In that branch it remembers three fragment-bound
 * callbacks across recompositions and skips the body when the flags allow. The remember calls must
 * run in the same order on every composition, because the Composer reads its remembered values
 * back in sequence.
 */
package app.contactdetails;

import androidx.compose.runtime.Composer;

import app.bonus.progress.ComposeStateLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.state.ComposeState;
import app.compose.state.MutableState2;
import app.lambdas3.ActionLambda;
import app.secondphone.choose.ChooseByUiState;
import app.ui.adapters.ActionAdapter;

import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;
import com.velrato.feature.second_phone.internal.ui.choose_by.country.UiState;
import com.velrato.feature.second_phone.internal.ui.choose_by.country.ui.NorteRelKt;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ContactDetailsViewModel;
import com.velrato.feature_second_phone_contacts.presentation.contact_details.ui.ContactDetailsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Lambda composable partagée : 0 pour l'écran des détails du contact, sinon la liste des pays. */
public final class ComposableLambdaScreen implements Function2 {
  /**
   * 0 or 1, fixed by the constructor used; invoke treats any value other than 0 as kind 1.
   */
  public final int kind;
  /**
   * The view model for kind 0 or the fragment for kind 1; first and second change meaning the same
   * way.
   */
  public final Object owner;
  public final Object first;
  public final Object second;

  /**
   * Selects kind 1; the second argument, typed MutableState2, is later read as a ComposeState
   * holding a ChooseByUiState.
   */
  public ComposableLambdaScreen(SecondPhoneChooseByFragment secondPhoneChooseByFragment, ComposeState countriesState, MutableState2 chooseByState) {
    kind = 1;
    this.owner = secondPhoneChooseByFragment;
    this.first = countriesState;
    this.second = chooseByState;
  }

  @Override
  public final Object invoke(Object arg0, Object target) {
    switch (kind) {
      case 0: {
        ContactDetailsViewModel viewModel = (ContactDetailsViewModel) this.owner;
        Function1 onAction = (Function1) this.first;
        androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) this.second;
        Composer composer = (Composer) arg0;
        // Kind 0 ignores the target argument and always passes the fixed flag constant.
        ContactDetailsScreenKt.ContactDetailsScreen(viewModel, onAction, modifier, composer,
            RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
      }
      default: {
        SecondPhoneChooseByFragment fragment = (SecondPhoneChooseByFragment) this.owner;
        ComposeState countriesState = (ComposeState) this.first;
        ComposeState chooseByState = (MutableState2) this.second;
        Composer composer = (Composer) arg0;
        // Only this branch reads the second argument, as the boxed changed flags.
        int changed = (Integer) target;
        // Runs the body unless the low two bits equal 2; for example, changed 2 gives false and 0,
        // so the Composer may skip, while changed 3 or 0 runs it.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
          UiState uiState = (UiState) countriesState.getValue();
          String searchValue = ((ChooseByUiState) chooseByState.getValue()).searchText;
          // Les callbacks sont mémorisés tant que le fragment ne change pas.
          boolean fragmentChanged = composer.changedInstance(fragment);
          Object onSelected = composer.rememberedValue();
          Composer.a_3.a empty = Composer.a_3.a;
          // Rebuilds the adapter when the fragment instance changed or nothing is stored yet;
          // otherwise reuses the stored callback so NorteRelContent receives the same object.
          if (fragmentChanged || onSelected == empty) {
            onSelected = new ActionAdapter(fragment, 6);
            composer.updateRememberedValue(onSelected);
          }
          Function1 onSelectedAction = (Function1) onSelected;
          // Each remembered callback does its own changedInstance check, so all three are
          // re-created together when the fragment changes.
          boolean fragmentChanged1 = composer.changedInstance(fragment);
          Object firstAction = composer.rememberedValue();
          if (fragmentChanged1 || firstAction == empty) {
            firstAction = new ActionLambda(fragment, 4);
            composer.updateRememberedValue(firstAction);
          }
          Function0 firstCallback = (Function0) firstAction;
          boolean fragmentChanged2 = composer.changedInstance(fragment);
          Object secondAction = composer.rememberedValue();
          if (fragmentChanged2 || secondAction == empty) {
            secondAction = new ComposeStateLambda(fragment, 5);
            composer.updateRememberedValue(secondAction);
          }
          // The last two arguments pass null for the optional slot and 0 as the changed flags.
          NorteRelKt.NorteRelContent(uiState, searchValue, onSelectedAction,
              firstCallback, (Function0) secondAction, null, composer, 0);
        } else {
          // Taken when the flags let the Composer skip; the group must still be closed so later
          // slots stay aligned.
          composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Selects kind 0. The changed argument is dropped, and invoke always passes
   * RecomposeScopeImplKt.updateChangedFlags(385).
   */
  public ComposableLambdaScreen(ContactDetailsViewModel contactDetailsViewModel, Function1 onAction, androidx.compose.ui.d_2 modifier, int changed) {
    kind = 0;
    this.owner = contactDetailsViewModel;
    this.first = onAction;
    this.second = modifier;
  }
}
