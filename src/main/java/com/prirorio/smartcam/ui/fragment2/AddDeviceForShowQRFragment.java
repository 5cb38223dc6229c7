package com.prirorio.smartcam.ui.fragment2;

import android.graphics.Bitmap;
import android.view.View;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.AddDeviceController;
import com.prirorio.smartcam.databinding.AddDeviceForShowQrLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.UUID;

/**
 * QR code with the router's Wi-Fi name and password for the device camera to scan; "next" goes on
 * to the page that waits for the device to join.
 */
public class AddDeviceForShowQRFragment extends BaseFragment<AddDeviceForShowQrLayoutBinding> implements TitleViewForStandard.TitleClick {
    private String wifiName;
    private String wifiPassword;
    // The camera joins the cloud under this bind token, read from the code; the waiting page
    // looks it up.
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_show_qr_layout;
    }

    @Override
    protected void init() {
        AddDeviceForShowQrLayoutBinding binding = getViewDataBinding();
        binding.title.setInit(mActivity.getResources().getString(R.string.add_device), this);
        binding.next.setOnClickListener(this);
        int size = mActivity.getResources().getDimensionPixelSize(R.dimen.dp_280);
        // The image is square, 280 dp on each side in pixels.
        Bitmap bitmap = creatQr(size);
        if (bitmap != null) {
            binding.qr.setImageBitmap(bitmap);
        } else {
            ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.creat_qr_fail));
        }
    }

    /**
     * The Wi-Fi network in the common "WIFI:" QR form, with the bind token; null when the code
     * can't be built.
     */
    private Bitmap creatQr(int size) {
        // The token is a UUID's 32 hex digits with the dashes removed, so it is appended
        // unescaped. A name like a;b goes in as a\;b.
        String content = "WIFI:S:" + escape(wifiName) + ";T:WPA;P:" + escape(wifiPassword) + ";TOKEN:" + token + ";;";
        try {
            // The margin is 3, in the option's own units.
            HmsBuildBitmapOption options = new HmsBuildBitmapOption.Creator().setBitmapMargin(3).create();
            return ScanUtil.buildBitmap(content, HmsScanBase.QRCODE_SCAN_TYPE, size, size, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // The "WIFI:" form escapes \ ; , : and " with a backslash.
    private static String escape(String value) {
        // Null gives an empty field, so a missing password yields "P:;".
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '\\' || c == ';' || c == ',' || c == ':' || c == '"') {
                sb.append('\\');
            }
            sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Call this before the view is created, because init builds the code from these fields. Each
     * call draws a new token.
     */
    public void setWIFIData(String name, String password) {
        this.wifiName = name;
        this.wifiPassword = password;
        this.token = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public void onSingleClick(View v) {
        if (v.getId() == R.id.back) {
            mActivity.onBackPressed();
        } else if (v.getId() == R.id.next) {
            // The token goes to the add-device controller before the waiting page opens.
            AddDeviceController.getInstance().getPKDNtoTaken(token);
            ((MainAcitivty) mActivity).creatAddDeviceLoadFragment();
        }
    }

    @Override
    public void onFastClick(View v) {

    }
}
