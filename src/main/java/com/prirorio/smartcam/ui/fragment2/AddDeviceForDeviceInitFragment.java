/*
 * Shows the device-initialisation step of adding a device and plays a spoken prompt once its sound
 * has loaded. tv2 calls MainAcitivty.creatAddDeviceSetWifiFragment with the stored AddDevoceType.
 * tv3 opens a dialog that explains what to do if no prompt was heard, and back always hands
 * control to MainAcitivty.addDeviceForWifiExit. soundflag links init and onDestroyView, so a
 * prompt that finishes loading after the view is gone is not played.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.media.SoundPool;
import android.text.SpannableString;
import android.view.View;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.controller.SoundPoolController;
import com.prirorio.smartcam.databinding.AddDeviceForDeviceInitLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.StandardBigDialogFragment;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceForDeviceInitFragment extends BaseFragment<AddDeviceForDeviceInitLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AddDeviceForDeviceInitFragment";
    private boolean soundflag;//控制是否播放声音
    int voiceId = 0;
    public enum AddDevoceType {WIFI_ADD, QR_ADD;}

    /**
     * Defaults to WIFI_ADD; setType must be called before tv2 is tapped for any other type to be
     * passed on.
     */
    AddDevoceType type = AddDevoceType.WIFI_ADD;


    @Override
    public int getLayoutId() {
        return R.layout.add_device_for_device_init_layout;
    }

    @Override
    protected void init() {
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.initialize_device), this);
        String content = mActivity.getResources().getString(R.string.add_device_wifi_init);
        String wifiName = mActivity.getResources().getString(R.string.open_mobile_client_WIFI_configuration);

        // rightindex is the length after only %d is replaced, so rightindex - 2 is where %s starts
        // when the template ends with %s. For example, "Press %d, then %s" becomes "Press 1, then
        // %s" (length 16); after "ABC" is inserted, the "1" at index 6 and the span from 14 to the
        // end, which covers "ABC", are coloured.
        content = content.replace("%d", "1");
        int rightindex = content.length();
        content = content.replace("%s", wifiName);
        // indexOf finds the first "1" in the text, which is the replaced %d only when nothing
        // earlier in the template contains a 1.
        int leftindex = content.indexOf("1");
        SpannableString spanString = SpanUtil.getSpannableStringColor(content, leftindex, leftindex + 1, R.color.food_orange);
        spanString = SpanUtil.getSpannableStringColor(spanString, rightindex - 2, spanString.length(), R.color.food_orange);
        getViewDataBinding().tv1.setText(spanString);
        getViewDataBinding().tv3.setText(SpanUtil.addLine(mActivity.getResources().getString(R.string.did_not_hear_voice_prompt)));


        getViewDataBinding().tv2.setOnClickListener(this);
        getViewDataBinding().tv3.setOnClickListener(this);
        soundflag = true;
        initSound();
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.tv2:
                ((MainAcitivty) mActivity).creatAddDeviceSetWifiFragment(type);
                break;
            case R.id.tv3:
                String tiele = mActivity.getResources().getString(R.string.did_not_hear_voice_prompt);
                String content = mActivity.getResources().getString(R.string.did_not_hear_voice_prompt_explan);
                int[] ints = {AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.encode_set_dialog_fragment_w), AApplication.getInstance().getResources().getDimensionPixelSize(R.dimen.dp_200)};
                showDialogBigFragment(tiele, content, 0, ints);

                break;

        }
    }

    public void setType(AddDevoceType type) {
        this.type = type;
    }


    /**
     * 显示一个大对话框fragment
     *
     * @param title
     * @param content
     * @param func
     * @param ints
     */
    private void showDialogBigFragment(String title, String content, int func, int[] ints) {
        StandardBigDialogFragment fragment = new StandardBigDialogFragment();
        SpanUtil.getSpannableStringSize(content, 0, content.length(), R.dimen.font_size_14);
        fragment.initContent(title, content, func, true);
        fragment.setInts(ints);
        fragment.setLineSpacing(1.2);
        fragment.showNow(getChildFragmentManager(), "StandardDlogFragment");
    }


    //初始化音频播放对象
    private void initSound() {

        // The sound id comes from the shared SoundPool, and the raw resource is picked by the
        // language check on LanguageUtil's result.
        voiceId = SoundPoolController.getInstance().getSoundPool().load(SeeApplication.getMyApplication(), LanguageUtil.getLanguageToCN_EN2() == "CN" ? R.raw.add_wifi_device_init : R.raw.add_wifi_device_init_en, 1);
        // SoundPool keeps a single load listener, so this replaces any listener set before on the
        // shared pool.
        SoundPoolController.getInstance().getSoundPool().setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                if (status == 0) {//加载成功
                    if (soundflag) {
                        // Plays once at full volume on both channels, with priority 1, no loop and
                        // normal rate.
                        soundPool.play(voiceId, 1, 1, 1, 0, 1);
                    }
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        // soundflag is cleared before the stop call, so a load that completes after this point no
        // longer plays.
        soundflag = false;
        SoundPoolController.getInstance().getSoundPool().stop(voiceId);
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        ((MainAcitivty) mActivity).addDeviceForWifiExit();
        // Back is always consumed here; MainAcitivty.addDeviceForWifiExit decides what happens
        // next.
        return true;
    }

    @Override
    public void onFastClick(View v) {

    }
}
