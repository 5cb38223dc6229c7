/*
 * ListView adapter for PTZ preset tiles. Each tile shows a title, a home-position marker, a check
 * box and a thumbnail read from a local screenshot path built from the user id, the device id and
 * the preset number. The last item acts as an add tile: it gets a default image and no title, and
 * tapping it reaches ListViewAdapterClick unless the list already holds 17 entries. setFlag
 * switches between set mode, where taps toggle check marks stored on the preset beans, and normal
 * mode, where taps call ListViewAdapterCallClick; a long press turns set mode on.
 */
package com.prirorio.smartcam.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.PTZ2Bean;
import com.prirorio.smartcam.controller.UserInfoController;
import com.prirorio.smartcam.util.FileNameUtils;
import com.prirorio.smartcam.util.GlideUtils;
import com.prirorio.smartcam.util.ToastUtils;

import java.util.List;

public class PtzControlAdapter extends android.widget.BaseAdapter {

    List<PTZ2Bean.DataDTO.PresetListDTO> presetList;
    Activity activity;
    Ptz2AdapterOnclick clickListener;
    /**
     * True in set mode: check boxes are shown and item taps toggle selection instead of calling
     * the preset.
     */
    boolean setFlag;
    LayoutInflater inflater;
    DeviceInfoBean device;

    public PtzControlAdapter(Activity activity, List<PTZ2Bean.DataDTO.PresetListDTO> presetList, DeviceInfoBean device) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.presetList = presetList;
        this.device=device;
    }

    @Override
    public int getCount() {
        return presetList == null ? 0 : presetList.size();
    }

    @Override
    public Object getItem(int position) {
        return presetList == null ? null : presetList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return presetList == null ? 0 : position;
    }

    public String getLocalCaptureURL(int no) {
        String path = "";
        try {
            // Any exception while building the name, such as a null user info or device, yields ""
            // instead of a path.
            String name = FileNameUtils.creatScreenShotCruiseFileName(UserInfoController.getInstance().getUserInfoBean().getUserId(), device.getDeviceId(),no);
            path = name;
        } catch (Exception e) {}

        return path;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Views are looked up once per inflated row and cached in its tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_ptz2_, parent, false);
            holder = new ViewHolder();

            holder.image = convertView.findViewById(R.id.item_ptz2_iv);
            holder.selectImage = convertView.findViewById(R.id.item_ptz2_iv_select);
            holder.title = convertView.findViewById(R.id.item_ptz2_tv);
            holder.itemLayout = convertView.findViewById(R.id.item_ptz2_rel);
            holder.guardImage = convertView.findViewById(R.id.guard_im);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bean and its boxed home position are null-checked; only a value of 1 shows the
        // marker.
        if (presetList.get(position) != null && presetList.get(position).getHomePosition() != null && presetList.get(position).getHomePosition() == 1) {
            holder.guardImage.setVisibility(View.VISIBLE);
        }else {
            holder.guardImage.setVisibility(View.GONE);
        }


        if (setFlag){
            holder.selectImage.setVisibility(View.VISIBLE);
        }else{
            holder.selectImage.setVisibility(View.GONE);
        }

        if (presetList.get(position).isCheck()){
            holder.selectImage.setBackgroundResource(R.mipmap.check_select_true);
        }else{
            holder.selectImage.setBackgroundResource(R.mipmap.check_select_false);
        }

        holder.title.setText(presetList.get(position).getTitle());

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last row is the add tile. Seventeen items means sixteen presets plus the
                // tile, so tapping position 16 only shows the limit toast.
                if (position == getCount()-1){
                    if (presetList.size()>=17){
                        ToastUtils.getToastUtils().showToast(activity, activity.getString(R.string.ptz_max_16));
                        return;
                    }else {
                        if (clickListener != null) {
                            clickListener.ListViewAdapterClick(presetList.get(position), holder.itemLayout,position);
                        }
                    }
                }else{
                    if (setFlag){

                        //选择（设置）
                        if (presetList.get(position).isCheck()) {
                            presetList.get(position).setCheck(false);
                        } else {
                            for (int i =0;i<presetList.size();i++){
                                presetList.get(i).setCheck(false);
                            }
                            presetList.get(position).setCheck(true);
                        }

                        notifyDataSetChanged();
                    }else{

                        if (clickListener != null) {
                            clickListener.ListViewAdapterCallClick(presetList.get(position), holder.itemLayout,position);
                        }
                    }
                }

                // Runs after every branch, including the listener calls, so the row states are
                // redrawn either way.
                notifyDataSetChanged();
            }
        });

        // A long press enters set mode with only this preset checked. Returning true consumes the
        // press so the click listener does not fire as well.
        holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The listener runs before the checks change, so the bean it receives still
                // carries its old check state.
                if (clickListener != null) {
                    clickListener.ListViewAdapterLongClick(presetList.get(position), holder.itemLayout,position);
                }

                for (int i =0;i<presetList.size();i++){
                    presetList.get(i).setCheck(false);
                }

                presetList.get(position).setCheck(true);

                setSetFlag(true);

                notifyDataSetChanged();
                return true;
            }
        });

        // Uses the same toggle rule as a set-mode tap on the item.
        holder.selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择或取消选择（设置）
                if (presetList.get(position).isCheck()) {
                    presetList.get(position).setCheck(false);
                } else {

                    for (int i =0;i<presetList.size();i++){
                        presetList.get(i).setCheck(false);
                    }

                    presetList.get(position).setCheck(true);
                }
                notifyDataSetChanged();
            }
        });

        //获取预置位本地截图路径
        String url=getLocalCaptureURL(presetList.get(position).getNo());

        // Both branches build the same options with alarm_defult as the error image; the second
        // passes an empty url.
        if (!TextUtils.isEmpty(url)){
            RequestOptions options = GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.alarm_defult);
            GlideUtils.loadImage(activity,url,options, holder.image);
        }else{
            RequestOptions options = GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.alarm_defult);
            GlideUtils.loadImage(activity,"",options, holder.image);
        }

        // For the add tile this replaces the thumbnail and title set above and hides the check
        // box, even in set mode.
        if (position == presetList.size()-1){
            RequestOptions options = GlideUtils.optionsAddErrorImage(GlideUtils.creatRequestOptionsNowCache(), R.mipmap.cruise_defult);
            GlideUtils.loadImage(activity,"",options, holder.image);
            holder.selectImage.setVisibility(View.INVISIBLE);
            holder.title.setText("");
        }

        return convertView;
    }


    private class ViewHolder {
        ImageView image;
        RelativeLayout itemLayout;
        ImageView selectImage;
        TextView title;
        ImageView guardImage;//看护位标识
    }

    public void refresh(List<PTZ2Bean.DataDTO.PresetListDTO> presetList) {
        // The check states are stored on the new beans, so any earlier selection is lost unless
        // those beans carry it.
        this.presetList=presetList;
        notifyDataSetChanged();
    }

    public interface Ptz2AdapterOnclick {
        void ListViewAdapterClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int index);
        void ListViewAdapterLongClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int index);
        void ListViewAdapterCallClick(PTZ2Bean.DataDTO.PresetListDTO bean, View v, int index);
    }

    public void setClickListener(Ptz2AdapterOnclick listener) {
        this.clickListener = listener;
    }

    public boolean isSetFlag() {
        return setFlag;
    }

    public void setSetFlag(boolean setFlag) {
        // Only stores the flag. The list redraws when notifyDataSetChanged runs next, which the
        // long-press path does itself.
        this.setFlag = setFlag;
    }
}
