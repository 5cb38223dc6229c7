/*
 * Runs the app's splash screen: it applies per-variant branding, asks first-time users to accept
 * the privacy terms, then picks the next screen and leaves. On later launches, or once the user
 * agrees, it loads the country list, starts the maintenance and device-batch queries, and either
 * opens the IP-connection screen or tries a silent login with the stored tid and uid. Presenter
 * results come back through handleMessage. Those results, a 15-second timeout, or missing
 * credentials choose one of three screens, each opened in MainAcitivty after a delay. A hidden
 * debug label also uploads logcat files and shows upload progress through CallBack.
 */
package com.prirorio.smartcam.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.aliyun.iot.ble.util.Log;
import com.i8h.ipconnection.ui.IpConnectionActivity;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.CustomVersionFeaturesBean;
import com.prirorio.smartcam.controller.CustomVersionFeaturesController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.PreferenceController;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.other.StringConstantResource;
import com.prirorio.smartcam.presenter.WelcomeActivityPersenter;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.base.BaseFragmentActivity;
import com.prirorio.smartcam.ui.fragment.PrivacyDlogFragment;
import com.prirorio.smartcam.ui.fragment.StandardDlogFragment;
import com.prirorio.smartcam.util.FileUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LogCatCollectUtil;
import com.prirorio.smartcam.util.ScreenUtil;
import com.prirorio.smartcam.util.SharedPreferencesUtils;
import com.prirorio.smartcam.util.ShowLoadWindowUtil;
import com.prirorio.smartcam.util.SpanUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;

import java.util.List;

/**
 * Implements HttpResultCallBack so that CallBack can receive the logcat upload's progress and
 * result messages started from the debug label.
 */
public class WelcomeActivity extends BaseFragmentActivity<WelcomeActivityPersenter> implements HttpResultCallBack {
    public final static String TAG = "WelcomeActivity";

    /**
     * The three targets are 1 (login), 3 (without login) and 2 (main). postDelayedToActivity
     * matches 1 and 3 exactly, and any other value, including 2, opens the main screen.
     */
    final int ACTIVITY_TAG_LOGIN = 1;               // 登录界面
    final int ACTIVITY_TAG_WITHOUT_LOGIN = 1 + 2;   // 免登录界面
    final int ACTIVITY_TAG_MAIN = 1 + 1;            // 主页
    /**
     * Set just before each navigation is scheduled and passed straight into postDelayedToActivity,
     * so it records the last target chosen.
     */
    int nowActivityTag = ACTIVITY_TAG_LOGIN;        // 显示的界面
    /**
     * Holds only the 15-second login timeout posted by login(). Each
     * removeCallbacksAndMessages(null) on it cancels that timeout once a real result or a
     * navigation arrives.
     */
    Handler uiHandler = new Handler(Looper.getMainLooper()) {
    };

    @Override
    public void onBackPressed() {
        // While the privacy dialog fragment is up, Back ends the whole process instead of just
        // closing this activity.
        if (FragmentCheckUtil.dialogFragmentIsShow(privacyDlogFragment)) {
            // 判断隐私条例界面是否显示，消失页面。
            privacyCancle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with SeeApplication.removeActivity in onDestroy, so the application's record of
        // this activity lasts exactly as long as its lifetime.
        SeeApplication.setActivity(this);

        View viewById = findViewById(R.id.start_layout_skip);
        ImageView viewById1 = (ImageView) findViewById(R.id.start_layout_im);
        ImageView viewById2 = (ImageView) findViewById(R.id.start_layout_skip2);

        debugMode = findViewById(R.id.debug_mode);
        debugMode.setOnClickListener(this);

        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set and FLAG_TRANSLUCENT_STATUS cleared, or
        // setStatusBarColor has no visible effect.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        // Variant branding: the first match wins, and only the variants tested here show the
        // skip/logo view.
        if (CustomVersionFeaturesController.getInstance().applicationIdentification(CustomVersionFeaturesBean.SEE2_F)) {
            viewById.setVisibility(View.VISIBLE);
            viewById1.setBackgroundResource(R.mipmap.welcome);
        } else if (CustomVersionFeaturesController.getInstance().applicationIdentification(CustomVersionFeaturesBean.FEIXUNKE)) {
            viewById.setVisibility(View.VISIBLE);

            // Anchors the view to all four parent edges, which centres it on screen.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topMargin = 0;
            // The logo is a square 28% of the screen width, so a 1080 px wide screen gives (int)
            // 302.4 = 302 px.
            params.width = (int) (ScreenUtil.getSrceenWidth(this) * 0.28f);
            params.height = (int) (ScreenUtil.getSrceenWidth(this) * 0.28f);
            viewById.setLayoutParams(params);

            viewById1.setBackgroundResource(R.mipmap.welcome);
        } else if (CustomVersionFeaturesController.getInstance().applicationIdentification(CustomVersionFeaturesBean.GUOFENG + CustomVersionFeaturesBean.GUOFENG_F)) {
            viewById.setVisibility(View.VISIBLE);

            // Clears the background so that only the round launcher icon set below is drawn.
            viewById.setBackgroundResource(0);

            viewById1.setBackgroundResource(R.mipmap.welcome);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewById.getLayoutParams();
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            // Bottom is unset so that the view hangs from the top edge and its vertical place
            // comes only from topMargin.
            params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

            params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomMargin = 0;

            int statusBarHeight = ScreenUtil.getStatusBarHeight(this);
            params.width = SeeApplication.getMyApplication().getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.dp_150);
            params.height = SeeApplication.getMyApplication().getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.dp_150);
            // The status bar height is subtracted so the icon sits at the same spot from the
            // screen top. If dp_185 resolves to 555 px and the status bar is 72 px, the margin is
            // 483 px.
            params.topMargin = SeeApplication.getMyApplication().getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.dp_185) - statusBarHeight;
            viewById.setLayoutParams(params);
            ((ImageView) viewById).setImageResource(R.mipmap.ic_launcher_round);

            viewById2.setImageResource(R.mipmap.guo_feng_cctv);
            viewById2.setVisibility(View.VISIBLE);
        } else {
            // Every other variant hides the view completely.
            viewById.setVisibility(View.GONE);
        }
        Intent intent = getIntent();
        // A VIEW intent (deep link) carries the app-vendor and qrKey query values. They are kept
        // in shareInfo and passed on only when the main screen is opened.
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            String appVendor = uri.getQueryParameter("app-vendor");
            String qrKey = uri.getQueryParameter("qrKey");
            // If a query parameter is absent, getQueryParameter returns null, and string
            // concatenation writes it as the text "null".
            shareInfo = "app-vendor=" + appVendor + "&qrKey=" + qrKey;
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_layout;
    }

    @Override
    public WelcomeActivityPersenter creatPersenter() {
        return new WelcomeActivityPersenter();
    }

    @Override
    public void registerLiveData() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
    }

    @Override
    public void unregisterLiveData() {
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
    }

    ImageView startLayoutIm;

    @Override
    public void initCreat() {
        startLayoutIm = findViewById(R.id.start_layout_im);


        // true 已同意过隐私条例        false 尚未同意
        boolean hasAlreadyRun = PreferenceController.getFirstTime(PreferenceController.getSharedPreferences(" first_time0413"));
        // The first branch is the returning-user path. It does the same work as init() except that
        // it does not call SeeApplication's init, and it logs when the country-list request fails.
        if (hasAlreadyRun) {
            IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
                @Override
                public void onSucess(List<IoTSmart.Country> data) {
                    if (mPersenter != null) {
                        mPersenter.setCountryList(data);
                    }
                }

                @Override
                public void onFail(String s, int i, String s1) {
                    Log.e("WelcomeActivity", "2");
                }
            });
            // Both queries report back through handleMessage, and their results can trigger
            // navigation on their own.
            mPersenter.queryMaintenanceServerInfo();
            mPersenter.queryDeviceBatchBean();
            // Both smart flags are reset to false on every launch, before any screen is chosen.
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
            SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
            // The stored "toI8h" flag sends the user straight to IpConnectionActivity, skipping
            // login entirely.
            if (isToI8hActivity()) {
                toI8hActivity();
            } else {
                login();
            }
        } else {
            // The in-app guideline dialog is used unless UPDATA_FOR_GOOGLE is set; in that case
            // PrivacyDlogFragment is shown instead.
            if (!StringConstantResource.UPDATA_FOR_GOOGLE)
            {
                ShowLoadWindowUtil.showDialogInfoProtectionGuidelines(this, false,
                        getResources().getString(R.string.string_privary_note1),
                        getResources().getString(R.string.string_privary_note2),
                        getResources().getString(R.string.string_privary_note3),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatShowWebFragment();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                creatShowWebFragment2();
                            }
                        },
                        getResources().getString(R.string.refuse),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Refusing the terms ends the process through privacyCancle.
                                privacyCancle();
                            }
                        },
                        getResources().getString(R.string.agree),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ShowLoadWindowUtil.dismiss();
                                // The acceptance is stored under the same key that initCreat
                                // reads, before init() runs, so the next launch takes the
                                // returning-user path.
                                PreferenceController.setFirstTime(PreferenceController.getSharedPreferences(" first_time0413"), true);
                                init();
                            }
                        }
                );
            } else {
                creatPrivacyFragment();
            }
        }

    }

    /**
     * First-acceptance path: it also calls SeeApplication's init, then runs the same queries, flag
     * resets and routing as the returning-user branch.
     */
    public void init() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onSucess(List<IoTSmart.Country> data) {
                if (mPersenter != null) {
                    mPersenter.setCountryList(data);
                }
            }

            @Override
            public void onFail(String s, int i, String s1) {
            }
        });
        SeeApplication.getMyApplication().init();
        mPersenter.queryMaintenanceServerInfo(); //查询服务是否维护
        mPersenter.queryDeviceBatchBean();
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartrule", false);
        SharedPreferencesUtils.setSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "opensmartresult", false);
        if (isToI8hActivity()) {
            toI8hActivity();
        } else {
            login();
        }
    }

    /**
     * Closes this activity without starting any other screen.
     */
    public void select() {
        finish();
    }

    /**
     * 点击跳到WebView 隐私政策
     */
    public void creatShowWebFragment() {
        // Opens WebViewActivity with a "type" of 2, a localised title and the privacy-policy URL
        // picked by Utils.userAgreementAndPrivacyCN_TW.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.privacy_policy));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_POLICY_URL));
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }


    /**
     * 用户服务条例
     */
    public void creatShowWebFragment2() {
        // Same as creatShowWebFragment, but it loads the user-agreement URL and title.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        bundle.putString("title", getResources().getString(R.string.user_agreement));
        bundle.putString("url", Utils.userAgreementAndPrivacyCN_TW(StringConstantResource.USER_PRIVACY_AGREEMENT_URL));
        intent.putExtras(bundle);
        intent.setClass(this, WebViewActivity.class);
        startActivity(intent);
    }


    private PrivacyDlogFragment privacyDlogFragment;

    /**
     * 用户隐私协议提示
     */
    private void creatPrivacyFragment() {
        // The field is kept so onBackPressed can check whether the dialog is showing. showNow
        // commits at once, so that check works right away.
        privacyDlogFragment = new PrivacyDlogFragment();
        privacyDlogFragment.showNow(getSupportFragmentManager(), "PrivacyDlogFragment");
    }

    //点击取消使用
    public void privacyCancle() {
        // Ends the whole JVM process with status 0, not just this activity.
        System.exit(0);//销毁app
    }

    private TextView debugMode;
    int click = 0;

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public void onSingleClick(View v) {
        // If debug mode is already on, a tap uploads logs. Otherwise taps are counted toward
        // enabling logcat collection.
        if (v.getId() == R.id.debug_mode) {
            if (CustomVersionFeaturesController.getInstance().getFeatures().isDebugModelOpen()) {
                // A non-zero return is added to the failure text, so a return of 3 shows the fail
                // message followed by 3.
                int ret = LogCatCollectUtil.getInstance().uploadLogCat(this);
                if (ret != 0) {
                    String toastStr = getResources().getString(R.string.submit_log_fail) + ret;
                    ToastUtils.getToastUtils().showToast(this, toastStr);
                }
            } else {
                // Taps 3 to 6 show a countdown of 4 down to 1. Tap 7 shows nothing, and every tap
                // from 8 on shows the reset notice and sets the logcat flag.
                click++;
                if (click > 2 && click < 7) {
                    ToastUtils.getToastUtils().showToast(this, "" + (7 - click));
                } else if (click > 7) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.logcat_start_when_reset));
                    LogCatCollectUtil.getInstance().setLogcatFlag(true);
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Routes presenter messages. Each branch ends by scheduling one of the delayed
        // navigations.
        switch (msg.what) {
            case 1009:
                nowActivityTag = ACTIVITY_TAG_LOGIN;
                postDelayedToActivity(1000, nowActivityTag);
                break;
            case 65548:
                // Any result for code 65548 first cancels the 15-second login timeout so that it
                // cannot navigate a second time.
                uiHandler.removeCallbacksAndMessages(null);
                // When arg1 is not 1 the main screen opens. When arg1 is 1, the stored
                // "automatic_login" entry is removed and arg2 picks the outcome.
                if (msg.arg1 != 1) {
                    nowActivityTag = ACTIVITY_TAG_MAIN;
                    postDelayedToActivity(1000, nowActivityTag);
                } else {
                    SharedPreferencesUtils.removeSharedPreferencesKey(StringConstantResource.SHAREDPREFERENCES_NAME,
                            "automatic_login");
                    switch (msg.arg2) {
                        case 1024://服务器维护，显示维护通知
                        {
                            String prompt = getResources().getString(R.string.server_maintenance_world);
                            int color = R.color.red;
                            int size = R.dimen.font_size_18;
                            int ds = 0;
                            // The span runs from 0 to the full string length, so the whole
                            // maintenance text is drawn in red at font_size_18.
                            int de = getResources().getString(R.string.server_maintenance_world).length();
                            SpannableString spannableStringSizeColor = SpanUtil.getSpannableStringSizeColor(prompt, ds, de, size, color);
                            creatDialog(0, spannableStringSizeColor);
                        }
                        break;
                        case 1009:
                        {
                            nowActivityTag = ACTIVITY_TAG_LOGIN;
                            postDelayedToActivity(1000, nowActivityTag);
                        }

                        break;
                        default:
                            // Any other arg2 value leads to the login-free screen.
                            nowActivityTag = ACTIVITY_TAG_WITHOUT_LOGIN;
                            postDelayedToActivity(1000, nowActivityTag);
                            break;
                    }
                }
                break;
            // Retries the silent login after one second, using a new main-looper handler that
            // uiHandler's clearing cannot cancel.
            case 20604:
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        login();
                    }
                }, 1000);
                break;
        }
        // Returns false for every code, including handled ones.
        return false;
    }

    @Override
    public void onDestroy() {
        SeeApplication.removeActivity(this);
        super.onDestroy();
    }

    /**
     * 判断是否跳转app-i8h相关界面
     */
    private boolean isToI8hActivity() {
        // Reads the stored "toI8h" boolean.
        return SharedPreferencesUtils.getSharedPreferencesDataBool(StringConstantResource.SHAREDPREFERENCES_NAME, "toI8h");
    }

    /**
     * 用户自动登录
     */
    private void login() {
        // Silent login needs both a non-empty tid and a non-empty uid from the "user_login"
        // preferences and a live presenter. Otherwise it falls through to the login screen.
        SharedPreferences preferences = PreferenceController.getSharedPreferences("user_login");
        if (preferences != null) {
            String tid = PreferenceController.getTid(preferences);
            String uid = PreferenceController.getUid(preferences);
            if (!TextUtils.isEmpty(tid) && !TextUtils.isEmpty(uid)) {
                if (mPersenter != null) {
                    // The request result arrives in handleMessage. If none comes within 15
                    // seconds, the runnable posted next opens the login-free screen.
                    mPersenter.withoutCodeLogin(tid, uid);
                    // 登录超时后进入免登录界面
                    uiHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nowActivityTag = ACTIVITY_TAG_WITHOUT_LOGIN;
                            postDelayedToActivity(1000, nowActivityTag);
                        }
                    }, 15000);
                    // Returning here keeps the fall-through login navigation below from also being
                    // scheduled.
                    return;
                }
            }
        }

        nowActivityTag = ACTIVITY_TAG_LOGIN;
        // The one-argument overload uses a 2000 ms delay, so the login screen appears about two
        // seconds later.
        postDelayedToActivity(ACTIVITY_TAG_LOGIN);
    }

    private String shareInfo;

    void postDelayedToActivity(int index) {
        // Default delay of 2000 ms. handleMessage and the login timeout pass 1000 ms explicitly.
        postDelayedToActivity(2000, index);
    }

    void postDelayedToActivity(int delay, int index) {
        // The Handler is bound to the calling thread's looper and is not uiHandler, so
        // uiHandler.removeCallbacksAndMessages does not cancel these scheduled navigations.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target is matched against the tag constants. The main-screen tag (2) reaches
                // toMainActivity through default.
                switch (index) {
                    case ACTIVITY_TAG_LOGIN:
                        toLoginActivity();
                        break;
                    case ACTIVITY_TAG_WITHOUT_LOGIN:
                        toWithoutLoginActivity();
                        break;
                    default:
                        toMainActivity();
                        break;
                }
            }
        }, delay);
    }

    /**
     * 跳转首页
     */
    private void toMainActivity() {
        // Clears the pending login timeout before leaving. The toLoginActivity and
        // toWithoutLoginActivity methods do the same.
        uiHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12293);
        // Share info from a deep link is forwarded only to the main-screen start, and only when it
        // is non-empty.
        if (!TextUtils.isEmpty(shareInfo)) {
            intent.putExtra("startAppForShareInfo", shareInfo);
        }
        startActivity(intent);
        finish();
        //销毁监听事件的回调
        unregisterLiveData();
    }

    /**
     * 跳转登录也界面
     */
    private void toLoginActivity() {
        uiHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        // All three targets start MainAcitivty. They differ only in the
        // "home.activiyt.show.fragment.tag" extra, here 12289.
        intent.putExtra("home.activiyt.show.fragment.tag", 12289);
        startActivity(intent);
        finish();
        //销毁监听事件的回调
        unregisterLiveData();
    }


    /**
     * 跳转免登录界面
     */
    private void toWithoutLoginActivity() {
        uiHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent();
        intent.setClass(this, MainAcitivty.class);
        intent.putExtra("home.activiyt.show.fragment.tag", 12320);
        startActivity(intent);
        finish();
        //销毁监听事件的回调
        unregisterLiveData();
    }

    /**
     * 跳转i8h界面
     */
    private void toI8hActivity() {
        // Unlike the other navigations, this one does not clear uiHandler. It is reached before
        // login() schedules anything.
        Intent intent = new Intent();
        intent.setClass(this, IpConnectionActivity.class);
        intent.putExtra("FROM_ACTIVITY", 0);
        startActivity(intent);
        finish();
        //销毁监听事件的回调
        unregisterLiveData();
    }


    private void creatDialog(int id, SpannableString str) {
        // Shows the maintenance notice as a titled standard dialog, using the id passed in (0 from
        // handleMessage).
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();
        //带有标题
        standardDlogFragment.initContent(str, id, true);
        standardDlogFragment.show(getSupportFragmentManager(), "StandardDlogFragment");
    }

    @Override
    public void CallBack(Message back) {
        switch (back.what) {
            // Log upload finished. The ParcelablePoolObject's bundle holds the local path of the
            // uploaded logs under "logcat_url".
            case 65718:
                ParcelablePoolObject obj = (ParcelablePoolObject) back.obj;
                Bundle representation = obj.getData();
                String filePath = representation.getString("logcat_url");

                // arg1 of 0 means success: the label is reset, the logcat flag is turned off and
                // the uploaded files are deleted. On failure the files stay on disk.
                if (back.arg1 == 0) {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_successful));
                    debugMode.setText(R.string.submit_log);
                    LogCatCollectUtil.getInstance().setLogcatFlag(false);
                    FileUtils.deleteFolderFile(filePath);
                } else {
                    ToastUtils.getToastUtils().showToast(this, getResources().getString(R.string.log_submission_fail));
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            debugMode.setText(R.string.submit_log);
                        }
                    });
                }
                break;
            case 65719:
                // Upload progress: arg2 is shown with a percent sign, so 45 is shown as "45%".
                debugMode.setText(back.arg2 + "%");
                break;
        }
    }
}
