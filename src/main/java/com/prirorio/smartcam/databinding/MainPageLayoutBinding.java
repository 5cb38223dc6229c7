/*
 * Declares the abstract binding for main_page_layout. It holds a final reference to each bound
 * view and one observable tab index. There are five tabs: device, discover, file, my and position.
 * Each tab has three views: a ConstraintLayout, an ImageView and a TextView. A ViewPager and a
 * Group complete the set. Every static inflate and bind factory ends in ViewDataBinding with
 * R.layout.main_page_layout. The data binding runtime then creates the concrete subclass, so
 * callers never construct this class directly.
 */
package com.prirorio.smartcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.prirorio.smartcam.R;

/**
 * Binding for the home page: a view pager above five bottom tabs. type is the selected tab
 * index, which the implementation turns into each tab's icon and text color.
 */
public abstract class MainPageLayoutBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, so the
   * bottom bar views are shown or hidden as a set through this one field.
   */
  @NonNull
  public final Group bottomBar;

  @NonNull
  public final ConstraintLayout homepageLayoutDevice;

  @NonNull
  public final ImageView homepageLayoutDeviceLabel;

  @NonNull
  public final TextView homepageLayoutDeviceLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutDiscover;

  @NonNull
  public final ImageView homepageLayoutDiscoverLabel;

  @NonNull
  public final TextView homepageLayoutDiscoverLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutFile;

  @NonNull
  public final ImageView homepageLayoutFileLabel;

  @NonNull
  public final TextView homepageLayoutFileLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutMy;

  @NonNull
  public final ImageView homepageLayoutMyLabel;

  @NonNull
  public final TextView homepageLayoutMyLabelTxt;

  @NonNull
  public final ConstraintLayout homepageLayoutPosition;

  @NonNull
  public final ImageView homepageLayoutPositionLabel;

  @NonNull
  public final TextView homepageLayoutPositionLabelTxt;

  @NonNull
  public final ViewPager homepageLayoutVp;

  @Bindable
  protected ObservableField<Integer> type;

  /**
   * The runtime finds the views in the inflated tree before this constructor runs.
   * _localFieldCount tells ViewDataBinding how many observable slots to keep for change listeners.
   */
  protected MainPageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group bottomBar, ConstraintLayout homepageLayoutDevice, ImageView homepageLayoutDeviceLabel,
      TextView homepageLayoutDeviceLabelTxt, ConstraintLayout homepageLayoutDiscover,
      ImageView homepageLayoutDiscoverLabel, TextView homepageLayoutDiscoverLabelTxt,
      ConstraintLayout homepageLayoutFile, ImageView homepageLayoutFileLabel,
      TextView homepageLayoutFileLabelTxt, ConstraintLayout homepageLayoutMy,
      ImageView homepageLayoutMyLabel, TextView homepageLayoutMyLabelTxt,
      ConstraintLayout homepageLayoutPosition, ImageView homepageLayoutPositionLabel,
      TextView homepageLayoutPositionLabelTxt, ViewPager homepageLayoutVp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.homepageLayoutDevice = homepageLayoutDevice;
    this.homepageLayoutDeviceLabel = homepageLayoutDeviceLabel;
    this.homepageLayoutDeviceLabelTxt = homepageLayoutDeviceLabelTxt;
    this.homepageLayoutDiscover = homepageLayoutDiscover;
    this.homepageLayoutDiscoverLabel = homepageLayoutDiscoverLabel;
    this.homepageLayoutDiscoverLabelTxt = homepageLayoutDiscoverLabelTxt;
    this.homepageLayoutFile = homepageLayoutFile;
    this.homepageLayoutFileLabel = homepageLayoutFileLabel;
    this.homepageLayoutFileLabelTxt = homepageLayoutFileLabelTxt;
    this.homepageLayoutMy = homepageLayoutMy;
    this.homepageLayoutMyLabel = homepageLayoutMyLabel;
    this.homepageLayoutMyLabelTxt = homepageLayoutMyLabelTxt;
    this.homepageLayoutPosition = homepageLayoutPosition;
    this.homepageLayoutPositionLabel = homepageLayoutPositionLabel;
    this.homepageLayoutPositionLabelTxt = homepageLayoutPositionLabelTxt;
    this.homepageLayoutVp = homepageLayoutVp;
  }

  /**
   * Left abstract so the concrete binding supplies the storing and the rebind. getType only reads
   * back what that implementation stored.
   */
  public abstract void setType(@Nullable ObservableField<Integer> type);

  @Nullable
  public ObservableField<Integer> getType() {
    return type;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which is null unless the app
   * has set one.
   */
  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has its LayoutInflater meaning. With true, the new tree is added to root. With
    // false, root only supplies layout params for the top view.
    return ViewDataBinding.<MainPageLayoutBinding>inflateInternal(inflater, R.layout.main_page_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the top view gets no layout params from a parent, so its own
    // layout_ attributes are not applied at inflation.
    return ViewDataBinding.<MainPageLayoutBinding>inflateInternal(inflater, R.layout.main_page_layout, null, false, component);
  }

  /**
   * view must be the root of main_page_layout.
   */
  public static MainPageLayoutBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from main_page_layout, instead of inflating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type, so the result is cast down to this
    // class.
    return (MainPageLayoutBinding)ViewDataBinding.bind(component, view, R.layout.main_page_layout);
  }
}
