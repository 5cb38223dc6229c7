/*
 * Overlay form that collects a username and password to apply to the selected rows of the LAN
 * search list. The fields start empty each time init runs, and a button switches the password box
 * between masked and plain text. Confirming passes the values to the parent
 * LanSearchAdddDeviceFragment, when that is the parent, and then triggers the activity's back
 * handling, as cancel and taps on the root view also do.
 */
package com.i8h.ipconnection.ui;

import android.text.InputType;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.SearchEditPasswordLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;

public class SearchEditPasswordFragment extends BaseFragment<SearchEditPasswordLayoutBinding> {
    public static final String TAG = "SearchEditPasswordFragment";
    private ObservableField<String> userName;
    private ObservableField<String> password;
    private ObservableField<Boolean> showPassword;//密码框是否显示
    @Override
    public int getLayoutId() {
        return R.layout.search_edit_password_layout;
    }

    @Override
    protected void init() {
        userName = new ObservableField<>("");
        password = new ObservableField<>("");
        showPassword = new ObservableField<>(false);
        getViewDataBinding().setPassword(password);
        getViewDataBinding().setUserName(userName);
        getViewDataBinding().setShowPassword(showPassword);
        // A tap on the root area is handled the same way as cancel.
        getViewDataBinding().root.setOnClickListener(this);
        getViewDataBinding().sure.setOnClickListener(this);
        getViewDataBinding().cancle.setOnClickListener(this);
        getViewDataBinding().showHidePassword.setOnClickListener(this);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.root:
            case R.id.cancle:
                mActivity.onBackPressed();
                break;
            case R.id.sure:
                // Values reach the list only when this overlay is a child of the LAN search
                // fragment; otherwise confirm only goes back.
                Fragment parentFragment = getParentFragment();
                if(parentFragment instanceof LanSearchAdddDeviceFragment){
                    ((LanSearchAdddDeviceFragment) parentFragment).changeUserNamePassword(userName.get(),password.get());
                }
                mActivity.onBackPressed();
                break;
            case R.id.show_hidePassword:
                // Visible mode uses plain text; hidden mode adds the password variation so
                // characters are masked.
                setshowPassword(!showPassword.get());
                if (showPassword.get()) {
                    getViewDataBinding().password.setInputType(InputType.TYPE_CLASS_TEXT);
                }else {
                    getViewDataBinding().password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                // Moves the cursor to the end of the text after the input type changes;
                // password.get() must not be null here.
                getViewDataBinding().password.setSelection(password.get().length());
                break;
            default:
        }
    }

    @Override
    public void onFastClick(View v) {

    }

    /**
     * The null check covers calls made before init has created the field; notifyChange forces the
     * binding to update even when the value is unchanged.
     */
    void setshowPassword(boolean show) {
        if (showPassword != null) {
            showPassword.set(show);
            showPassword.notifyChange();
        }
    }
}
