/*
 * Drives the forgotten-password screen: it requests a captcha image descriptor, an emailed
 * verification code and the password reset itself, and turns each reply into a bus message or a
 * toast. Requests go out through UserInfoController or Model with this view model passed as the
 * HttpResultCallBack. CallBack picks each reply apart by msg.what, where arg1 of zero means
 * success. Results reach the screen as messages addressed to "ChangePasswordFragment", reusing the
 * request code as what and putting success or failure in arg1. Only the captcha reply also
 * persists data, in shared preferences.
 */
package com.prirorio.smartcam.viewmodel;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.VerificationCodeImageInfoBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.request.Model;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.util.AndroidDes3Util;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.HttpErrorCodeUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;

/**
 * 功能描述：修改密码 页面ViewMdel
 */
public class ChangePasswordViewModel extends BaseFragmentViewModel implements HttpResultCallBack{
    @Override
    public void CallBack(Message msg) {
        // The reply's obj is cast to a ParcelablePoolObject, whose Bundle carries error_code,
        // error_msg or success_msg depending on the outcome.
        ParcelablePoolObject result = (ParcelablePoolObject)msg.obj;
        Bundle data = result.getData();
        switch (msg.what){
            case 20755:
                //获取验证码图片信息回调，成功时保存hash和url
                //关闭LoadingDialog
                LiveDataBusController.getInstance().sendBusMessage("MainAcitivty",
                        Message.obtain(null,65593,20755,0));
                // The loading close message is sent before the outcome is checked, so the dialog
                // is dismissed on both success and failure.
                if (msg.arg1 != 0){
                    //若失败，显示错误信息
                    String error_msg;
                    // A positive error_code is mapped to text through HttpErrorCodeUtils. Zero, a
                    // negative code or a missing key (which Bundle.getInt reads as 0) falls back
                    // to the raw error_msg string. The same rule repeats in the other two cases.
                    if (data.getInt("error_code") > 0){
                        error_msg =  HttpErrorCodeUtils.errorCodeToString(data.getInt("error_code"));
                    }else {
                        error_msg = data.getString("error_msg");
                    }
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), error_msg);
                }else{
                    // 获取验证码图片信息成功
                    VerificationCodeImageInfoBean verificationCodeImageInfoBean = (VerificationCodeImageInfoBean) data.getParcelable("success_msg");
                    // A successful reply without a bean ends here silently: nothing is stored and
                    // the fragment is not told.
                    if (verificationCodeImageInfoBean == null){
                        return;
                    }
                    //保存验证码图片信息
                    SharedPreferencesUtils.setSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME,
                            "imageInfo",
                            verificationCodeImageInfoBean.getHash()+FileNameUtils.FILE_NAME_INTERVAL+verificationCodeImageInfoBean.getUrl());
                    // Hash and URL are stored as one string under imageInfo, joined by
                    // FileNameUtils.FILE_NAME_INTERVAL, so any reader must split on that
                    // separator. The fragment is notified only after the write, so it can read the
                    // new value.
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment",
                            Message.obtain(null, 20755,0,0));
                }
                break;
            case 65541:
                //重置密码(忘记密码)回调
                if (msg.arg1 != 0){
                    //若失败，显示错误信息
                    String error_msg;
                    if (data.getInt("error_code") > 0){
                        error_msg =  HttpErrorCodeUtils.errorCodeToString(data.getInt("error_code"));
                    }else {
                        error_msg = data.getString("error_msg");
                    }
                    // No toast is shown here. The fragment receives arg1 1 and a finished text
                    // built from the reset_password and failed strings, a colon and the error, and
                    // displays it itself.
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment",
                            Message.obtain(null, 65541,1,0,
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password)+
                                            SeeApplication.getResourcesContext().getResources().getString(R.string.failed)+":"+
                                            error_msg

                            ));
                }else{
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment",
                            Message.obtain(null, 65541,0,0,
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.reset_password)+
                                            SeeApplication.getResourcesContext().getResources().getString(R.string.success)

                                    ));
                }
                break;
            case 65549:
                //获取验证码(重置密码)回调
                if (msg.arg1 != 0){
                    //若失败，显示错误信息
                    String error_msg;
                    if (data.getInt("error_code") > 0){
                        error_msg =  HttpErrorCodeUtils.errorCodeToString(data.getInt("error_code"));
                    }else {
                        error_msg = data.getString("error_msg");
                    }
                    // Unlike the reset case, arg2 also carries the raw error_code, so the fragment
                    // can react to specific codes and not just to the text.
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment",
                            Message.obtain(null, 65549,1,data.getInt("error_code"),
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code)+
                                            SeeApplication.getResourcesContext().getResources().getString(R.string.failed)+":"+
                                            error_msg

                                   ));
                }else{
                    LiveDataBusController.getInstance().sendBusMessage("ChangePasswordFragment",
                            Message.obtain(null, 65549,0,0,
                                    SeeApplication.getResourcesContext().getResources().getString(R.string.get_verification_code)+
                                            SeeApplication.getResourcesContext().getResources().getString(R.string.success)

                                        ));
                }
                break;
            default:
                break;
        }
    }
    /**
     * Delegates to UserInfoController with this object as the callback. The boolean is the
     * controller's own return value, not the server's answer.
     */
    public boolean getVerificationCode(String email){
        return UserInfoController.getInstance().getVerificationCodeForResetPassword(email,this);
    }

    /**
     * 从服务器获取验证码图片信息（hash和url）
     */
    public void getVerificationImageInfo() {
        // The request is arg1 1 plus a pooled object from Model. The what code 20755 matches the
        // CallBack case that stores the image info.
        Message msg = Message.obtain(null,20755,1,0, Model.peekInstance().getPoolObject());
        Model.peekInstance().request(msg,this);
    }

    /**
     * 重置密码(忘记验证码)
     * @param account 邮箱
     * @param newPassword 新密码
     * @param verificationCode 验证码
     * */
    public boolean resetPassword(String account,
                                 String newPassword,String verificationCode){
        // The new password is encoded with AndroidDes3Util and then URL-encoded before it is
        // handed on. If the result is empty, no request is made and false is returned.
        String pwe2_1 = AndroidDes3Util.encodeBase1_2(newPassword);
        String  psd = AndroidDes3Util.toURLEncoded(pwe2_1);
        if (TextUtils.isEmpty(psd)){
            return false;
        }
        return UserInfoController.getInstance().resetPassword(account,psd,verificationCode,this);

    }

    /**
     * The class holds no fields, so there is nothing to release when the view is destroyed.
     */
    @Override
    public void clearDataFor0nDestroyView() {

    }
}
