/*
 * Registers with LiveDataBusController under TAG in initCreat and unregisters in onDestroyView; in
 * between, handleMessage refreshes the header from UserInfoController. The header and the edit
 * icon open the user-info page. The exit icons show a StandardDlogFragment whose sure button comes
 * back through selectSure. Each list row is a string resource that openItem maps to a page opened
 * by MainAcitivty, and the view fields must already be bound before initCreat uses them.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.Utils;

/**
 * "My" page of the main pager: the user's avatar and nickname, a list of entries into the account
 * pages, and log out. The views are bound by PersonalCenterFragment_ViewBinding.
 */
public class PersonalCenterFragment extends BaseFragment {
    /**
     * Key used both to register with LiveDataBusController and to unregister from it.
     */
    public static final String TAG = "PersonalCenterFragment";
    // Type handed to StandardDlogFragment for the log-out confirmation.
    private static final int EXIT_LOGIN = 1;

    /**
     * These fields are package-private so the view binding can assign them, and initCreat uses
     * them without null checks.
     */
    ImageView exit;
    ImageView edit;
    ConstraintLayout exit_fl;
    ImageView userIcon;
    TextView userName;
    ConstraintLayout bind;
    RecyclerView myLayoutRv;
    ConstraintLayout userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.personal_center_layout;
    }

    @Override
    public void initCreat() {
        // This registration pairs with removeRegister in onDestroyView, and both calls pass TAG
        // and this.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        userInfo.setOnClickListener(this);
        edit.setOnClickListener(this);
        exit_fl.setOnClickListener(this);
        exit.setOnClickListener(this);
        // Rows appear in the order of this array, and each entry is both the row text and the key
        // openItem matches on, so adding a row needs an entry here and a branch in openItem.
        myLayoutRv.setAdapter(new ItemAdapter(new int[]{R.string.personal_settings, R.string.system_notification, R.string.share_choose33, R.string.push_set, R.string.locat_setting, R.string.clear_cache, R.string.feedback, R.string.help, R.string.network_detection, R.string.about_us}));
        showUserInfo();
    }

    private void showUserInfo() {
        UserInfoBean bean = UserInfoController.getInstance().getUserInfoBean();
        // When no user is stored, the header keeps the layout's default text and image.
        if (bean == null) {
            return;
        }
        userName.setText(bean.getUserNick());
        // A non-empty avatar URL is loaded circle-cropped, with default_user_im passed for both
        // fallback images; otherwise default_user_im itself is shown circle-cropped.
        if (!TextUtils.isEmpty(bean.getUserAvatarUrl())) {
            GlideUtils.loadImage(this, bean.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.default_user_im, R.mipmap.default_user_im), userIcon);
        } else {
            GlideUtils.loadImage(this, R.mipmap.default_user_im, GlideUtils.creatRequestCircleCropOptions(), userIcon);
        }
    }

    /**
     * Resource ids are compared one by one, and an id with no branch does nothing. For example,
     * the R.string.help row opens the help page with USER_HELP_URL after it has passed through
     * Utils.userAgreementAndPrivacyCN_TW.
     */
    private void openItem(int stringRes) {
        // The cast assumes the host activity is MainAcitivty; any other host throws
        // ClassCastException.
        MainAcitivty activity = (MainAcitivty) mActivity;
        if (stringRes == R.string.personal_settings) {
            activity.creatUserInfoFragment();
        } else if (stringRes == R.string.system_notification) {
            activity.creatSystemNotificationFragment();
        } else if (stringRes == R.string.share_choose33) {
            activity.creatMessageCenterFragment();
        } else if (stringRes == R.string.push_set) {
            activity.creatNotificationFragment();
        } else if (stringRes == R.string.locat_setting) {
            activity.creatLocatFragment();
        } else if (stringRes == R.string.clear_cache) {
            activity.creatCacheFragment();
        } else if (stringRes == R.string.feedback) {
            activity.creatFeedbackChooseFragment();
        } else if (stringRes == R.string.help) {
            activity.creatHelpFragment(Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_HELP_URL));
        } else if (stringRes == R.string.network_detection) {
            activity.creatToolFragment();
        } else if (stringRes == R.string.about_us) {
            activity.creatAboutFragment();
        }
    }

    @Override
    public void onSingleClick(View v) {
        // The whole header and the edit icon lead to the same page, and the exit icon and its
        // surrounding layout both start log out.
        if (v == userInfo || v == edit) {
            ((MainAcitivty) mActivity).creatUserInfoFragment();
        } else if (v == exit_fl || v == exit) {
            // The dialog is shown with the child fragment manager, which makes this fragment its
            // parent; EXIT_LOGIN goes along with it and returns in selectSure.
            StandardDlogFragment dlogFragment = new StandardDlogFragment();
            dlogFragment.initContent(mActivity.getResources().getString(R.string.is_exit_login), EXIT_LOGIN);
            dlogFragment.show(getChildFragmentManager(), StandardDlogFragment.TAG);
        }
    }

    @Override
    public void onFastClick(View v) {
    }

    /**
     * Called by StandardDlogFragment when its sure button is pressed.
     */
    public void selectSure(int type) {
        // Only the log-out type is acted on, and any other type is ignored.
        if (type == EXIT_LOGIN) {
            ((MainAcitivty) mActivity).exitLogin(567);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 69633 is sent when the nickname or avatar has changed.
        if (msg.what == 69633 && userName != null) {
            // The null check on userName skips the refresh while the views are not bound.
            showUserInfo();
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super tears the view down, matching the registration in initCreat.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    /**
     * Adapter over a fixed array of string ids, where each row is the root view of
     * personal_center_item_layout.
     */
    private class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int[] items;

        ItemAdapter(int[] items) {
            this.items = items;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_center_item_layout, parent, false);
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract, and no
            // extra state is kept per row.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The id is final so the listener captures this row's id, and a recycled holder gets a
            // new listener on each bind; the cast below assumes the item layout's root is a
            // TextView.
            final int item = items[position];
            ((TextView) holder.itemView).setText(item);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openItem(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count is the array length, which never changes after the adapter is built.
            return items.length;
        }
    }
}
