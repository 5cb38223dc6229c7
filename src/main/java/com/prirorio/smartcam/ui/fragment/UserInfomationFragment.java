/*
 * Shows the signed-in user's profile (nickname, account, avatar) and opens the profile sub-screens
 * as child fragments stacked in the user_info_layout_fl container. Those sub-screens are nickname
 * edit, password change, account cancellation, QR code and avatar picker. The fragment registers
 * on LiveDataBusController under TAG in initCreat and unregisters in onDestroyView. Incoming
 * messages reach handleMessage, which rereads UserInfoController to refresh the views, drives the
 * activity's loading dialog and logs out after a password change. For a new avatar, takePicture or
 * the image picker leaves a file path in cameraSystemPicPath, and setTakePicture then shrinks that
 * file with creatThumbnail and passes the thumbnail to the presenter for upload. Back presses
 * close the top child fragment before the screen itself closes.
 */
package com.prirorio.smartcam.ui.fragment;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.UserInfoBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.presenter.UserInfomationPresenter;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BasePresenterFragment;
import com.prirorio.smartcam.ui.fragment2.AccountCancellationFragment;
import com.prirorio.smartcam.ui.fragment2.ChangePasswordFragment;
import com.prirorio.smartcam.util.BitmapThumbnailUtil;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 用户信息界面
 */
public class UserInfomationFragment extends BasePresenterFragment<UserInfomationPresenter> implements ImageLoadFragment.ImageLoadSelectCallBack {
    /**
     * Used both as the bus registration key and as one of the recipients of the 69633 broadcast,
     * so the fragment also refreshes itself.
     */
    public static final String TAG = "UserInfomationFragment";

    @BindView(R.id.user_info_layout_title)
    TitleView userInfoLayoutTitle;//标题
    @BindView(R.id.user_info_layout_user_icon)
    ImageView userInfoLayoutUserIcon;  //用户头像
    @BindView(R.id.user_info_layout_edit_password)
    ConstraintLayout userInfoLayoutEditPassword;   //修改密码
    @BindView(R.id.user_info_layout_edit_nickname_tv_right)
    TextView userInfoLayoutEditNicknameTvRight; //用户昵称
    @BindView(R.id.user_info_layout_edit_nickname)
    ConstraintLayout userInfoLayoutEditNickname; //昵称修改
    @BindView(R.id.user_info_layout_exit_login)
    TextView userInfoLayoutExitLogin;   //退出登录
    @BindView(R.id.user_info_layout_edit_ewm)
    ConstraintLayout mEwmLayout; //二维码
    @BindView(R.id.user_info_layout_edit_account_transfer)
    ConstraintLayout mAccountTransfer; //账号转移
    @BindView(R.id.user_info_layout_edit_unaccount)
    ConstraintLayout unAccount; //注销账户
    /**
     * Set once from the account in initCreat; the 69633 refresh does not update it.
     */
    @BindView(R.id.account2)
    TextView account2;
    @BindView(R.id.user_info_layout_bind_phone)
    ConstraintLayout bindPhone;//绑定手机
    /**
     * Filled with the nickname both in initCreat and on each 69633 refresh.
     */
    @BindView(R.id.user_name)
    TextView userName;

    @Override
    public UserInfomationPresenter creatPersenter() {
        return new UserInfomationPresenter();
    }

    /**
     * Dispatches on msg.what; the method returns false on every path, including the early exits.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 566:
                // 566 is the request code takePicture passes to startActivityForResult, and
                // CreatPicFile has already stored the target path, so only the processing step is
                // left.
                setTakePicture(0);
                break;
            case 565:
                // obj carries the picked paths and only the first is used, which fits the limit of
                // 1 passed to creatImageLoadFragment; a null or empty list returns before anything
                // is uploaded.
                List<String> systemPhotoList = (List<String>) msg.obj;
                if (systemPhotoList != null && systemPhotoList.size() > 0) {
                    cameraSystemPicPath = systemPhotoList.get(0);
                } else {
                    return false;
                }
                setTakePicture(0);
                break;
            case 65563:
                if (msg.arg1 == 0) {
                    // On success (arg1 == 0), whatever child fragment sits in the container is
                    // closed.
                    removeFragment(R.id.user_info_layout_fl);
                }
                break;
            case 65548:
                if (msg.arg1 == 0) {
                    List<String> uses = new ArrayList<>();
                    uses.add(TAG);
                    uses.add("PersonalCenterFragment");
                    // After success, 69633 is sent both to this fragment and to
                    // PersonalCenterFragment so each rereads the stored user info.
                    LiveDataBusController.getInstance().sendBusMessage(uses, Message.obtain(null, 69633));
                }
                break;
            case 69633://刷新界面
                UserInfoBean userInfo = UserInfoController.getInstance().getUserInfoBean();
                if (userInfo != null) {
                    userName.setText(userInfo.getUserNick());
                    // Display fallback is nickname, then account, then "": with an empty nickname
                    // and account "a@b", "a@b" is shown.
                    userInfoLayoutEditNicknameTvRight.setText(TextUtils.isEmpty(userInfo.getUserNick()) ? TextUtils.isEmpty(userInfo.getAccount()) ? "" : userInfo.getAccount() : userInfo.getUserNick());
                    if (!TextUtils.isEmpty(userInfo.getUserAvatarUrl())) {
                        // Circle-cropped load with default_user_im as both placeholder and error
                        // image; with an empty URL the current image is left as it is.
                        GlideUtils.loadImage(this, userInfo.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.default_user_im, R.mipmap.default_user_im), userInfoLayoutUserIcon);
                    }
                } else {
                    // Without stored user info, clicks are blocked; the message shown for blocked
                    // clicks comes from noClickInfo.
                    setNoClickEvent(true);
                    return false;
                }

                break;
            case 65604:

                if (msg.arg1 == 0) {
                    // After a successful password change the user sees a toast, then the activity
                    // logs out with 65604 so the new password must be used.
                    ToastUtils.getToastUtils().showToast(AApplication.getInstance(), SeeApplication.getResourcesContext().getResources().getString(R.string.edit_password_success));
                    ((MainAcitivty) mActivity).exitLogin(65604);
                }

                break;
            case 65592:
                ((MainAcitivty) mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty) mActivity).cancleLoadDialog(msg.arg1);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_infomation_layout;
    }

    @Override
    public void initCreat() {
        // Registration must happen here for handleMessage to receive bus messages; it is undone in
        // onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        userInfoLayoutTitle.setLayoutBg(R.color.white);
        userInfoLayoutTitle.setTitleColor(R.color.black);
        userInfoLayoutTitle.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.personal_settings), this);
        UserInfoBean userInfo = UserInfoController.getInstance().getUserInfoBean();
        if (userInfo != null) {
            userInfoLayoutEditNicknameTvRight.setText(TextUtils.isEmpty(userInfo.getUserNick()) ? TextUtils.isEmpty(userInfo.getAccount()) ? "" : userInfo.getAccount() : userInfo.getUserNick());
            if (!TextUtils.isEmpty(userInfo.getUserAvatarUrl())) {
                GlideUtils.loadImage(this, userInfo.getUserAvatarUrl(), GlideUtils.optionsAddDefultErrorImage(GlideUtils.creatRequestCircleCropOptions(), R.mipmap.defult_user_image, R.mipmap.defult_user_image), userInfoLayoutUserIcon);
            }
        } else {
            setNoClickEvent(true);
        }

        if (userInfo != null) {
            account2.setText(userInfo.getAccount());
            userName.setText(userInfo.getUserNick());
        }
        userInfoLayoutEditNickname.setOnClickListener(this);
        userInfoLayoutEditPassword.setOnClickListener(this);
        userInfoLayoutUserIcon.setOnClickListener(this);
        userInfoLayoutExitLogin.setOnClickListener(this);
        mAccountTransfer.setOnClickListener(this);
        mEwmLayout.setOnClickListener(this);
        unAccount.setOnClickListener(this);
        bindPhone.setOnClickListener(this);

        // The bind-phone row is made visible only when both feature flags are true; otherwise its
        // layout visibility is kept.
        if (CustomVersionFeaturesController.getInstance().getFeatures().isHasOtherLogin() && CustomVersionFeaturesController.getInstance().getFeatures().isHasLoginWechat()) {
            bindPhone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void leftClick() {
        // Navigates back only when flagLeftClick returns false; super.leftClick runs in either
        // case.
        if (!flagLeftClick())
            mActivity.onBackPressed();
        super.leftClick();
    }

    @Override
    public String noClickInfo() {
        super.noClickInfo();
        // The text returned here is what the user sees when setNoClickEvent(true) has blocked
        // clicks.
        return mActivity.getResources().getString(R.string.user_info_error);
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_layout_exit_login://点击退出登录
                // The dialog is tagged with the clicked view's id, and that same id is the case
                // handled in selectSure.
                creatDialogHasKind(R.id.user_info_layout_exit_login, mActivity.getString(R.string.is_exit_login));
                break;
            case R.id.user_info_layout_edit_nickname://点击昵称
                creatEditFragment(1);
                break;
            case R.id.user_info_layout_edit_password://点击修改密码
                creatEditPasswordFragment();
                break;
            case R.id.user_info_layout_user_icon://点击头像
                creatPicModeFragment();
                break;
            case R.id.user_info_layout_edit_ewm:

                String nick = UserInfoController.getInstance().getUserInfoBean().getUserNick();
                String userId = UserInfoController.getInstance().getUserInfoBean().getUserId();
                String userImage = UserInfoController.getInstance().getUserInfoBean().getUserAvatarUrl();
                String identity = UserInfoController.getInstance().getUserInfoBean().getIdentity();

                String vendor = StringConstantResource.APP_VENDOR;
                // QR payload joins vendor, user id and identity as query pairs: vendor V, user 42
                // and identity x give "v=V&u=42&i=x".
                String eWmInfo = "v=" + vendor + "&u=" + userId + "&i=" + identity;

                UserInfomationQrFragment userInfomationQrFragment = new UserInfomationQrFragment();
                // A 600x600 code is built; if generation failed, getEwm's null is passed on as is.
                userInfomationQrFragment.setBit(getEwm(eWmInfo, 600));
                userInfomationQrFragment.setURL(eWmInfo);
                addFragment(userInfomationQrFragment, R.id.user_info_layout_fl, "UserInfomationQrFragment");
                break;
            case R.id.user_info_layout_edit_unaccount:
                creatAccountCancellationFragment();
                break;
            default:
                break;
        }
    }

    private UserInfomationEditFragment userInfomationEditFragment;

    /**
     * 创建修改信息视图
     */
    private void creatEditFragment(int infoType) {
        // Each sub-screen fragment is created lazily once and reused; it is added only when not
        // already added, so repeated taps do not stack copies.
        if (userInfomationEditFragment == null) {
            userInfomationEditFragment = new UserInfomationEditFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(userInfomationEditFragment)) {
            // The edit type is set only on a fresh add; onSingleClick always passes 1.
            userInfomationEditFragment.setEditType(infoType);
            addFragment(userInfomationEditFragment, R.id.user_info_layout_fl, "UserInfomationEditFragment");
        }
    }

    private ChangePasswordFragment mChangePasswordFragment;

    private void creatEditPasswordFragment() {
        // Same create-once, add-if-absent pattern as creatEditFragment.
        if (mChangePasswordFragment == null) {
            mChangePasswordFragment = new ChangePasswordFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mChangePasswordFragment)) {
            addFragment(mChangePasswordFragment, R.id.user_info_layout_fl, "ChangePasswordFragment");
        }
    }

    private AccountCancellationFragment mAccountCancellationFragment;

    private void creatAccountCancellationFragment() {
        // Same create-once, add-if-absent pattern; the confirm step for cancellation runs through
        // selectSure.
        if (mAccountCancellationFragment == null) {
            mAccountCancellationFragment = new AccountCancellationFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(mAccountCancellationFragment)) {
            addFragment(mAccountCancellationFragment, R.id.user_info_layout_fl, "AccountCancellationFragment");
        }
    }

    /**
     * 请求修改昵称
     */
    public void requestNickName(String nickName) {
        // Sends the nickname with code 65607 and leaves the other fields as empty strings; nothing
        // happens while the presenter is null.
        if (mPersenter != null)
            mPersenter.editUserInfo(65607, nickName, "", "", "", "", "");
    }

    /**
     * 请求修改密码
     */
    public void requestPassword(String password, String nPassword) {
        // Passes the old and new password to the presenter; ignored while the presenter is null.
        if (mPersenter != null)
            mPersenter.editPasssword(password, nPassword);
    }

    /**
     * 创建二维码
     */
    public Bitmap getEwm(String value, int widthAndHeight) {
        // Returns null when building the code throws; the bitmap margin is set to 3.
        Bitmap bitmap = null;
        try {
            // 1.设置二维码相关配置
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(3) //该项是设置边框的
                    .create();
            // 2.生成二维码
            bitmap = ScanUtil.buildBitmap(value, HmsScanBase.QRCODE_SCAN_TYPE, widthAndHeight, widthAndHeight, options);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return bitmap;
    }

    /**
     * 创建 没有单个按钮的选择界面
     */
    private void CreatDialog(int showType) {
        StandardDlogFragment creatdialog = new StandardDlogFragment();
        creatdialog.initContent(mActivity.getString(R.string.is_exit_login), showType);
        creatdialog.show(getChildManager(), "StandardDlogFragment");
    }

    public void creatSureCancleDialog(String content, int messageWhat) {
    }

    private void creatDialog(int messageWhat, SpannableString content) {
        StandardDlogFragment creatdialog = new StandardDlogFragment();
        creatdialog.initContent(content, messageWhat);
        creatdialog.show(getChildManager(), "StandardDlogFragment");
    }

    /**
     * 带万种tips的弹出框
     */
    private void creatDialogHasKind(int messageWhat, String content) {
        // messageWhat travels with the dialog so the confirm action can be routed back by id, as
        // with the exit-login row.
        StandardKindTipsDlogFragment creatKindDialog = new StandardKindTipsDlogFragment();
        creatKindDialog.initContent(content, messageWhat);
        creatKindDialog.show(getChildManager(), "StandardKindTipsDlogFragment");
    }

    private void creatDialogHasKind(int messageWhat, SpannableString content) {
        StandardKindTipsDlogFragment creatKindDialog = new StandardKindTipsDlogFragment();
        creatKindDialog.initContent(content, messageWhat);
        creatKindDialog.show(getChildManager(), "StandardKindTipsDlogFragment");
    }

    /**
     * 退出登录
     */
    private void exitLogin() {
        ((MainAcitivty) mActivity).exitLogin(567);
    }

    private PicSelectionFragment picSelectionFragment;

    /**
     * 创建照片选择视图
     */
    private void creatPicModeFragment() {
        // The picker's callbacks close it in each branch: the camera branch closes the top
        // container fragment after launching, the album branch removes it by tag before opening
        // the image picker limited to one image, and cancel just closes it.
        if (picSelectionFragment == null) {
            picSelectionFragment = new PicSelectionFragment();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(picSelectionFragment)) {
            picSelectionFragment.setPictureModeCallBack(new PicSelectionFragment.PictureModeCallBack() {
                @Override
                public void takePicture() {
                    UserInfomationFragment.this.takePicture();
                    removeFragment(R.id.user_info_layout_fl);
                }

                @Override
                public void photoAlbum() {
                    removeFragment("PicSelectionFragment");
                    creatImageLoadFragment(UserInfomationFragment.this, 1);
                }

                @Override
                public void cancle() {
                    removeFragment(R.id.user_info_layout_fl);
                }
            });
            addFragment(picSelectionFragment, R.id.user_info_layout_fl, "PicSelectionFragment");
        }
    }

    private String cameraSystemPicPath;

    private void takePicture() {
        // The camera starts only when the permission check returns true; otherwise nothing happens
        // here.
        boolean b = ((MainAcitivty) mActivity).checkAppPermission(true, Manifest.permission.CAMERA);
        if (b) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileUri = CreatPicFile();
            if (fileUri != null) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(mActivity,
                            AApplication.getInstance().getPackageName() + ".fileprovider",
                            fileUri);
                } else {
                    uri = Uri.fromFile(fileUri);
                }
                captureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                // EXTRA_OUTPUT makes the camera write the full image to the prepared file instead
                // of returning a thumbnail.
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Started on the activity, so the result is delivered to the activity rather than
                // to this fragment.
                mActivity.startActivityForResult(captureIntent, 566);
            }

        }

    }

    /**
     * Side effect: stores the new path in cameraSystemPicPath. Names have one-second resolution,
     * so two shots in the same second get the same name; only a File object is made, nothing is
     * written here.
     */
    File CreatPicFile() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        Date date = new Date();
        String mTimeString = simpleDateFormat.format(date);
        cameraSystemPicPath = FileUtils.getFileStoragePathUserImage() + mTimeString + ".jpg";
        return new File(cameraSystemPicPath);
    }

    private ImageLoadFragment mImageLoadFragment;

    private void creatImageLoadFragment(ImageLoadFragment.ImageLoadSelectCallBack imageLoadSelectCallBack, int maxNum) {
        if (mImageLoadFragment == null) {
            mImageLoadFragment = new ImageLoadFragment();
        }
        // The callback and the selection limit are applied only when the fragment is freshly
        // added.
        if (!FragmentCheckUtil.fragmentIsAdd(mImageLoadFragment)) {

            mImageLoadFragment.setInit(imageLoadSelectCallBack, maxNum);
            addFragment(mImageLoadFragment, R.id.user_info_layout_fl, "ImageLoadFragment");
        }
    }


    /**
     * Returns "" for an empty path, a failed write or any exception; otherwise it returns the
     * thumbnail path. For dir "/d" and name "a.jpg" the output is the user-image directory plus
     * "Thumbnail_a.jpg".
     */
    public String creatThumbnail(String path, String fileName) {
        String result = "";
        if (TextUtils.isEmpty(path)) {
            return result;
        }
        try {
            Bitmap bitmap = null;
            // From Android Q, files outside the app's own Android/data directory are read through
            // the ContentResolver, while files inside it and files on older versions are decoded
            // straight from the path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                String appName = SeeApplication.getResourcesContext().getResources().getString(R.string.application_id);
                if (!path.contains("Android/data/" + appName)) {
                    ContentResolver resolver = mActivity.getContentResolver();
                    InputStream in = resolver.openInputStream(ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, path + "/" + fileName));
                    bitmap = BitmapFactory.decodeStream(in);
                } else {
                    bitmap = BitmapFactory.decodeFile(path + "/" + fileName);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(path + "/" + fileName);
            }
            String tuBianPath = FileUtils.getFileStoragePathUserImage() + "Thumbnail_" + fileName;
            // The thumbnail path is returned only when createLiteImage reports success.
            boolean isSend = BitmapThumbnailUtil.createLiteImage(bitmap, tuBianPath);
            if (isSend) {
                result = tuBianPath;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public void setTakePicture(int index) {
        String tuBianPath;
        // A missing source path shows an error toast and stops before any presenter call.
        if (TextUtils.isEmpty(cameraSystemPicPath)) {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
            return;
        }
        if (mPersenter == null) {
            return;
        }

        // Splits the source at its last '/': "/s/u/p.jpg" gives dir "/s/u" and name "p.jpg".
        String path = cameraSystemPicPath.substring(0, cameraSystemPicPath.lastIndexOf("/"));

        String f_s = path + "/";
        String p_s = cameraSystemPicPath.substring(f_s.length(), cameraSystemPicPath.length());
        tuBianPath = creatThumbnail(path, p_s);
        if (!TextUtils.isEmpty(tuBianPath)) {
            // The thumbnail path is split the same way, and the upload receives the directory, the
            // file name and a content URI for it.
            String path2 = tuBianPath.substring(0, tuBianPath.lastIndexOf("/"));
            String f_s2 = path2 + "/";
            String p_s2 = tuBianPath.substring(f_s2.length(), tuBianPath.length());
            mPersenter.uploadFile(path2, p_s2, ShareFileUtils.creatUri(ShareFileUtils.FileType.FILE_IMAGE, tuBianPath));
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.file_path_error));
        }
    }

    public void cancleAccount() {

        // Ignored while the presenter is null.
        if (mPersenter != null)
            mPersenter.cancleAccount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with addRegister in initCreat so the bus stops delivering to a fragment whose
        // views are gone.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        // Only the top fragment in the child container is considered.
        Fragment fragmentTag = getFragment(R.id.user_info_layout_fl);

        if (fragmentTag != null) {
            if (fragmentTag instanceof AccountCancellationFragment) {
                // Account cancellation and password change fragments get the back press first; if
                // they consume it, they stay open.
                if (((AccountCancellationFragment) fragmentTag).onBackPressed()) {
                    return true;
                }
            } else if (fragmentTag instanceof ChangePasswordFragment) {
                if (((ChangePasswordFragment) fragmentTag).onBackPressed()) {
                    return true;
                }
            }
            // Otherwise the child is closed and the press counts as handled; false is returned
            // only with an empty container, leaving back handling to the caller.
            removeFragment(R.id.user_info_layout_fl);
            return true;
        } else {
            return false;
        }


    }

    /**
     * 处理确认选择（退出登录或注销账户）
     */
    public void selectSure(int fromMessageWhat) {

        // Receives the id the confirm dialog was created with.
        switch (fromMessageWhat) {
            case R.id.user_info_layout_exit_login://点击退出登录
                exitLogin();
                break;
            case R.id.user_info_layout_edit_unaccount:
                int tem = 0;
                // Counts device entries whose getDeviceId4group is not "group": two group entries
                // and one camera give 1.
                for (Map.Entry<String, DeviceInfoBean> item : DeviceListController.getInstance().map.entrySet()) {
                    if (!"group".equals(item.getValue().getDeviceId4group())) {
                        tem++;
                    }
                }
                // Cancellation is refused while any non-group device exists or while the last
                // device list request failed, since the list cannot then be trusted to be empty.
                if (DeviceListController.getInstance().isDeviceListRequestFail() || tem > 0) {
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.go_to_device_list_delete_all_devices));
                    return;
                }

                mPersenter.cancleAccount();
                break;
            default:
                break;
        }
    }
}
