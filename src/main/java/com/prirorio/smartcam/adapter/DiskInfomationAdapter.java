/*
 * Shows one list row per disk entry, turning its capacity, free space, status and type into text
 * and tapped rows into callbacks. Each newly inflated row has its child views looked up once and
 * cached in a ViewHolder via setTag, and recycled rows reuse that holder. sizeUnit, fixed at
 * construction, picks one of two display modes for every row: 0 divides sizes by 1024, adds "(GB)"
 * labels, shows the hint row, numbers disks from HDNo + 1 and sets the type text; any other value
 * shows raw sizes with "(MB)" labels and HDNo as given. Taps on the first seven rows of a disk
 * entry reach the registered ButtonInterface with a row number from 1 to 7.
 */
package com.prirorio.smartcam.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DiskParam;
import com.prirorio.smartcam.other.SeeApplication;

import java.text.DecimalFormat;
import java.util.List;

public class DiskInfomationAdapter extends BaseAdapter {
    /**
     * Built from the constructor's context and used only to inflate rows in getView.
     */
    LayoutInflater inflater = null;
    /**
     * Kept by reference, not copied. A null list makes getCount return 0, so getView, which
     * indexes the list without a null check, is not asked for any row.
     */
    List<DiskParam.DataBean.HDInfoListBean> hdInfoList = null;
    /**
     * 磁盘容量的单位，0 为GB，1为MB
     */
    int sizeUnit = 1;

    /**
     * sizeUnit is read on every getView call, so one adapter shows all rows in the same unit mode.
     */
    public DiskInfomationAdapter(Context context, List<DiskParam.DataBean.HDInfoListBean> hdInfoList, int sizeUnit) {
        inflater = LayoutInflater.from(context);
        this.hdInfoList = hdInfoList;
        this.sizeUnit = sizeUnit;
    }

    /**
     * May be called before or after rows are bound, because each click listener reads
     * buttonInterface when the tap happens, not when the row is bound.
     */
    public void buttonSetOnclick(ButtonInterface buttonInterface) {
        this.buttonInterface = buttonInterface;
    }

    private ButtonInterface buttonInterface;

    /**
     * Callback for row taps: position is the disk's index in the list and value is the tapped row,
     * 1 to 7.
     */
    public interface ButtonInterface {
        public void onclick(View view, int position, int value);
    }

    @Override
    public int getCount() {
        return hdInfoList == null ? 0 : hdInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return hdInfoList == null ? null : hdInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the list index as the item id, so ids are only stable while the list order stays
        // the same.
        return hdInfoList == null ? 0 : position;
    }


    /**
     * Holds each row's views after one findViewById pass, so recycled rows skip the lookups.
     */
    private class ViewHolder {
        TextView hdNumberText;
        TextView capacityText;
        TextView freeSpaceText;
        TextView stateText;
        TextView item5Text;
        TextView item6Text;
        TextView usagePercentText;
        TextView diskTypeText;
        TextView diskIdLabel;
        TextView storageSizeLabel;
        TextView freeSizeLabel;
        TextView stateLabel;
        TextView recordStateLabel;
        TextView alarmStateLabel;
        TextView formatLabel;
        TextView writeRateLabel;

        LinearLayout hdRow1;
        LinearLayout hdRow2;
        LinearLayout hdRow3;
        LinearLayout hdRow4;
        LinearLayout hdRow5;

        LinearLayout hdRow6;
        LinearLayout hdRow7;
        LinearLayout hdRow8;
        LinearLayout unitHintRow;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Passing the parent with attachToRoot false lets the row's layout parameters apply
            // without adding it to the parent, which the list does itself.
            convertView = inflater.inflate(R.layout.item_device_hd_info2, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.hdNumberText = (TextView) convertView.findViewById(R.id.item_hd_tv1);

            viewHolder.capacityText = (TextView) convertView.findViewById(R.id.item_hd_tv2);
            viewHolder.freeSpaceText = (TextView) convertView.findViewById(R.id.item_hd_tv3);
            viewHolder.stateText = (TextView) convertView.findViewById(R.id.item_hd_tv4);

            viewHolder.item5Text = (TextView) convertView.findViewById(R.id.item_hd_tv5);
            viewHolder.item6Text = (TextView) convertView.findViewById(R.id.item_hd_tv6);

            viewHolder.usagePercentText = (TextView) convertView.findViewById(R.id.item_hd_tv8);
            viewHolder.diskTypeText = (TextView) convertView.findViewById(R.id.item_hd_tv9);


            viewHolder.diskIdLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt1);
            viewHolder.storageSizeLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt2);
            viewHolder.freeSizeLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt3);
            viewHolder.stateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt4);
            viewHolder.recordStateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt5);
            viewHolder.alarmStateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt6);

            viewHolder.formatLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt7);
            viewHolder.writeRateLabel = (TextView) convertView.findViewById(R.id.item_hd_tvt8);

            viewHolder.hdRow1 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly1);
            viewHolder.hdRow2 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly2);
            viewHolder.hdRow3 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly3);
            viewHolder.hdRow4 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly4);
            viewHolder.hdRow5 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly5);

            viewHolder.hdRow6 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly6);
            viewHolder.hdRow7 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly7);
            viewHolder.hdRow8 = (LinearLayout) convertView.findViewById(R.id.item_hd_ly8);

            viewHolder.unitHintRow = (LinearLayout) convertView.findViewById(R.id.item_hd_ly9);

            // Stores the holder on the row so the else branch can fetch it when this view is
            // recycled.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.hdNumberText.setText("" + hdInfoList.get(position).getHDNo());

        viewHolder.diskIdLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_id_describe));
        viewHolder.stateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_describe));
        viewHolder.recordStateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_record_state_describe));
        viewHolder.alarmStateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_alarm_state_describe));

        viewHolder.formatLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.string_dev_disk_format));
        viewHolder.writeRateLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.write_rate));

        // Reset to the normal text on every bind, because a recycled row may still show the
        // abnormal text from the disk it showed before.
        viewHolder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_state_normal));
        // GB mode: sizes are divided by 1024 and the disk number is shown one higher, so HDNo 0
        // appears as "1".
        if (sizeUnit == 0) {
            viewHolder.unitHintRow.setVisibility(View.VISIBLE);
            viewHolder.hdNumberText.setText("" + (hdInfoList.get(position).getHDNo() + 1));
            viewHolder.storageSizeLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe) + "(GB)");
            viewHolder.freeSizeLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe) + "(GB)");
            // The same division is applied to capacity and free space, so both columns are in the
            // same unit.
            viewHolder.capacityText.setText(hdInfoList.get(position).getCapacity() / 1024 + "");
            viewHolder.freeSpaceText.setText(hdInfoList.get(position).getFreeSpace() / 1024 + "");
            // In GB mode a status of 6 keeps the normal text; any other status replaces it.
            if (hdInfoList.get(position).getDiskStauts() != 6) {
                //状态信息
                viewHolder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
            }
            // Skipping zero capacity avoids dividing by zero. Example: capacity 1000 and free 250
            // give (750 * 100) / 1000 = 75.0, shown as "75.00%".
            if (hdInfoList.get(position).getCapacity() != 0) {
                float lv = (float) ((hdInfoList.get(position).getCapacity() -
                        hdInfoList.get(position).getFreeSpace()) * 100) / hdInfoList.get(position).getCapacity();
                // "0.00" always prints two decimals and at least one integer digit, using the
                // device locale's decimal separator.
                DecimalFormat df = new DecimalFormat("0.00");
                String p = df.format(lv);
                viewHolder.usagePercentText.setText(p + "%");
            } else {
                viewHolder.usagePercentText.setText("0%");
            }
            // The disk type text is set only in GB mode.
            setDiskType(viewHolder.diskTypeText, hdInfoList.get(position).getDiskType());
        } else {
            // MB mode: sizes and HDNo are shown as they come from the entry, and the unit hint row
            // is hidden.
            viewHolder.unitHintRow.setVisibility(View.GONE);
            viewHolder.hdNumberText.setText("" + hdInfoList.get(position).getHDNo());
            viewHolder.storageSizeLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_storage_size_describe) + "(MB)");
            viewHolder.freeSizeLabel.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.disk_free_size_describe) + "(MB)");

            viewHolder.capacityText.setText(hdInfoList.get(position).getCapacity() + "");
            viewHolder.freeSpaceText.setText(hdInfoList.get(position).getFreeSpace() + "");
            // In MB mode a status of 0 keeps the normal text; any other status replaces it.
            if (hdInfoList.get(position).getDiskStauts() != 0) {
                //状态信息
                viewHolder.stateText.setText(SeeApplication.getResourcesContext().getResources().getString(R.string.share_choose27));
            }

            // Same usage formula as in GB mode, computed on the raw sizes, so the percentage is
            // the same in both modes.
            if (hdInfoList.get(position).getCapacity() != 0) {
                float lv = (float) ((hdInfoList.get(position).getCapacity() -
                        hdInfoList.get(position).getFreeSpace()) * 100) / hdInfoList.get(position).getCapacity();
                DecimalFormat df = new DecimalFormat("0.00");
                String p = df.format(lv);
                viewHolder.usagePercentText.setText(p + "%");
            } else {
                viewHolder.usagePercentText.setText("0%");
            }
        }
        // New listeners are set on every bind so that each captures this bind's position, not the
        // position a recycled row had before.
        viewHolder.hdRow1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 1);
                }
            }
        });
        viewHolder.hdRow2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 2);
                }
            }
        });
        viewHolder.hdRow3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 3);
                }
            }
        });
        viewHolder.hdRow4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 4);
                }
            }
        });
        viewHolder.hdRow5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 5);
                }
            }
        });
        viewHolder.hdRow6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 6);
                }
            }
        });
        viewHolder.hdRow7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (buttonInterface != null) {
                    buttonInterface.onclick(v, position, 7);
                }
            }
        });
        return convertView;
    }


    /**
     * 设置硬盘类型
     *
     * @param type
     */
    private void setDiskType(TextView textView, int type) {
        // A null view is skipped, so a layout without the type view still binds.
        if (textView != null) {
            // Types 1 to 4 map to their own labels, and any other value, including 0 or a negative
            // one, shows the unknown label.
            switch (type) {
                case 1:
                    textView.setText(SeeApplication.getResourcesContext().getString(R.string.ordinary_disk));
                    break;
                case 2:
                    textView.setText(SeeApplication.getResourcesContext().getString(R.string.esata_disk));
                    break;
                case 3:
                    textView.setText(SeeApplication.getResourcesContext().getString(R.string.nas_disk));
                    break;
                case 4:
                    textView.setText(SeeApplication.getResourcesContext().getString(R.string.raid_disk));
                    break;
                default:
                    textView.setText(SeeApplication.getResourcesContext().getString(R.string.disk_state_unknown));
                    break;


            }
        }
    }
}
