package com.prirorio.smartcam.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.AddSearchDeviceResultBean;
import com.prirorio.smartcam.bean.AliyunSearchBean;
import com.prirorio.smartcam.bean.SearchDeviceInfoBean;
import com.prirorio.smartcam.databinding.AliyunSearchDeviceItemBinding;

import java.util.ArrayList;

/**
 * Devices found by the LAN search. An entry's status is 0 (not selected), 1 (selected), 2 (added)
 * or 3 (adding failed). Tapping a selectable entry toggles it and reports whether all selectable
 * entries are now selected; tapping an added or failed one reports the entry.
 */
public class AliyunSearchDeviceAdapter extends BaseAdapter<AliyunSearchBean, AliyunSearchDeviceAdapter.Click> {

    @Override
    protected void bindItem(SmipleViewHolder holder, int position) {
        final AliyunSearchBean item = list.get(position);
        // The row is inflated plainly; bind returns the binding made for it on first use.
        AliyunSearchDeviceItemBinding binding = DataBindingUtil.bind(holder.getConvertView());
        SearchDeviceInfoBean info = item.getInfo();
        // The title is the serial number, falling back to the device name when the serial is
        // empty, and is empty when the entry has no info.
        binding.title.setText(info == null ? "" : TextUtils.isEmpty(info.getSerialNo()) ? info.getDeviceName() : info.getSerialNo());
        switch (item.getStatus()) {
            case 2:
                binding.select.setVisibility(View.INVISIBLE);
                binding.context.setText(binding.getRoot().getResources().getString(R.string.added_successfully));
                break;
            case 3:
                binding.select.setVisibility(View.INVISIBLE);
                binding.context.setText(binding.getRoot().getResources().getString(R.string.added_failed));
                break;
            default:
                binding.select.setVisibility(View.VISIBLE);
                binding.select.setImageResource(item.getStatus() == 1 ? R.mipmap.check_select_true : R.mipmap.check_select_false);
                binding.context.setText("");
                break;
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only not-selected (0) and selected (1) entries toggle; added (2) and failed (3)
                // entries go to onClickItem instead.
                if (item.getStatus() == 0 || item.getStatus() == 1) {
                    item.setStatus(item.getStatus() == 0 ? 1 : 0);
                    // The whole list is redrawn so the toggled row shows its new check mark.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.selectStatusChange(isAllSelected());
                    }
                } else if (listener != null) {
                    listener.onClickItem(item);
                }
            }
        });
    }

    /**
     * False as soon as any entry is unselected. Also false when nothing is selectable (an empty
     * list, or only added or failed entries), so such a list never reads as all selected.
     */
    private boolean isAllSelected() {
        boolean hasSelectable = false;
        for (AliyunSearchBean bean : list) {
            if (bean.getStatus() == 0) {
                return false;
            }
            hasSelectable |= bean.getStatus() == 1;
        }
        return hasSelectable;
    }

    public void addData(AliyunSearchBean bean) {
        // list stays null until setData is called; a new one is created so the first device found
        // can still be added.
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(bean);
        // Only the new last row is announced, so earlier rows keep their views.
        notifyItemInserted(list.size() - 1);
    }

    /**
     * 2 when nothing was found, 1 when every found device is already added, otherwise 0.
     */
    public int getListStatus() {
        if (list == null || list.size() == 0) {
            return 2;
        }
        for (AliyunSearchBean bean : list) {
            // One entry still selectable, selected or not, is enough for 0.
            if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * Selects or deselects every entry that can still be added.
     */
    public void setSelectAll(boolean selectAll) {
        if (list == null) {
            return;
        }
        for (AliyunSearchBean bean : list) {
            // Added and failed entries keep their status.
            if (bean.getStatus() == 0 || bean.getStatus() == 1) {
                bean.setStatus(selectAll ? 1 : 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the entry of the device in result as added (2) or failed (3), keeping its error text.
     */
    public void refreshAddStatus(int status, AddSearchDeviceResultBean result) {
        if (list == null || result == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            AliyunSearchBean bean = list.get(i);
            SearchDeviceInfoBean info = bean.getInfo();
            // An entry matches only when both device name and product key agree; TextUtils.equals
            // treats two nulls as equal.
            if (info != null && TextUtils.equals(info.getDeviceName(), result.getDn()) && TextUtils.equals(info.getProductKey(), result.getPk())) {
                bean.setStatus(status);
                bean.setErrorString(result.getError());
                notifyItemChanged(i);
                // Only the first matching entry is updated.
                return;
            }
        }
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.aliyun_search_device_item;
    }

    public interface Click {
        void onClickItem(AliyunSearchBean info);

        void selectStatusChange(boolean isSelectAll);
    }
}
