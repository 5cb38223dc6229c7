/*
 * Lists recorded time segments, highlights the one that contains nowTime and reports taps through
 * Click. setNowTime highlights the segment and asks the listener to scroll only when the matching
 * index differs from selectedIndex, so repeated times inside one segment do not scroll again.
 * setData resets that index. When one segment ends exactly where the next starts, the later
 * segment wins for both the highlight and the scroll target.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;

import androidx.databinding.ObservableField;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.databinding.RecordAlarmItemLayoutBinding;
import com.prirorio.smartcam.view.timebar.TimeRuleView2;

import java.util.List;

public class RecordAlarmAdapter extends BaseLoadAdapter<TimeRuleView2.TimePart,RecordAlarmAdapter.Click> {

    /**
     * -1 means no current time, so no row is highlighted.
     */
    private int nowTime = -1;

    private ObservableField<String> type=new ObservableField<>("");

    private ObservableField<Integer> showType=new ObservableField<>(99);
    int selectedIndex = -1; // 记录当前选的项
    long lastClickTime=0;//最后点击时间
    /**
     * Taps within 800 ms of the last accepted tap are ignored.
     */
    int clickIntervalMs=800;
    /**
     * 查找第一个 startTime <= timestamp <= endTime 的索引
     */
    private int getIndexForTime(int timestamp) {
        // A linear scan. With parts [0,10] and [10,20] and a timestamp of 10, i=0 matches, but the
        // next part starts at 10, so the result is 1.
        if (list == null || timestamp == -1) {
            return -1;
        }

        for (int i = 0; i < list.size(); i++) {
            TimeRuleView2.TimePart part = list.get(i);

            //下一段的起始时间等于该时间时，取下一段
            TimeRuleView2.TimePart part1=null;
            if (i<list.size()-1) {
                part1 = list.get(i + 1);
            }

            if (timestamp >= part.startTime && timestamp <= part.endTime) {
                if (part1!=null&&part1.startTime==timestamp){
                    return i+1;
                }
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void bindItem(SmipleLoadViewHolder holder, int i) {
        TimeRuleView2.TimePart timePart = list.get(i);
        if (timePart != null){
            RecordAlarmItemLayoutBinding binding = (RecordAlarmItemLayoutBinding) holder.getViewDataBingding();
            binding.setBean(timePart);
            binding.setType(type);

            if (showType!=null)
                binding.setShowType(showType);

            //下一段的起始时间等于当前时间时，本段不选中
            TimeRuleView2.TimePart part1=null;
            if (i<list.size()-1) {
                part1 = list.get(i + 1);
            }

            // Applies the same boundary rule as getIndexForTime, so the highlighted row matches
            // the scroll target.
            if (nowTime != -1 && nowTime >= timePart.startTime && nowTime <= timePart.endTime){
                if (part1!=null&&part1.startTime==nowTime){
                    binding.setSelect(new ObservableField<>(false));
                }else{
                    binding.setSelect(new ObservableField<>(true));
                }
            }
            else binding.setSelect(new ObservableField<>(false));

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener == null)
                        return;

                    // This local shadows the nowTime field, which is why the assignment below is
                    // qualified.
                    long nowTime=System.currentTimeMillis();

                    if (nowTime-lastClickTime>clickIntervalMs){
                        lastClickTime=nowTime;
                        listener.onItemClick(timePart);
                        // Moves the highlight to the tapped segment's start; the listener's
                        // boolean result is not used.
                        RecordAlarmAdapter.this.nowTime = timePart.startTime;
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.record_alarm_item_layout;
    }

    @Override
    public void setData(List<TimeRuleView2.TimePart> list) {
        super.setData(list);
        // The old index may point into the previous list, so it is reset to force a scroll on the
        // next match.
        selectedIndex=-1;
    }

    public int getNowTime() {
        return nowTime;
    }

    public void setNowTime(int nowTime) {
        this.nowTime = nowTime;
        notifyDataSetChanged();

        String time1=System.currentTimeMillis()+"**3**"+nowTime;

        int i=getIndexForTime(nowTime);

        String time2=System.currentTimeMillis()+"**4**"+i;

        // A result of -1 (no segment contains the time) keeps the previous index and does not
        // scroll.
        if (i != -1 && i != selectedIndex ) {
            selectedIndex = i;
            if (listener != null) listener.scrollToPostion(i);
        }
    }

    public void setType(ObservableField<String> type) {
        this.type = type;
        // Rows that are already bound keep the previous field until they are bound again, since
        // bindItem attaches it.
        type.notifyChange();
    }

    public void setShowType(Integer showType) {
        // Updates the shared field in place, so every bound row sees the change without rebinding.
        this.showType.set(showType);
        this.showType.notifyChange();
    }

    public interface Click{
        boolean onItemClick(TimeRuleView2.TimePart timePart);

        void scrollToPostion(int scroll);
    }
}
