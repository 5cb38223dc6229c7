/*
 * Shows the add-device menu with three options and passes each choice to the hosting
 * IpConnectionActivity. Each option click casts mActivity to IpConnectionActivity, so only that
 * activity can host this fragment. The fragment keeps no state of its own.
 */
package com.i8h.ipconnection.ui;

import android.view.View;

import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.I8hAddDeviceTypeLayoutBinding;
import com.prirorio.smartcam.ui.fragment2.BaseFragment;
import com.prirorio.smartcam.view.TitleViewForStandard;

public class AddDeviceFragment extends BaseFragment<I8hAddDeviceTypeLayoutBinding> implements TitleViewForStandard.TitleClick {
    public static final String TAG = "AddDeviceFragment";

    @Override
    public int getLayoutId() {
        return R.layout.i8h_add_device_type_layout;
    }

    @Override
    protected void init() {
        // The title's back button reports through this listener, so R.id.back reaches
        // onSingleClick together with the three option rows.
        getViewDataBinding().title.setInit(mActivity.getResources().getString(R.string.add_device),this);

        getViewDataBinding().hotspotDirectConnectionCl.setOnClickListener(this);
        getViewDataBinding().lanCl.setOnClickListener(this);
        getViewDataBinding().manullyCl.setOnClickListener(this);

    }


    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.hotspot_direct_connection_cl:
                ((IpConnectionActivity)mActivity).createAddWifiConnectionFragment();
                break;
            case R.id.lan_cl:
                ((IpConnectionActivity)mActivity).creatLanSearchAdddDeviceFragment();
                break;
            case R.id.manully_cl:
                ((IpConnectionActivity)mActivity).creatI8hAddDeviceFragment(new I8HDeviceInfo());
                break;

            case R.id.back:
                mActivity.onBackPressed();

        }
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
