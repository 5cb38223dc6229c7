/*
 * Lists server notifications and opens one in a detail pane. initCreat sets up the title bar and
 * registers with LiveDataBusController under TAG. It then shows whatever list SystemController
 * already holds and asks SystemController to query the server. handleMessage redraws from the same
 * controller list when message 65633 arrives. Tapping an item in StationMsgAdapter calls
 * adapeterClick, which adds a StationMsgDetailsFragment into R.id.fl, and back presses remove that
 * pane before leaving the page.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.StationMsgAdapter;
import com.prirorio.smartcam.bean.ServerNotifyBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.controller.SystemController;
import com.prirorio.smartcam.ui.base.BaseFragment;
import com.prirorio.smartcam.view.TitleView;

import java.util.ArrayList;

/**
 * 服务器消息页面
 */
public class StationMsgFragment extends BaseFragment<PersonalCenterFragment> implements StationMsgAdapter.StationLetterAdapterClick {

    public static final String TAG = "StationMsgFragment";

    @BindView(R.id.title)
    TitleView mTitle;

    @BindView(R.id.rl)
    RecyclerView mRecyclerView;

    @BindView(R.id.media_file_layout_no_data)
    ImageView mNoData;

    private StationMsgAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_station_msg_layout;
    }

    @Override
    public boolean onBackPressed() {
        // A back press first closes an open detail pane and consumes the event by returning true.
        // Only when R.id.fl holds no fragment does it return false, so back handling continues
        // elsewhere.
        if(getFragment(R.id.fl) != null){
            removeFragment(R.id.fl);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if(msg.what == 65633){
            ArrayList<ServerNotifyBean> list = SystemController.getInstance().getServerMaintenanceBean();
            // An empty or null list shows the no-data image. A null list also leaves the adapter's
            // current rows as they are.
            if(list == null || list.size() == 0){
                mNoData.setVisibility(View.VISIBLE);
            }else{
                mNoData.setVisibility(View.GONE);
            }
            if(list != null){
                adapter.setData(list);
            }
        }
        return false;
    }

    @Override
    public void initCreat() {
        mTitle.initTitleView(R.mipmap.arrow_left,mActivity.getResources().getString(R.string.system_notification),this);
        mTitle.setLayoutBg(R.color.white);
        mTitle.setTitleColor(R.color.font_base_color);

        // This TAG must match the key removed in onDestroyView.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);

        adapter = new StationMsgAdapter();
        adapter.setListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mRecyclerView.getContext(),
                manager.getOrientation());
        itemDecoration.setDrawable(mActivity.getDrawable(R.drawable.rectangle_ui_bg));
        mRecyclerView.addItemDecoration(itemDecoration);

        // The cached list is shown at once, before the server query on the following lines has
        // returned anything.
        ArrayList<ServerNotifyBean> list = SystemController.getInstance().getServerMaintenanceBean();
        if(list == null || list.size() == 0){
            mNoData.setVisibility(View.VISIBLE);
        }else{
            mNoData.setVisibility(View.GONE);
        }
        adapter.setData(list);
        SystemController.getInstance().queryMaintenanceServerInfo();
    }

    @Override
    public void onSingleClick(View view) {

    }

    @Override
    public void onFastClick(View view) {

    }

    @Override
    public void leftClick() {
        super.leftClick();
        mActivity.onBackPressed();
    }

    private void creatDetails(ServerNotifyBean bean){
        StationMsgDetailsFragment fragment = new StationMsgDetailsFragment();
        fragment.setData(bean);
        // The tag string equals StationMsgDetailsFragment.TAG.
        addFragment(fragment,R.id.fl,"StationMsgDetailsFragment");
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops the bus from delivering to this fragment before the
        // base class's own view teardown runs.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        super.onDestroyView();
    }

    @Override
    public void adapeterClick(ServerNotifyBean bean) {
        creatDetails(bean);
    }
}
