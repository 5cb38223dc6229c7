/*
 * Shows an app update dialog built from a VersionBean, which must be set with setUpdataVersionBean
 * before init runs. The cancel button is hidden when the bean marks the update as forced or the
 * installed version code is below the bean's upgrade version. Confirming checks storage
 * permissions, then either opens a store page or starts a direct APK download, depending on a
 * build flag and bits in upgradeType.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VersionBean;
import com.prirorio.smartcam.databinding.NewVersionUpdateLayout2Binding;
import com.prirorio.smartcam.other.AliyunDownApkFile;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.VersionUpdataUtils;

public class UpdateVersionFragment extends BaseFragment<NewVersionUpdateLayout2Binding> {
    public static final String TAG = "UpdateVersionFragment";

    VersionBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.new_version_update_layout2;
    }

    @Override
    protected void init() {
        // Without a bean, nothing is filled in and no click listeners are attached.
        if(bean != null){
            getViewDataBinding().updataVersionLog.setText(spliLog(bean.getLogs()));
            if(bean.getForce() == 1 || checkRecentlyMandatoryUpgradeVersion()){//强制升级
                getViewDataBinding().updataVersionCancle.setVisibility(View.GONE);
                getViewDataBinding().line1.setVisibility(View.GONE);
            }else{//不强制升级
                getViewDataBinding().updataVersionCancle.setVisibility(View.VISIBLE);
                getViewDataBinding().line1.setVisibility(View.VISIBLE);
            }
            getViewDataBinding().updataVersionSure.setOnClickListener(this);
            getViewDataBinding().updataVersionCancle.setOnClickListener(this);
        }
    }

    /**
     * Turns semicolon-separated notes into lines: a;b becomes a and b, each followed by CRLF. A
     * null logs value throws inside the try, and an empty string is returned.
     */
    private String spliLog(String logs) {
        String log = "";
        try {
            String[] s = logs.split(";");
            for(String s1 : s){
                log += s1 + "\r\n";
            }
        }catch (Exception e){

        }
        return log;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when force is 1; the version-code check plays no part here.
        return bean != null && bean.getForce() == 1;
    }

    public void setUpdataVersionBean(VersionBean bean) {
        this.bean = bean;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.updata_version_sure:
                if (!((MainAcitivty)mActivity).checkAppPermission(true, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    return;
                }
                if (StringConstantResource.UPDATA_FOR_GOOGLE) {
                    // For example, upgradeType 8 has bit 8 set and bit 0x10 clear, so the APK is
                    // downloaded directly. Values such as 0x18 or 0 open the Google Play page
                    // instead.
                    if ((bean.getUpgradeType() & 0x10) > 0 || (bean.getUpgradeType() & 8) <= 0) {//去谷歌商店
                        VersionUpdataUtils.goToGooglePlayBrowser(mActivity);

                    } else {//项目下载地址
                        AliyunDownApkFile.getInstance().DownApk(bean, null);
                    }
                } else {
                    // Here bit 4 set or bit 2 clear means a direct download. Only a value with bit
                    // 2 set and bit 4 clear, such as 2, opens the other store page.
                    if ((bean.getUpgradeType() & 4) > 0 || (bean.getUpgradeType() & 2) <= 0) {//非应用宝
                        AliyunDownApkFile.getInstance().DownApk(bean, null);

                    } else {//去应用宝
                        VersionUpdataUtils.goToYingyongbaoBrowser(mActivity);
                    }
                }
                // 强制升级时不关闭此页面
                if (checkRecentlyMandatoryUpgradeVersion()) {
                    return;
                }
            // The sure case falls through to here when the installed version is not below the
            // upgrade version, so the dialog closes after the update starts.
            case R.id.updata_version_cancle:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    /**
     * 检查是否该版本号比我们项目升级的一个强制版本都低
     */
    private boolean checkRecentlyMandatoryUpgradeVersion() {
        // Any failure while reading package info or the bean is logged and treated as not below
        // the mandatory version.
        try {
            int versionCode = AApplication.getInstance().getPackageManager()
                    .getPackageInfo(AApplication.getInstance().getPackageName(), 0).versionCode;

            int recentlyMandatoryUpgradeVersion = bean.getUpgradeVersion();
            if (versionCode < recentlyMandatoryUpgradeVersion) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}
