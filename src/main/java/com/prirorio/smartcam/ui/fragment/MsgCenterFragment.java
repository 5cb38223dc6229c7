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

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ShareMessageBean;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.util.TimeUtils;
import com.prirorio.smartcam.view.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * Device-share messages. A tap opens MsgCenterDetailsFragment over the list; the decision made
 * there comes back through which and updates the message's status.
 */
public class MsgCenterFragment extends BaseFragment {
    public static final String TAG = "MsgCenterFragment";

    private final List<ShareMessageBean.DataBean> messages = new ArrayList<>();
    private TitleView titleView;
    private RecyclerView recyclerView;
    private TextView emptyView;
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
     * Shows the messages again; the list reads them afresh on every call.
     */
    public void onRefresh() {
        if (recyclerView == null) {
            return;
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Decision taken on the details page: 1 refuse, 2 agree, 3 cancel; the message then shows
     * declined, accepted or cancelled.
     */
    public void which(int position, ShareMessageBean.DataBean bean, int which) {
        if (bean == null) {
            return;
        }
        switch (which) {
            case 1:
                bean.setStatus(1);
                break;
            case 2:
                bean.setStatus(0);
                break;
            case 3:
                bean.setStatus(2);
                break;
            default:
                return;
        }
        if (position >= 0 && position < messages.size()) {
            adapter.notifyItemChanged(position);
        }
    }

    private void openDetails(ShareMessageBean.DataBean bean, int position) {
        if (getFragment(R.id.fl) != null) {
            return;
        }
        MsgCenterDetailsFragment detailsFragment = new MsgCenterDetailsFragment();
        detailsFragment.setData(bean, position);
        addFragment(detailsFragment, R.id.fl, MsgCenterDetailsFragment.TAG);
    }

    @Override
    public boolean onBackPressed() {
        if (getFragment(R.id.fl) != null) {
            removeFragment(R.id.fl);
            return true;
        }
        return false;
    }

    @Override
    public void leftClick() {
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
            String who = bean.getIsReceiver() == 0 ? bean.getReceiverAlias() : bean.getInitiatorAlias();
            holder.deviceView.setText(bean.getDeviceName());
            holder.whoView.setText(who);
            holder.timeView.setText(TimeUtils.millisecondToTime(bean.getGmtCreate()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
