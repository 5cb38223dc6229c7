/*
 * ButterKnife view binding for AboutAppFragment. The constructor looks up each required view by id
 * in the inflated layout and assigns it to the matching fragment field, casting it where a
 * concrete type is declared. unbind reverses this by nulling every field, and it can run only
 * once.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

public class AboutAppFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bindings are live; set to null on unbind, which marks the bindings as cleared.
   */
  private AboutAppFragment target;

  @UiThread
  public AboutAppFragment_ViewBinding(AboutAppFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes findRequiredViewAsType throw; the quoted field
    // description names the field in that error.
    target.aboutLayoutTitle = Utils.findRequiredViewAsType(source, R.id.about_layout_title, "field 'aboutLayoutTitle'", TitleView.class);
    target.aboutLayoutVersion = Utils.findRequiredViewAsType(source, R.id.about_layout_version, "field 'aboutLayoutVersion'", TextView.class);
    target.aboutLayoutLogo = Utils.findRequiredViewAsType(source, R.id.about_layout_logo, "field 'aboutLayoutLogo'", ImageView.class);
    target.aboutLayoutContactCustomerService = Utils.findRequiredViewAsType(source, R.id.about_layout_contact_customer_service, "field 'aboutLayoutContactCustomerService'", ConstraintLayout.class);
    target.aboutLayoutUpdataVersion = Utils.findRequiredViewAsType(source, R.id.about_layout_updata_version, "field 'aboutLayoutUpdataVersion'", ConstraintLayout.class);
    target.aboutLayoutShareFriend = Utils.findRequiredViewAsType(source, R.id.about_layout_share_friend
            , "field 'aboutLayoutShareFriend'", ConstraintLayout.class);
    // These three fields are plain View types, so no cast is needed and findRequiredView is used.
    target.aboutLayoutUserAgreement = Utils.findRequiredView(source, R.id.about_layout_user_agreement, "field 'aboutLayoutUserAgreement'");
    target.aboutLayoutPrivacyPolicy = Utils.findRequiredView(source, R.id.about_layout_privacy_policy, "field 'aboutLayoutPrivacyPolicy'");
    target.hasUpdataVersion = Utils.findRequiredView(source, R.id.has_updata_version, "field 'hasUpdataVersion'");
    target.aboutLayoutFl = Utils.findRequiredViewAsType(source, R.id.about_layout_fl, "field 'aboutLayoutFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAppFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so a re-entrant unbind already sees the
    // cleared state.
    this.target = null;

    target.aboutLayoutTitle = null;
    target.aboutLayoutVersion = null;
    target.aboutLayoutLogo = null;
    target.aboutLayoutContactCustomerService = null;
    target.aboutLayoutUpdataVersion = null;
    target.aboutLayoutShareFriend = null;
    target.aboutLayoutUserAgreement = null;
    target.aboutLayoutPrivacyPolicy = null;
    target.hasUpdataVersion = null;
    target.aboutLayoutFl = null;
  }
}
