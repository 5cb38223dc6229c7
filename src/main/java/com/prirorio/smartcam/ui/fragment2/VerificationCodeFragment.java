/*
 * Shows a verification-code image and sends the typed code, with a scene and the image hash, to
 * the view model to get a token. The image path and hash come from the imageInfo preference.
 * Results arrive on the LiveDataBus under TAG, which is registered in init and removed in
 * onDestroyView. On success the dialog closes and the fragment named by fromTag is notified; a
 * rejected code clears the input and reloads the image.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.VerificationCodeLayoutBinding;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.viewmodel.VerificationCodeFragmentViewModel;

public class VerificationCodeFragment extends BaseViewModelFragment<VerificationCodeFragmentViewModel,VerificationCodeLayoutBinding> implements LiveDataBusController.LiveDataBusCallBack {
    public static String TAG = "VerificationCodeFragment";
    ObservableField<String> context;
    private String hash;
    String scene;
    /**
     * Bus tag of the fragment to notify on success. When it is empty, nobody is notified.
     */
    private String fromTag = "";

    @Override
    public int getLayoutId() {
        return R.layout.verification_code_layout;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG,this,null);
        context = new ObservableField<>("");
        getViewDataBinding().setContext(context);
        getViewDataBinding().im.setOnClickListener(this);
        getViewDataBinding().refuse.setOnClickListener(this);
        getViewDataBinding().argee.setOnClickListener(this);

        getViewDataBinding().root.setOnClickListener(this);
        // cl has no case in onSingleClick. Giving it a listener makes it consume taps, so they do
        // not reach root, which would close the dialog.
        getViewDataBinding().cl.setOnClickListener(this);
        loadImage();
    }


    private void loadImage() {
        // The stored value holds the hash and the image path joined by FILE_NAME_INTERVAL. An
        // empty value loads nothing and keeps the previous hash.
        String str = SharedPreferencesUtils.getSharedPreferencesDataString(StringConstantResource.SHAREDPREFERENCES_NAME, "imageInfo");
        if(!TextUtils.isEmpty(str)){
            String[] split = str.split(FileNameUtils.FILE_NAME_INTERVAL);
            hash = split[0];
            // The current time in the t parameter makes each reload request a distinct URL rather
            // than one Glide may already hold cached.
            GlideUtils.loadImage(this, StringConstantResource.getHttpBaseUrl1()+"/"+split[1]+"?hash="+split[0]+"&t="+System.currentTimeMillis(), GlideUtils.creatRequestOptions(),getViewDataBinding().im);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.argee:
                if(!TextUtils.isEmpty(context.get())){
                    // The code is sent only when non-empty. scene comes from setInit and hash from
                    // the last loaded image, so setInit must run before the user confirms, or
                    // scene stays null.
                    baseViewModel.getVerificationCodeToken(context.get(),scene,hash);
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.verification_code_cannot_empty));
                }

                break;
            case R.id.im:
                loadImage();
                break;
            case R.id.refuse:
                mActivity.onBackPressed();
                break;
            case R.id.root:
                mActivity.onBackPressed();
                break;
        }
    }



    @Override
    public Class<VerificationCodeFragmentViewModel> getModelClass() {
        return VerificationCodeFragmentViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return VerificationCodeFragment.this;
    }

    public void setContext(String context){
        this.context.set(context);
        this.context.notifyChange();
    }

    @Override
    public void onFastClick(View v) {

    }

    public void setInit(String tag, String login) {
        this.scene = login;
        this.fromTag = tag;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            case 20756:
                // When arg1 is 0, the dialog closes first and then message 20757 is posted to
                // fromTag. Otherwise only arg2 1056 clears the input and loads a fresh image;
                // other results leave the screen unchanged.
                if(msg.arg1 == 0){
                    mActivity.onBackPressed();
                    if(!TextUtils.isEmpty(fromTag)){
                        LiveDataBusController.getInstance().sendBusMessage(fromTag, Message.obtain(null, 20757));
                    }
                }else if(msg.arg2 == 1056){
                    // 验证码错误时清空输入并刷新图片
                    setContext("");
                    loadImage();
                }
                break;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }
}
