/*
 * Shows and edits the video encoding settings of one device channel as a list of rows, then saves
 * them. initCreat asks the presenter for the device's encode abilities. handleMessage reacts to
 * the replies by fetching the main or sub stream encoding and turning the result into rows.
 * Tapping a row opens a StandardTypeSelectionFragment with the allowed values, and
 * typeSelectResult writes the chosen value into the current bean and rebuilds the rows. Saving
 * compares that bean with the copy taken when it arrived and sends it only when something changed.
 * mType decides whether device strings are shown as they are (2 or 3) or replaced with localized
 * text.
 */
package com.prirorio.smartcam.ui.fragment;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.DeviceSetAdapter;
import com.prirorio.smartcam.bean.AliyunChannelEncodeBean;
import com.prirorio.smartcam.bean.ChannelEcondeAbilityBean;
import com.prirorio.smartcam.bean.ChannelEncodeBean;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.TitleItemBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.presenter.BaseFragmentPersenter;
import com.prirorio.smartcam.presenter.ChannelEncodeConfigPersenter;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.ui.base.BasePresenterFragment;
import com.prirorio.smartcam.util.DataPropertyComparUtil;
import com.prirorio.smartcam.util.DeviceSetNewUtils;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.TitleViewForStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as listener for its own row clicks, for the picker's result and for the title bar's back
 * and save buttons, so all editing flows back through this class.
 */
public class ChannelEncodeConfigFragment extends BasePresenterFragment<ChannelEncodeConfigPersenter>
        implements DeviceSetAdapter.OnItemClick, StandardTypeSelectionFragment.SelectResult,TitleViewForStandard.TitleClick {


    /**
     * Used as the key when registering with and unregistering from LiveDataBusController.
     */
    public static final String TAG = "ChannelEncodeConfigFragment";
    @BindView(R.id.channel_channel_encode_set_layout_title)
    TitleViewForStandard channelChannelEncodeSetLayoutTitle;
    @BindView(R.id.channel_channel_encode_set_layout_rl)
    RecyclerView channelChannelEncodeSetLayoutRl;

    /**
     * Holds the rows; the picker reads the rows back from it to find which option to preselect.
     */
    private DeviceSetAdapter deviceSetAdapter;
    /**
     * Replaced by a new instance each time a row is tapped.
     */
    private StandardTypeSelectionFragment standardTypeSelectionFragment;
    /**
     * The encoding being edited; every picker result is written into it, and it is null until the
     * first encode reply arrives.
     */
    private ChannelEncodeBean nowChannelEncodeBean;//当前编码
    /**
     * Baseline copy taken in setChannelEncodeBean; save compares against it, so it has to be
     * refreshed whenever a new bean is loaded.
     */
    private ChannelEncodeBean copyChannelEncodeBean;//复制编码，保存时与当前对比
    DeviceInfoBean deviceInfoBean;//点位数据
    /**
     * Created once and reused; it opens when the bitrate picker returns an entry that bitRateToInt
     * maps to -1.
     */
    private CustomizeBiteDlogFragment customizeBiteDlogFragment;//自定义编码
    /**
     * 2 and 3 select the branch that shows device strings as they are; any other value makes the
     * rows and pickers translate the Main Stream/Aux Stream, VBR/CBR and FULL strings into
     * localized text.
     */
    private int mType=0;


    @Override
    public ChannelEncodeConfigPersenter creatPersenter() {
        return new ChannelEncodeConfigPersenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.channel_encode_config_layout;
    }

    @Override
    public void initCreat() {
        // mType is read here, so setType must be called before initCreat for the presenter to
        // receive the right value.
        mPersenter.setType(mType);
        // Registers for bus messages that reach handleMessage; onDestroyView removes the
        // registration with the same TAG.
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        // Wires the title bar's back and right-hand save buttons to onSingleClick.
        channelChannelEncodeSetLayoutTitle.setInit(mActivity.getResources().getString(R.string.encode_set),mActivity.getResources().getString(R.string.light_bord_save),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        deviceSetAdapter = new DeviceSetAdapter();
        channelChannelEncodeSetLayoutRl.setLayoutManager(layoutManager);
        channelChannelEncodeSetLayoutRl.setAdapter(deviceSetAdapter);
        deviceSetAdapter.setListener(this);
        // Starts the load chain: handleMessage later turns the ability replies into an encode
        // request. deviceInfoBean must already be set through setDeviceInfoBean, because the
        // request reads its device id.
        getDeviceEcodeAbility(0);
    }

    /**
     * Needed before initCreat and before any request, since every call to the presenter reads this
     * bean's device id.
     */
    public void setDeviceInfoBean(DeviceInfoBean deviceInfoBean){
        this.deviceInfoBean =deviceInfoBean;
    }

    //关闭fl中显示的子页面
    @Override
    public boolean onBackPressed() {
        // A picker or other page in R.id.fl is closed first, and the back press is consumed so the
        // page stays open. Only when fl is empty does the caller handle back.
        Fragment fragment=getFragment(R.id.fl);
        if (fragment != null) {
            if(fragment instanceof StandardTypeSelectionFragment){
                // The picker slides in with slide_down_in, so it is removed with the same
                // animation pair.
                removeFragment((StandardTypeSelectionFragment)fragment, R.anim.slide_down_in, R.anim.slide_down_out);
            }else{
                removeFragment(R.id.fl);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the view goes away so bus messages no longer reach a detached view.
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
        // Dropping the bean makes a later save show the "cannot set" toast instead of sending
        // stale values.
        nowChannelEncodeBean=null;
    }

    @Override
    public void onSingleClick(View v) {
        switch (v.getId()){
            case R.id.back:
                mActivity.onBackPressed();
                break;
            // Save button. There are three outcomes: no bean loaded shows a toast; a bean equal to
            // its baseline copy shows a "modify first" toast; otherwise the settings are sent.
            case R.id.tv_right:
                //save
                if(nowChannelEncodeBean !=null){
                    // Goes by the code's own comment: a true result means the edited bean differs
                    // from the copy taken on load, and only then is anything submitted.
                    if(DataPropertyComparUtil.moreConsistent(nowChannelEncodeBean,copyChannelEncodeBean)){
                        //设置修改过，才会提交
                        AliyunChannelEncodeBean code=nowChannelEncodeBean.getAliyunChannelEncodeBean();
                        if(code!=null){
                            // A negative bitrate marks a custom rate, which customBite sets for
                            // mType values other than 2 and 3.
                            if(code.getBitrate()<0){
                                //证明当前是自定义码流
                                if(code.getInBit()<=0){
                                    // When no custom value was entered, inBit is derived from the
                                    // bean's current values by bitRateToInbit, and the bitrate
                                    // stays -1 so the device still treats it as custom.
                                    code.setInBit(code.bitRateToInbit());
                                    code.setBitrate(-1);
                                }
                            }
                        }
                        if(mPersenter!=null){
                            // The update is sent with the bean's own iotid, not with
                            // deviceInfoBean's id.
                            mPersenter.setDeviceEncode(nowChannelEncodeBean.getIotid(),code);
                        }
                    }else{
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.modify_data_before_submitting));
                    }
                }else{
                    ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.current_parameter_cannot_set));
                }
                break;
        }
    }
    @Override
    public void onFastClick(View v) {

    }
    //加载当前标题项需要显示的数据
    private TitleItemBean creatTitleBean(String typeName, int position,ChannelEncodeBean channelEncodeBean){
        // Builds one row from a label of encode_set_array. It matches the label against each array
        // entry in turn and fills in the right-hand text from the bean and from the ability set of
        // the bean's current stream type. It also sets an item type from 551 to 559 that
        // OnItemViewClick and typeSelectResult switch on.
        String rightName="";
        int type=0;
        TitleItemBean titleItemBean = new TitleItemBean();
        // Entry 0 of encode_set_array never becomes a row. The rows therefore sit one place before
        // their array index: the stream type (array 1) is row 0, the I-frame interval (array 9) is
        // row 8.
        if(mActivity.getResources().getStringArray(R.array.encode_set_array)[0].equals(typeName)){
            //第一项不显示
            return null;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[1].equals(typeName)){
            //"码流类型","主码流","子码流"
            rightName=channelEncodeBean.getAliyunChannelEncodeBean().streamTypeToString();
            // 551 to 559 follow array entries 1 to 9 in order; OnItemViewClick and
            // typeSelectResult use the same numbers.
            type=551;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[2].equals(typeName)){
            //"音频类型"
            if(mType==3 || mType==2){
                rightName=channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                type=552;
            }else{
                rightName=channelEncodeBean.getAliyunChannelEncodeBean().avTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // Outside mType 2/3, the device's Main Stream/Aux Stream labels are shown as
                // localized text, and any other value shows an empty string. typeSelectResult maps
                // them back before converting.
                if(rightName.equals("Main Stream")){
                    rightName=mActivity.getResources().getString(R.string.av_type_video);
                }else if(rightName.equals("Aux Stream")){
                    rightName=mActivity.getResources().getString(R.string.av_type_media);
                }else{
                    rightName="";
                }
                type=552;
            }
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[3].equals(typeName)){
            //"分辨率"
            rightName=channelEncodeBean.getAliyunChannelEncodeBean().resolutionToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            type=553;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[4].equals(typeName)){
            //"码流控制"
            String bitTypeName="";
            if(mType==3 || mType==2){
                bitTypeName=channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                type=554;
            }else{
                bitTypeName=channelEncodeBean.getAliyunChannelEncodeBean().bitTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // The same translation for the rate control labels; anything other than VBR or CBR
                // becomes empty.
                if(bitTypeName.equals("VBR")){
                    bitTypeName=mActivity.getResources().getString(R.string.str_vbr);
                }else if(bitTypeName.equals("CBR")){
                    bitTypeName=mActivity.getResources().getString(R.string.str_cbr);
                }else{
                    bitTypeName="";
                }
                type=554;
            }
            rightName=bitTypeName;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[5].equals(typeName)){
            //"码流大小"
            rightName=channelEncodeBean.getAliyunChannelEncodeBean().bitRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            type=555;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[6].equals(typeName)){
            //"帧率"
            String frameRate="";
            if(mType==3 || mType==2){
                frameRate=channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            }else{
                frameRate=channelEncodeBean.getAliyunChannelEncodeBean().frameRateToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // Only FULL is localized; numeric frame rates are shown as they are.
                if(frameRate.equals("FULL")){
                    frameRate=mActivity.getResources().getString(R.string.str_frame_full);
                }
            }
            type=556;
            rightName=frameRate;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[7].equals(typeName)){
            //"图片质量"
            rightName=channelEncodeBean.getAliyunChannelEncodeBean().picQualityToString();
            type=557;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[8].equals(typeName)){
            //"编码格式"
            rightName=channelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToString(getEcodeAbility(channelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
            type=558;
        }else if(mActivity.getResources().getStringArray(R.array.encode_set_array)[9].equals(typeName)){
            //"I帧间隔"
            rightName=channelEncodeBean.getAliyunChannelEncodeBean().iFrameIntervalToString();
            type=559;
        }else{
            // A label that matches no array entry gives a row filled by init() with no arguments,
            // so it has no item type from 551 to 559.
            titleItemBean.init();
            return titleItemBean;
        }
        titleItemBean.init(typeName, R.mipmap.arrow_right_gray, rightName,type);
        return titleItemBean;
    }

    //获取当前编码对应的能力集合
    private ChannelEcondeAbilityBean getEcodeAbility(int streamType){
        // Returns whatever the presenter has cached for that stream type; typeSelectResult treats
        // null as "not fetched yet", and the callers here dereference it directly, so the
        // exception is caught in OnItemViewClick.
        ChannelEcondeAbilityBean channelEcondeAbilityBean=mPersenter.getChannelEcondeAbilityBean(streamType);
        return channelEcondeAbilityBean;
    }

    //匹配条目数据
    private void initItemData(ChannelEncodeBean channelEncodeBean) {
        // Rebuilds the whole list from the bean; the first array entry yields null and is skipped.
        // The order of the list is what the fixed indices in OnItemViewClick depend on.
        String[] allQuestiions = mActivity.getResources().getStringArray(R.array.encode_set_array);
        List<TitleItemBean> titleEntities = new ArrayList<>();
        for (int i = 0; i < allQuestiions.length; i++) {
            TitleItemBean titleItemBean=creatTitleBean(allQuestiions[i],i,channelEncodeBean);
            if(titleItemBean!=null){
                titleEntities.add(titleItemBean);
            }
        }
        deviceSetAdapter.setData(titleEntities);

    }

    //点击条目后操作
    @Override
    public void OnItemViewClick(TitleItemBean titleItemBean, int position) {
        // Without the device encoding part no picker can be built, so a dialog asks to reopen the
        // page instead.
        if(nowChannelEncodeBean.getAliyunChannelEncodeBean()==null){
            CreatDialog(0);
            return;
        }
        try{
            // Each case builds the option list for one row and preselects the option whose text
            // equals that row's current right-hand text. The index stays -1 when no option matches
            // or the list is too short, so the picker then opens with nothing selected.
            switch (titleItemBean.getItemType()){
                case 551:
                    //码流类型
                    List<String> result = new ArrayList<>();
                    result.add(mActivity.getResources().getString(R.string.stream_type_main));
                    result.add(mActivity.getResources().getString(R.string.stream_type_child));
                    // The stream type row is list index 0; any text other than the localized main
                    // stream label preselects option 1 (sub stream).
                    int selctNum=-1;
                    List<TitleItemBean> tempList=deviceSetAdapter.getList();
                    if(tempList!=null && tempList.size()>1){
                        TitleItemBean temp=tempList.get(0);
                        if(temp!=null){
                            if(temp.getItemRightInfo().equals(mActivity.getResources().getString(R.string.stream_type_main))){
                                selctNum=0;
                            }else{
                                selctNum=1;
                            }
                        }
                    }
                    chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[1],result,selctNum);
                    break;
                case 552:
                    //音频
                    List<String> resultAvtype = new ArrayList<>();
                    int selct=-1;
                    if(mType==3 || mType==2){
                        // Options come from the ability map of the current stream type in the
                        // map's iteration order; typeSelectResult converts the chosen text back to
                        // a number with the same ability set.
                        resultAvtype.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        List<TitleItemBean> tempListAv=deviceSetAdapter.getList();
                        if(tempListAv!=null && tempListAv.size()>2){
                            TitleItemBean temp=tempListAv.get(1);
                            if(temp!=null){
                                for(int i=0;i<resultAvtype.size();i++){
                                    if(resultAvtype.get(i).equals(temp.getItemRightInfo())){
                                        selct=i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[2],resultAvtype,selct);
                    }else{
                        // Builds the options in the same order as the ability map but with
                        // localized names, so the position the picker returns still matches the
                        // device's list; unknown values become empty strings.
                        List<String> peizhiList = new ArrayList<>();
                        peizhiList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getAVTypeMap().values());
                        for(int i=0;i<peizhiList.size();i++){
                            String av=peizhiList.get(i);
                            if(av.equals("Main Stream")){
                                resultAvtype.add(mActivity.getResources().getString(R.string.av_type_video));
                            }else if(av.equals("Aux Stream")){
                                resultAvtype.add(mActivity.getResources().getString(R.string.av_type_media));
                            }else{
                                resultAvtype.add("");
                            }
                        }
                        List<TitleItemBean> tempListAv=deviceSetAdapter.getList();
                        if(tempListAv!=null && tempListAv.size()>2){
                            TitleItemBean temp=tempListAv.get(1);
                            if(temp!=null){
                                for(int i=0;i<resultAvtype.size();i++){
                                    if(resultAvtype.get(i).equals(temp.getItemRightInfo())){
                                        selct=i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[2],resultAvtype,selct);
                    }
                    break;
                case 553:
                    //分辨率
                    List<String> resolutionResult = new ArrayList<>();
                    // The resolution row is list index 2, which is array entry 3 minus the skipped
                    // first entry.
                    resolutionResult.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getResolutionMap().values());
                    int selctResolution=-1;
                    List<TitleItemBean> tempListRe=deviceSetAdapter.getList();
                    if(tempListRe!=null && tempListRe.size()>3){
                        TitleItemBean temp=tempListRe.get(2);
                        if(temp!=null){
                            for(int i=0;i<resolutionResult.size();i++){
                                if(resolutionResult.get(i).equals(temp.getItemRightInfo())){
                                    selctResolution=i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[3],resolutionResult,selctResolution);
                    break;
                case 554:
                    //码流控制
                    List<String> bitTypeResult = new ArrayList<>();
                    int selctbitType=-1;
                    if(mType==3 || mType==2){
                        // The rate control row is list index 3; for mType 2/3 the device strings
                        // are offered as they are.
                        bitTypeResult.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        List<TitleItemBean> tempListbitType=deviceSetAdapter.getList();
                        if(tempListbitType!=null && tempListbitType.size()>4){
                            TitleItemBean temp=tempListbitType.get(3);
                            if(temp!=null){
                                for(int i=0;i<bitTypeResult.size();i++){
                                    if(bitTypeResult.get(i).equals(temp.getItemRightInfo())){
                                        selctbitType=i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[4],bitTypeResult,selctbitType);
                    }else{
                        List<String> peizhiList = new ArrayList<>();
                        // Like the audio case, options are translated one by one; anything other
                        // than VBR or CBR becomes an empty option.
                        peizhiList.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitTypeMap().values());
                        for(int i=0;i<peizhiList.size();i++){
                            String av=peizhiList.get(i);
                            if(av.equals("VBR")){
                                bitTypeResult.add(mActivity.getResources().getString(R.string.str_vbr));
                            }else if(av.equals("CBR")){
                                bitTypeResult.add(mActivity.getResources().getString(R.string.str_cbr));
                            }else{
                                bitTypeResult.add("");
                            }
                        }
                        List<TitleItemBean> tempListbitType=deviceSetAdapter.getList();
                        if(tempListbitType!=null && tempListbitType.size()>4){
                            TitleItemBean temp=tempListbitType.get(3);
                            if(temp!=null){
                                for(int i=0;i<bitTypeResult.size();i++){
                                    if(bitTypeResult.get(i).equals(temp.getItemRightInfo())){
                                        selctbitType=i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[4],bitTypeResult,selctbitType);

                    }

                    break;
                case 555:
                    //码流尺寸
                    List<String> resultBitRate = new ArrayList<>();
                    // The bitrate options come from the ability set; typeSelectResult opens the
                    // custom bitrate dialog for any entry that bitRateToInt maps to -1.
                    resultBitRate.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getBitRateMap().values());
                    int selctBitRate=-1;
                    List<TitleItemBean> tempListBitRate=deviceSetAdapter.getList();
                    if(tempListBitRate!=null && tempListBitRate.size()>5){
                        TitleItemBean temp=tempListBitRate.get(4);
                        if(temp!=null){
                            for(int i=0;i<resultBitRate.size();i++){
                                if(resultBitRate.get(i).equals(temp.getItemRightInfo())){
                                    selctBitRate=i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[5],resultBitRate,selctBitRate);
                    break;
                case 556:
                    //帧率
                    List<String> resultfRameRate = new ArrayList<>();
                    ChannelEcondeAbilityBean framaRateBean=getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType());
                    int selctFrameRate=-1;
                    if(mType==3 || mType==2){
                        resultfRameRate.addAll(framaRateBean.getFrameRateMap().values());
                        List<TitleItemBean> tempListfFrameRate=deviceSetAdapter.getList();
                        if(tempListfFrameRate!=null && tempListfFrameRate.size()>6){
                            TitleItemBean temp=tempListfFrameRate.get(5);
                            if(temp!=null){
                                for(int i=0;i<resultfRameRate.size();i++){
                                    if(resultfRameRate.get(i).equals(temp.getItemRightInfo())){
                                        selctFrameRate=i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[6],resultfRameRate,selctFrameRate);
                    }else{
                        // Keeps the ability order but shows FULL under its localized name, so the
                        // comparison with the row text (localized in creatTitleBean) can match.
                        resultfRameRate.addAll(framaRateBean.getFrameRateMap().values());
                        List<String> remainList = new ArrayList<>();
                        for(int i=0;i<resultfRameRate.size();i++){
                            remainList.add(resultfRameRate.get(i).equals("FULL")?mActivity.getResources().getString(R.string.str_frame_full):resultfRameRate.get(i));
                        }
                        List<TitleItemBean> tempListfFrameRate=deviceSetAdapter.getList();
                        if(tempListfFrameRate!=null && tempListfFrameRate.size()>6){
                            TitleItemBean temp=tempListfFrameRate.get(5);
                            if(temp!=null){
                                for(int i=0;i<remainList.size();i++){
                                    if(remainList.get(i).equals(temp.getItemRightInfo())){
                                        selctFrameRate=i;
                                        break;
                                    }
                                }
                            }
                        }
                        chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[6],remainList,selctFrameRate);
                    }
                    break;
                case 557:
                    //图片质量
                    List<String> resultPicQuality = new ArrayList<>();
                    // Picture quality has six fixed options rather than values from the ability
                    // set; picQualityToInt converts the chosen text back.
                    resultPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_0));
                    resultPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_1));
                    resultPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_2));
                    resultPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_3));
                    resultPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_4));
                    resultPicQuality.add(mActivity.getResources().getString(R.string.pic_quality_5));
                    int selctPiCQUALITY=-1;
                    List<TitleItemBean> tempListPicQuality=deviceSetAdapter.getList();
                    if(tempListPicQuality!=null && tempListPicQuality.size()>7){
                        TitleItemBean temp=tempListPicQuality.get(6);
                        if(temp!=null){
                            for(int i=0;i<resultPicQuality.size();i++){
                                if(resultPicQuality.get(i).equals(temp.getItemRightInfo())){
                                    selctPiCQUALITY=i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[7],resultPicQuality,selctPiCQUALITY);
                    break;
                case 558:
                    //编码格式
                    List<String> resultVideoEncType = new ArrayList<>();
                    // The encoding format row is list index 7. The chosen text is later checked
                    // for S265 to adjust the I-frame interval.
                    resultVideoEncType.addAll(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()).getVideoEncTypeMap().values());
                    int selctVideoEncType=-1;
                    List<TitleItemBean> tempListVideoEncType=deviceSetAdapter.getList();
                    if(tempListVideoEncType!=null && tempListVideoEncType.size()>8){
                        TitleItemBean temp=tempListVideoEncType.get(7);
                        if(temp!=null){
                            for(int i=0;i<resultVideoEncType.size();i++){
                                if(resultVideoEncType.get(i).equals(temp.getItemRightInfo())){
                                    selctVideoEncType=i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[8],resultVideoEncType,selctVideoEncType);
                    break;
                case 559:
                    //I帧间隔
                    List<String> resultIFRAMEINTERVAL = new ArrayList<>();
                    // Fixed options 10 to 100 inclusive, 91 entries; a current value of 45
                    // preselects index 35, and a value outside that range, such as the 200 set for
                    // S265, leaves nothing selected.
                    for(int i=10;i<101;i++){
                        resultIFRAMEINTERVAL.add(i+"");
                    }
                    int selctIFRAMEINTERVAL=-1;
                    List<TitleItemBean> tempListIFRAMEINTERVAL=deviceSetAdapter.getList();
                    // Unlike the other cases this uses >=9, which is exactly enough for list index
                    // 8.
                    if(tempListIFRAMEINTERVAL!=null && tempListIFRAMEINTERVAL.size()>=9){
                        TitleItemBean temp=tempListIFRAMEINTERVAL.get(8);
                        if(temp!=null){
                            for(int i=0;i<resultIFRAMEINTERVAL.size();i++){
                                if(resultIFRAMEINTERVAL.get(i).equals(temp.getItemRightInfo())){
                                    selctIFRAMEINTERVAL=i;
                                    break;
                                }
                            }
                        }
                    }
                    chooseChannelFragment(titleItemBean.getItemType(),mActivity.getResources().getStringArray(R.array.encode_set_array)[9],resultIFRAMEINTERVAL,selctIFRAMEINTERVAL);

                    break;

            }
        }catch (Exception e){
            // Any failure while building a list, such as a null ability set for the stream type,
            // ends in this toast instead of opening a picker.
            ToastUtils.getToastUtils().showToast(mActivity,mActivity.getResources().getString(R.string.data_error));
        }


    }

    //选择结果后操作
    @Override
    public void typeSelectResult(int type, int select, String result) {
        // Called by the picker with the row's item type and the chosen text. Each case converts
        // the text back to the device value and writes it into nowChannelEncodeBean. An unchanged
        // value returns without redrawing, and a changed one breaks out so the rows are rebuilt at
        // the end.
        if(nowChannelEncodeBean==null){
            return;
        }
        switch (type){
            case 551:
                // A new stream type is not written into the bean; the encoding of that stream is
                // loaded from the device instead and replaces the bean through handleMessage.
                if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()!=nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(result)){
                    ChannelEcondeAbilityBean ChannelEcondeAbilityBean=getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(result));
                    if(ChannelEcondeAbilityBean!=null){
                        //已经获取到对应数据，直接使用
                        getChannelEncodeBean(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(result));
                    }else{
                        //没有获取到对应数据，则重新获取
                        getDeviceEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(result)==0?65652:65654, nowChannelEncodeBean.getAliyunChannelEncodeBean().streamTypeToInt(result));
                    }

                }
                // Returns instead of breaking because the rows are rebuilt once the new encoding
                // arrives.
                return;
            case 552:
                if(mType==3 || mType==2){
                    int av=nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(result,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType()==av){
                        //不用修改
                        return;
                    }else{
                        //需要修改
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(av);
                    }
                }else{
                    String resultInt="";
                    // Turns the localized label back into the device string; an unmatched choice
                    // stays empty and is passed to the converter as it is.
                    if(result.equals(mActivity.getResources().getString(R.string.av_type_video))){
                        resultInt="Main Stream";
                    }else  if(result.equals(mActivity.getResources().getString(R.string.av_type_media))){
                        resultInt="Aux Stream";
                    }
                    int av;
                    // Dual-lens devices use a separate converter for the same text.
                    if(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)){
                        //双目设备
                        av=nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToIntDouble(resultInt,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    }else{
                        av=nowChannelEncodeBean.getAliyunChannelEncodeBean().avTypeToInt(resultInt,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    }
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getAVType()==av){
                        //不用修改
                        return;
                    }else{
                        //需要修改
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setAVType(av);
                    }
                }
                break;
            case 553:
                int resolution=nowChannelEncodeBean.getAliyunChannelEncodeBean().resolutionToInt(result,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getResolution()==resolution){
                    //不用修改
                    return;
                }else{
                    //需要修改
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setResolution(resolution);
                }
                break;
            case 554:
                if(mType==3 || mType==2){
                    int bittype=nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(result,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType()==bittype){
                        //不用修改
                        return;
                    }else{
                        //需要修改
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bittype);
                    }
                }else{
                    String resultInt="";
                    if(result.equals(mActivity.getResources().getString(R.string.str_vbr))){
                        resultInt="VBR";
                    }else if(result.equals(mActivity.getResources().getString(R.string.str_cbr))){
                        resultInt="CBR";
                    }
                    int bitType;
                    if(DeviceSetNewUtils.getChildDeviceIsDoubleEye(deviceInfoBean)){
                        //双目设备
                        bitType=nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToIntDouble(resultInt,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    }else{
                        bitType=nowChannelEncodeBean.getAliyunChannelEncodeBean().bitTypeToInt(resultInt,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    }

                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitType()==bitType){
                        //不用修改
                        return;
                    }else{
                        //需要修改
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitType(bitType);
                    }
                }
                break;
            case 555:
                int bitRate=nowChannelEncodeBean.getAliyunChannelEncodeBean().bitRateToInt(result,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                // -1 means the chosen entry is not a fixed rate, so the custom dialog opens, and
                // customBite later stores the typed value.
                if(bitRate==-1){
                    //无效
                    //弹窗编辑类型
                    creatCustomBiteDialogFragment(getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    return;
                }
                if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getBitrate()==bitRate){
                    //不用修改
                    return;
                }else{
                    //需要修改
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(bitRate);
                }
                break;
            case 556:
                int frameRate=0;
                if(mType==3 || mType==2){
                    frameRate=nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(result,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate()==frameRate){
                        //不用修改
                        return;
                    }else{
                        //需要修改
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frameRate);
                    }
                }else{
                    String frameNum=result;
                    if(result.equals(mActivity.getResources().getString(R.string.str_frame_full))){
                        //全帧
                        frameNum="FULL";
                    }
                    frameRate=nowChannelEncodeBean.getAliyunChannelEncodeBean().frameRateToInt(frameNum,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getFrameRate()==frameRate){
                        //不用修改
                        return;
                    }else{
                        //需要修改
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setFrameRate(frameRate);
                    }
                }
                break;
            case 557:
                int picQuality=nowChannelEncodeBean.getAliyunChannelEncodeBean().picQualityToInt(result);
                if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getPicQuality()==picQuality){
                    //不用修改
                    return;
                }else{
                    //需要修改
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setPicQuality(picQuality);
                }
                break;
            case 558:
                // Choosing S265 sets the I-frame interval to 200; any other format lowers an
                // interval above 100 to 100, which is the top of the I-frame picker's range. This
                // runs before the unchanged-format check, so the interval can change even when the
                // format does not.
                if("S265".equals(result)){
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(200);
                }else{
                    //I帧间隔不超过100
                    if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getIFrameInterval()>100){
                        nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(100);
                    }
                }
                int videoEncTyperesult=nowChannelEncodeBean.getAliyunChannelEncodeBean().videoEncTypeToInt(result,getEcodeAbility(nowChannelEncodeBean.getAliyunChannelEncodeBean().getStreamType()));
                if(nowChannelEncodeBean.getAliyunChannelEncodeBean().getVideoEncType()==videoEncTyperesult){
                    //不用修改
                    return;
                }else{
                    //需要修改
                    nowChannelEncodeBean.getAliyunChannelEncodeBean().setVideoEncType(videoEncTyperesult);
                }
                break;
            case 559:
                // Safe to parse because the options are the numbers 10 to 100 built in
                // OnItemViewClick; this case does not check for an unchanged value.
                int iFrameInterval=Integer.parseInt(result);
                nowChannelEncodeBean.getAliyunChannelEncodeBean().setIFrameInterval(iFrameInterval);
                break;
            default:
                return;
        }
        // Reached only after a value changed; the rows are rebuilt so the new text shows and later
        // pickers preselect the right option.
        initItemData(nowChannelEncodeBean);

    }


    //自定义码流
    public void customBite(int inbit){
        // Called with the value typed into the custom bitrate dialog. mType 2/3 marks custom with
        // bitrate 0, others with -1, and save treats only a negative bitrate as custom.
        if(mType==3 || mType==2){
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(0);
        }else{
            nowChannelEncodeBean.getAliyunChannelEncodeBean().setBitrate(-1);
        }
        nowChannelEncodeBean.getAliyunChannelEncodeBean().setInBit(inbit);
        initItemData(nowChannelEncodeBean);
    }


    private void chooseChannelFragment(int type,String title,List<String> result,int selectPosition){
        // A fresh picker each time, with this fragment as its result listener, shown in R.id.fl;
        // onBackPressed removes it.
        standardTypeSelectionFragment=new StandardTypeSelectionFragment();
        if(!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectionFragment)){
            standardTypeSelectionFragment.initData(type,title,"",result,selectPosition,this);
            addFragment(standardTypeSelectionFragment, R.id.fl,"StandardTypeSelectionFragment" , R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    private void creatCustomBiteDialogFragment(ChannelEcondeAbilityBean channelEcondeAbilityBean){
        // The dialog is created once and reused; the show check keeps a second copy off screen
        // when the bitrate picker returns -1 again.
        if(customizeBiteDlogFragment ==null){
            customizeBiteDlogFragment =new CustomizeBiteDlogFragment();
        }
        if(!FragmentCheckUtil.dialogFragmentIsShow(customizeBiteDlogFragment,"CustomizeBiteDlogFragment",getChildManager())){
            customizeBiteDlogFragment.setChannelEcondeAbilityBean(channelEcondeAbilityBean);
            customizeBiteDlogFragment.showNow(getChildManager(),"CustomizeBiteDlogFragment");
        }
    }


    private void CreatDialog(int type){
        // The type is handed to the dialog; the reopen request comes from the encode bean missing
        // its device part.
        StandardDlogFragment standardDlogFragment = new StandardDlogFragment();
        standardDlogFragment.initContent(mActivity.getString(R.string.encode_info_error_is_reopen_view),type);
        standardDlogFragment.show(getChildManager(),"StandardDlogFragment");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what){
            // Ability replies lead to the main stream encoding being requested, except 65654,
            // which requests the sub stream.
            case 65577:
            case 65652:
                //获取主码流编码属性
                getChannelEncodeBean(0);
                break;
            case 65654:
                //获取子码流编码属性
                getChannelEncodeBean(1);
                break;
            // Encode replies: the loading dialog opened by selectSure with 65576 is closed, and a
            // non-null bean becomes both the edited bean and the new baseline before the rows are
            // drawn.
            case 65575:
            case 65578:
                //获取设备视频编码属性结果
                ((MainAcitivty)mActivity).cancleLoadDialog(65576);
                Object object=msg.obj;
                if(object!=null){
                    setChannelEncodeBean((ChannelEncodeBean)object);
                    initItemData(nowChannelEncodeBean);
                }
                break;
            // Show and hide a loading dialog whose id comes in arg1.
            case 65592:
                ((MainAcitivty)mActivity).creatLoadDialog(mActivity.getResources().getString(R.string.loading_data), msg.arg1);
                break;
            case 65593:
                ((MainAcitivty)mActivity).cancleLoadDialog(msg.arg1);
                break;
        }
        // Always returns false, so the message is not marked handled here.
        return false;
    }

    //显示加载框并重新获取主码流编码属性
    public void selectSure(int type){
        ((MainAcitivty)mActivity).creatLoadDialog("", 65576);
        // Shows a loading dialog under id 65576 and reloads the main stream encoding; the reply
        // closes that dialog in handleMessage.
        getChannelEncodeBean(0);
    }

    public void getDeviceEcodeAbility(int startType,int type){
        if(mPersenter!=null){
            // Passes startType through so the reply can carry it; typeSelectResult uses 65652 or
            // 65654 here to pick which stream is loaded afterwards.
            mPersenter.getDeviceEcodeAbility(deviceInfoBean.getDeviceId(),startType,type);
        }
    }

    public void getDeviceEcodeAbility(int startType){
        if(mPersenter!=null){
            // One-argument form used on startup with 0; handleMessage decides what follows from
            // the reply code.
            mPersenter.getDeviceEcodeAbility(deviceInfoBean.getDeviceId(),startType);
        }
    }

    public void getChannelEncodeBean(int type){
        if(mPersenter!=null){
            // type 0 is the main stream and 1 the sub stream, matching handleMessage and the
            // stream type checks in typeSelectResult.
            mPersenter.getDeviceEcode(deviceInfoBean.getDeviceId(),type);
        }
    }

    public void setChannelEncodeBean(ChannelEncodeBean channelEncodeBean){
        this.nowChannelEncodeBean=channelEncodeBean;
        // The copy is the baseline for the save check, so every newly loaded bean resets
        // "modified" to false.
        copyChannelEncodeBean= DataPropertyComparUtil.copyData(nowChannelEncodeBean,ChannelEncodeBean.class);
    }

    public void setType(int type){
        // Must run before initCreat, which passes the value to the presenter; the row and picker
        // code read it directly.
        this.mType=type;
    }

    String getTitleName(){
        // Default label, kept when a child device's name can't be built.
        String name=mActivity.getResources().getString(R.string.device_name);
        // A device without a parent id shows its nickname, or its name when the nickname is empty.
        if(TextUtils.isEmpty(deviceInfoBean.getFatherDeviceId())){
            if(TextUtils.isEmpty(deviceInfoBean.getDeviceNickName())){
                name = deviceInfoBean.getDeviceName();
            }else{
                name = deviceInfoBean.getDeviceNickName();
            }
        }else{
            try {
                DeviceInfoBean fatherDeviceInfo= DeviceListController.getInstance().getDeviceInfoBean(deviceInfoBean.getFatherDeviceId());
                // A child device shows the parent's nickname or name plus the part of its own name
                // after the first "-". For example, a parent nicknamed Door and a child named X-2
                // give Door-2. A missing parent or a name with no "-" throws, and the default
                // label stays.
                String[] splitName=deviceInfoBean.getDeviceName().split("-");
                if(TextUtils.isEmpty(fatherDeviceInfo.getDeviceNickName())){
                    name=fatherDeviceInfo.getDeviceName()+"-"+splitName[1];
                }else{
                    name=fatherDeviceInfo.getDeviceNickName()+"-"+splitName[1];
                }
            }catch (Exception e){

            }

        }
        return name;
    }
}
