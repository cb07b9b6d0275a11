/*
 * Binds the views of the fragment_sp_number_info layout into one object of final fields, so a
 * fragment can read them without repeated lookups. A caller either inflates the layout through an
 * inflate method, which then calls bind, or passes an already inflated root straight to bind. bind
 * looks up every required id under the root in a fixed order and wraps the two included
 * country-name subtrees in their own ItemCountryNameBinding objects. It builds the instance only
 * if every lookup succeeds; the first missing id aborts with an exception naming that id. The
 * fields never change after construction.
 */
package com.velrato.feature_second_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.feature_countries_code.databinding.ItemCountryNameBinding;
import com.velrato.feature_second_phone.R;
import com.velrato.feature_second_phone.common.ui.NumberInfoView;
import com.velrato.widget_header.TopBarView;

/**
 * Several fields hold views whose ids differ from the field name: icon is R.id.number_icon, title
 * is R.id.number_title, subtitle is R.id.sub_title, container is R.id.loader, list is
 * R.id.info_list, contentLayout is R.id.layout, loader is R.id.content_loader and footer is
 * R.id.other. Check bind before assuming a field matches an id of the same name.
 */
public final class FragmentSpNumberInfoBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot returns; unlike the other two bindings in this package it is
   * public.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding over the subtree included at R.id.country_name, giving access to that item
   * layout's own views.
   */
  @NonNull
  public final ItemCountryNameBinding countryName;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final TextView subtitle;

  /**
   * The FrameLayout found under R.id.loader; it is a different view from the loader field.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final NumberInfoView numberInfo;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final RecyclerView list;

  /**
   * Receives the view at R.id.layout; the view at R.id.content_layout is required by bind but is
   * not stored here.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The EsimLoaderView found under R.id.content_loader, not under R.id.loader.
   */
  @NonNull
  public final EsimLoaderView loader;

  @NonNull
  public final View divider;

  /**
   * Receives the view at R.id.other; the view at R.id.footer is required by bind but is not stored
   * here.
   */
  @NonNull
  public final TextView footer;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * Nested binding over the subtree at R.id.secondCountryName, built the same way as countryName.
   */
  @NonNull
  public final ItemCountryNameBinding secondCountryName;

  @NonNull
  public final TopBarView topBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView bottomText;

  /**
   * Stores the references as given, without checks; non-null views are guaranteed only when the
   * instance comes from bind.
   */
  public FragmentSpNumberInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemCountryNameBinding countryName, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull ImageView endIcon, @NonNull TextView subtitle,
      @NonNull FrameLayout container, @NonNull NumberInfoView numberInfo,
      @NonNull ImageView copyIcon, @NonNull ImageView shareIcon, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull RecyclerView list,
      @NonNull ConstraintLayout contentLayout, @NonNull EsimLoaderView loader,
      @NonNull View divider, @NonNull TextView footer, @NonNull LinearLayout buttonsLayout,
      @NonNull ItemCountryNameBinding secondCountryName, @NonNull TopBarView topBar,
      @NonNull View bottomDivider, @NonNull TextView bottomText) {
    this.rootView = rootView;
    this.countryName = countryName;
    this.icon = icon;
    this.title = title;
    this.endIcon = endIcon;
    this.subtitle = subtitle;
    this.container = container;
    this.numberInfo = numberInfo;
    this.copyIcon = copyIcon;
    this.shareIcon = shareIcon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.list = list;
    this.contentLayout = contentLayout;
    this.loader = loader;
    this.divider = divider;
    this.footer = footer;
    this.buttonsLayout = buttonsLayout;
    this.secondCountryName = secondCountryName;
    this.topBar = topBar;
    this.bottomDivider = bottomDivider;
    this.bottomText = bottomText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpNumberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the root's
    // layout_ attributes are not applied until the root is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpNumberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself; a non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_sp_number_info, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpNumberInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently running, declared outside the block so the error path
    // after it can report which id failed.
    int id;
    // Any break out of this labeled block skips the return and falls through to the throw below.
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if helper1 is found but
      // header is missing, id equals R.id.header when the break runs, so the message names header
      // even if later views are missing too.
      id = R.id.helper1;
      // The view at R.id.helper1 must exist or bind throws, though it is not kept in any field;
      // the same holds for header, info, content_layout, footer, subtitle2, scrollView, the two
      // label titles, data_sources, howWorkLayout, layout_title, hit_layout, whatsapp_bot and
      // worksWith.
      LinearLayout helper1 = ViewBindings.findChildViewById(rootView, id);
      if (helper1 == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer2 = ViewBindings.findChildViewById(rootView, id);
      if (footer2 == null) {
        break missingId;
      }

      id = R.id.country_name;
      // The included layout is fetched as a plain View and then handed to
      // ItemCountryNameBinding.bind, which resolves its inner views.
      View countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }
      ItemCountryNameBinding binding_countryName = ItemCountryNameBinding.bind(countryName);

      id = R.id.number_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.number_subtitle;
      TextView subtitle_ = ViewBindings.findChildViewById(rootView, id);
      if (subtitle_ == null) {
        break missingId;
      }

      id = R.id.number_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.loader;
      // findChildViewById is generic, so a view of the wrong class under this id fails with a
      // ClassCastException at this assignment rather than with the missing-view exception.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.numberInfo;
      NumberInfoView numberInfo = ViewBindings.findChildViewById(rootView, id);
      if (numberInfo == null) {
        break missingId;
      }

      id = R.id.copy_icon;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.label1_title;
      TextView label1Title = ViewBindings.findChildViewById(rootView, id);
      if (label1Title == null) {
        break missingId;
      }

      id = R.id.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2_title;
      TextView label2Title = ViewBindings.findChildViewById(rootView, id);
      if (label2Title == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.label5;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = R.id.info_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.data_sources;
      TextView dataSources = ViewBindings.findChildViewById(rootView, id);
      if (dataSources == null) {
        break missingId;
      }

      id = R.id.howWorkLayout;
      ConstraintLayout howWorkLayout = ViewBindings.findChildViewById(rootView, id);
      if (howWorkLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      TextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.content_loader;
      // This loader is what the loader field receives; the FrameLayout under R.id.loader went to
      // container.
      EsimLoaderView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.hit_layout;
      LinearLayout hitLayout = ViewBindings.findChildViewById(rootView, id);
      if (hitLayout == null) {
        break missingId;
      }

      id = R.id.other;
      TextView other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.buttons_layout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.secondCountryName;
      View secondCountryName = ViewBindings.findChildViewById(rootView, id);
      if (secondCountryName == null) {
        break missingId;
      }
      // Built only after the view was found, so ItemCountryNameBinding.bind never receives null
      // here.
      ItemCountryNameBinding binding_secondCountryName
          = ItemCountryNameBinding.bind(secondCountryName);

      id = R.id.topBar;
      TopBarView topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.whatsapp_bot;
      ImageView whatsappBot = ViewBindings.findChildViewById(rootView, id);
      if (whatsappBot == null) {
        break missingId;
      }

      id = R.id.worksWith;
      TextView worksWith = ViewBindings.findChildViewById(rootView, id);
      if (worksWith == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.bottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      // Arguments are positional: subTitle fills subtitle, layout fills contentLayout and other
      // fills footer. The cast throws a ClassCastException if the bound root is not a
      // ConstraintLayout.
      return new FragmentSpNumberInfoBinding((ConstraintLayout) rootView, binding_countryName,
          icon, title, endIcon, subTitle, container, numberInfo, copyIcon, shareIcon, label1,
          label2, label3, label4, label5, list, layout, loader, divider, other,
          buttonsLayout, binding_secondCountryName, topBar, bottomDivider, bottomText);
    }
    // Turns the numeric id into its full resource name, such as the package, type and entry for
    // header, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
