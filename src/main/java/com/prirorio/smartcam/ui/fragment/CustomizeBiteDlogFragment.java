/*
 * Builds an inclusive Kbps range from the positive keys of the ability's bitrate map, shows it as
 * the hint, and checks the typed number against it on confirm. setChannelEcondeAbilityBean must be
 * called before initCreat for a range to exist; without it, any value from 1 up is accepted. A
 * valid value goes to the parent fragment, which must be one of the two encode config pages to
 * receive it.
 */
package com.prirorio.smartcam.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.i8h.ipconnection.ui.I8HChannelEncodeConfigFragment;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.ui.base.BaseDialogFragment;

import java.util.LinkedHashMap;

/**
 * Asks for a custom bitrate in Kbps. The allowed range is that of the positive bitrates in the
 * encode ability; the value is handed to the parent encode page through customBite.
 */
public class CustomizeBiteDlogFragment extends BaseDialogFragment {

    private ChannelEcondeAbilityBean channelEcondeAbilityBean;
    private EditText bitEdit;
    private TextView sureView;
    private TextView cancleView;
    /**
     * Inclusive bounds set by initCreat and read by the confirm check.
     */
    private int minBit;
    private int maxBit;

    public void setChannelEcondeAbilityBean(ChannelEcondeAbilityBean channelEcondeAbilityBean) {
        this.channelEcondeAbilityBean = channelEcondeAbilityBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.customize_bite_dlog_layout;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        bitEdit = view.findViewById(R.id.customize_bite_edit);
        cancleView = view.findViewById(R.id.customize_bite_cancle);
        sureView = view.findViewById(R.id.customize_bite_sure);
        return view;
    }

    @Override
    public void initCreat() {
        // Starting min at the largest int and max at 0 lets the first positive key set both. For
        // keys 0, 512, 1024 and 4096 the range becomes 512 to 4096, with 0 skipped.
        minBit = Integer.MAX_VALUE;
        maxBit = 0;
        if (channelEcondeAbilityBean != null) {
            if (channelEcondeAbilityBean.getBitRateMap() == null) {
                channelEcondeAbilityBean.initMap();
            }
            LinkedHashMap<Integer, String> bitRateMap = channelEcondeAbilityBean.getBitRateMap();
            for (Integer value : bitRateMap.keySet()) {
                if (value != null && value > 0) {
                    minBit = Math.min(minBit, value);
                    maxBit = Math.max(maxBit, value);
                }
            }
        }
        // Without known bitrates any positive value is allowed.
        if (maxBit == 0) {
            minBit = 1;
            maxBit = Integer.MAX_VALUE;
        } else {
            // The hint doubles as the error text shown when a value is rejected.
            bitEdit.setHint(mActivity.getString(R.string.customize_bite_range, minBit, maxBit));
        }
        bitEdit.setText("");
        sureView.setOnClickListener(this);
        cancleView.setOnClickListener(this);
    }

    @Override
    public int[] getDialogWH() {
        // Four fifths of the screen width, e.g. 864 px on a 1080 px wide screen; multiplying
        // before dividing leaves integer rounding to the last step.
        int width = mActivity.getResources().getDisplayMetrics().widthPixels * 4 / 5;
        return new int[]{width, ViewGroup.LayoutParams.WRAP_CONTENT};
    }

    @Override
    public void onSingleClick(View v) {
        if (v == cancleView) {
            dismissAllowingStateLoss();
        } else if (v == sureView) {
            String text = bitEdit.getText().toString().trim();
            int bit;
            try {
                // Empty input, non-numbers and numbers beyond the int range all become 0, which is
                // below minBit (at least 1) and so is rejected.
                bit = TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
            } catch (NumberFormatException e) {
                bit = 0;
            }
            // With the range 512 to 4096, 300 is rejected and 2048 is passed on.
            if (bit < minBit || bit > maxBit) {
                bitEdit.setError(bitEdit.getHint());
                return;
            }
            Fragment parent = getParentFragment();
            // Any other parent receives nothing, but the dialog still closes below.
            if (parent instanceof ChannelEncodeConfigFragment) {
                ((ChannelEncodeConfigFragment) parent).customBite(bit);
            } else if (parent instanceof I8HChannelEncodeConfigFragment) {
                ((I8HChannelEncodeConfigFragment) parent).customBite(bit);
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onFastClick(View v) {
    }
}
