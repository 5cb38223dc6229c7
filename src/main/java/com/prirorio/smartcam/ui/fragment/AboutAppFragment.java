/*
 * Shows the "about" screen: the app logo, the installed version name, and rows for customer
 * service, updates, sharing, the user agreement and the privacy policy. initCreat binds every row
 * to this fragment, so onSingleClick tells the clicks apart by view id. The fragment registers
 * with LiveDataBusController under TAG while its view exists, and handleMessage handles two bus
 * codes. Code 20810 reveals the update marker and stores the VersionBean. Code 69638 opens an
 * update dialog whose confirm button starts a download once storage permission is granted. Back
 * handling first closes any child fragment held in aboutLayoutFl.
 */
package com.prirorio.smartcam.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VersionBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.DownLoadController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.activity.WebViewActivity;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.ShowLoadWindowUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.util.VersionUpdataUtils;
import com.prirorio.smartcam.view.TitleView;

/**
 * 关于界面
 */
public class AboutAppFragment extends BaseFragment {
    /**
     * Key for the LiveDataBusController registration; addRegister and removeRegister must use this
     * same string.
     */
    public static final String TAG = "AboutAppFragment";
    @BindView(R.id.about_layout_title)
    TitleView aboutLayoutTitle;

    @BindView(R.id.about_layout_version)
    TextView aboutLayoutVersion;


    @BindView(R.id.about_layout_logo)
    ImageView aboutLayoutLogo;


    @BindView(R.id.about_layout_contact_customer_service)
    ConstraintLayout aboutLayoutContactCustomerService;
    @BindView(R.id.about_layout_updata_version)
    ConstraintLayout aboutLayoutUpdataVersion;
    @BindView(R.id.about_layout_share_friend
    )
    ConstraintLayout aboutLayoutShareFriend;
    @BindView(R.id.about_layout_user_agreement)
    View aboutLayoutUserAgreement;
    @BindView(R.id.about_layout_privacy_policy)
    View aboutLayoutPrivacyPolicy;
    /**
     * Update marker; it is made visible only by bus message 20810.
     */
    @BindView(R.id.has_updata_version)
    View hasUpdataVersion;
    /**
     * Container checked by onBackPressed: a child fragment placed here is removed before back
     * leaves this screen.
     */
    @BindView(R.id.about_layout_fl)
    FrameLayout aboutLayoutFl;
    /**
     * Version info from the latest 20810 message; cleared in onDestroyView.
     */
    VersionBean versionBean;
    private NewVersionUpdateDlogFragment newVersionUpdateDlogFragment;


    @Override
    public int getLayoutId() {
        return R.layout.about_app_layout;
    }

    @Override
    public void initCreat() {
        // Registration lets bus messages reach handleMessage; it is undone in onDestroyView before
        // super so no message arrives after teardown.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        aboutLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.about_us), this);
        aboutLayoutTitle.setLayoutBg(R.color.white);
        aboutLayoutTitle.setTitleColor(R.color.font_base_color);
        // All five rows share this fragment as their listener and are routed by id in
        // onSingleClick.
        aboutLayoutContactCustomerService.setOnClickListener(this);
        aboutLayoutUpdataVersion.setOnClickListener(this);
        aboutLayoutShareFriend.setOnClickListener(this);
        aboutLayoutUserAgreement.setOnClickListener(this);
        aboutLayoutPrivacyPolicy.setOnClickListener(this);
        // The share row appears only when the build's custom feature set enables it; otherwise it
        // is GONE and takes no space.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasAppShareFriend()) {
            aboutLayoutShareFriend.setVisibility(View.VISIBLE);
        } else {
            aboutLayoutShareFriend.setVisibility(View.GONE);
        }
        GlideUtils.loadImage(mActivity, R.mipmap.ic_launcher, GlideUtils.creatRequestCircleCropOptions(), aboutLayoutLogo);
        try {
            // The package name comes from StringConstantResource.LOCAL_FILE_ADDRESS. A lookup
            // failure is printed and swallowed, and an empty name leaves the label at its layout
            // default. A name such as "1.2" yields the now_version text followed directly by
            // "1.2".
            String versionName = mActivity.getPackageManager().getPackageInfo(StringConstantResource.LOCAL_FILE_ADDRESS, 0).versionName;
            if (!TextUtils.isEmpty(versionName)) {
                aboutLayoutVersion.setText(mActivity.getResources().getString(R.string.now_version) + versionName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //发现版本检查更新
        ((MainAcitivty) mActivity).hasUpdataVersion(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN);
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.about_layout_contact_customer_service://备注:联系客服
                // The chat intent is sent only when the client app is installed. The URI carries
                // the service account from resources, and a launch failure is ignored without
                // feedback.
                if (Utils.isQQClientAvailable(mActivity)) {
                    try {
                        String uri = "mqqwpa://im/chat?chat_type=wpa&uin=" + mActivity.getResources().getString(R.string.customer_service_qq);
                        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                        mActivity.startActivity(myIntent);
                    } catch (Exception e) {
                        // 打开失败时忽略
                    }

                } else {
                    // The "%s" placeholder is filled by plain string replace, not by format, so
                    // other format tokens stay literal.
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.Please_contact_customer_service_after_installing).replace("%s", "QQ"));
                }
                break;
            case R.id.about_layout_updata_version://备注:检查版本
                // The update row opens the store page instead of using versionBean.
                VersionUpdataUtils.goToGooglePlayBrowser(mActivity);
                break;
            case R.id.about_layout_share_friend://备注:分享应用给好友
                creatShowAppShareFragment();
                break;
            case R.id.about_layout_user_agreement://备注:查看用户协议
                creatShowWebFragment();
                break;
            case R.id.about_layout_privacy_policy://备注:查看隐私政策
                creatShowWebFragment2();
                break;
        }
    }

    /**
     * Fast repeated clicks are deliberately given no action.
     */
    @Override
    public void onFastClick(View v) {

    }


    /**
     * 备注:分享应用给好友调用的方法
     */
    private void creatShowAppShareFragment() {
        // The shared link is the download URI with the vendor string appended directly, with no
        // separator.
        String url = mActivity.getResources().getString(R.string.apk_download_uri) + mActivity.getResources().getString(R.string.app_vendor);
        ShareFileUtils.shareLink(mActivity, url);
    }

    /**
     * 备注:查看用户协议调用的方法
     */
    private void creatShowWebFragment() {
        // WebViewActivity reads three extras: type (0 here), title, and the URL passed through
        // Utils.userAgreementAndPrivacyCN_TW.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putString("title", mActivity.getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * 备注:查看隐私政策的方法
     */
    private void creatShowWebFragment2() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Same extras as the agreement page, but type is 2.
        bundle.putInt("type", 2);
        bundle.putString("title", mActivity.getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(mActivity, WebViewActivity.class);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 20810://有新版本,显示提示标记
                // Null check covers a message that arrives after the views were unbound; the bean
                // is stored only when the marker can be shown.
                if (hasUpdataVersion != null) {
                    hasUpdataVersion.setVisibility(View.VISIBLE);
                    versionBean = (VersionBean) msg.obj;
                }

                break;
            case 69638://弹出版本更新对话框
                // The dialog opens only for arg1 == 0 and arg2 == 1; any other pair falls through
                // to break and nothing happens.
                if (msg.arg1 == 0 && msg.arg2 == 1) {
                    VersionBean versionBean2 = (VersionBean) msg.obj;
                    ShowLoadWindowUtil.showDialogUpdateApp(mActivity, false, SeeApplication.getResourcesContext().getResources().getString(R.string.find_new_version), Utils.spliLog(versionBean2.getLogs()), SeeApplication.getResourcesContext().getResources().getString(R.string.str_update_later), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // "Later" only closes the dialog, and the update can be offered again
                            // on the next message.
                            ShowLoadWindowUtil.dismiss();

                        }
                    }, SeeApplication.getResourcesContext().getResources().getString(R.string.str_update), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // If checkAppPermission returns false the dialog stays open, so the
                            // user can tap update again after granting. On success the download
                            // receives the URI, an APK path derived from that URI, and the
                            // expected MD5.
                            boolean CheckPermission = ((MainAcitivty) (mActivity)).checkAppPermission(true, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (CheckPermission) {
                                DownLoadController.getInstance().downFile(versionBean2.getUri(), FileNameUtils.creatApkWritePath(versionBean2.getUri()), true, true, true, versionBean2.getMd5(), false);
                                ShowLoadWindowUtil.dismiss();
                            }

                        }
                    });
                    return false;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // Back is consumed only when a child fragment sits in aboutLayoutFl. Returning false lets
        // the host handle back normally.
        if (getFragment(R.id.about_layout_fl) != null) {
            removeFragment(R.id.about_layout_fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // The activity's back runs only when flagLeftClick() returns false; super.leftClick() runs
        // in both cases afterwards.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onDestroyView() {
        versionBean = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }
}
