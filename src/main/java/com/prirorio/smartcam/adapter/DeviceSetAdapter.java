/*
 * Builds a settings list from TitleItemBeans. Items of type 512 use the title layout and get no
 * binding, while the others show a name, right-side text, an upgrade sign and an optional right
 * image. Row taps reach OnItemClick at most once per 300 ms, and selectable rows flip their check
 * state and are rebound. Taps on the right image reach OnRightClick only if that listener was set
 * before the row was bound.
 */
package com.prirorio.smartcam.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aliyun.iot.aep.sdk.framework.AApplication;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.TitleItemBean;

public class DeviceSetAdapter extends BaseAdapter<TitleItemBean, DeviceSetAdapter.OnItemClick> {

    /**
     * Minimum gap in ms between two reported row taps. mLastClickTime is shared by all rows, so a
     * tap on any row within 300 ms of the last reported tap is dropped.
     */
    private long timeInterval = 300L;
    private long mLastClickTime;

    OnRightClick rightClickListener = null;

    @Override
    protected void bindItem(SmipleViewHolder holder, final int position) {
        final TitleItemBean item = list.get(position);
        // Title rows (view type 0) return right after the lookup, so nothing is bound for them.
        if(holder.getViewType() == 0)return;
        if (item != null) {
            TextView tv = (TextView) holder.getView(R.id.device_set_item_layout_tv);
            tv.setText(item.getItemName());
            tv = (TextView) holder.getView(R.id.device_set_item_layout_tv_right);
            ImageView select = (ImageView) holder.getView(R.id.device_set_item_layout_select);
            tv.setText(item.getItemRightInfo());

            View sign = holder.getView(R.id.device_set_item_layout_sign);
           if(item.isUpgradeStatus()){
               sign.setVisibility(View.VISIBLE);
           }else {
               sign.setVisibility(View.GONE);
           }

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tv.getLayoutParams();
            // A non-zero resource id shows the select image. For selectable rows the check image
            // follows selectStatus and the stored id is ignored. The right text is then
            // constrained to the left of the image.
            if(item.getRightImageResId() != 0){
                if(select.getVisibility() != View.VISIBLE){
                    select.setVisibility(View.VISIBLE);
                }
                select.setBackgroundResource(item.getRightImIsSelect() ? (item.getSelectStatus() ? R.mipmap.check_select_true : R.mipmap.check_select_false) : item.getRightImageResId());
                // -1 clears the parent constraint, so the text ends at the select image instead of
                // the row edge.
                params.rightToRight = -1;
                params.rightToLeft = R.id.device_set_item_layout_select;
                params.rightMargin = 0;
            }else{
                if(select.getVisibility() == View.VISIBLE){
                    select.setVisibility(View.GONE);
                }

                // Without a right image, the text is pinned to the parent's right edge with a 20dp
                // margin.
                params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
                params.rightToLeft = -1;
                params.rightMargin = (int) AApplication.getInstance().getResources().getDimension(R.dimen.dp_20);
            }
             // The edited params are set back on the view so the new constraints are applied.
             tv.setLayoutParams(params);

            // The listener is attached only if it exists at bind time; rows bound before
            // setRightClick get none until they are rebound.
            if(rightClickListener != null){
                select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(rightClickListener != null){
                            rightClickListener.OnRightClick(item, position);
                        }

                    }
                });
            }


            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        long nowTime = System.currentTimeMillis();
                        // Example: with the last report at 1000 ms, a tap at 1250 gives 250, which
                        // is not over 300, so it is skipped and the time is not updated. A tap at
                        // 1301 gives 301 and is reported.
                        if (nowTime - mLastClickTime > timeInterval) {
                            itemClickListener.OnItemViewClick(item, position);
                            mLastClickTime = nowTime;
                        }

                        // The toggle runs even when the callback was skipped. It also overwrites
                        // the stored right image id, and notifyItemChanged rebinds the row to show
                        // the new check.
                        if(item.getRightImIsSelect()){
                            item.setSelectStatus(!item.getSelectStatus());
                            item.setRightImageResId(item.getSelectStatus() ? R.mipmap.check_select_true : R.mipmap.check_select_false);
                            notifyItemChanged(position);
                        }

                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        TitleItemBean itemBean = list.get(position);
        // Item type 512 marks a title row, which maps to view type 0 and the title layout.
        if(itemBean.getItemType() == 512){
            return  0;
        }
        return 1;
    }

    @Override
    public int getLayoutId(int viewType) {

        if(viewType == 0){
            return R.layout.device_set_title_layout;
        }
        return R.layout.device_set_item_layout;
    }

    public void setRightClick(OnRightClick rightClickListener){
        this.rightClickListener = rightClickListener;
    }

    public interface OnRightClick{
        void OnRightClick(TitleItemBean item, int position);
    }



    public interface OnItemClick {
        void OnItemViewClick(TitleItemBean item, int position);
    }
}
