/*
 * Gives typed, final references to the views of one inflated layout, so callers skip repeated
 * lookups. Both inflate methods build the layout from its resource and always pass the resulting
 * root to bind. bind finds each required child by ID, wraps the four included item layouts in
 * their own binding classes, and hands everything to the constructor. A binding never changes once
 * built, and getRoot returns the top ConstraintLayout for the caller to attach or return as its
 * view.
 */
package com.velrato.feature_user_checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.feature_countries_code.databinding.ItemCountryNameBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose only required member is getRoot. Every other field is filled once
 * by the constructor and never reassigned.
 */
public final class FragmentUserCheckoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts the view it is given to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException before construction.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final ImageView flagIcon;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final TextView firstText;

  /**
   * Binding for an included layout, built by calling ItemCountryNameBinding.bind on the child
   * found under the include's ID. That layout's own children are reached through this object, not
   * through fields here.
   */
  @NonNull
  public final ItemCountryNameBinding countryNameItem;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Typed only as View, so callers need a cast to use any subclass method. bind checks only that a
   * view with this ID exists.
   */
  @NonNull
  public final View balanceView;

  @NonNull
  public final View footerCustomized;

  @NonNull
  public final TextInputEditText thirdInput;

  /**
   * Included item binding. Its bind throws NullPointerException if the item lacks any of its own
   * required children, and that also aborts the outer bind.
   */
  @NonNull
  public final ItemMobileDataPurchaseBinding mobileDataItem;

  @NonNull
  public final TextInputEditText fourthInput;

  @NonNull
  public final ItemVirtualNumbersPurchaseBinding virtualNumberItem;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextInputEditText fifthInput;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  /**
   * Included item binding whose lookup comes near the end of bind, so it is reached only after
   * every earlier lookup has succeeded.
   */
  @NonNull
  public final ItemTopupPurchaseBinding numberItem;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextInputEditText sixthInput;

  /**
   * Takes views that bind has already resolved and checks nothing itself. A direct caller must
   * supply the non-null views the annotations promise, in exactly this parameter order.
   */
  public FragmentUserCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText firstInput, @NonNull ImageView flagIcon,
      @NonNull TextInputEditText secondInput, @NonNull TextView firstText,
      @NonNull ItemCountryNameBinding countryNameItem, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull View balanceView,
      @NonNull View footerCustomized, @NonNull TextInputEditText thirdInput,
      @NonNull ItemMobileDataPurchaseBinding mobileDataItem, @NonNull TextInputEditText fourthInput,
      @NonNull ItemVirtualNumbersPurchaseBinding virtualNumberItem, @NonNull TextView fifthText,
      @NonNull TextInputEditText fifthInput, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull ItemTopupPurchaseBinding numberItem,
      @NonNull TextView eighthText, @NonNull TextInputEditText sixthInput) {
    this.rootView = rootView;
    this.firstInput = firstInput;
    this.flagIcon = flagIcon;
    this.secondInput = secondInput;
    this.firstText = firstText;
    this.countryNameItem = countryNameItem;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.balanceView = balanceView;
    this.footerCustomized = footerCustomized;
    this.thirdInput = thirdInput;
    this.mobileDataItem = mobileDataItem;
    this.fourthInput = fourthInput;
    this.virtualNumberItem = virtualNumberItem;
    this.fifthText = fifthText;
    this.fifthInput = fifthInput;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.numberItem = numberItem;
    this.eighthText = eighthText;
    this.sixthInput = sixthInput;
  }

  /**
   * Returns the same ConstraintLayout on every call: the view inflate produced, not any parent it
   * was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root's layout_ attributes have no container to build
   * LayoutParams from, and the view is left detached.
   */
  @NonNull
  public static FragmentUserCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than the parent. A parent, when given, still supplies LayoutParams for that root.
    View root = inflater.inflate(2131624110, parent, false);
    // Attaching is done by hand afterwards. With attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the optional addView, so if a child is missing the exception propagates
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. rootView must be the layout's
   * ConstraintLayout root and must contain every ID below somewhere in its subtree.
   */
  @NonNull
  public static FragmentUserCheckoutBinding bind(@NonNull View rootView) {
    // Every required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call while id still
    // holds the ID being sought. For example, if firstInput and its input layout are found but
    // flagIcon is not, id keeps flagIcon's value. The break then skips every later lookup, and the
    // message names flagIcon's resource.
    missingId: {
      id = 2131427535;
      // findChildViewById searches only rootView's subtree and returns null when no view has the
      // ID. The result is cast to the variable's type, so a view of another class throws
      // ClassCastException instead.
      TextInputEditText firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = 2131427537;
      // The wrapping TextInputLayout must be present for bind to succeed, even though the binding
      // exposes only the edit text inside it.
      TextInputLayout firstInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInputLayout == null) {
        break missingId;
      }

      id = 2131427616;
      ImageView flagIcon = ViewBindings.findChildViewById(rootView, id);
      if (flagIcon == null) {
        break missingId;
      }

      id = 2131427763;
      TextInputEditText secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = 2131427765;
      TextInputLayout secondInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInputLayout == null) {
        break missingId;
      }

      id = 2131427798;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131427805;
      // Containers, labels, the inner layout, the barrier, the second icon and the scroll view are
      // likewise checked for presence only. Removing any of them from the layout makes bind throw.
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131427807;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131427841;
      // Included layouts are found by the include's ID as a plain View, then wrapped. A failure in
      // a nested bind throws from inside this method before any later lookup runs.
      View countryNameItem = ViewBindings.findChildViewById(rootView, id);
      if (countryNameItem == null) {
        break missingId;
      }
      // ItemCountryNameBinding.bind receives the included root found above, so its lookups are
      // confined to that subtree.
      ItemCountryNameBinding binding_countryNameItem = ItemCountryNameBinding.bind(countryNameItem);

      id = 2131427932;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131427936;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131427937;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131427941;
      View balanceView = ViewBindings.findChildViewById(rootView, id);
      if (balanceView == null) {
        break missingId;
      }

      id = 2131427943;
      View footerCustomized = ViewBindings.findChildViewById(rootView, id);
      if (footerCustomized == null) {
        break missingId;
      }

      id = 2131427988;
      TextInputEditText thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = 2131427989;
      TextInputLayout thirdInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputLayout == null) {
        break missingId;
      }

      id = 2131428446;
      View mobileDataItem = ViewBindings.findChildViewById(rootView, id);
      if (mobileDataItem == null) {
        break missingId;
      }
      // ItemMobileDataPurchaseBinding.bind casts this view to ConstraintLayout and throws
      // NullPointerException naming the first of its own children that is missing.
      ItemMobileDataPurchaseBinding binding_mobileDataItem = ItemMobileDataPurchaseBinding.bind(mobileDataItem);

      id = 2131428496;
      TextInputEditText fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = 2131428498;
      TextInputLayout fourthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputLayout == null) {
        break missingId;
      }

      id = 2131428596;
      View virtualNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (virtualNumberItem == null) {
        break missingId;
      }
      // Several included items contain a view with the same ID. Because each nested bind searches
      // only from its own root, those views never match across items.
      ItemVirtualNumbersPurchaseBinding binding_virtualNumberItem = ItemVirtualNumbersPurchaseBinding.bind(virtualNumberItem);

      id = 2131428665;
      LinearLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = 2131428666;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131428755;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = 2131428780;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131428817;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131428818;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131428846;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131428865;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131429047;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131429048;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131429064;
      TextInputEditText fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = 2131429065;
      TextInputLayout fifthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputLayout == null) {
        break missingId;
      }

      id = 2131429151;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131429152;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131429179;
      View numberItem = ViewBindings.findChildViewById(rootView, id);
      if (numberItem == null) {
        break missingId;
      }
      // The top-up item is wrapped last among the includes, and its bind also requires a child
      // that it does not expose.
      ItemTopupPurchaseBinding binding_numberItem = ItemTopupPurchaseBinding.bind(numberItem);

      id = 2131429183;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131429187;
      TextView sixthLabel = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabel == null) {
        break missingId;
      }

      id = 2131429323;
      TextInputEditText sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = 2131429324;
      TextInputLayout sixthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (sixthInputLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast requires the root itself to be a
      // ConstraintLayout, which none of the lookups above checks.
      return new FragmentUserCheckoutBinding((ConstraintLayout) rootView, firstInput, flagIcon,
          secondInput, firstText, binding_countryNameItem, secondText, thirdText, fourthText,
          balanceView, footerCustomized, thirdInput, binding_mobileDataItem, fourthInput,
          binding_virtualNumberItem, fifthText, fifthInput, sixthText, seventhText,
          binding_numberItem, eighthText, sixthInput);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. This
    // line runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException with a message, which keeps the @NonNull
    // promise that every field is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
