/*
 * Three version requests share one body built by versionRequest and go through Model with this
 * presenter as the callback, and CallBack routes each reply by its what code. 69638 and 69651
 * replies go to the attached view. A 65622 reply is compared with the installed version code and,
 * when newer, goes out on the bus instead.
 */
package com.prirorio.smartcam.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;

import com.prirorio.smartcam.bean.VersionBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.LanguageUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter of MainAcitivty: the app version checks. A version is newer when its upgradeVersion
 * is above this app's version code.
 */
public class MainAcitivtyPersenter extends BaseActivityPersenter implements HttpResultCallBack {

    /**
     * The view gets 69638 with arg1 0 and the VersionBean; arg2 is 1 when the version is newer and
     * isShow asks for the update to be shown.
     */
    public void checkUpdataVersion(String packageName, String currentVersionId, boolean isShow) {
        // A null pool object means the JSON could not be built; then nothing is sent and no reply
        // comes.
        ParcelablePoolObject poolObject = versionRequest(packageName, currentVersionId);
        if (poolObject != null) {
            // CallBack reads isShow from the reply's bundle; if it is absent there, getBoolean
            // gives false and arg2 stays 0.
            poolObject.getData().putBoolean("isShow", isShow);
            Model.peekInstance().request(Message.obtain(null, 69638, 1, 0, poolObject), this);
        }
    }

    /**
     * A newer version is sent to AboutAppFragment as 20810 with the VersionBean.
     */
    public void hasUpdataVersion(String packageName, String currentVersionId) {
        ParcelablePoolObject poolObject = versionRequest(packageName, currentVersionId);
        if (poolObject != null) {
            Model.peekInstance().request(Message.obtain(null, 65622, 1, 0, poolObject), this);
        }
    }

    /**
     * The full version information of this app; the view gets 69651 with the reply bean.
     */
    public void getVersion() {
        // Here the channel id takes the place of the version id, so the type field carries
        // ailyun_cn.
        ParcelablePoolObject poolObject = versionRequest(StringConstantResource.PACKAGE_NAME, StringConstantResource.AILYUN_CN);
        if (poolObject != null) {
            Model.peekInstance().request(Message.obtain(null, 69651, 1, 0, poolObject), this);
        }
    }

    private ParcelablePoolObject versionRequest(String packageName, String versionId) {
        try {
            ParcelablePoolObject poolObject = Model.peekInstance().getPoolObject();
            JSONObject httpRequest = new JSONObject();
            // Example body: {"type":"ailyun_cn","name":"com.prirorio.smartcam","language":...},
            // with the language taken from LanguageUtil.
            httpRequest.put("type", versionId);
            httpRequest.put("name", packageName);
            httpRequest.put("language", LanguageUtil.getLanguageToCN_EN());
            poolObject.getData().putString("httpRequest", httpRequest.toString());
            return poolObject;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNewer(VersionBean versionBean) {
        Context context = SeeApplication.getResourcesContext();
        try {
            int versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            // Example: upgradeVersion 12 against version code 10 is newer; 10 against 10 is not,
            // and a null bean never is.
            return versionBean != null && versionBean.getUpgradeVersion() > versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package cannot be found, the version counts as not newer.
            return false;
        }
    }

    @Override
    public void CallBack(Message msg) {
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        switch (msg.what) {
            case 69638:
                if (msg.arg1 == 0) {
                    VersionBean versionBean = data.getParcelable("success_msg");
                    // arg2 is 1 only when both isShow and isNewer hold; a bean with no update
                    // still reaches the view with arg2 0.
                    int show = data.getBoolean("isShow") && isNewer(versionBean) ? 1 : 0;
                    MessageToView(Message.obtain(null, 69638, 0, show, versionBean));
                } else {
                    // A failed check reaches the view as arg1 1 with no bean.
                    MessageToView(Message.obtain(null, 69638, 1, 0));
                }
                break;
            case 65622:
                if (msg.arg1 == 0) {
                    VersionBean versionBean = data.getParcelable("success_msg");
                    // A failure, or a version that is not newer, sends nothing at all.
                    if (isNewer(versionBean)) {
                        LiveDataBusController.getInstance().sendBusMessage("AboutAppFragment", Message.obtain(null, 20810, versionBean));
                    }
                }
                break;
            case 69651:
                // arg1 passes through unchanged; on failure the object is null unless the reply
                // bundle still holds success_msg.
                MessageToView(Message.obtain(null, 69651, msg.arg1, 0, data.getParcelable("success_msg")));
                break;
            default:
                break;
        }
    }
}
