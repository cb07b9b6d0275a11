/*
 * View binding for layout fragment_quava_vo.xml: the root and each view with an id, looked up once in bind.
 */
package com.velrato.feature_buy_mobile_data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velrato.feature_buy_mobile_data.R;
import com.velrato.widget_ruler_view.RulerView;

/**
 * Binds fragment_quava_vo: seven required views (ruler, divider, total, icon, contentLayout,
 * subtitle, pager) under a LinearLayout root, all resolved once in bind.
 */
public final class FragmentQuavaVoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RulerView ruler;

  /**
   * divider is typed as a plain View, so any view class with that id satisfies its lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView total;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView subtitle;

  /**
   * The binding only holds the ViewPager2; it sets no adapter on it.
   */
  @NonNull
  public final ViewPager2 pager;

  private FragmentQuavaVoBinding(@NonNull LinearLayout rootView,
      @NonNull RulerView ruler,
      @NonNull View divider,
      @NonNull TextView total,
      @NonNull ImageView icon,
      @NonNull FrameLayout contentLayout,
      @NonNull TextView subtitle,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.ruler = ruler;
    this.divider = divider;
    this.total = total;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.subtitle = subtitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuavaVoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuavaVoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps the return value the layout root; attachToParent true then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_quava_vo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuavaVoBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in field order, ruler first and pager last; id is set before each
    // search, so the first missing one stops the block with id naming it.
    missingId: {
      id = R.id.ruler;
      // If a view with this id exists but is not a RulerView, the assignment throws
      // ClassCastException rather than taking the missing-id path.
      RulerView ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root must be a LinearLayout for the
      // cast.
      return new FragmentQuavaVoBinding((LinearLayout) rootView, ruler, divider, total, icon, contentLayout, subtitle, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only pager is missing, six lookups succeed, id ends at R.id.pager and the
    // message ends with package:id/pager.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
