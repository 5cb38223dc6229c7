/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and clears them
 * again on unbind. Each lookup is required, so a missing id or a view of the wrong type fails
 * binding at once, naming the field.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

public class UserInfomationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private UserInfomationFragment target;

  @UiThread
  public UserInfomationFragment_ViewBinding(UserInfomationFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type.
    target.userInfoLayoutTitle = Utils.findRequiredViewAsType(source, R.id.user_info_layout_title, "field 'userInfoLayoutTitle'", TitleView.class);
    target.userInfoLayoutUserIcon = Utils.findRequiredViewAsType(source, R.id.user_info_layout_user_icon, "field 'userInfoLayoutUserIcon'", ImageView.class);
    target.userInfoLayoutEditPassword = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_password, "field 'userInfoLayoutEditPassword'", ConstraintLayout.class);
    target.userInfoLayoutEditNicknameTvRight = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_nickname_tv_right, "field 'userInfoLayoutEditNicknameTvRight'", TextView.class);
    target.userInfoLayoutEditNickname = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_nickname, "field 'userInfoLayoutEditNickname'", ConstraintLayout.class);
    target.userInfoLayoutExitLogin = Utils.findRequiredViewAsType(source, R.id.user_info_layout_exit_login, "field 'userInfoLayoutExitLogin'", TextView.class);
    target.mEwmLayout = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_ewm, "field 'mEwmLayout'", ConstraintLayout.class);
    target.mAccountTransfer = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_account_transfer, "field 'mAccountTransfer'", ConstraintLayout.class);
    target.unAccount = Utils.findRequiredViewAsType(source, R.id.user_info_layout_edit_unaccount, "field 'unAccount'", ConstraintLayout.class);
    target.account2 = Utils.findRequiredViewAsType(source, R.id.account2, "field 'account2'", TextView.class);
    target.bindPhone = Utils.findRequiredViewAsType(source, R.id.user_info_layout_bind_phone, "field 'bindPhone'", ConstraintLayout.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInfomationFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the destroyed view tree so it can be
    // collected.
    target.userInfoLayoutTitle = null;
    target.userInfoLayoutUserIcon = null;
    target.userInfoLayoutEditPassword = null;
    target.userInfoLayoutEditNicknameTvRight = null;
    target.userInfoLayoutEditNickname = null;
    target.userInfoLayoutExitLogin = null;
    target.mEwmLayout = null;
    target.mAccountTransfer = null;
    target.unAccount = null;
    target.account2 = null;
    target.bindPhone = null;
    target.userName = null;
  }
}
