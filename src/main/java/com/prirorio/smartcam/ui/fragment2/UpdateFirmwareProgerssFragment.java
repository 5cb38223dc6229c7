/*
 * Shows firmware update progress as a percentage and a ring, plus a status line whose trailing
 * dots cycle. Two main-thread handlers run one-second loops: handler redraws the status with count
 * % 4 dots, and h raises the percentage by one, never past 99. The setTitleProgress overloads stop
 * or restart the dot loop and write real values. A negative progress ends both loops with a final
 * 0% or 100%.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.UpdateFirmwareProgerssLayoutBinding;

public class UpdateFirmwareProgerssFragment extends BaseFragment<UpdateFirmwareProgerssLayoutBinding> {
    public static final String TAG = "UpdateFirmwareProgerssFragment";

    private ObservableField<String> progress;
    private ObservableField<String> status;
    /**
     * Tick counter for the dot animation; only its value modulo 4 is used.
     */
    int count = 0;

    private String statusRe;

    Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            count++;
            addProint(statusRe);
        }
    };

    /**
     * For example, count 6 gives 6 % 4 = 2, so a status of Updating shows as Updating.. (two
     * dots). An empty status leaves the text alone, but the next tick is still scheduled, so the
     * loop keeps running with no visible change.
     */
    private void addProint(String status) {
        if(!TextUtils.isEmpty(status)){
            switch (count % 4) {
                case 0:
                    setStatus(status);
                    break;
                case 1:
                    setStatus(status + ".");
                    break;
                case 2:
                    setStatus(status + "..");
                    break;
                case 3:
                    setStatus(status + "...");
                    break;
            }

        }

        // Pending ticks are cleared first so repeated calls never stack up into several loops
        // running at once.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessageDelayed(0,1000);



    }


    @Override
    public int getLayoutId() {
        return R.layout.update_firmware_progerss_layout;
    }

    @Override
    protected void init() {
        count = 0;
        progress = new ObservableField<>("0" + "%");
        status = new ObservableField<>("");
        getViewDataBinding().setProgress(progress);
        getViewDataBinding().setStatus(status);
        statusRe = "";
        // Starts the dot loop with an empty status. Text appears once a setTitleProgress overload
        // supplies one.
        addProint("");
        updataProgress();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    public void setProgress(String progress) {
        this.progress.set(progress);
        this.progress.notifyChange();

    }


    public void setStatus(String status) {
        this.status.set(status);
        this.status.notifyChange();
    }


    public void setTitleProgress(int progess){
        handler.removeCallbacksAndMessages(null);
        setProgress(progess+"%");
        if(getViewDataBinding() != null){
            getViewDataBinding().circle.setProgress(progess,false);
        }
    }


    public void setTitleProgress(String status1) {
        this.statusRe = status1;
        handler.removeCallbacksAndMessages(null);
        addProint(statusRe);

    }

    public void setTitleProgress(String status1, int progess) {
        this.statusRe = status1;
        if(progess >= 0){
            handler.removeCallbacksAndMessages(null);
            addProint(statusRe);
            setProgress(progess+"%");
            if(getViewDataBinding() == null){return;}
            getViewDataBinding().circle.setProgress(progess,false);
        }else {
            // Resetting count and calling addProint before the removals shows the plain status
            // without dots. The removals then cancel the tick that addProint just scheduled,
            // leaving the text frozen. For example, -1 ends at 0% and any other negative value
            // ends at 100%.
            count = 0;
            addProint(status1);
            h.removeCallbacksAndMessages(null);
            handler.removeCallbacksAndMessages(null);
            setProgress(progess == -1 ? "0%":"100%");
            if(getViewDataBinding() == null){return;}
            getViewDataBinding().circle.setProgress(progess == -1 ? 0:100,false);

        }

    }

    public void updataProgress() {

        h.sendEmptyMessageDelayed(0, 1000);
    }

    Handler h = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Reads the number back from the bound text: 42% gives 43. At 99% the sum of 100 is
            // held at 99, so this loop alone never shows completion.
            int progess = Integer.parseInt(progress.get().replace("%", "")) + 1;
            if (progess >= 100) {
                progess = 99;
            }
            setProgress(progess + "%");
            if(getViewDataBinding() != null){
                getViewDataBinding().circle.setProgress(progess,false);
            }

            updataProgress();
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        h.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
    }
}
