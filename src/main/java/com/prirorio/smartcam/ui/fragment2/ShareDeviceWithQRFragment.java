/*
 * Builds a shareable QR image for a device share. In init it works out the remaining share count
 * and a deadline thirty minutes ahead, renders that caption with getNewBitMap, encodes the key set
 * by setQrKey as a QR code, and stacks the two with addBitmap into qrCode. The share button writes
 * qrCode to a timestamped PNG, keeps its location in path and hands it to the system share flow. A
 * bus message with what 12 later deletes that file, so path is state shared between creatImage and
 * handleMessage. setQrKey must run before init, otherwise init works with the empty default key.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Message;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.ShareDeviceWithQrLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.BitmapThumbnailUtil;
import com.prirorio.smartcam.util.CacheUtil;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.ShareFileUtils;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class ShareDeviceWithQRFragment extends BaseFragment<ShareDeviceWithQrLayoutBinding>
    implements LiveDataBusController.LiveDataBusCallBack, TitleViewForStandard.TitleClick {
  public final static String TAG = "ShareDeviceWithQRFragment";

  /**
   * Raw "used/total" count taken from the parent fragment; it is only parsed in init.
   */
  private String mSurplusShareCount = "";

  /**
   * Location of the last PNG written for sharing; set by bitmap2Path, cleared in init and read by
   * handleMessage to delete the file.
   */
  private String path;

  private String shareDeadline = "";

  /**
   * Remaining shares as text, substituted for "*b" in the caption.
   */
  private String leftSharedNum;

  /**
   * Composite QR-plus-caption bitmap; it stays null if building failed, and the share button then
   * shows an error instead.
   */
  private Bitmap qrCode;

  /**
   * Parameter name put before the caller's key in setQrKey; init treats a qrKey equal to just this
   * prefix as unusable.
   */
  public static final String qrkey = "qrKey=";

  /**
   * Full QR payload built by setQrKey; empty until that is called.
   */
  String qrKey = "";

  /**
   * bitMap二维码拼接文字形成bitMap
   *
   * @param first 二维码
   * @param second 文字
   * @return Bitmap
   */
  private Bitmap addBitmap(Bitmap first, Bitmap second){
    // The result is as wide as the wider input plus 60 and as tall as both plus 30. For example, a
    // 750x750 code over a 750x240 caption gives 810x1020, with the code at x 30, y 0 and the
    // caption at x 30, y 760. That leaves 10 px between them and 20 px below.
    int width = Math.max(first.getWidth() , second.getWidth());
    int height = first.getHeight() + second.getHeight();
    int paddingLeft = 60;
    int paddingTop = 30;
    width += paddingLeft;
    height += paddingTop;

    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(result);

    // Integer halves center each bitmap horizontally on the wider canvas.
    canvas.drawBitmap(first, width/2-first.getWidth()/2, 0f, null);
    canvas.drawBitmap(second, width/2- second.getWidth()/2, first.getHeight() + 10f, null);
    return result;
  }

  @Override
  protected void init() {
    // Share counts only come from a ShareDeviceFragment parent; with any other parent
    // leftSharedNum is left unset.
    Fragment parent = getParentFragment();
    if (parent instanceof ShareDeviceFragment) {
      mSurplusShareCount = ((ShareDeviceFragment) parent).getSurplusShareCount();
      if (!TextUtils.isEmpty(mSurplusShareCount)) {
        // Expects "used/total" and shows total minus used, so "3/10" gives "7". A missing slash or
        // a non-numeric part throws here.
        String [] count = mSurplusShareCount.split("/");
        leftSharedNum = String.valueOf(Integer.parseInt(count[1]) - Integer.parseInt(count[0]));
      }else{
        // An empty count string falls back to 32 remaining shares.
        leftSharedNum = "32";
      }
    }

    path =null;
    // The expiry label shows the current time plus 30 minutes (30 * 60 * 1000 ms).
    getViewDataBinding().tv5.setText(mActivity.getResources().getString(R.string.expiration_time) + ":" + TimeUtils.millisecondToTime2(System.currentTimeMillis() + 30 * 60 * 1000));

    // Registers for bus messages so handleMessage can remove the shared file; onDestroyView
    // unregisters it.
    LiveDataBusController.getInstance().addRegister(TAG, this, null);
    ((MainAcitivty) mActivity).changeStatusColor(R.color.white);

    String content = mActivity.getResources().getString(R.string.share_note);
    String noticeStr = mActivity.getResources().getString(R.string.notice) + ":";
    String str = noticeStr+"\n\n"+content;
    // Colors from the end of the "notice:" label to the end of the text red, so only the note body
    // is highlighted.
    SpannableString spanStrColor = SpanUtil.getSpannableStringColor(str, noticeStr.length(), str.length(), R.color.red_base);
    getViewDataBinding().tv2.setText(spanStrColor);
    getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.share_qr), this);
    getViewDataBinding().share.setOnClickListener(this);

    try{
      // A qrKey equal to the bare "qrKey=" prefix skips drawing and goes straight to the failure
      // toast.
      if(!qrKey.equals(qrkey)){
          // Uses the same now-plus-30-minutes as the label. The splits expect a date and a time
          // separated by a space, with date fields joined by "-" and time fields by ":". Each
          // field is then followed by a localized unit string.
          String time = TimeUtils.millisecondToDate2(System.currentTimeMillis()+30*60*1000);
          String timeStr [] = time.split(" ");
          String s [] = timeStr[0].split("-");
          String t [] = timeStr[1].split(":");

          shareDeadline = s[0] + mActivity.getResources().getString(R.string.year) +s[1] + mActivity.getResources().getString(R.string.month) +s[2] + mActivity.getResources().getString(R.string.day)
                  +t[0] + mActivity.getResources().getString(R.string.hour) + t[1] + mActivity.getResources().getString(R.string.minute2);
          String content3 = mActivity.getResources().getString(R.string.share_qrCode_str);
          // In the caption template, "*a" becomes the deadline and "*b" the remaining share count.
          String newContent = content3.replace("*a",""+shareDeadline).replace("*b",""+leftSharedNum);
          Bitmap bitmap = getNewBitMap(newContent);

          HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator()
                  .setBitmapMargin(3)
                  .create();
          // Encodes qrKey as a 750x750 QR code with margin 3; 750 matches the caption bitmap
          // width, so addBitmap centers both alike.
          qrCode = ScanUtil.buildBitmap(qrKey, HmsScanBase.QRCODE_SCAN_TYPE, 750,750,options);

          qrCode = addBitmap(qrCode,bitmap);
          getViewDataBinding().qrimage.setImageBitmap(qrCode);
          // Success returns early. Any exception from parsing, encoding or drawing lands in the
          // catch and falls through to the failure toast.
          return;
      }
    }catch (Exception e){

    }
      ToastUtils toastUtils = ToastUtils.getToastUtils();
      toastUtils.showToast(mActivity , mActivity.getResources().getString(R.string.creat_qr_fail));
  }

  public ShareDeviceWithQRFragment() {
  }

  @Override
  public int getLayoutId() {
    return R.layout.share_device_with_qr_layout;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void onSingleClick(View v) {
    switch (v.getId()) {
      case R.id.back:
        mActivity.onBackPressed();
        break;
      case R.id.share:
      case R.id.tv_right:
        // qrCode is null when init could not build it.
        if(null != qrCode){
          creatImage(qrCode);
        }else{
          ToastUtils toastUtils = ToastUtils.getToastUtils();
          toastUtils.showToast(mActivity , mActivity.getResources().getString(R.string.data_error));
        }
        break;
      default:
        break;
    }
  }

  /**
   * Writes the bitmap to a new timestamped file and shares it. Android 10 (Q) and later use the
   * copying share variant; older versions share the file directly. A failed write shows a
   * data-error toast.
   */
  private void creatImage(Bitmap bitmap) {
    String url = bitmap2Path(bitmap);
    if(BitmapThumbnailUtil.createImageFileForQR(bitmap,url)){
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ShareFileUtils.shareFileToCopy(mActivity, url, ShareFileUtils.FileType.FILE_IMAGE);
      } else {
        ShareFileUtils.shareFile(mActivity, url, ShareFileUtils.FileType.FILE_IMAGE);
      }
    }else{
      ToastUtils toastUtils = ToastUtils.getToastUtils();
      toastUtils.showToast(mActivity , mActivity.getResources().getString(R.string.data_error));
    }
  }

  /**
   * 储存图片
   *
   * @param bitmap Bitmap
   * @return 本地存储路径
   */
  private String bitmap2Path(Bitmap bitmap) {
    // Writes nothing itself. It builds the user image directory plus the current milliseconds plus
    // ".png" and records that in path, so each share gets a new name and path names the most
    // recent one.
    long mTime = System.currentTimeMillis();
    String fileName = mTime + ".png";
    String filePath = FileUtils.getFileStoragePathUserImage() + fileName;
    path = filePath;
    return filePath;
  }

  @Override
  public void onFastClick(View v) {
  }

  @Override
  public void onDestroyView() {
    // Unregisters before the view goes away, matching the registration in init.
    LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    super.onDestroyView();
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      // Message 12 deletes the last shared PNG and refreshes the media store for it; other
      // messages are ignored, and false is returned in every case.
      case 12:
        if (!TextUtils.isEmpty(path)) {
          CacheUtil.deleteFile(path);
          CacheUtil.updateMediaStore(mActivity,path);
        }
        break;
      default:
        break;
    }
    return false;
  }

  public Bitmap getNewBitMap(String  shareLimitation) {
    // 整个画布大小
    int width = 750, height = 240;
    TextPaint textPaint;
    // 绘制变化的内容
    String string = shareLimitation;
    // 生成上层绘图画布，并绘制内容
    Bitmap overlay = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(overlay);
    canvas.drawBitmap(overlay, 0, 0, null);
    textPaint = new TextPaint();
    // 去除锯齿
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(mActivity.getResources().getDimension(R.dimen.font_size_14));
    // Text wraps at 742 px (canvas width minus 8) and is centered. The 6,20 translation places it
    // inside the 750x240 transparent canvas.
    StaticLayout layout = new StaticLayout(string, textPaint, overlay.getWidth()-8, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
    canvas.translate(6, 20);
    layout.draw(canvas);
    return overlay;
  }

  /**
   * Replaces any earlier value with the vendor key, "=", the vendor, then "&qrKey=" and the given
   * key. For example, key "abc" ends the payload with "&qrKey=abc".
   */
  public void setQrKey(String qrKey) {
    this.qrKey = SeeApplication.getResourcesContext().getResources().
            getString(R.string.app_vendor_string) + "=" +
            SeeApplication.getResourcesContext().getResources().getString(R.string.app_vendor);
    this.qrKey = this.qrKey + "&" + qrkey + qrKey;
  }
}
