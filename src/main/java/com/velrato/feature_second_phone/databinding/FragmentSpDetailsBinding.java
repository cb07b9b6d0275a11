/*
 * Binds the fragment_sp_details layout to typed fields so callers reach its views without looking
 * each one up again. Callers start at an inflate method, which inflates the layout and passes its
 * root to bind, or they call bind directly on a root they already hold. bind looks up every
 * required view by id in a fixed order, keeps most of them as fields and wraps one in a nested
 * binding. It then either builds an instance holding them all or throws, naming the first id it
 * could not find. Once built, an instance only holds final references and does no further work.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_second_phone.R;
import com.velrato.feature_second_phone.common.ui.NumberInfoView;
import com.velrato.feature_second_phone.common.ui.UseCoinsPaymentView;
import com.velrato.feature_second_phone.sp_phone_details.presentation.DordeNoSelectView;
import com.velrato.widget_header.TopBarView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field refers to a view inside the tree rooted at rootLayout, and all fields are final, so
 * one instance stays tied to one inflated tree for its whole life.
 */
public final class FragmentSpDetailsBinding implements ViewBinding {
  @NonNull
  public final DordeNoSelectView topUpSelectFourth;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final Space extraSpace;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView infoText;

  /**
   * This is the view bind was given, cast to ConstraintLayout, so a layout whose root is another
   * type fails in bind with a ClassCastException rather than with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final EsimLoaderView esimLoaderView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final ConstraintLayout inputFieldLayout;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final ConstraintLayout inputRowLayout;

  @NonNull
  public final TextView inputHintText;

  @NonNull
  public final TextView infoTitleText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout infoDetailsLayout;

  @NonNull
  public final TextView infoDescriptionText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final Space bottomSpace;

  @NonNull
  public final TextView planText;

  /**
   * Typed as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View planDivider;

  @NonNull
  public final FrameLayout progressFrame;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ConstraintLayout rowLayout;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final NumberInfoView numberInfoView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout subscriptionButton;

  @NonNull
  public final ImageView subscriptionIcon;

  @NonNull
  public final TextView subscriptionText;

  @NonNull
  public final AppCompatTextView subscriptionButtonText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View topBarShadow;

  /**
   * First, Second and Third are three instances of the same type that differ only in the id bind
   * used to find each, so swapping their ids in the layout swaps these fields without any error.
   */
  @NonNull
  public final DordeNoSelectView topUpSelectFirst;

  @NonNull
  public final DordeNoSelectView topUpSelectSecond;

  @NonNull
  public final DordeNoSelectView topUpSelectThird;

  @NonNull
  public final LinearLayout topUpLayout;

  @NonNull
  public final TextView topUpTitleText;

  @NonNull
  public final TextView topUpSubtitleText;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final LinearLayout useCoinsLayout;

  @NonNull
  public final UseCoinsPaymentView useCoinsPaymentView;

  @NonNull
  public final TextView verificationText;

  /**
   * Unlike the other fields this holds a binding, not a view: bind passes the found view to
   * ViewVerificationRequiredBinding.bind and keeps what that returns.
   */
  @NonNull
  public final ViewVerificationRequiredBinding viewVerificationRequired;

  public FragmentSpDetailsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView amountText, @NonNull TextView balanceText,
      @NonNull EsimLoaderView esimLoaderView, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout inputContainer, @NonNull ConstraintLayout inputFieldLayout,
      @NonNull TextInputEditText inputEditText, @NonNull ConstraintLayout inputRowLayout,
      @NonNull TextView inputHintText, @NonNull TextView infoTitleText,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout infoDetailsLayout,
      @NonNull TextView infoDescriptionText, @NonNull TextView labelText,
      @NonNull TextView nameText, @NonNull Space bottomSpace, @NonNull TextView planText,
      @NonNull View planDivider, @NonNull FrameLayout progressFrame, @NonNull ImageView qrImage,
      @NonNull ConstraintLayout rowLayout, @NonNull TextView numberText,
      @NonNull NumberInfoView numberInfoView, @NonNull TextView statusText,
      @NonNull ImageView statusIcon, @NonNull TextView subtitleText,
      @NonNull LinearLayout subscriptionButton, @NonNull ImageView subscriptionIcon,
      @NonNull TextView subscriptionText, @NonNull AppCompatTextView subscriptionButtonText,
      @NonNull TextView titleText, @NonNull ImageView topImage, @NonNull View topBarShadow,
      @NonNull DordeNoSelectView topUpSelectFirst, @NonNull DordeNoSelectView topUpSelectSecond,
      @NonNull DordeNoSelectView topUpSelectThird, @NonNull LinearLayout topUpLayout,
      @NonNull TextView topUpTitleText, @NonNull TextView topUpSubtitleText,
      @NonNull TopBarView topBar, @NonNull LinearLayout useCoinsLayout,
      @NonNull UseCoinsPaymentView useCoinsPaymentView, @NonNull TextView verificationText,
      @NonNull ViewVerificationRequiredBinding viewVerificationRequired, @NonNull DordeNoSelectView topUpSelectFourth, @NonNull Button primaryButton, @NonNull ImageView arrowImage, @NonNull ImageView closeImage, @NonNull Space extraSpace, @NonNull TextView captionText, @NonNull TextView infoText) {
    this.topUpSelectFourth = topUpSelectFourth;
    this.primaryButton = primaryButton;
    this.arrowImage = arrowImage;
    this.closeImage = closeImage;
    this.extraSpace = extraSpace;
    this.captionText = captionText;
    this.infoText = infoText;
    this.rootLayout = rootLayout;
    this.amountText = amountText;
    this.balanceText = balanceText;
    this.esimLoaderView = esimLoaderView;
    this.contentLayout = contentLayout;
    this.inputContainer = inputContainer;
    this.inputFieldLayout = inputFieldLayout;
    this.inputEditText = inputEditText;
    this.inputRowLayout = inputRowLayout;
    this.inputHintText = inputHintText;
    this.infoTitleText = infoTitleText;
    this.infoLayout = infoLayout;
    this.infoDetailsLayout = infoDetailsLayout;
    this.infoDescriptionText = infoDescriptionText;
    this.labelText = labelText;
    this.nameText = nameText;
    this.bottomSpace = bottomSpace;
    this.planText = planText;
    this.planDivider = planDivider;
    this.progressFrame = progressFrame;
    this.qrImage = qrImage;
    this.rowLayout = rowLayout;
    this.numberText = numberText;
    this.numberInfoView = numberInfoView;
    this.statusText = statusText;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.subscriptionButton = subscriptionButton;
    this.subscriptionIcon = subscriptionIcon;
    this.subscriptionText = subscriptionText;
    this.subscriptionButtonText = subscriptionButtonText;
    this.titleText = titleText;
    this.topImage = topImage;
    this.topBarShadow = topBarShadow;
    this.topUpSelectFirst = topUpSelectFirst;
    this.topUpSelectSecond = topUpSelectSecond;
    this.topUpSelectThird = topUpSelectThird;
    this.topUpLayout = topUpLayout;
    this.topUpTitleText = topUpTitleText;
    this.topUpSubtitleText = topUpSubtitleText;
    this.topBar = topBar;
    this.useCoinsLayout = useCoinsLayout;
    this.useCoinsPaymentView = useCoinsPaymentView;
    this.verificationText = verificationText;
    this.viewVerificationRequired = viewVerificationRequired;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, not a parent or a copy.
    return rootLayout;
  }

  @NonNull
  public static FragmentSpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no parent to build layout
    // params from until it is attached elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root instead
    // of parent, which is what bind needs. parent is still passed so the root's layout params are
    // built from it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_sp_details, parent, false);
    // When attachToParent is true, parent is dereferenced, so a non-null parent is a precondition
    // of that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so inflated roots and roots passed straight to bind go through
    // the same id checks.
    return bind(root);
  }

  @NonNull
  public static FragmentSpDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each step sets id before its lookup and breaks out on null, so reaching the return means
    // every lookup succeeded. The order decides what is reported: if two views are missing, only
    // the earlier one in this sequence is named.
    missingId: {
      // Some views are only required to exist in the layout and are not kept as fields.
      id = 2131427553;
      // Although the result is only null-checked and then dropped, the cast still requires the
      // view found under this id to be a LinearLayout.
      if ((LinearLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427554;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427562;
      // The return type is inferred from this assignment, so a view with this id but another class
      // fails with a ClassCastException here, not with the missing-view message.
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = 2131427580;
      TextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = 2131427581;
      EsimLoaderView esimLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (esimLoaderView == null) {
        break missingId;
      }

      id = 2131427699;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131427847;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = 2131427849;
      ConstraintLayout inputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldLayout == null) {
        break missingId;
      }

      id = 2131427850;
      TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = 2131427852;
      ConstraintLayout inputRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputRowLayout == null) {
        break missingId;
      }

      id = 2131427853;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427855;
      // Checked for presence only. inputEditText, which is kept, is found under a different id.
      if ((TextInputLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427856;
      TextView inputHintText = ViewBindings.findChildViewById(rootView, id);
      if (inputHintText == null) {
        break missingId;
      }

      id = 2131427929;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427930;
      TextView infoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleText == null) {
        break missingId;
      }

      id = 2131427931;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = 2131427933;
      ConstraintLayout infoDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailsLayout == null) {
        break missingId;
      }

      id = 2131427934;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427935;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131427937;
      TextView infoDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (infoDescriptionText == null) {
        break missingId;
      }

      id = 2131428009;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428018;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131428082;
      // A Space is kept as a field even though it draws nothing; the null check still makes its
      // presence a requirement.
      Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = 2131428180;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428267;
      if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428297;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428298;
      TextView planText = ViewBindings.findChildViewById(rootView, id);
      if (planText == null) {
        break missingId;
      }

      id = 2131428329;
      View planDivider = ViewBindings.findChildViewById(rootView, id);
      if (planDivider == null) {
        break missingId;
      }

      id = 2131428352;
      if ((TextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428362;
      FrameLayout progressFrame = ViewBindings.findChildViewById(rootView, id);
      if (progressFrame == null) {
        break missingId;
      }

      id = 2131428434;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = 2131428490;
      ConstraintLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131428517;
      // This ScrollView is required to exist but is not kept, so code that needs it must find it
      // again itself.
      if ((ScrollView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428582;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = 2131428587;
      NumberInfoView numberInfoView = ViewBindings.findChildViewById(rootView, id);
      if (numberInfoView == null) {
        break missingId;
      }

      id = 2131428593;
      // A Barrier is a ConstraintLayout helper. Like the other views that are not kept, it is only
      // checked for presence.
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428609;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131428726;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131428728;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131428730;
      LinearLayout subscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButton == null) {
        break missingId;
      }

      id = 2131428734;
      ImageView subscriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIcon == null) {
        break missingId;
      }

      id = 2131428735;
      if ((Barrier) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428766;
      TextView subscriptionText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionText == null) {
        break missingId;
      }

      id = 2131428768;
      AppCompatTextView subscriptionButtonText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionButtonText == null) {
        break missingId;
      }

      id = 2131428823;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428846;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = 2131428915;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = 2131429017;
      // Plain View type again, so only the id is checked here, not the class.
      View topBarShadow = ViewBindings.findChildViewById(rootView, id);
      if (topBarShadow == null) {
        break missingId;
      }

      id = 2131429030;
      // The three select views are looked up one after another under consecutive ids, and each is
      // required separately.
      DordeNoSelectView topUpSelectFirst = ViewBindings.findChildViewById(rootView, id);
      if (topUpSelectFirst == null) {
        break missingId;
      }

      id = 2131429031;
      DordeNoSelectView topUpSelectSecond = ViewBindings.findChildViewById(rootView, id);
      if (topUpSelectSecond == null) {
        break missingId;
      }

      id = 2131429032;
      DordeNoSelectView topUpSelectThird = ViewBindings.findChildViewById(rootView, id);
      if (topUpSelectThird == null) {
        break missingId;
      }

      id = 2131429079;
      LinearLayout topUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (topUpLayout == null) {
        break missingId;
      }

      id = 2131429083;
      TextView topUpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (topUpTitleText == null) {
        break missingId;
      }

      id = 2131429084;
      TextView topUpSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (topUpSubtitleText == null) {
        break missingId;
      }

      id = 2131429164;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = 2131429224;
      LinearLayout useCoinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (useCoinsLayout == null) {
        break missingId;
      }

      id = 2131429233;
      UseCoinsPaymentView useCoinsPaymentView = ViewBindings.findChildViewById(rootView, id);
      if (useCoinsPaymentView == null) {
        break missingId;
      }

      id = 2131429241;
      TextView verificationText = ViewBindings.findChildViewById(rootView, id);
      if (verificationText == null) {
        break missingId;
      }

      id = 2131429254;
      // Fetched as a plain View because only the binding built from it is kept.
      View viewVerificationRequired = ViewBindings.findChildViewById(rootView, id);
      if (viewVerificationRequired == null) {
        break missingId;
      }
      // Runs only after every outer lookup has succeeded, right before construction. Its result
      // replaces the raw view in the constructor call.
      ViewVerificationRequiredBinding binding_viewVerificationRequired = ViewVerificationRequiredBinding.bind(viewVerificationRequired);

      id = R.id.top_up_select_fourth;
      DordeNoSelectView topUpSelectFourth = ViewBindings.findChildViewById(rootView, id);
      if (topUpSelectFourth == null) {
        break missingId;
      }

      id = R.id.primary_button;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.extra_space;
      Space extraSpace = ViewBindings.findChildViewById(rootView, id);
      if (extraSpace == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many of them are
      // TextView, so a swapped pair still compiles and leaves two fields pointing at each other's
      // views.
      return new FragmentSpDetailsBinding((ConstraintLayout) rootView, amountText, balanceText,
          esimLoaderView, contentLayout, inputContainer, inputFieldLayout, inputEditText,
          inputRowLayout, inputHintText, infoTitleText, infoLayout, infoDetailsLayout,
          infoDescriptionText, labelText, nameText, bottomSpace, planText, planDivider,
          progressFrame, qrImage, rowLayout, numberText, numberInfoView, statusText, statusIcon,
          subtitleText, subscriptionButton, subscriptionIcon, subscriptionText,
          subscriptionButtonText, titleText, topImage, topBarShadow, topUpSelectFirst,
          topUpSelectSecond, topUpSelectThird, topUpLayout, topUpTitleText, topUpSubtitleText,
          topBar, useCoinsLayout, useCoinsPaymentView, verificationText,
          binding_viewVerificationRequired, topUpSelectFourth, primaryButton, arrowImage, closeImage, extraSpace, captionText, infoText);
    }
    // Reached only through a break. id still holds the failing id, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives an instance with any
    // required view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
