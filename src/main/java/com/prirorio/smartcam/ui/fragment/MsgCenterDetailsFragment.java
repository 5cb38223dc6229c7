package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShareMessageBean;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.TimeUtils;

/**
 * Detail view for a device-share message. Depending on the share status and on whether the user is
 * the receiver, it offers accept and refuse, cancel, or a status text.
 */
public class MsgCenterDetailsFragment extends BaseFragment<MsgCenterFragment> {
    public static final String TAG = "StationLetterDetailsFragment";


    @BindView(R.id.title)
    TextView mMsgTitle;
    @BindView(R.id.time)
    TextView mMsgTime;
    @BindView(R.id.context)
    TextView mMsgContext;
    @BindView(R.id.refuse)
    TextView mRefuse;
    @BindView(R.id.argee)
    TextView mArage;
    @BindView(R.id.cancle)
    TextView mCancle;
    @BindView(R.id.tv)
    TextView mTv;
    @BindView(R.id.close)
    ImageView mClose;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.root2)
    View root2;

    /**
     * Must be set through setData before initCreat runs; if it is null the view keeps its layout
     * defaults.
     */
    ShareMessageBean.DataBean mPushMessageBean;
    /**
     * Index of the message in the parent list, passed back to the parent together with the user's
     * decision. It is -1 until setData is called.
     */
    int postion = -1;

    @Override
    public int getLayoutId() {
        return R.layout.msg_center_details_layout;
    }

    @Override
    public void initCreat() {
        mClose.setOnClickListener(this);
        root.setOnClickListener(this);
        root2.setOnClickListener(this);
        mRefuse.setOnClickListener(this);
        mArage.setOnClickListener(this);
        mCancle.setOnClickListener(this);

        if (mPushMessageBean != null) {
            StringBuffer stringBuffer = new StringBuffer();
            mMsgTitle.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose33));
            // When isReceiver is 0 the text names the device and the receiver alias; otherwise it
            // names the initiator alias and the device.
            if (mPushMessageBean.getIsReceiver() == 0) {
                stringBuffer.append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose28)).append(mPushMessageBean.getDeviceName())
                        .append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose29)).append(mPushMessageBean.getReceiverAlias());
            } else {
                stringBuffer.append(mPushMessageBean.getInitiatorAlias()).append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose31))
                        .append(mPushMessageBean.getDeviceName()).append(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose32));
            }
            mMsgContext.setText(stringBuffer.toString());
            mMsgTitle.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose33));
            mMsgTime.setText(TimeUtils.millisecondToTime(mPushMessageBean.getGmtCreate()));
            // Status -1 is the only pending case. The receiver side, with isReceiver 0, sees
            // cancel, and the other side sees accept and refuse. Every other status shows
            // read-only text, and 99 and any unknown value share the same text.
            switch (mPushMessageBean.getStatus()) {
                case -1:
                    if (mPushMessageBean.getIsReceiver() == 0) {
                        tvShow(3);
                    } else {
                        tvShow(2);
                    }
                    break;
                case 0:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose20));
                    tvShow(1);
                    break;
                case 1:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose21));
                    tvShow(1);

                    break;
                case 2:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose22));
                    tvShow(1);
                    break;
                case 3:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose23));
                    tvShow(1);
                    break;
                case 4:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose24));
                    tvShow(1);

                    break;
                case 5:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose25));
                    tvShow(1);
                    break;
                case 6:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose26));
                    tvShow(1);
                    break;
                case 99:
                default:
                    mTv.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
                    tvShow(1);
                    break;
            }
        }
    }

    /**
     * Type 1 shows only the status text, type 2 shows only accept and refuse, and type 3 shows
     * only cancel. Cases 1 and 3 fall through to hide accept and refuse, while case 2 returns
     * early so they stay visible. Any other type changes nothing.
     */
    void tvShow(int type) {
        switch (type) {
            case 1:
                mTv.setVisibility(View.VISIBLE);
                mCancle.setVisibility(View.GONE);
                break;
            case 2:
                mTv.setVisibility(View.GONE);
                mCancle.setVisibility(View.GONE);
                mArage.setVisibility(View.VISIBLE);
                mRefuse.setVisibility(View.VISIBLE);
                return;
            case 3:
                mTv.setVisibility(View.GONE);
                mCancle.setVisibility(View.VISIBLE);
                break;
            default:
                return;
        }

        mArage.setVisibility(View.GONE);
        mRefuse.setVisibility(View.GONE);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()) {
            // Tapping the backdrop or the close icon dismisses the view. root2 is registered for
            // clicks but has no case here, so taps on it are consumed without effect.
            case R.id.root:
            case R.id.close:
                mActivity.onBackPressed();

                break;
            case R.id.refuse:
                which(1);
                break;
            case R.id.argee:
                which(2);

                break;
            case R.id.cancle:
                which(3);
                break;
        }
    }

    @Override
    public void onFastClick(View v) {

    }


    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }


    public void setData(ShareMessageBean.DataBean bean, int postion) {
        mPushMessageBean = bean;
        this.postion = postion;
    }


    /**
     * Decision codes are 1 for refuse, 2 for agree and 3 for cancel. The view closes only when the
     * parent is a MsgCenterFragment; otherwise the tap is ignored.
     */
    private void which(int which) {
        Fragment fragment = getParentFragment();
        if (fragment instanceof MsgCenterFragment) {
            ((MsgCenterFragment) fragment).which(postion, mPushMessageBean, which);
            mActivity.onBackPressed();
        }
    }

    /**
     * Never consumes back, so the host handles it.
     */
    @Override
    public boolean onBackPressed() {
        return false;
    }
}
