/*
 * Shows and edits one device channel's video encoding settings as a list of rows, one row per
 * setting, backed by a view model that fetches the encoder's capabilities and current settings and
 * saves them. Init asks the view model for stream 0's capabilities, and handler messages then
 * trigger fetches of the current settings, which are stored in nowChannelEncodeBean and drawn by
 * initItemData. Tapping a row opens a picker child fragment filled from the capability lists for
 * the current stream type. The picked value comes back through typeSelectResult, is written into
 * the bean, and the list is redrawn. Nothing reaches the device until the title's right button
 * calls setDeviceEncode; mType 2 or 3 shows device strings as they are, while other types show
 * localized text.
 */
package com.i8h.ipconnection.ui;

import android.os.Message;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.i8h.ipconnection.ViewModel.I8HChannelEncodeConfigViewModel;
import com.prirorio.smartcam.bean.AliyunChannelEncodeBean;
import com.prirorio.smartcam.bean.ChannelEncodeBean;
import com.i8h.ipconnection.bean.I8HDeviceInfo;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceSetAdapter;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.bean.TitleItemBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.I8hChannelEncodeConfigLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.fragment.CustomizeBiteDlogFragment;
import com.prirorio.smartcam.ui.fragment.StandardDlogFragment;
import com.prirorio.smartcam.ui.fragment2.BaseViewModelFragment;
import com.prirorio.smartcam.ui.fragment2.StandardTypeSelectFragment;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives row taps from the adapter, picker results, title-bar clicks and bus callbacks, all
 * routed to this fragment. baseViewModel, mActivity, the binding and the child-fragment helpers
 * are not declared here, so they come from the base class.
 */
public class I8HChannelEncodeConfigFragment extends BaseViewModelFragment<I8HChannelEncodeConfigViewModel, I8hChannelEncodeConfigLayoutBinding>
        implements DeviceSetAdapter.OnItemClick, StandardTypeSelectFragment.SelectResult, TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack {
    /**
     * Holds the rows currently shown. OnItemViewClick reads the rows back from it to find each
     * setting's displayed value and preselect it in the picker.
     */
    private DeviceSetAdapter deviceSetAdapter;

    /**
     * Device that every view-model request is made for. Set it through setDeviceInfoBean before
     * init runs, because init already sends a request with it.
     */
    I8HDeviceInfo deviceInfoBean;
    /**
     * Null until the first settings message carries a bean, and null again after onDestroyView.
     * Every edit changes its aliyun sub-bean in place, and that sub-bean is what gets saved.
     */
    private ChannelEncodeBean nowChannelEncodeBean;//当前视频参数信息
    /**
     * Also used as the key for the bus registration in init and its removal in onDestroyView, so
     * both calls see the same name.
     */
    public static final String TAG = "I8HChannelEncodeConfigFragment";
    /**
     * Most recently created picker. A fresh one is created each time a row is tapped.
     */
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Created lazily on first use and then reused for every custom bit rate prompt.
     */
    private CustomizeBiteDlogFragment customizeBiteDlogFragment;
    /**
     * Selects the display mode. Values 2 and 3 show and match raw device strings, and every other
     * value (default 0) goes through localized text.
     */
    private int mType = 0;

    /**
     * Call before the fragment initializes: init hands this value to the view model, and the
     * display branches read it on every redraw.
     */
    public void setType(int type) {
        mType = type;
    }

    /**
     * Returning the fragment scopes the view model to this fragment, so it is cleared together
     * with it instead of being shared with the activity.
     */
    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    @Override
    public Class<I8HChannelEncodeConfigViewModel> getModelClass() {
        return I8HChannelEncodeConfigViewModel.class;
    }

    /**
     * Acts on message codes only, never consumes a message, and does nothing for codes not listed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Both codes close the loading dialog with id 65576, the same id selectSure opens. The
            // settings are stored and redrawn only when obj carries a bean, so a null payload
            // leaves the previous rows on screen.
            case 65575 :
            case 65578 :
                //获取视频参数成功
                ((IpConnectionActivity)mActivity).cancleLoadDialog(65576);
                if(msg.obj != null){
                    setChannelEncodeBean((ChannelEncodeBean)msg.obj);

                    initItemData(nowChannelEncodeBean);
                }
                break;
            // Both codes fetch stream 0's settings. 65652 is also the code typeSelectResult passes
            // when the user switches to stream 0 before its capabilities are cached.
            case 65577 :
            case 65652 :
                getChannelEncodeBean(0);
                break;
            // arg1 carries the dialog id, so the 65593 branch below closes the same dialog that
            // this branch opened.
            case 65592:
                ((IpConnectionActivity)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data),msg.arg1);
                break;
            case 65593 :
                ((IpConnectionActivity)mActivity).cancleLoadDialog(msg.arg1);
                break;
            // Stream 1 counterpart of the 65577/65652 branch. 65654 is the code typeSelectResult
            // uses for stream 1.
            case 65579 :
            case 65654 :
                getChannelEncodeBean(1);;
                break;
        }
        // Always false, whatever the code.
        return false;
    }



    @Override
    protected void init() {
        // The type must reach the view model before onCreat runs.
        baseViewModel.setType(mType);
        baseViewModel.onCreat();
        // Paired with removeRegister in onDestroyView under the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG,this,null);

        // Passing this as the click target routes the back arrow and the right-hand save text to
        // onSingleClick.
        getViewDataBinding().channelChannelEncodeSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.encode_set),
                mActivity.getResources().getString(R.string.light_bord_save),this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();

        getViewDataBinding().channelChannelEncodeSetLayoutRl.setLayoutManager(layoutManager);
        getViewDataBinding().channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);

        // Row taps arrive in OnItemViewClick with the row's item type code.
        deviceSetAdapter.setListener(this);

        // Starts the load chain with stream 0's capabilities. The list stays empty until a
        // settings message reaches handleMessage.
        getDeviceEcodeAbility(0);
    }


    /**
     * Rebuilds the whole row list from the title array on every call. The first title yields no
     * row, so adapter index equals array index minus one: the resolution title at array[3] sits at
     * list index 2. OnItemViewClick depends on this offset.
     */
    private void initItemData(ChannelEncodeBean channelEncodeBean){
        String[] array = mActivity.getResources().getStringArray(R.array.encode_set_array);
        List<TitleItemBean> arraylist = new ArrayList<>();
        for (int i = 0 ;i < array.length;i++){
            TitleItemBean itemBean = creatTitleBean(array[i],i,channelEncodeBean);
            if(itemBean != null){
                arraylist.add(itemBean);
            }
        }
        deviceSetAdapter.setData(arraylist);
    }

    /**
     * This overload also passes a message code so the view model can report back. typeSelectResult
     * passes 65652 for stream 0 or 65654 for stream 1, which handleMessage turns into a settings
     * fetch for that stream.
     */
    public void getDeviceEcodeAbility(int what,int streamType) {
        if(baseViewModel != null){
            baseViewModel.getDeviceEcodeAbility(deviceInfoBean, what, streamType);
        }

    }

    /**
     * Used by init for stream 0. Like the other request wrappers, it does nothing while
     * baseViewModel is null.
     */
    public void getDeviceEcodeAbility(int streamType) {
        if(baseViewModel != null){
            baseViewModel.getDeviceEcodeAbility(deviceInfoBean,streamType);
        }

    }

    /**
     * mainS picks the stream to read. Callers in this class pass 0 or 1, or the int converted from
     * the picked stream name.
     */
    public void getChannelEncodeBean(int mainS){
        if(baseViewModel != null) {
         baseViewModel.getDeviceEcode(deviceInfoBean,mainS);
        }
    }

    /**
     * Only stores the bean. Callers call initItemData themselves to redraw.
     */
    public void setChannelEncodeBean(ChannelEncodeBean encodeBean){
        nowChannelEncodeBean= encodeBean;

    }




    /**
     * 创建列表项
     * @param title 标题
     * @param i 序号
     * @param channelEncodeBean 当前编码参数对象
     * @return 列表项，首项返回null
     */
    private TitleItemBean creatTitleBean(String title,int i, ChannelEncodeBean channelEncodeBean){
        // Each branch matches the title against the title array again and gives the row an item
        // type code from 551 to 559, which OnItemViewClick and typeSelectResult switch on. Most
        // values are formatted through the capability entry for the bean's current stream type.
        TitleItemBean titleItemBean = new TitleItemBean();
        // The first title never produces a row. initItemData drops the null, which shifts every
        // later row down by one index.
        if(mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(title)){
            titleItemBean = null;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(title)){
            //码流类型
           titleItemBean.init(title,R.mipmap.arrow_right_gray,channelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString(), 551);
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(title)){
            // Types other than 2 and 3 map the raw text to localized labels: "Main Stream" to
            // av_type_video and "Aux Stream" to av_type_media. Any other value is shown as an
            // empty string.
            String typeOut =channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString( getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            if(this.mType == 3 || this.mType == 2){
                //直接显示原值
                titleItemBean.init(title,R.mipmap.arrow_right_gray,typeOut, 552);
            }else{
                if(typeOut.equals("Main Stream")){
                    typeOut = mActivity.getResources().getString(R.string.av_type_video);
                }else if(typeOut.equals("Aux Stream")){
                    typeOut = mActivity.getResources().getString(R.string.av_type_media);
                }else{
                    typeOut = "";
                }

                titleItemBean.init(title,R.mipmap.arrow_right_gray,typeOut, 552);
            }
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(title)){
            //分辨率
            String rsInfo = channelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title,R.mipmap.arrow_right_gray,rsInfo, 553);
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(title)){
            // Same mapping scheme for the bit rate type: "VBR" and "CBR" become localized labels,
            // and any other value becomes empty.
            String typeOut = channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            //码流带类型
            if(this.mType == 3 || this.mType == 2){
                //直接显示原值
                titleItemBean.init(title,R.mipmap.arrow_right_gray,typeOut, 554);
            }else{
                if(typeOut.equals("VBR")){
                    typeOut = mActivity.getResources().getString(R.string.str_vbr);
                }else if(typeOut.equals("CBR")){
                    typeOut = mActivity.getResources().getString(R.string.str_cbr);
                }else{
                    typeOut = "";
                }

                titleItemBean.init(title,R.mipmap.arrow_right_gray,typeOut, 554);
            }
        } else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(title)){
            //码流
            String bitTxte = channelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title,R.mipmap.arrow_right_gray, bitTxte, 555);

        } else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(title)){
            // Only "FULL" is replaced outside types 2 and 3. Numeric frame rates are shown as
            // bitRate formatting returns them, so they still match the picker entries.
            String textOut = channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            if(this.mType != 3 && this.mType != 2){
                if(textOut.equals("FULL")){
                    textOut = mActivity.getResources().getString(R.string.str_frame_full);
                }
            }
            //帧率
            titleItemBean.init(title,R.mipmap.arrow_right_gray,textOut, 556);
        } else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(title)){
            // Picture quality and the I-frame interval are formatted without a capability lookup.
            String bitTxte = channelEncodeBean.getAliyunChannelEncodeBean().picQualityToString();
            //图像质量
            titleItemBean.init(title, R.mipmap.arrow_right_gray, bitTxte, 557);

        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(title)){
            //视频编码格式
            String codeFormat = channelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            titleItemBean.init(title, R.mipmap.arrow_right_gray, codeFormat, 558);
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(title)){
            //I帧周期
            String iFrameOut = channelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString();
            titleItemBean.init(title,R.mipmap.arrow_right_gray,iFrameOut, 559);
        }else {
            // A title matching none of entries 0 to 9 gets a row built by the no-argument init.
            titleItemBean.init();
        }
        return titleItemBean;
    }

    /**
     * Shows the reopen-view error dialog. nowLightsType is passed to initContent unchanged.
     */
    private void CreatDialog(int nowLightsType) {
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();
        standardDlogFragment.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view),nowLightsType);
        standardDlogFragment.show(getChildFragmentManager(), "StandardDlogFragment");
    }



    /**
     * 列表选择回调
     * @param bean 列表项
     * @param position 对应列表项序号
     */
    @Override
    public void OnItemViewClick(TitleItemBean bean,int position) {
        // Without the aliyun sub-bean there is nothing to edit, so the error dialog is shown
        // instead of a picker.
        if(nowChannelEncodeBean.getAliyunChannelEncodeBean() == null){
            CreatDialog(0);
        }else {
            // Any exception while building an option list shows the data_error toast instead of
            // crashing. One example is calling a map getter on a capability lookup that returned
            // null.
            try {
                // Each case builds the option list, finds the index of the row's current text in
                // it (-1 when nothing matches, so nothing is preselected), and opens the picker
                // with that index.
                switch (bean.getItemType()) {
                    case 551:
                        //码流类型
                        ArrayList<String> streamList = new ArrayList<>();
                        streamList.add(this.mActivity.getResources().getString(R.string.stream_type_main));
                        streamList.add(this.mActivity.getResources().getString(R.string.stream_type_child));
                        List<TitleItemBean> nowArray = deviceSetAdapter.getList();
                        int nowIndexStream = -1;
                        // List index 0 is the stream type row. Text equal to stream_type_main
                        // preselects 0, and any other text preselects 1.
                        if(nowArray!=null && nowArray.size()>1){
                           TitleItemBean firstItem = nowArray.get(0);
                           if(firstItem!=null){
                               if(firstItem.getItemRightInfo().equals(this.mActivity.getResources().getString(R.string.stream_type_main))){
                                   nowIndexStream = 0;
                               }else{
                                   nowIndexStream = 1;
                               }
                           }
                        }
                        chooseChannelFragment(bean.getItemType(),this.mActivity.getResources().getStringArray(R.array.encode_set_array)[1],streamList,nowIndexStream);
                        break;
                    case 552:
                        List<TitleItemBean> nowArrayAvType = deviceSetAdapter.getList();
                        int nowIndexAvType = -1;
                        ArrayList<String> channelList = new ArrayList<>();
                        // Types 2 and 3 offer the capability map's values unchanged. The current
                        // value is read from the row at list index 1.
                        if(this.mType == 3||this.mType == 2) {
                            channelList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                            if(nowArrayAvType!=null && nowArrayAvType.size()>2){
                                TitleItemBean currentItem = nowArrayAvType.get(1);
                                if(currentItem!=null){
                                    for (int i = 0; i < channelList.size(); i++) {
                                        if(channelList.get(i).equals(currentItem.getItemRightInfo())){
                                            nowIndexAvType = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[2], channelList, nowIndexAvType);
                        }else{
                            // Options are translated in the same order, so position i still refers
                            // to the i-th map value. Unknown values become "", and if several are
                            // unknown the match picks the first empty entry.
                            channelList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                            //转换为本地化显示文字
                            ArrayList<String> channelList_n = new ArrayList<>();
                            for (int i = 0; i < channelList.size(); i++) {
                                String itemOut = channelList.get(i);
                                if(itemOut.equals("Main Stream")){
                                    channelList_n.add(this.mActivity.getResources().getString(R.string.av_type_video));
                                }else if(itemOut.equals("Aux Stream")){
                                    channelList_n.add(this.mActivity.getResources().getString(R.string.av_type_media));
                                }else{
                                    channelList_n.add("");
                                }
                            }
                            if(nowArrayAvType!=null && nowArrayAvType.size()>2){
                                TitleItemBean currentItem = nowArrayAvType.get(1);
                                if(currentItem!=null){
                                    for (int i = 0; i < channelList_n.size(); i++) {
                                        if(channelList_n.get(i).equals(currentItem.getItemRightInfo())){
                                            nowIndexAvType = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[2], channelList_n, nowIndexAvType);
                        }
                        break;
                    case 553:
                        List<TitleItemBean> nowArrayReso = deviceSetAdapter.getList();
                        int nowIndexReso = -1;
                        //分辨率获取
                        ArrayList<String> resolutionList = new ArrayList<>();
                        // Resolution options come from the capability map. The current row is at
                        // list index 2, hence the size check above 3.
                        resolutionList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                        if(nowArrayReso!=null && nowArrayReso.size()>3){
                            TitleItemBean currentItem = nowArrayReso.get(2);
                            if(currentItem!=null){
                                for (int i = 0; i < resolutionList.size(); i++) {
                                    if(resolutionList.get(i).equals(currentItem.getItemRightInfo())){
                                        nowIndexReso = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[3], resolutionList, nowIndexReso);
                        break;
                    case 554:
                        ArrayList<String> bitList = new ArrayList<>();
                        List<TitleItemBean> nowArrayType = deviceSetAdapter.getList();
                        int nowIndexBitType = -1;
                        // Bit rate type follows the same raw-versus-localized split as the AV
                        // type. The row is at list index 3.
                        if(this.mType == 3||this.mType == 2) {
                            bitList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                            if(nowArrayType!=null && nowArrayType.size() >4){
                                TitleItemBean currentItem = nowArrayType.get(3);
                                if(currentItem!=null){
                                    for (int i = 0; i < bitList.size(); i++) {
                                        if(bitList.get(i).equals(currentItem.getItemRightInfo())){
                                            nowIndexBitType = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[4], bitList, nowIndexBitType);
                        }else{

                            bitList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                            //转换为本地化显示文字
                            ArrayList<String> bitList_n = new ArrayList<>();
                            for (int i = 0; i < bitList.size(); i++) {
                                String bitOut = bitList.get(i);
                                if(bitOut.equals("VBR")){
                                    bitList_n.add(this.mActivity.getResources().getString(R.string.str_vbr));
                                }else if(bitOut.equals("CBR")){
                                    bitList_n.add(this.mActivity.getResources().getString(R.string.str_cbr));
                                }else{
                                    bitList_n.add("");
                                }
                            }
                            if(nowArrayType!=null && nowArrayType.size()>4){
                                TitleItemBean currentItem = nowArrayType.get(3);
                                if(currentItem!=null){
                                    for (int i = 0; i < bitList_n.size(); i++) {
                                        if(bitList_n.get(i).equals(currentItem.getItemRightInfo())){
                                            nowIndexBitType = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[4], bitList_n, nowIndexBitType);
                        }


                        break;
                    case 555://码流
                        ArrayList<String> bitRateList = new ArrayList<>();
                        List<TitleItemBean> nowArrayBitRate = deviceSetAdapter.getList();
                        int nowIndexBitRate = -1;
                        // Bit rate options come straight from the capability map. The current row
                        // is at list index 4. A pick that bitRateToInt maps to -1 takes the custom
                        // bit rate path in typeSelectResult.
                        bitRateList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                        if(nowArrayBitRate!=null && nowArrayBitRate.size()>5){
                            TitleItemBean currentItem = nowArrayBitRate.get(4);
                            if(currentItem!=null){
                                for (int i = 0; i < bitRateList.size(); i++) {
                                    if(bitRateList.get(i).equals(currentItem.getItemRightInfo())){
                                        nowIndexBitRate = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[5], bitRateList, nowIndexBitRate);

                        break;
                    case 556://帧率
                        ArrayList<String> frameRateList = new ArrayList<>();
                        // The capability entry is looked up once here and used by both branches.
                        ChannelEcondeAbilityBean mChannelEcondeAbilityBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                        List<TitleItemBean> nowArrayFrame = deviceSetAdapter.getList();
                        int nowIndexFrame = -1;
                        if(this.mType == 3||this.mType == 2) {

                            frameRateList.addAll(mChannelEcondeAbilityBean.getFrameRateMap().values());
                            if(nowArrayFrame!=null && nowArrayFrame.size()>6){
                                TitleItemBean currentItem = nowArrayFrame.get(5);
                                if(currentItem!=null){
                                    for (int i = 0; i < frameRateList.size(); i++) {
                                        if(frameRateList.get(i).equals(currentItem.getItemRightInfo())){
                                            nowIndexFrame = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[6], frameRateList, nowIndexFrame);
                        }else{
                            // Only "FULL" is localized, so numeric options keep their text and can
                            // still match the displayed row.
                            frameRateList.addAll(mChannelEcondeAbilityBean.getFrameRateMap().values());
                            ArrayList<String> frameRateList_n = new ArrayList<>();
                            for (int i = 0; i < frameRateList.size(); i++) {
                                String bitOut = frameRateList.get(i);
                                if(bitOut.equals("FULL")){
                                    frameRateList_n.add(this.mActivity.getResources().getString(R.string.str_frame_full));
                                }else {
                                    frameRateList_n.add(frameRateList.get(i));
                                }
                            }
                            if(nowArrayFrame!=null && nowArrayFrame.size()>6){
                                TitleItemBean currentItem = nowArrayFrame.get(5);
                                if(currentItem!=null){
                                    for (int i = 0; i < frameRateList_n.size(); i++) {
                                        if(frameRateList_n.get(i).equals(currentItem.getItemRightInfo())){
                                            nowIndexFrame = i;
                                            break;
                                        }
                                    }
                                }
                            }
                            chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[6], frameRateList_n, nowIndexFrame);
                        }

                        break;
                    case 557://图像质量
                        ArrayList<String> picQuaList_n = new ArrayList<>();
                        List<TitleItemBean> nowArrayPic = deviceSetAdapter.getList();
                        int nowIndexPic = -1;
                        // Six fixed localized levels that do not depend on capabilities. The
                        // current row is at list index 6.
                        picQuaList_n.add(this.mActivity.getResources().getString(R.string.pic_quality_0));
                        picQuaList_n.add(this.mActivity.getResources().getString(R.string.pic_quality_1));
                        picQuaList_n.add(this.mActivity.getResources().getString(R.string.pic_quality_2));
                        picQuaList_n.add(this.mActivity.getResources().getString(R.string.pic_quality_3));
                        picQuaList_n.add(this.mActivity.getResources().getString(R.string.pic_quality_4));
                        picQuaList_n.add(this.mActivity.getResources().getString(R.string.pic_quality_5));
                        if(nowArrayPic!=null && nowArrayPic.size()>7){
                            TitleItemBean currentItem = nowArrayPic.get(6);
                            if(currentItem!=null){
                                for (int i = 0; i < picQuaList_n.size(); i++) {
                                    if(picQuaList_n.get(i).equals(currentItem.getItemRightInfo())){
                                        nowIndexPic = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[7], picQuaList_n, nowIndexPic);

                        break;
                    case 558://视频编码格式
                        ArrayList<String> codeFormatList = new ArrayList<>();
                        List<TitleItemBean> nowArrayCode = deviceSetAdapter.getList();
                        int nowIndexCode = -1;
                        // Codec options come from the capability map. The current row is at list
                        // index 7.
                        codeFormatList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                        if(nowArrayCode!=null && nowArrayCode.size()>8){
                            TitleItemBean currentItem = nowArrayCode.get(7);
                            if(currentItem!=null){
                                for (int i = 0; i < codeFormatList.size(); i++) {
                                    if(codeFormatList.get(i).equals(currentItem.getItemRightInfo())){
                                        nowIndexCode = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[8], codeFormatList, nowIndexCode);
                        break;
                    case 559://I帧周期
                        ArrayList<String> iFrameInterList = new ArrayList<>();
                        List<TitleItemBean> nowArrayFrameT = deviceSetAdapter.getList();
                        int nowIndexFrameT = -1;
                        // Builds 91 options from "10" to "100". Index i holds the value i+10, so
                        // "25" is at index 15. An interval of 200, which picking S265 sets,
                        // matches nothing and gives -1.
                        for (int i = 10; i < 101; i++) {
                            iFrameInterList.add(""+i);
                        }
                        // The I-frame row is the ninth row, at index 8, so this check uses >= 9
                        // unlike the > checks above.
                        if(nowArrayFrameT!=null && nowArrayFrameT.size()>=9){
                            TitleItemBean currentItem = nowArrayFrameT.get(8);
                            if(currentItem!=null){
                                for (int i = 0; i < iFrameInterList.size(); i++) {
                                    if(iFrameInterList.get(i).equals(currentItem.getItemRightInfo())){
                                        nowIndexFrameT = i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(bean.getItemType(), this.mActivity.getResources().getStringArray(R.array.encode_set_array)[9], iFrameInterList, nowIndexFrameT);
                        break;
                }
            }catch (Exception e){
                ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
            }

        }
    }

    /**
     * Passes the item type code and this fragment as the result listener, so the pick comes back
     * through typeSelectResult with the same code. The picker goes into the R.id.fl container,
     * where onBackPressed removes it.
     */
    private void chooseChannelFragment(int type,String itemText,List<String> typeList,int selePosition) {
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)){
            standardTypeSelectFragment.initData(type,itemText,"",typeList,selePosition,this);
            addFragment(standardTypeSelectFragment,R.id.fl,"StandardTypeSelectFragment",R.anim.slide_down_in,R.anim.slide_down_out);
        }
    }



    /**
     * 通道选择回调
     * @param type 列表项类型
     * @param position 对应列表项序号
     * @param typeItem 当前列表项值
     */
    @Override
    public void typeSelectResult(int type, int position, String typeItem) {
        // Picks that arrive after the settings were cleared are ignored. Cases that return skip
        // the redraw, and cases that break fall through to initItemData. Edits stay in memory
        // until the save button is pressed.
        if(nowChannelEncodeBean!=null){

            int strOut = -1;
            //修改已经选择后逻辑
            switch (type){
                // A stream change does not edit the bean. It loads the other stream instead: first
                // its capabilities, when none are cached, with a code that handleMessage answers
                // by fetching that stream's settings; otherwise the settings directly. Picking the
                // current stream does nothing.
                case 551:
                    //码流
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType() != nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(typeItem)){
                        //判断是否有了能力级
                        if(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(typeItem)) == null){
                            getDeviceEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(typeItem)==0?65652:65654,nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(typeItem));
                        }else{
                            getChannelEncodeBean(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(typeItem));
                        }
                    }
                    return;
                case 552:
                    //通道口
                    //判断是否有同样的
                    if(this.mType == 3||this.mType == 2){
                        strOut = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(typeItem,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != strOut){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(strOut);
                        }else{
                            return;
                        }
                    }else{
                        // Turns the localized label back into the device string. An unmatched
                        // label is passed on as an empty string.
                        String type_n = "";
                        if(typeItem.equals(mActivity.getResources().getString(R.string.av_type_video))){
                            type_n = "Main Stream";
                        }else if(typeItem.equals(mActivity.getResources().getString(R.string.av_type_media))){
                            type_n = "Aux Stream";
                        }
                        strOut = nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(type_n,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType() != strOut){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(strOut);
                        }else{
                            return;
                        }
                    }

                    break;
                case 553:

                    //分辨率
                    int resType = nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(typeItem,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution() != resType){
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resType);
                    }else{
                        return;
                    }

                    break;
                case 554:
                    // Resets the shared result variable before the bit rate type conversion.
                    strOut = -1;
                    //码流带类型
                    if(this.mType == 3||this.mType == 2){
                        strOut = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(typeItem,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != strOut){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(strOut);
                        }else{
                            return;
                        }
                    }else{
                        String type_n = "";
                        if(typeItem.equals(mActivity.getResources().getString(R.string.str_vbr))){
                            type_n = "VBR";
                        }else if(typeItem.equals(mActivity.getResources().getString(R.string.str_cbr))){
                            type_n = "CBR";
                        }
                        strOut = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(type_n,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType() != strOut){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(strOut);
                        }else{
                            return;
                        }
                    }
                    break;
                case 555://码流
                    // A -1 result means the pick needs a custom value. The dialog opens with the
                    // current capabilities and the method returns; customBite applies the entered
                    // value later.
                    int bitRateInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(typeItem,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    //处理自定义码流
                    if(bitRateInt == -1){

                        ChannelEcondeAbilityBean  channelEncodeBean = getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                        creatCustomBiteDialogFragment(channelEncodeBean);
                        return;
                    }else{
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate() != bitRateInt){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(bitRateInt);
                        }else{
                            return;
                        }
                    }
                    break;
                case 556://帧率
                    // Frame rate uses the same raw-versus-localized split as the other typed rows.
                    int frameRateInt = -1;
                    if(this.mType == 3||this.mType == 2){
                        frameRateInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(typeItem,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != frameRateInt){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frameRateInt);
                        }else{
                            return;
                        }
                    }else{
                        // Starts from the picked text so numeric rates pass through unchanged.
                        // Only the localized full label maps back to "FULL".
                        String type_n = typeItem;
                        if(typeItem.equals(mActivity.getResources().getString(R.string.str_frame_full))){
                            type_n = "FULL";
                        }
                        frameRateInt = nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(type_n,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate() != frameRateInt){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frameRateInt);
                        }else{
                            return;
                        }
                    }
                    break;
                case 557://图像质量
                    // The converter receives the localized label exactly as the picker showed it.
                    int picOut = nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(typeItem);
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality() != picOut){
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(picOut);
                    }else{
                        return;
                    }
                    break;
                case 558://视频编码格式
                    // S265 sets the interval to 200 before the codec comparison, so re-picking
                    // S265 still rewrites the interval even though the method then returns. Any
                    // other codec caps the interval at 100 to fit the picker's range: an interval
                    // of 200 becomes 100.
                    if(typeItem.equals("S265")){
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(200);
                    }else{
                        if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getIFrameInterval() > 100){
                            nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(100);
                        }
                    }
                    int codeFormatOut = nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(typeItem,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType() != codeFormatOut){
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(codeFormatOut);
                    }else{
                        return;
                    }
                    break;
                case 559://I帧周期
                    // Options are the decimal strings "10" to "100" built in OnItemViewClick. The
                    // value is stored and redrawn even when it is unchanged.
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(Integer.parseInt(typeItem));
                    break;
                default:
                    return;
            }
            // Redraws from the edited bean so every row reflects the new value.
            initItemData(nowChannelEncodeBean);
        }

    }

    /**
     * Reads the cached capabilities for a stream type. The result can be null before they are
     * fetched, which the stream-switch case checks for.
     */
    private ChannelEcondeAbilityBean getEcodeAbility(int streamType) {
       return baseViewModel.getChannelEcondeAbilityBean(streamType);
    }


    @Override
    public void onSingleClick(View view) {
       // Only the back arrow and the right-hand save text are handled. Other ids are ignored.
       int id= view.getId();
       switch (id){
           case R.id.back:
               mActivity.onBackPressed();
               break;
           case R.id.tv_right:
               // Saving requires settings to have been loaded. Otherwise the toast asks the user
               // to load and modify data first.
               if(nowChannelEncodeBean!=null){
                   AliyunChannelEncodeBean bean = nowChannelEncodeBean.getAliyunChannelEncodeBean();
                   if(bean!=null){
                       // A negative bitrate marks a custom rate. If no positive inBit is stored
                       // yet, one is derived from bitRateToInbit and the bitrate is set to -1
                       // before sending. Types 2 and 3 store 0 in customBite, so this block does
                       // not touch them.
                       if(bean.getBitrate() < 0){
                           if(bean.getInBit() <= 0){
                               bean.setInBit(bean.bitRateToInbit());
                               bean.setBitrate(-1);
                           }
                       }
                   }
                   // Sends only the aliyun sub-bean, together with the device.
                   if(baseViewModel != null){
                       baseViewModel.setDeviceEncode(deviceInfoBean, bean);
                   }
               }else{
                   ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.modify_data_before_submitting));
               }
               break;
       }
    }

    /**
     * Fast repeated clicks are ignored.
     */
    @Override
    public void onFastClick(View view) {

    }

    /**
     * Must be called before the fragment initializes, because the first capability request uses
     * this device.
     */
    public void setDeviceInfoBean(I8HDeviceInfo deviceInfoBean) {
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.i8h_channel_encode_config_layout;
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when a child in R.id.fl was removed, so the host does not go back further.
        // The picker is removed with the same slide animations used when it was added.
        Fragment fragment = getFragment(R.id.fl);
        if(fragment!=null){
            if (fragment instanceof StandardTypeSelectFragment) {
                removeFragment((StandardTypeSelectFragment) fragment,R.anim.slide_down_in,R.anim.slide_down_out);
            }else{
                removeFragment(R.id.fl);
            }
            return true;
        }else{
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // The bus registration and view model are released first. The bean is cleared last, so
        // late picker results and save clicks find null and take their guarded paths.
        LiveDataBusController.getInstance().removeRegister(TAG,this,null);
        baseViewModel.onDestroyView();
        super.onDestroyView();
        nowChannelEncodeBean = null;
    }

    /**
     * type is not used. Opens the loading dialog with id 65576, which the 65575/65578 handler
     * closes once settings arrive, then fetches stream 0.
     */
    public void selectSure(int type) {
        ((MainAcitivty)mActivity).creatLoadDialog("",65576);
        getChannelEncodeBean(0);
    }
    /**
     * 创建自定义码流Dilog
     */
    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean  channelEncodeBean) {
        // A single dialog instance is kept and reused.
        if(customizeBiteDlogFragment == null){
            customizeBiteDlogFragment = new CustomizeBiteDlogFragment();
        }
        // Shows the dialog only if it is not already showing under this tag. showNow commits the
        // transaction immediately.
        if(!FragmentCheckUtil.dialogFragmentIsShow(customizeBiteDlogFragment,"CustomizeBiteDlogFragment", getChildFragmentManager())){
            customizeBiteDlogFragment.setChannelEcondeAbilityBean(channelEncodeBean);
            customizeBiteDlogFragment.showNow(getChildFragmentManager(),"CustomizeBiteDlogFragment");
        }
    }

    /**
     * 自定义码流回调结果
     * @param inBit 自定义码流值
     */
    public void customBite(int inBit){
        // Types 2 and 3 mark a custom rate with bitrate 0, and all other types use -1, which the
        // save path treats as custom. inBit holds the entered value, and the list is redrawn to
        // show it.
        if(this.mType == 3||this.mType == 2){
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
        }else{
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
        }
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(inBit);
        initItemData(nowChannelEncodeBean);
    }
}
