/*
 * Wraps one inflated view tree in typed, non-null references to its children, so callers skip
 * their own id lookups. Either inflate overload builds the tree from a layout resource and passes
 * it to bind; a caller that already has a tree can call bind directly. bind walks a fixed list of
 * ids in order, checks that each child exists, and keeps only those that have fields. It stops
 * with an exception at the first missing child. The nested banner gets its own binding object from
 * LayoutRegionalBundlesBannerBinding.bind. All fields are final and set once in the constructor,
 * so a binding never changes which views it points to.
 */
package com.velrato.feature_esim_setup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.velrato.core_resources.widgets.ActiveExpiredSegmentView;
import com.velrato.core_resources.widgets.EsimLoaderView;
import com.velrato.core_resources.widgets.OnlyVerticalSwipeRefreshLayout;
import com.velrato.feature_buy_mobile_data.databinding.LayoutRegionalBundlesBannerBinding;
import com.velrato.widget_question_banner.SelteTixView;

import me.relex.circleindicator.CircleIndicator3;

/**
 * Holds fifteen child views. Each is non-null once bind returns, because bind throws rather than
 * pass a null to the constructor.
 */
public final class FragmentMobileDataMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
    @NonNull
    public final AppCompatTextView appCompatTitleText;
    @NonNull
    public final ActiveExpiredSegmentView activeExpiredSegment;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final OnlyVerticalSwipeRefreshLayout swipeRefresh;
    @NonNull
    public final EsimLoaderView firstLoaderView;
    @NonNull
    public final CircleIndicator3 pageIndicator;
    @NonNull
    public final SelteTixView selteTix;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Unlike the other fields, this is a nested binding object rather than a view; the banner's
     * children are reached through its own fields.
     */
    @NonNull
    public final LayoutRegionalBundlesBannerBinding regionalBundlesBanner;
    @NonNull
    public final EsimLoaderView secondLoaderView;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Parameters follow bind's lookup order, not the field order. Several share a type
     * (subtitleText and statusText, contentLayout and bottomLayout, the two EsimLoaderView
     * loaders), so passing two of them in swapped positions still compiles but wires the wrong
     * views.
     */
    public FragmentMobileDataMainBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatTextView appCompatTitleText, @NonNull final TextView subtitleText, @NonNull final ConstraintLayout contentLayout, @NonNull final ActiveExpiredSegmentView activeExpiredSegment, @NonNull final TextView statusText, @NonNull final CircleIndicator3 pageIndicator, @NonNull final EsimLoaderView firstLoaderView, @NonNull final ConstraintLayout bottomLayout, @NonNull final FrameLayout bannerContainer, @NonNull final EsimLoaderView secondLoaderView, @NonNull final RecyclerView recyclerView, @NonNull final SelteTixView selteTix, @NonNull final LayoutRegionalBundlesBannerBinding regionalBundlesBanner, @NonNull final OnlyVerticalSwipeRefreshLayout swipeRefresh, @NonNull final ViewPager2 viewPager) {
        super();
        this.rootView = rootView;
        this.appCompatTitleText = appCompatTitleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.activeExpiredSegment = activeExpiredSegment;
        this.statusText = statusText;
        this.pageIndicator = pageIndicator;
        this.firstLoaderView = firstLoaderView;
        this.bottomLayout = bottomLayout;
        this.bannerContainer = bannerContainer;
        this.secondLoaderView = secondLoaderView;
        this.recyclerView = recyclerView;
        this.selteTix = selteTix;
        this.regionalBundlesBanner = regionalBundlesBanner;
        this.swipeRefresh = swipeRefresh;
        this.viewPager = viewPager;
    }

    /**
     * Looks up every child below the given root in one fixed order. Each lookup is nested inside
     * the success of the one before, so the constructor runs only when all of them are found.
     */
    @NonNull
    public static FragmentMobileDataMainBinding bind(@NonNull final View view) {
        // n2 keeps the id being looked up so a missing view can be named in the exception
        int n;
        int n2;
        n2 = (n = 2131427406);
        // The generic lookup result is cast to the declared type on assignment. A view of the
        // wrong class therefore fails with ClassCastException, not with the missing-view message
        // below.
        final AppCompatTextView appCompatTitleText = ViewBindings.findChildViewById(view, n);
        if (appCompatTitleText != null) {
            n2 = 2131427564;
            n = n2;
            final TextView subtitleText = ViewBindings.findChildViewById(view, n);
            if (subtitleText != null) {
                n2 = 2131427606;
                n = n2;
                final ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, n);
                if (contentLayout != null) {
                    n2 = 2131427608;
                    n = n2;
                    // This id and the other presence-only checks must exist in the layout even
                    // though no field keeps them; removing such a view from the layout makes bind
                    // throw.
                    if (ViewBindings.findChildViewById(view, n) != null) {
                        n2 = 2131427688;
                        n = n2;
                        if (ViewBindings.findChildViewById(view, n) != null) {
                            n2 = 2131427692;
                            n = n2;
                            final ActiveExpiredSegmentView activeExpiredSegment = ViewBindings.findChildViewById(view, n);
                            if (activeExpiredSegment != null) {
                                n2 = 2131427699;
                                n = n2;
                                final TextView statusText = ViewBindings.findChildViewById(view, n);
                                if (statusText != null) {
                                    n2 = 2131427761;
                                    n = n2;
                                    final CircleIndicator3 pageIndicator = ViewBindings.findChildViewById(view, n);
                                    if (pageIndicator != null) {
                                        n2 = 2131427941;
                                        n = n2;
                                        if (ViewBindings.findChildViewById(view, n) != null) {
                                            n2 = 2131428169;
                                            n = n2;
                                            if (ViewBindings.findChildViewById(view, n) != null) {
                                                n2 = 2131428239;
                                                n = n2;
                                                if (ViewBindings.findChildViewById(view, n) != null) {
                                                    n2 = 2131428362;
                                                    n = n2;
                                                    final EsimLoaderView firstLoaderView = ViewBindings.findChildViewById(view, n);
                                                    if (firstLoaderView != null) {
                                                        n2 = 2131428378;
                                                        n = n2;
                                                        final ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, n);
                                                        if (bottomLayout != null) {
                                                            n2 = 2131428600;
                                                            n = n2;
                                                            final FrameLayout bannerContainer = ViewBindings.findChildViewById(view, n);
                                                            if (bannerContainer != null) {
                                                                n2 = 2131428604;
                                                                n = n2;
                                                                final EsimLoaderView secondLoaderView = ViewBindings.findChildViewById(view, n);
                                                                if (secondLoaderView != null) {
                                                                    n2 = 2131428771;
                                                                    n = n2;
                                                                    final RecyclerView recyclerView = ViewBindings.findChildViewById(view, n);
                                                                    if (recyclerView != null) {
                                                                        n2 = 2131428786;
                                                                        n = n2;
                                                                        final SelteTixView selteTix = ViewBindings.findChildViewById(view, n);
                                                                        if (selteTix != null) {
                                                                            n2 = 2131428808;
                                                                            n = n2;
                                                                            // The banner is first fetched as a plain View, so
                                                                            // its absence is reported through n2 like every
                                                                            // other id, before it is handed to the nested bind.
                                                                            final View bannerView = ViewBindings.findChildViewById(view, n);
                                                                            if (bannerView != null) {
                                                                                // The nested binding is built before swipeRefresh is
                                                                                // looked up, so any exception from it leaves the
                                                                                // remaining ids unchecked.
                                                                                final LayoutRegionalBundlesBannerBinding bind = LayoutRegionalBundlesBannerBinding.bind(bannerView);
                                                                                n2 = 2131429067;
                                                                                n = n2;
                                                                                final OnlyVerticalSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, n);
                                                                                if (swipeRefresh != null) {
                                                                                    n2 = 2131429176;
                                                                                    n = n2;
                                                                                    if (ViewBindings.findChildViewById(view, n) != null) {
                                                                                        n2 = 2131429269;
                                                                                        n = n2;
                                                                                        final ViewPager2 viewPager = ViewBindings.findChildViewById(view, n);
                                                                                        if (viewPager != null) {
                                                                                            // The root is cast to ConstraintLayout only here,
                                                                                            // after every lookup has succeeded. A root of
                                                                                            // another type passes all the checks and then fails
                                                                                            // with ClassCastException.
                                                                                            return new FragmentMobileDataMainBinding((ConstraintLayout)view, appCompatTitleText, subtitleText, contentLayout, activeExpiredSegment, statusText, pageIndicator, firstLoaderView, bottomLayout, bannerContainer, secondLoaderView, recyclerView, selteTix, bind, swipeRefresh, viewPager);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to this line. For example, if the title and subtitle
        // are found but the lookup for 2131427606 returns null, n2 still holds 2131427606, and
        // getResourceName turns it into the text of the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n2)));
    }

    /**
     * Shorthand for inflating with no parent: the new tree stays detached, and its binding is
     * returned.
     */
    @NonNull
    public static FragmentMobileDataMainBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static FragmentMobileDataMainBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation always passes false for attaching, so the call returns the layout's own root
        // rather than the parent. A non-null parent is still used to build the root's layout
        // params.
        final View inflate = layoutInflater.inflate(2131624073, parent, false);
        // Attaching is done by hand after inflation. When attachToParent is true, parent must not
        // be null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(inflate);
        }
        // bind runs after any attach. If it throws, the new view has already been added to parent.
        return bind(inflate);
    }
}
