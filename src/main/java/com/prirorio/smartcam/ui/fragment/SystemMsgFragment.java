/*
 * Small dialog that shows one server notification's title and message, with a single confirm
 * button that closes it. The caller supplies the bean through setData before the dialog is shown.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;

public class SystemMsgFragment extends BaseDialogFragment {

    public static final String TAG = "SystemMsgFragment";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.sure)
    TextView mSure;

    @BindView(R.id.context)
    TextView mContext;

    /**
     * Read once in initCreat; when it is null, the layout's own text stays in place.
     */
    ServerNotifyBean serverMaintenanceInfo;

    @Override
    public int[] getDialogWH() {
        // Returns width then height in pixels, taken from the dp_280 and dp_230 dimension
        // resources.
        return new int[]{mActivity.getResources().getDimensionPixelSize(R.dimen.dp_280),mActivity.getResources().getDimensionPixelSize(R.dimen.dp_230)};
    }

    @Override
    public int getLayoutId() {
        return R.layout.system_msg_layout;
    }

    @Override
    public void initCreat() {
        if (serverMaintenanceInfo != null) {
            mTitle.setText(serverMaintenanceInfo.getTitle());
            mContext.setText(serverMaintenanceInfo.getMessage());
        }
        mSure.setOnClickListener(this);
    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.sure:
                // Dismissing with state loss allowed lets the close work even after the activity
                // has saved its state.
                dismissAllowingStateLoss();
                break;
            default:
                break;

        }
    }

    @Override
    public void onFastClick(View view) {

    }

    public void setData(ServerNotifyBean bean){
        serverMaintenanceInfo = bean;
    }

}
