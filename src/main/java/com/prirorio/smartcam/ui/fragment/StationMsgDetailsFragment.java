/*
 * Shows one server notification in detail. The list page creates it, passes the bean through
 * setData, and attaches it into its container. initCreat then fills the title, body and time from
 * that bean once and wires the close controls, which go back through the activity.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.TimeUtils;

/**
 * 消息详情
 */
public class StationMsgDetailsFragment extends BaseFragment<StationMsgFragment> {

    public static final String TAG = "StationMsgDetailsFragment";

    /**
     * Set by setData before the view is built and read only in initCreat, so a later setData does
     * not refresh the text already shown.
     */
    ServerNotifyBean mPushMessageBean;

    @BindView(R.id.title)
    TextView mMsgTitle;

    @BindView(R.id.time)
    TextView mMsgTime;

    @BindView(R.id.context)
    TextView mMsgContext;

    @BindView(R.id.close)
    ImageView mClose;

    @BindView(R.id.root)
    View root;

    @BindView(R.id.root2)
    View root2;

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.station_msg_details_layout;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initCreat() {
        mClose.setOnClickListener(this);
        root.setOnClickListener(this);
        root2.setOnClickListener(this);

        // With no bean, the three text views keep whatever text the layout gives them.
        if(mPushMessageBean != null){
            mMsgTitle.setText(mPushMessageBean.getTitle());
            mMsgContext.setText(mPushMessageBean.getMessage());
            // beginTime is a decimal string of seconds, and multiplying by 1000 gives
            // milliseconds, so "60" becomes 60000. A value that is not a number makes
            // Long.parseLong throw NumberFormatException.
            mMsgTime.setText(TimeUtils.millisecondToTime(Long.parseLong(mPushMessageBean.beginTime)*1000));
        }

    }

    @Override
    public void onSingleClick(View view) {
        switch (view.getId()){
            case R.id.close:
            // The close icon and the root view share the back action, while root2 clicks reach the
            // default branch and do nothing.
            case R.id.root:
                mActivity.onBackPressed();
                break;
            default:
                break;
        }

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    public void setData(ServerNotifyBean bean){
        mPushMessageBean = bean;
    }

}
