/*
 * Fetches share notices through ShareController and handles every reply in CallBack, which posts
 * its work to the UI thread. A successful reply tagged 65820 is parsed as the notice page and
 * replaces the list; any other successful reply starts a new fetch. The details page lives in
 * container R.id.fl over the list, at most one at a time, and back removes it first. View fields
 * are nulled in onDestroyView, and the UI steps check recyclerView so that late replies do
 * nothing.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.google.gson.Gson;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AliyunIoTResponse;
import com.prirorio.smartcam.bean.ShareMessageBean;
import com.prirorio.smartcam.controller.ShareController;
import com.prirorio.smartcam.request.location.HttpResultCallBack;
import com.prirorio.smartcam.request.parcelabledata.ParcelablePoolObject;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Device-share messages, the cloud's share notices of this account. A tap opens
 * MsgCenterDetailsFragment over the list; the decision made there comes back through which, goes
 * to the cloud and updates the message's status.
 */
public class MsgCenterFragment extends BaseFragment implements HttpResultCallBack {
    public static final String TAG = "MsgCenterFragment";

    private final List<ShareMessageBean.DataBean> messages = new ArrayList<>();
    private TitleView titleView;
    private RecyclerView recyclerView;
    private TextView emptyView;
    /**
     * The adapter outlives the view and reads messages directly, so messages changes only on the
     * UI thread, each change followed by a notify.
     */
    private final MsgAdapter adapter = new MsgAdapter();

    @Override
    public int getLayoutId() {
        return R.layout.msg_center_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        titleView = view.findViewById(R.id.msg_center_title);
        emptyView = view.findViewById(R.id.msg_center_empty);
        recyclerView = view.findViewById(R.id.msg_center_rv);
        return view;
    }

    @Override
    public void initCreat() {
        titleView.initTitleView(R.mipmap.arrow_left, mActivity.getResources().getString(R.string.share_choose33), this);
        titleView.setLayoutBg(R.color.white);
        titleView.setTitleColor(R.color.font_base_color);
        recyclerView.setAdapter(adapter);
        onRefresh();
    }

    /**
     * Reads the messages afresh from the cloud; they show once the reply is in.
     */
    public void onRefresh() {
        // recyclerView is null before onCreateView and after onDestroyView. Refreshing then does
        // nothing, not even the request.
        if (recyclerView == null) {
            return;
        }
        // Redraws the current list and empty label first, so the old content stays until the reply
        // replaces it.
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        ShareController.getInstance().getShareNoticeList(1, 50, this);
    }

    @Override
    public void CallBack(Message msg) {
        final int what = msg.what;
        final int result = msg.arg1;
        // The bundle is unpacked here, before posting, so only the extracted values are carried
        // into the UI-thread runnable.
        Bundle data = ((ParcelablePoolObject) msg.obj).getData();
        final AliyunIoTResponse success = data.getParcelable("success_msg");
        final AliyunIoTResponse error = data.getParcelable("error_msg");
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any nonzero arg1 counts as failure: the cloud error is shown as a toast when
                // present, and the list is left as it was.
                if (result != 0) {
                    if (error != null) {
                        ToastUtils.getToastUtils().showToastAliyunError(AApplication.getInstance(), error);
                    }
                    return;
                }
                // Successful replies that arrive after the view is gone are dropped.
                if (recyclerView == null) {
                    return;
                }
                if (what == 65820) {
                    // Gson returns null for empty data; in that case the list is cleared and the
                    // empty label is shown.
                    ShareMessageBean page = new Gson().fromJson(success.getData(), ShareMessageBean.class);
                    messages.clear();
                    if (page != null && page.getData() != null) {
                        messages.addAll(page.getData());
                    }
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    // An answer or a cancel was taken: the notices are read again.
                    onRefresh();
                }
            }
        });
    }

    /**
     * Decision taken on the details page: 1 refuse, 2 agree, 3 cancel; the message then shows
     * declined, accepted or cancelled.
     */
    public void which(int position, ShareMessageBean.DataBean bean, int which) {
        if (bean == null) {
            return;
        }
        // The status set here shows on the row at once. The cloud's reply then reaches CallBack,
        // which fetches the list again and replaces it with the cloud's copy.
        switch (which) {
            case 1:
                bean.setStatus(1);
                ShareController.getInstance().confirmShare(bean.getBatchId(), 0, this);
                break;
            case 2:
                bean.setStatus(0);
                ShareController.getInstance().confirmShare(bean.getBatchId(), 1, this);
                break;
            case 3:
                bean.setStatus(2);
                ShareController.getInstance().cancelShare(Collections.singletonList(bean.getBatchId()), this);
                break;
            default:
                // Values other than 1, 2 and 3 change nothing and send nothing.
                return;
        }
        // position can be stale or -1, which getAdapterPosition returns when the row has no
        // position. Only a position inside the list is redrawn, and the status change stands
        // either way.
        if (position >= 0 && position < messages.size()) {
            adapter.notifyItemChanged(position);
        }
    }

    private void openDetails(ShareMessageBean.DataBean bean, int position) {
        // An existing page in R.id.fl blocks a second one, so a double tap opens only one details
        // page.
        if (getFragment(R.id.fl) != null) {
            return;
        }
        MsgCenterDetailsFragment detailsFragment = new MsgCenterDetailsFragment();
        detailsFragment.setData(bean, position);
        addFragment(detailsFragment, R.id.fl, MsgCenterDetailsFragment.TAG);
    }

    @Override
    public boolean onBackPressed() {
        // Back removes the details page and reports itself handled; with no page open the host
        // decides.
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
        // Back goes to the activity unless flagLeftClick reports it handled, and the base handling
        // runs either way.
        if (!flagLeftClick()) {
            mActivity.onBackPressed();
        }
        super.leftClick();
    }

    @Override
    public void onSingleClick(View v) {
    }

    @Override
    public void onFastClick(View v) {
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    @Override
    public void onDestroyView() {
        titleView = null;
        recyclerView = null;
        emptyView = null;
        super.onDestroyView();
    }

    private static class MsgHolder extends RecyclerView.ViewHolder {
        final TextView deviceView;
        final TextView whoView;
        final TextView timeView;

        MsgHolder(View itemView) {
            super(itemView);
            deviceView = itemView.findViewById(R.id.msg_center_item_device);
            whoView = itemView.findViewById(R.id.msg_center_item_who);
            timeView = itemView.findViewById(R.id.msg_center_item_time);
        }
    }

    private class MsgAdapter extends RecyclerView.Adapter<MsgHolder> {

        @NonNull
        @Override
        public MsgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_center_item_layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final MsgHolder holder, int position) {
            final ShareMessageBean.DataBean bean = messages.get(position);
            // isReceiver 0 shows the receiver's alias; any other value shows the initiator's.
            String who = bean.getIsReceiver() == 0 ? bean.getReceiverAlias() : bean.getInitiatorAlias();
            holder.deviceView.setText(bean.getDeviceName());
            holder.whoView.setText(who);
            holder.timeView.setText(TimeUtils.millisecondToTime(bean.getGmtCreate()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time, so it matches the row even
                    // after the list has changed.
                    openDetails(bean, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
