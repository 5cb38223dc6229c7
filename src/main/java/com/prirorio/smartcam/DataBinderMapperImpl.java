/*
 * Turns a layout resource id and an inflated root view into the matching ViewDataBinding subclass,
 * and answers the reverse lookups this mapper overrides. getDataBinder first maps the R.layout id
 * to a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then requires a tag on the root
 * view, switches on the local number, compares the tag with the exact expected string and
 * constructs one binding class. getLayoutId maps those same tag strings back to R.layout ids
 * through InnerLayoutIdLookup, and convertBrIdToString maps binding-variable ids to names through
 * InnerBrLookup. Every table is filled in a static initializer and only read afterwards, so a
 * layout's constant, its lookup entries, its switch case and its tag string have to be changed
 * together.
 */
package com.prirorio.smartcam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prirorio.smartcam.databinding.AboutDeviceItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AccountBindingItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AccountCancellationLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceAliyunSearchLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForDeviceInitLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForOptionsLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForQrLoadLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForSearchDeviceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForSelectDeviceTypeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForSetWifiInfomationLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForShowQrLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForSnLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceForWifiLoadLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceShareLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AddDeviceWifiDistributionNetworkLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AdvancedConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmNewItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmOutputLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmPushConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmPushItemSwitchLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmPushSwitchLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmPushTimeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AlarmTypeSelectionLayoutBindingImpl;
import com.prirorio.smartcam.databinding.AliyunSearchDeviceItemBindingImpl;
import com.prirorio.smartcam.databinding.BindingOtherAccountLayoutBindingImpl;
import com.prirorio.smartcam.databinding.CalendarNewLayout2BindingImpl;
import com.prirorio.smartcam.databinding.CalendarNewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ChangePasswordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.CloudServiceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ContextDlogLayout2BindingImpl;
import com.prirorio.smartcam.databinding.ContextDlogLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ContextScrollDlogLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DevcieBaseInfoLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceCasdDetailedLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceHelpForOfflineLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceLightBoardConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceListFilterLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceListItemBigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceListItemMinLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceListNewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceOperationItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceOsdConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceRetrievePasswordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceSetNewItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceSettingsLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceSoundConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DeviceVideoFlipLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DiffuserChannelListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DiffuserNewListItemLayout2BindingImpl;
import com.prirorio.smartcam.databinding.DiskFormatLayoutBindingImpl;
import com.prirorio.smartcam.databinding.DriveSetLayoutBindingImpl;
import com.prirorio.smartcam.databinding.EditDeviceNameDlogLayoutBindingImpl;
import com.prirorio.smartcam.databinding.EditDeviceNicknameLayoutBindingImpl;
import com.prirorio.smartcam.databinding.FirmwareUpgradeInfoItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.FootViewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ForgetPasswordTypeSelectionLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ForgotPasswordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.FragmentI8hMediaPlayNvrLayoutBindingImpl;
import com.prirorio.smartcam.databinding.FragmentMediaPlayVideoLayoutDirectBindingImpl;
import com.prirorio.smartcam.databinding.FreePasswordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hAddDeviceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hAddDeviceTypeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hAddWifiConnectionLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hChannelEncodeConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceLightingConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceListItemBigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceOsdConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceSetLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceSoundConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDeviceVideoFlipLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDiskFormatLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hDriveSetLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hLanSearchAddDeviceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hMediaPlayNewListItemLayout2BindingImpl;
import com.prirorio.smartcam.databinding.I8hPlayNewListItemLayout2BindingImpl;
import com.prirorio.smartcam.databinding.I8hPlayVideoLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hPreviewImageConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hPreviewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hPtzControlLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hRemoteRecordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hSearchAdapterLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hVideoDownloadLayoutBindingImpl;
import com.prirorio.smartcam.databinding.I8hVideoSetLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ISeeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.LoginLayoutBindingImpl;
import com.prirorio.smartcam.databinding.LoginLittelLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MainPageLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MediaFileChildItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MediaFileListDetailedItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MediaFileNewItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MediaPlayNewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MediaPlayNewListItemLayout2BindingImpl;
import com.prirorio.smartcam.databinding.MediaPlayNewListItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MultimediaFileDetailsAllLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MultimediaFileDetailsDayLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MultimediaFileFilteringLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MultimediaFilePlayLayoutBindingImpl;
import com.prirorio.smartcam.databinding.MultimediaLayoutBindingImpl;
import com.prirorio.smartcam.databinding.NewVersionUpdateLayout2BindingImpl;
import com.prirorio.smartcam.databinding.NoDataLayoutBindingImpl;
import com.prirorio.smartcam.databinding.NoSameDeviceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.OfflineHelpItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.OneClickLoginLayoutBindingImpl;
import com.prirorio.smartcam.databinding.OtherLoginBindAccountLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PermissionRequestLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PhoneLoginLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PlayVideoNewLayout2BindingImpl;
import com.prirorio.smartcam.databinding.PlayVideoNewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PreviewChannelListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PreviewImageConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PreviewLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PreviewSplitScreenLayoutBindingImpl;
import com.prirorio.smartcam.databinding.PtzControlLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ReceiveAlarmSwitchLayoutBindingImpl;
import com.prirorio.smartcam.databinding.RecordAlarmItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.RegisterAccountLayoutBindingImpl;
import com.prirorio.smartcam.databinding.RegisterTypeSelectionLayoutBindingImpl;
import com.prirorio.smartcam.databinding.RemoteRecordBaseLayoutBindingImpl;
import com.prirorio.smartcam.databinding.RemoteRecordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.RemoteRecordTypeSelectionLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SearchEditPasswordLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SelectCountryLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceForChannelLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceForContextLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceForDayLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceForTimeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceModifySelectLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceSelectShareTypeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceWithInitiativeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareDeviceWithQrLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareNewItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareSharerRuleShowLayoutBindingImpl;
import com.prirorio.smartcam.databinding.ShareTimeContextChannelItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartConfigDetailedItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartConfigDetailedLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkAudioLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkConfigLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkConfigPersonLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkRegionalSetLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkTimeListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkTimeTimeListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.SmartLinkTimeWeekListLayoutBindingImpl;
import com.prirorio.smartcam.databinding.StandardTypeSelectionLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TextItemLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TimeSelectDlogLayoutBindingFaImpl;
import com.prirorio.smartcam.databinding.TimeSelectDlogLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TitleViewDeviceI8hLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TitleViewDeviceLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TitleViewForMediaPlayLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TitleViewForSearchLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TitleViewForSelectLayoutBindingImpl;
import com.prirorio.smartcam.databinding.TitleViewForStandardLayoutBindingImpl;
import com.prirorio.smartcam.databinding.UpdateFirmwareInfoLayoutBindingImpl;
import com.prirorio.smartcam.databinding.UpdateFirmwareProgerssLayoutBindingImpl;
import com.prirorio.smartcam.databinding.UpdateFirmwareResultLayoutBindingImpl;
import com.prirorio.smartcam.databinding.VerificationCodeLayoutBindingImpl;
import com.prirorio.smartcam.databinding.VideoTutorialLayoutBindingImpl;
import com.prirorio.smartcam.databinding.WifiDeviceVideoManageLayoutBindingImpl;
import com.prirorio.smartcam.databinding.WifiHelpLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; every method reads only the static tables, so any number of instances
 * behave the same. collectDependencies adds one further mapper, from the androidx base adapters
 * library, alongside this one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 162 with no gaps and no repeats. Zero is never used,
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads that 0 as "not
   * a layout of this mapper". Giving any layout the number 0 would make its binding unreachable.
   */
  private static final int LAYOUT_ABOUTDEVICEITEMLAYOUT = 1;

  private static final int LAYOUT_ACCOUNTBINDINGITEMLAYOUT = 2;

  private static final int LAYOUT_ACCOUNTCANCELLATIONLAYOUT = 3;

  private static final int LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT = 4;

  private static final int LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT = 5;

  private static final int LAYOUT_ADDDEVICEFOROPTIONSLAYOUT = 6;

  private static final int LAYOUT_ADDDEVICEFORQRLOADLAYOUT = 7;

  private static final int LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT = 8;

  private static final int LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT = 9;

  private static final int LAYOUT_ADDDEVICEFORSETWIFIINFOMATIONLAYOUT = 10;

  private static final int LAYOUT_ADDDEVICEFORSHOWQRLAYOUT = 11;

  private static final int LAYOUT_ADDDEVICEFORSNLAYOUT = 12;

  private static final int LAYOUT_ADDDEVICEFORWIFILOADLAYOUT = 13;

  private static final int LAYOUT_ADDDEVICESHARELAYOUT = 14;

  private static final int LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT = 15;

  private static final int LAYOUT_ADVANCEDCONFIGLAYOUT = 16;

  private static final int LAYOUT_ALARMLISTLAYOUT = 17;

  private static final int LAYOUT_ALARMNEWITEMLAYOUT = 18;

  private static final int LAYOUT_ALARMOUTPUTLAYOUT = 19;

  private static final int LAYOUT_ALARMPUSHCONFIGLAYOUT = 20;

  private static final int LAYOUT_ALARMPUSHITEMSWITCHLAYOUT = 21;

  private static final int LAYOUT_ALARMPUSHSWITCHLAYOUT = 22;

  private static final int LAYOUT_ALARMPUSHTIMELAYOUT = 23;

  private static final int LAYOUT_ALARMTYPESELECTIONLAYOUT = 24;

  private static final int LAYOUT_ALIYUNSEARCHDEVICEITEM = 25;

  private static final int LAYOUT_BINDINGOTHERACCOUNTLAYOUT = 26;

  private static final int LAYOUT_CALENDARNEWLAYOUT = 27;

  /**
   * The calendar_new_layout2 file is a layout of its own, so it gets its own number, 28, and its
   * own case, apart from calendar_new_layout at 27.
   */
  private static final int LAYOUT_CALENDARNEWLAYOUT2 = 28;

  private static final int LAYOUT_CHANGEPASSWORDLAYOUT = 29;

  private static final int LAYOUT_CLOUDSERVICELAYOUT = 30;

  private static final int LAYOUT_CONTEXTDLOGLAYOUT = 31;

  /**
   * Like the calendar pair, context_dlog_layout2 is a separate resource with a separate number,
   * 32, so each of the two dialog layouts gets its own binding class.
   */
  private static final int LAYOUT_CONTEXTDLOGLAYOUT2 = 32;

  private static final int LAYOUT_CONTEXTSCROLLDLOGLAYOUT = 33;

  private static final int LAYOUT_DEVCIEBASEINFOLAYOUT = 34;

  private static final int LAYOUT_DEVICECASDDETAILEDLAYOUT = 35;

  private static final int LAYOUT_DEVICEHELPFOROFFLINELAYOUT = 36;

  private static final int LAYOUT_DEVICELIGHTBOARDCONFIGLAYOUT = 37;

  private static final int LAYOUT_DEVICELISTFILTERLAYOUT = 38;

  private static final int LAYOUT_DEVICELISTITEMBIGLAYOUT = 39;

  private static final int LAYOUT_DEVICELISTITEMMINLAYOUT = 40;

  private static final int LAYOUT_DEVICELISTNEWLAYOUT = 41;

  private static final int LAYOUT_DEVICEOPERATIONITEMLAYOUT = 42;

  private static final int LAYOUT_DEVICEOSDCONFIGLAYOUT = 43;

  private static final int LAYOUT_DEVICERETRIEVEPASSWORDLAYOUT = 44;

  private static final int LAYOUT_DEVICESETNEWITEMLAYOUT = 45;

  private static final int LAYOUT_DEVICESETTINGSLAYOUT = 46;

  private static final int LAYOUT_DEVICESOUNDCONFIGLAYOUT = 47;

  private static final int LAYOUT_DEVICEVIDEOFLIPLAYOUT = 48;

  private static final int LAYOUT_DIFFUSERCHANNELLISTLAYOUT = 49;

  /**
   * Only the layout2 variant of this diffuser list item appears in the tables, so 50 is the only
   * number tied to that name.
   */
  private static final int LAYOUT_DIFFUSERNEWLISTITEMLAYOUT2 = 50;

  private static final int LAYOUT_DISKFORMATLAYOUT = 51;

  private static final int LAYOUT_DRIVESETLAYOUT = 52;

  private static final int LAYOUT_EDITDEVICENAMEDLOGLAYOUT = 53;

  private static final int LAYOUT_EDITDEVICENICKNAMELAYOUT = 54;

  private static final int LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT = 55;

  private static final int LAYOUT_FOOTVIEWLAYOUT = 56;

  private static final int LAYOUT_FORGETPASSWORDTYPESELECTIONLAYOUT = 57;

  private static final int LAYOUT_FORGOTPASSWORDLAYOUT = 58;

  private static final int LAYOUT_FRAGMENTI8HMEDIAPLAYNVRLAYOUT = 59;

  private static final int LAYOUT_FRAGMENTMEDIAPLAYVIDEOLAYOUTDIRECT = 60;

  private static final int LAYOUT_FREEPASSWORDLAYOUT = 61;

  private static final int LAYOUT_I8HADDDEVICELAYOUT = 62;

  private static final int LAYOUT_I8HADDDEVICETYPELAYOUT = 63;

  private static final int LAYOUT_I8HADDWIFICONNECTIONLAYOUT = 64;

  private static final int LAYOUT_I8HCHANNELENCODECONFIGLAYOUT = 65;

  private static final int LAYOUT_I8HDEVICELIGHTINGCONFIGLAYOUT = 66;

  private static final int LAYOUT_I8HDEVICELISTITEMBIGLAYOUT = 67;

  private static final int LAYOUT_I8HDEVICELISTLAYOUT = 68;

  private static final int LAYOUT_I8HDEVICEOSDCONFIGLAYOUT = 69;

  private static final int LAYOUT_I8HDEVICESETLAYOUT = 70;

  private static final int LAYOUT_I8HDEVICESOUNDCONFIGLAYOUT = 71;

  private static final int LAYOUT_I8HDEVICEVIDEOFLIPLAYOUT = 72;

  private static final int LAYOUT_I8HDISKFORMATLAYOUT = 73;

  private static final int LAYOUT_I8HDRIVESETLAYOUT = 74;

  private static final int LAYOUT_I8HLANSEARCHADDDEVICELAYOUT = 75;

  private static final int LAYOUT_I8HMEDIAPLAYNEWLISTITEMLAYOUT2 = 76;

  private static final int LAYOUT_I8HPLAYNEWLISTITEMLAYOUT2 = 77;

  private static final int LAYOUT_I8HPLAYVIDEOLAYOUT = 78;

  private static final int LAYOUT_I8HPREVIEWIMAGECONFIGLAYOUT = 79;

  private static final int LAYOUT_I8HPREVIEWLAYOUT = 80;

  private static final int LAYOUT_I8HPTZCONTROLLAYOUT = 81;

  private static final int LAYOUT_I8HREMOTERECORDLAYOUT = 82;

  private static final int LAYOUT_I8HSEARCHADAPTERLAYOUT = 83;

  private static final int LAYOUT_I8HVIDEODOWNLOADLAYOUT = 84;

  private static final int LAYOUT_I8HVIDEOSETLAYOUT = 85;

  private static final int LAYOUT_ISEELAYOUT = 86;

  private static final int LAYOUT_LOGINLAYOUT = 87;

  private static final int LAYOUT_LOGINLITTELLAYOUT = 88;

  private static final int LAYOUT_MAINPAGELAYOUT = 89;

  private static final int LAYOUT_MEDIAFILECHILDITEMLAYOUT = 90;

  private static final int LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT = 91;

  private static final int LAYOUT_MEDIAFILENEWITEMLAYOUT = 92;

  private static final int LAYOUT_MEDIAPLAYNEWLAYOUT = 93;

  private static final int LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT = 94;

  private static final int LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2 = 95;

  private static final int LAYOUT_MULTIMEDIAFILEDETAILSALLLAYOUT = 96;

  private static final int LAYOUT_MULTIMEDIAFILEDETAILSDAYLAYOUT = 97;

  private static final int LAYOUT_MULTIMEDIAFILEFILTERINGLAYOUT = 98;

  private static final int LAYOUT_MULTIMEDIAFILEPLAYLAYOUT = 99;

  private static final int LAYOUT_MULTIMEDIALAYOUT = 100;

  /**
   * new_version_update_layout2 has the number 101 and no entry without the suffix, so the suffix
   * is part of the resource name and of its tag string.
   */
  private static final int LAYOUT_NEWVERSIONUPDATELAYOUT2 = 101;

  private static final int LAYOUT_NODATALAYOUT = 102;

  private static final int LAYOUT_NOSAMEDEVICELAYOUT = 103;

  private static final int LAYOUT_OFFLINEHELPITEMLAYOUT = 104;

  private static final int LAYOUT_ONECLICKLOGINLAYOUT = 105;

  private static final int LAYOUT_OTHERLOGINBINDACCOUNTLAYOUT = 106;

  private static final int LAYOUT_PERMISSIONREQUESTLAYOUT = 107;

  private static final int LAYOUT_PHONELOGINLAYOUT = 108;

  private static final int LAYOUT_PLAYVIDEONEWLAYOUT = 109;

  private static final int LAYOUT_PLAYVIDEONEWLAYOUT2 = 110;

  private static final int LAYOUT_PREVIEWCHANNELLISTLAYOUT = 111;

  private static final int LAYOUT_PREVIEWIMAGECONFIGLAYOUT = 112;

  private static final int LAYOUT_PREVIEWLAYOUT = 113;

  private static final int LAYOUT_PREVIEWSPLITSCREENLAYOUT = 114;

  private static final int LAYOUT_PTZCONTROLLAYOUT = 115;

  private static final int LAYOUT_RECEIVEALARMSWITCHLAYOUT = 116;

  private static final int LAYOUT_RECORDALARMITEMLAYOUT = 117;

  private static final int LAYOUT_REGISTERACCOUNTLAYOUT = 118;

  private static final int LAYOUT_REGISTERTYPESELECTIONLAYOUT = 119;

  private static final int LAYOUT_REMOTERECORDBASELAYOUT = 120;

  private static final int LAYOUT_REMOTERECORDLAYOUT = 121;

  private static final int LAYOUT_REMOTERECORDTYPESELECTIONLAYOUT = 122;

  private static final int LAYOUT_SEARCHEDITPASSWORDLAYOUT = 123;

  private static final int LAYOUT_SELECTCOUNTRYLAYOUT = 124;

  private static final int LAYOUT_SHAREDEVICEFORCHANNELLAYOUT = 125;

  private static final int LAYOUT_SHAREDEVICEFORCONTEXTLAYOUT = 126;

  private static final int LAYOUT_SHAREDEVICEFORDAYLAYOUT = 127;

  private static final int LAYOUT_SHAREDEVICEFORTIMELAYOUT = 128;

  private static final int LAYOUT_SHAREDEVICELAYOUT = 129;

  private static final int LAYOUT_SHAREDEVICEMODIFYSELECTLAYOUT = 130;

  private static final int LAYOUT_SHAREDEVICESELECTSHARETYPELAYOUT = 131;

  private static final int LAYOUT_SHAREDEVICEWITHINITIATIVELAYOUT = 132;

  private static final int LAYOUT_SHAREDEVICEWITHQRLAYOUT = 133;

  private static final int LAYOUT_SHARENEWITEMLAYOUT = 134;

  private static final int LAYOUT_SHARESHARERRULESHOWLAYOUT = 135;

  private static final int LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT = 136;

  private static final int LAYOUT_SMARTCONFIGDETAILEDITEMLAYOUT = 137;

  private static final int LAYOUT_SMARTCONFIGDETAILEDLAYOUT = 138;

  private static final int LAYOUT_SMARTCONFIGLAYOUT = 139;

  private static final int LAYOUT_SMARTLINKAUDIOLAYOUT = 140;

  private static final int LAYOUT_SMARTLINKCONFIGLAYOUT = 141;

  private static final int LAYOUT_SMARTLINKCONFIGPERSONLAYOUT = 142;

  private static final int LAYOUT_SMARTLINKREGIONALSETLAYOUT = 143;

  private static final int LAYOUT_SMARTLINKTIMELISTLAYOUT = 144;

  private static final int LAYOUT_SMARTLINKTIMETIMELISTLAYOUT = 145;

  private static final int LAYOUT_SMARTLINKTIMEWEEKLISTLAYOUT = 146;

  private static final int LAYOUT_STANDARDTYPESELECTIONLAYOUT = 147;

  private static final int LAYOUT_TEXTITEMLAYOUT = 148;

  /**
   * A single number, 149, covers both folder variants of time_select_dlog_layout. The switch case
   * for 149 then tells them apart by the tag and builds one of two classes.
   */
  private static final int LAYOUT_TIMESELECTDLOGLAYOUT = 149;

  private static final int LAYOUT_TITLEVIEWDEVICEI8HLAYOUT = 150;

  private static final int LAYOUT_TITLEVIEWDEVICELAYOUT = 151;

  private static final int LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT = 152;

  private static final int LAYOUT_TITLEVIEWFORSEARCHLAYOUT = 153;

  private static final int LAYOUT_TITLEVIEWFORSELECTLAYOUT = 154;

  private static final int LAYOUT_TITLEVIEWFORSTANDARDLAYOUT = 155;

  private static final int LAYOUT_UPDATEFIRMWAREINFOLAYOUT = 156;

  private static final int LAYOUT_UPDATEFIRMWAREPROGERSSLAYOUT = 157;

  private static final int LAYOUT_UPDATEFIRMWARERESULTLAYOUT = 158;

  private static final int LAYOUT_VERIFICATIONCODELAYOUT = 159;

  private static final int LAYOUT_VIDEOTUTORIALLAYOUT = 160;

  private static final int LAYOUT_WIFIDEVICEVIDEOMANAGELAYOUT = 161;

  /**
   * This is the highest local number, 162. It equals both the count of constants and the initial
   * capacity given to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_WIFIHELPLAYOUT = 162;

  /**
   * Maps R.layout resource ids, which are large and sparse, to the dense local numbers above, so
   * the switch in getDataBinder can use small case labels. The capacity of 162 holds one entry per
   * layout without growing. The table is written only in the static block below, so later calls
   * only read it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(162);

  static {
    // Each put pairs one R.layout id with its LAYOUT_ constant. Leaving a put out would make
    // getDataBinder return null for that layout, because the lookup would give 0. Pointing a put
    // at the wrong constant would make the tag check in that case fail with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.about_device_item_layout, LAYOUT_ABOUTDEVICEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_binding_item_layout, LAYOUT_ACCOUNTBINDINGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.account_cancellation_layout, LAYOUT_ACCOUNTCANCELLATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_aliyun_search_layout, LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_device_init_layout, LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_options_layout, LAYOUT_ADDDEVICEFOROPTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_qr_load_layout, LAYOUT_ADDDEVICEFORQRLOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_search_device_layout, LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_select_device_type_layout, LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_set_wifi_infomation_layout, LAYOUT_ADDDEVICEFORSETWIFIINFOMATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_show_qr_layout, LAYOUT_ADDDEVICEFORSHOWQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_sn_layout, LAYOUT_ADDDEVICEFORSNLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_for_wifi_load_layout, LAYOUT_ADDDEVICEFORWIFILOADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_share_layout, LAYOUT_ADDDEVICESHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_wifi_distribution_network_layout, LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advanced_config_layout, LAYOUT_ADVANCEDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_list_layout, LAYOUT_ALARMLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_new_item_layout, LAYOUT_ALARMNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_output_layout, LAYOUT_ALARMOUTPUTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_config_layout, LAYOUT_ALARMPUSHCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_item_switch_layout, LAYOUT_ALARMPUSHITEMSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_switch_layout, LAYOUT_ALARMPUSHSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_push_time_layout, LAYOUT_ALARMPUSHTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alarm_type_selection_layout, LAYOUT_ALARMTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aliyun_search_device_item, LAYOUT_ALIYUNSEARCHDEVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.binding_other_account_layout, LAYOUT_BINDINGOTHERACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_new_layout, LAYOUT_CALENDARNEWLAYOUT);
    // Worked example: R.layout.calendar_new_layout2 maps to 28, so getDataBinder goes to the
    // LAYOUT_CALENDARNEWLAYOUT2 case and expects the tag "layout/calendar_new_layout2_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_new_layout2, LAYOUT_CALENDARNEWLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.change_password_layout, LAYOUT_CHANGEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_service_layout, LAYOUT_CLOUDSERVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_dlog_layout, LAYOUT_CONTEXTDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_dlog_layout2, LAYOUT_CONTEXTDLOGLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.context_scroll_dlog_layout, LAYOUT_CONTEXTSCROLLDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.devcie_base_info_layout, LAYOUT_DEVCIEBASEINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_casd_detailed_layout, LAYOUT_DEVICECASDDETAILEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_help_for_offline_layout, LAYOUT_DEVICEHELPFOROFFLINELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_light_board_config_layout, LAYOUT_DEVICELIGHTBOARDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_filter_layout, LAYOUT_DEVICELISTFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_big_layout, LAYOUT_DEVICELISTITEMBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_item_min_layout, LAYOUT_DEVICELISTITEMMINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_new_layout, LAYOUT_DEVICELISTNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_operation_item_layout, LAYOUT_DEVICEOPERATIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_osd_config_layout, LAYOUT_DEVICEOSDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_retrieve_password_layout, LAYOUT_DEVICERETRIEVEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_set_new_item_layout, LAYOUT_DEVICESETNEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_settings_layout, LAYOUT_DEVICESETTINGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_sound_config_layout, LAYOUT_DEVICESOUNDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_video_flip_layout, LAYOUT_DEVICEVIDEOFLIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diffuser_channel_list_layout, LAYOUT_DIFFUSERCHANNELLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.diffuser_new_list_item_layout2, LAYOUT_DIFFUSERNEWLISTITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.disk_format_layout, LAYOUT_DISKFORMATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.drive_set_layout, LAYOUT_DRIVESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_device_name_dlog_layout, LAYOUT_EDITDEVICENAMEDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_device_nickname_layout, LAYOUT_EDITDEVICENICKNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.firmware_upgrade_info_item_layout, LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.foot_view_layout, LAYOUT_FOOTVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forget_password_type_selection_layout, LAYOUT_FORGETPASSWORDTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.forgot_password_layout, LAYOUT_FORGOTPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_i8h_media_play_nvr_layout, LAYOUT_FRAGMENTI8HMEDIAPLAYNVRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_media_play_video_layout_direct, LAYOUT_FRAGMENTMEDIAPLAYVIDEOLAYOUTDIRECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.free_password_layout, LAYOUT_FREEPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_add_device_layout, LAYOUT_I8HADDDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_add_device_type_layout, LAYOUT_I8HADDDEVICETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_add_wifi_connection_layout, LAYOUT_I8HADDWIFICONNECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_channel_encode_config_layout, LAYOUT_I8HCHANNELENCODECONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_lighting_config_layout, LAYOUT_I8HDEVICELIGHTINGCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_list_item_big_layout, LAYOUT_I8HDEVICELISTITEMBIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_list_layout, LAYOUT_I8HDEVICELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_osd_config_layout, LAYOUT_I8HDEVICEOSDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_set_layout, LAYOUT_I8HDEVICESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_sound_config_layout, LAYOUT_I8HDEVICESOUNDCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_device_video_flip_layout, LAYOUT_I8HDEVICEVIDEOFLIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_disk_format_layout, LAYOUT_I8HDISKFORMATLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_drive_set_layout, LAYOUT_I8HDRIVESETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_lan_search_add_device_layout, LAYOUT_I8HLANSEARCHADDDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_media_play_new_list_item_layout2, LAYOUT_I8HMEDIAPLAYNEWLISTITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_play_new_list_item_layout2, LAYOUT_I8HPLAYNEWLISTITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_play_video_layout, LAYOUT_I8HPLAYVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_preview_image_config_layout, LAYOUT_I8HPREVIEWIMAGECONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_preview_layout, LAYOUT_I8HPREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_ptz_control_layout, LAYOUT_I8HPTZCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_remote_record_layout, LAYOUT_I8HREMOTERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_search_adapter_layout, LAYOUT_I8HSEARCHADAPTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_video_download_layout, LAYOUT_I8HVIDEODOWNLOADLAYOUT);
    // If two layout ids were ever put under the same constant, both would reach the same case, and
    // only views whose tag matches that case's string would bind; the rest would throw.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i8h_video_set_layout, LAYOUT_I8HVIDEOSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.i_see_layout, LAYOUT_ISEELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_layout, LAYOUT_LOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_littel_layout, LAYOUT_LOGINLITTELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_page_layout, LAYOUT_MAINPAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_child_item_layout, LAYOUT_MEDIAFILECHILDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_list_detailed_item_layout, LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_file_new_item_layout, LAYOUT_MEDIAFILENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_layout, LAYOUT_MEDIAPLAYNEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout, LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_play_new_list_item_layout2, LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_details_all_layout, LAYOUT_MULTIMEDIAFILEDETAILSALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_details_day_layout, LAYOUT_MULTIMEDIAFILEDETAILSDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_filtering_layout, LAYOUT_MULTIMEDIAFILEFILTERINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_file_play_layout, LAYOUT_MULTIMEDIAFILEPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multimedia_layout, LAYOUT_MULTIMEDIALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_version_update_layout2, LAYOUT_NEWVERSIONUPDATELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_data_layout, LAYOUT_NODATALAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_same_device_layout, LAYOUT_NOSAMEDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.offline_help_item_layout, LAYOUT_OFFLINEHELPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.one_click_login_layout, LAYOUT_ONECLICKLOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.other_login_bind_account_layout, LAYOUT_OTHERLOGINBINDACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.permission_request_layout, LAYOUT_PERMISSIONREQUESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.phone_login_layout, LAYOUT_PHONELOGINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_new_layout, LAYOUT_PLAYVIDEONEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_video_new_layout2, LAYOUT_PLAYVIDEONEWLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_channel_list_layout, LAYOUT_PREVIEWCHANNELLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_image_config_layout, LAYOUT_PREVIEWIMAGECONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout, LAYOUT_PREVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_split_screen_layout, LAYOUT_PREVIEWSPLITSCREENLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ptz_control_layout, LAYOUT_PTZCONTROLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.receive_alarm_switch_layout, LAYOUT_RECEIVEALARMSWITCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_alarm_item_layout, LAYOUT_RECORDALARMITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_account_layout, LAYOUT_REGISTERACCOUNTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_type_selection_layout, LAYOUT_REGISTERTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_base_layout, LAYOUT_REMOTERECORDBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_layout, LAYOUT_REMOTERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remote_record_type_selection_layout, LAYOUT_REMOTERECORDTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_edit_password_layout, LAYOUT_SEARCHEDITPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_country_layout, LAYOUT_SELECTCOUNTRYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_channel_layout, LAYOUT_SHAREDEVICEFORCHANNELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_context_layout, LAYOUT_SHAREDEVICEFORCONTEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_day_layout, LAYOUT_SHAREDEVICEFORDAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_for_time_layout, LAYOUT_SHAREDEVICEFORTIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_layout, LAYOUT_SHAREDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_modify_select_layout, LAYOUT_SHAREDEVICEMODIFYSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_select_share_type_layout, LAYOUT_SHAREDEVICESELECTSHARETYPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_with_initiative_layout, LAYOUT_SHAREDEVICEWITHINITIATIVELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_device_with_qr_layout, LAYOUT_SHAREDEVICEWITHQRLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_new_item_layout, LAYOUT_SHARENEWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_sharer_rule_show_layout, LAYOUT_SHARESHARERRULESHOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_time_context_channel_item_layout, LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_detailed_item_layout, LAYOUT_SMARTCONFIGDETAILEDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_detailed_layout, LAYOUT_SMARTCONFIGDETAILEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_config_layout, LAYOUT_SMARTCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_audio_layout, LAYOUT_SMARTLINKAUDIOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_config_layout, LAYOUT_SMARTLINKCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_config_person_layout, LAYOUT_SMARTLINKCONFIGPERSONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_regional_set_layout, LAYOUT_SMARTLINKREGIONALSETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_list_layout, LAYOUT_SMARTLINKTIMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_time_list_layout, LAYOUT_SMARTLINKTIMETIMELISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_link_time_week_list_layout, LAYOUT_SMARTLINKTIMEWEEKLISTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.standard_type_selection_layout, LAYOUT_STANDARDTYPESELECTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_item_layout, LAYOUT_TEXTITEMLAYOUT);
    // Only one put is needed here even though the layout exists in two folders, because both
    // folder variants share the single resource id R.layout.time_select_dlog_layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_select_dlog_layout, LAYOUT_TIMESELECTDLOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_device_i8h_layout, LAYOUT_TITLEVIEWDEVICEI8HLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_device_layout, LAYOUT_TITLEVIEWDEVICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_media_play_layout, LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_search_layout, LAYOUT_TITLEVIEWFORSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_select_layout, LAYOUT_TITLEVIEWFORSELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_view_for_standard_layout, LAYOUT_TITLEVIEWFORSTANDARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_info_layout, LAYOUT_UPDATEFIRMWAREINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_progerss_layout, LAYOUT_UPDATEFIRMWAREPROGERSSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_firmware_result_layout, LAYOUT_UPDATEFIRMWARERESULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verification_code_layout, LAYOUT_VERIFICATIONCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tutorial_layout, LAYOUT_VIDEOTUTORIALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_device_video_manage_layout, LAYOUT_WIFIDEVICEVIDEOMANAGELAYOUT);
    // This is the last of 162 puts, one per constant. A new layout needs a constant, a put here, a
    // switch case and an InnerLayoutIdLookup entry, all named alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.wifi_help_layout, LAYOUT_WIFIHELPLAYOUT);
  }

  /**
   * Builds the binding for a single root view. Unknown layout ids give null; known ids need a tag.
   * The tag must equal the expected string for that layout, or an exception is thrown. Each
   * successful call constructs a new binding object from component and view; nothing is cached
   * here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table comes back as 0 rather than failing. Example: a layout with no
    // binding classes maps to 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only numbers 1 to 162 are ever stored, so any positive value is a layout this mapper can
    // bind.
    if(localizedLayoutId > 0) {
      // The tag is read once and shared by every case, so each case only compares it with string
      // constants.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so a null tag gives this RuntimeException
      // rather than the IllegalArgumentException each case throws for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every one of the 162 numbers has its own case. Each case either returns a binding or
      // throws, so control reaches the final return only when the lookup gave 0.
      switch(localizedLayoutId) {
        // Case 1: getLayoutId("layout/about_device_item_layout_0") returns
        // R.layout.about_device_item_layout. The static block maps that to 1, so the round trip
        // ends here.
        case  LAYOUT_ABOUTDEVICEITEMLAYOUT: {
          // The constant string is the receiver of equals, so a tag that is not a String, or has
          // any other text, simply compares false and falls through to the throw.
          if ("layout/about_device_item_layout_0".equals(tag)) {
            return new AboutDeviceItemLayoutBindingImpl(component, view);
          }
          // The message repeats the received tag, so a view inflated from a different layout, or
          // with a changed tag, shows exactly what it carried.
          throw new IllegalArgumentException("The tag for about_device_item_layout is invalid. Received: " + tag);
        }
        // Case 2 expects "layout/account_binding_item_layout_0". Any other tag, even one with a
        // different numeric suffix, throws.
        case  LAYOUT_ACCOUNTBINDINGITEMLAYOUT: {
          if ("layout/account_binding_item_layout_0".equals(tag)) {
            return new AccountBindingItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_binding_item_layout is invalid. Received: " + tag);
        }
        // Case 3: R.layout.account_cancellation_layout maps to 3, and only the tag
        // "layout/account_cancellation_layout_0" builds AccountCancellationLayoutBindingImpl.
        case  LAYOUT_ACCOUNTCANCELLATIONLAYOUT: {
          if ("layout/account_cancellation_layout_0".equals(tag)) {
            return new AccountCancellationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for account_cancellation_layout is invalid. Received: " + tag);
        }
        // Case 4 builds AddDeviceAliyunSearchLayoutBindingImpl. The tag here must match the
        // matching InnerLayoutIdLookup key character for character, or getLayoutId and this check
        // disagree.
        case  LAYOUT_ADDDEVICEALIYUNSEARCHLAYOUT: {
          if ("layout/add_device_aliyun_search_layout_0".equals(tag)) {
            return new AddDeviceAliyunSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_aliyun_search_layout is invalid. Received: " + tag);
        }
        // Case 5: if add_device_for_device_init_layout were renamed, this tag string, the put, the
        // constant and the InnerLayoutIdLookup key would all need the new name.
        case  LAYOUT_ADDDEVICEFORDEVICEINITLAYOUT: {
          if ("layout/add_device_for_device_init_layout_0".equals(tag)) {
            return new AddDeviceForDeviceInitLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_device_init_layout is invalid. Received: " + tag);
        }
        // Case 6 expects "layout/add_device_for_options_layout_0". A view tagged for another
        // add_device layout reaches this case only if its layout id maps to 6, and it would then
        // throw.
        case  LAYOUT_ADDDEVICEFOROPTIONSLAYOUT: {
          if ("layout/add_device_for_options_layout_0".equals(tag)) {
            return new AddDeviceForOptionsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_options_layout is invalid. Received: " + tag);
        }
        // Case 7: R.layout.add_device_for_qr_load_layout maps to 7. The tag must be exactly
        // "layout/add_device_for_qr_load_layout_0".
        case  LAYOUT_ADDDEVICEFORQRLOADLAYOUT: {
          if ("layout/add_device_for_qr_load_layout_0".equals(tag)) {
            return new AddDeviceForQrLoadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_qr_load_layout is invalid. Received: " + tag);
        }
        // Case 8 checks the add_device_for_search_device_layout tag. It builds the binding only on
        // an exact match.
        case  LAYOUT_ADDDEVICEFORSEARCHDEVICELAYOUT: {
          if ("layout/add_device_for_search_device_layout_0".equals(tag)) {
            return new AddDeviceForSearchDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_search_device_layout is invalid. Received: " + tag);
        }
        // Case 9: the round trip from "layout/add_device_for_select_device_type_layout_0" through
        // getLayoutId and the static block lands on 9, this case.
        case  LAYOUT_ADDDEVICEFORSELECTDEVICETYPELAYOUT: {
          if ("layout/add_device_for_select_device_type_layout_0".equals(tag)) {
            return new AddDeviceForSelectDeviceTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_select_device_type_layout is invalid. Received: " + tag);
        }
        // Case 10 keeps the spelling "infomation" in the tag, the layout name and the class name
        // alike; changing one without the others breaks the match.
        case  LAYOUT_ADDDEVICEFORSETWIFIINFOMATIONLAYOUT: {
          if ("layout/add_device_for_set_wifi_infomation_layout_0".equals(tag)) {
            return new AddDeviceForSetWifiInfomationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_set_wifi_infomation_layout is invalid. Received: " + tag);
        }
        // Case 11 expects "layout/add_device_for_show_qr_layout_0" and builds
        // AddDeviceForShowQrLayoutBindingImpl on a match.
        case  LAYOUT_ADDDEVICEFORSHOWQRLAYOUT: {
          if ("layout/add_device_for_show_qr_layout_0".equals(tag)) {
            return new AddDeviceForShowQrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_show_qr_layout is invalid. Received: " + tag);
        }
        // Case 12: R.layout.add_device_for_sn_layout maps to 12. Any other tag on that root view
        // throws IllegalArgumentException.
        case  LAYOUT_ADDDEVICEFORSNLAYOUT: {
          if ("layout/add_device_for_sn_layout_0".equals(tag)) {
            return new AddDeviceForSnLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_sn_layout is invalid. Received: " + tag);
        }
        // Case 13 binds add_device_for_wifi_load_layout. Like every case, it has a single accepted
        // tag.
        case  LAYOUT_ADDDEVICEFORWIFILOADLAYOUT: {
          if ("layout/add_device_for_wifi_load_layout_0".equals(tag)) {
            return new AddDeviceForWifiLoadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_for_wifi_load_layout is invalid. Received: " + tag);
        }
        // Case 14: "layout/add_device_share_layout_0" maps through getLayoutId and the static
        // block to 14, which lands here.
        case  LAYOUT_ADDDEVICESHARELAYOUT: {
          if ("layout/add_device_share_layout_0".equals(tag)) {
            return new AddDeviceShareLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_share_layout is invalid. Received: " + tag);
        }
        // Case 15 compares the longest add_device tag. Truncating it anywhere in the tables would
        // make the check fail.
        case  LAYOUT_ADDDEVICEWIFIDISTRIBUTIONNETWORKLAYOUT: {
          if ("layout/add_device_wifi_distribution_network_layout_0".equals(tag)) {
            return new AddDeviceWifiDistributionNetworkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_wifi_distribution_network_layout is invalid. Received: " + tag);
        }
        // Case 16 expects "layout/advanced_config_layout_0". Its layout id maps to 16 in the
        // static block.
        case  LAYOUT_ADVANCEDCONFIGLAYOUT: {
          if ("layout/advanced_config_layout_0".equals(tag)) {
            return new AdvancedConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for advanced_config_layout is invalid. Received: " + tag);
        }
        // Case 17: getLayoutId("layout/alarm_list_layout_0") gives R.layout.alarm_list_layout,
        // which becomes 17 and selects this case.
        case  LAYOUT_ALARMLISTLAYOUT: {
          if ("layout/alarm_list_layout_0".equals(tag)) {
            return new AlarmListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_list_layout is invalid. Received: " + tag);
        }
        // Case 18 builds AlarmNewItemLayoutBindingImpl only for the tag
        // "layout/alarm_new_item_layout_0".
        case  LAYOUT_ALARMNEWITEMLAYOUT: {
          if ("layout/alarm_new_item_layout_0".equals(tag)) {
            return new AlarmNewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_new_item_layout is invalid. Received: " + tag);
        }
        // Case 19: R.layout.alarm_output_layout maps to 19. A mismatched tag throws with the
        // received value in the message.
        case  LAYOUT_ALARMOUTPUTLAYOUT: {
          if ("layout/alarm_output_layout_0".equals(tag)) {
            return new AlarmOutputLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_output_layout is invalid. Received: " + tag);
        }
        // Case 20 checks the alarm_push_config_layout tag. Cases 21 to 23 cover the other
        // alarm_push layouts, each with its own string.
        case  LAYOUT_ALARMPUSHCONFIGLAYOUT: {
          if ("layout/alarm_push_config_layout_0".equals(tag)) {
            return new AlarmPushConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_push_config_layout is invalid. Received: " + tag);
        }
        // Case 21 expects "layout/alarm_push_item_switch_layout_0". It differs from case 22 only
        // by "item_", so the two tags never match each other.
        case  LAYOUT_ALARMPUSHITEMSWITCHLAYOUT: {
          if ("layout/alarm_push_item_switch_layout_0".equals(tag)) {
            return new AlarmPushItemSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_push_item_switch_layout is invalid. Received: " + tag);
        }
        // Case 22: R.layout.alarm_push_switch_layout maps to 22 and builds
        // AlarmPushSwitchLayoutBindingImpl.
        case  LAYOUT_ALARMPUSHSWITCHLAYOUT: {
          if ("layout/alarm_push_switch_layout_0".equals(tag)) {
            return new AlarmPushSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_push_switch_layout is invalid. Received: " + tag);
        }
        // Case 23 binds alarm_push_time_layout on an exact tag match.
        case  LAYOUT_ALARMPUSHTIMELAYOUT: {
          if ("layout/alarm_push_time_layout_0".equals(tag)) {
            return new AlarmPushTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_push_time_layout is invalid. Received: " + tag);
        }
        // Case 24: the alarm_type_selection_layout tag round-trips through getLayoutId to 24.
        case  LAYOUT_ALARMTYPESELECTIONLAYOUT: {
          if ("layout/alarm_type_selection_layout_0".equals(tag)) {
            return new AlarmTypeSelectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alarm_type_selection_layout is invalid. Received: " + tag);
        }
        // Case 25 is the only name here without a "_layout" suffix. Its tag is
        // "layout/aliyun_search_device_item_0" accordingly.
        case  LAYOUT_ALIYUNSEARCHDEVICEITEM: {
          if ("layout/aliyun_search_device_item_0".equals(tag)) {
            return new AliyunSearchDeviceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aliyun_search_device_item is invalid. Received: " + tag);
        }
        // Case 26 expects "layout/binding_other_account_layout_0". Its layout id maps to 26.
        case  LAYOUT_BINDINGOTHERACCOUNTLAYOUT: {
          if ("layout/binding_other_account_layout_0".equals(tag)) {
            return new BindingOtherAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for binding_other_account_layout is invalid. Received: " + tag);
        }
        // Case 27 accepts only the tag without the "2" suffix. The calendar_new_layout2 tag
        // belongs to case 28 and would throw here.
        case  LAYOUT_CALENDARNEWLAYOUT: {
          if ("layout/calendar_new_layout_0".equals(tag)) {
            return new CalendarNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_new_layout is invalid. Received: " + tag);
        }
        // Case 28: "layout/calendar_new_layout2_0" is accepted, and the "2" comes before the "_0"
        // suffix.
        case  LAYOUT_CALENDARNEWLAYOUT2: {
          if ("layout/calendar_new_layout2_0".equals(tag)) {
            return new CalendarNewLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_new_layout2 is invalid. Received: " + tag);
        }
        // Case 29 binds change_password_layout. R.layout.change_password_layout maps to 29.
        case  LAYOUT_CHANGEPASSWORDLAYOUT: {
          if ("layout/change_password_layout_0".equals(tag)) {
            return new ChangePasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for change_password_layout is invalid. Received: " + tag);
        }
        // Case 30 expects "layout/cloud_service_layout_0" and builds
        // CloudServiceLayoutBindingImpl.
        case  LAYOUT_CLOUDSERVICELAYOUT: {
          if ("layout/cloud_service_layout_0".equals(tag)) {
            return new CloudServiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_service_layout is invalid. Received: " + tag);
        }
        // Case 31: context_dlog_layout maps to 31. Its tag differs from case 32's only by the "2".
        case  LAYOUT_CONTEXTDLOGLAYOUT: {
          if ("layout/context_dlog_layout_0".equals(tag)) {
            return new ContextDlogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_dlog_layout is invalid. Received: " + tag);
        }
        // Case 32 accepts "layout/context_dlog_layout2_0". A view tagged for case 31 but looked up
        // under this id throws.
        case  LAYOUT_CONTEXTDLOGLAYOUT2: {
          if ("layout/context_dlog_layout2_0".equals(tag)) {
            return new ContextDlogLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_dlog_layout2 is invalid. Received: " + tag);
        }
        // Case 33 binds context_scroll_dlog_layout, which has its own number apart from the two
        // context_dlog layouts.
        case  LAYOUT_CONTEXTSCROLLDLOGLAYOUT: {
          if ("layout/context_scroll_dlog_layout_0".equals(tag)) {
            return new ContextScrollDlogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for context_scroll_dlog_layout is invalid. Received: " + tag);
        }
        // Case 34 keeps the spelling "devcie" in the tag, the resource name and the class name;
        // all three must stay identical.
        case  LAYOUT_DEVCIEBASEINFOLAYOUT: {
          if ("layout/devcie_base_info_layout_0".equals(tag)) {
            return new DevcieBaseInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for devcie_base_info_layout is invalid. Received: " + tag);
        }
        // Case 35: R.layout.device_casd_detailed_layout maps to 35. Its tag must match exactly.
        case  LAYOUT_DEVICECASDDETAILEDLAYOUT: {
          if ("layout/device_casd_detailed_layout_0".equals(tag)) {
            return new DeviceCasdDetailedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_casd_detailed_layout is invalid. Received: " + tag);
        }
        // Case 36 expects "layout/device_help_for_offline_layout_0".
        case  LAYOUT_DEVICEHELPFOROFFLINELAYOUT: {
          if ("layout/device_help_for_offline_layout_0".equals(tag)) {
            return new DeviceHelpForOfflineLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_help_for_offline_layout is invalid. Received: " + tag);
        }
        // Case 37: the device_light_board_config_layout tag round-trips through getLayoutId to 37.
        case  LAYOUT_DEVICELIGHTBOARDCONFIGLAYOUT: {
          if ("layout/device_light_board_config_layout_0".equals(tag)) {
            return new DeviceLightBoardConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_light_board_config_layout is invalid. Received: " + tag);
        }
        // Case 38 binds device_list_filter_layout. A null tag never reaches this check, because it
        // was rejected before the switch.
        case  LAYOUT_DEVICELISTFILTERLAYOUT: {
          if ("layout/device_list_filter_layout_0".equals(tag)) {
            return new DeviceListFilterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_filter_layout is invalid. Received: " + tag);
        }
        // Case 39: device_list_item_big_layout maps to 39. The i8h version of this layout is a
        // separate case, 67.
        case  LAYOUT_DEVICELISTITEMBIGLAYOUT: {
          if ("layout/device_list_item_big_layout_0".equals(tag)) {
            return new DeviceListItemBigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item_big_layout is invalid. Received: " + tag);
        }
        // Case 40 expects the "min" variant's tag, "layout/device_list_item_min_layout_0", and
        // builds DeviceListItemMinLayoutBindingImpl.
        case  LAYOUT_DEVICELISTITEMMINLAYOUT: {
          if ("layout/device_list_item_min_layout_0".equals(tag)) {
            return new DeviceListItemMinLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_item_min_layout is invalid. Received: " + tag);
        }
        // Case 41: R.layout.device_list_new_layout maps to 41.
        case  LAYOUT_DEVICELISTNEWLAYOUT: {
          if ("layout/device_list_new_layout_0".equals(tag)) {
            return new DeviceListNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_list_new_layout is invalid. Received: " + tag);
        }
        // Case 42 binds device_operation_item_layout on an exact tag match.
        case  LAYOUT_DEVICEOPERATIONITEMLAYOUT: {
          if ("layout/device_operation_item_layout_0".equals(tag)) {
            return new DeviceOperationItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_operation_item_layout is invalid. Received: " + tag);
        }
        // Case 43: device_osd_config_layout maps to 43. The i8h version is a separate case, 69.
        case  LAYOUT_DEVICEOSDCONFIGLAYOUT: {
          if ("layout/device_osd_config_layout_0".equals(tag)) {
            return new DeviceOsdConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_osd_config_layout is invalid. Received: " + tag);
        }
        // Case 44 expects "layout/device_retrieve_password_layout_0".
        case  LAYOUT_DEVICERETRIEVEPASSWORDLAYOUT: {
          if ("layout/device_retrieve_password_layout_0".equals(tag)) {
            return new DeviceRetrievePasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_retrieve_password_layout is invalid. Received: " + tag);
        }
        // Case 45: device_set_new_item_layout maps to 45 and builds
        // DeviceSetNewItemLayoutBindingImpl.
        case  LAYOUT_DEVICESETNEWITEMLAYOUT: {
          if ("layout/device_set_new_item_layout_0".equals(tag)) {
            return new DeviceSetNewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_set_new_item_layout is invalid. Received: " + tag);
        }
        // Case 46 binds device_settings_layout. Its tag round-trips through getLayoutId to 46.
        case  LAYOUT_DEVICESETTINGSLAYOUT: {
          if ("layout/device_settings_layout_0".equals(tag)) {
            return new DeviceSettingsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_settings_layout is invalid. Received: " + tag);
        }
        // Case 47: device_sound_config_layout maps to 47. The i8h version has its own case, 71.
        case  LAYOUT_DEVICESOUNDCONFIGLAYOUT: {
          if ("layout/device_sound_config_layout_0".equals(tag)) {
            return new DeviceSoundConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_sound_config_layout is invalid. Received: " + tag);
        }
        // Case 48 expects "layout/device_video_flip_layout_0". The i8h version of this layout is
        // case 72.
        case  LAYOUT_DEVICEVIDEOFLIPLAYOUT: {
          if ("layout/device_video_flip_layout_0".equals(tag)) {
            return new DeviceVideoFlipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for device_video_flip_layout is invalid. Received: " + tag);
        }
        // Case 49: diffuser_channel_list_layout maps to 49.
        case  LAYOUT_DIFFUSERCHANNELLISTLAYOUT: {
          if ("layout/diffuser_channel_list_layout_0".equals(tag)) {
            return new DiffuserChannelListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diffuser_channel_list_layout is invalid. Received: " + tag);
        }
        // Case 50 accepts only "layout/diffuser_new_list_item_layout2_0". The tables hold no
        // layout of this name without the "2".
        case  LAYOUT_DIFFUSERNEWLISTITEMLAYOUT2: {
          if ("layout/diffuser_new_list_item_layout2_0".equals(tag)) {
            return new DiffuserNewListItemLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for diffuser_new_list_item_layout2 is invalid. Received: " + tag);
        }
        // Case 51 binds disk_format_layout. The i8h version is case 73.
        case  LAYOUT_DISKFORMATLAYOUT: {
          if ("layout/disk_format_layout_0".equals(tag)) {
            return new DiskFormatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for disk_format_layout is invalid. Received: " + tag);
        }
        // Case 52: drive_set_layout maps to 52. Its tag must equal "layout/drive_set_layout_0".
        case  LAYOUT_DRIVESETLAYOUT: {
          if ("layout/drive_set_layout_0".equals(tag)) {
            return new DriveSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for drive_set_layout is invalid. Received: " + tag);
        }
        // Case 53 expects the edit_device_name_dlog_layout tag and builds
        // EditDeviceNameDlogLayoutBindingImpl.
        case  LAYOUT_EDITDEVICENAMEDLOGLAYOUT: {
          if ("layout/edit_device_name_dlog_layout_0".equals(tag)) {
            return new EditDeviceNameDlogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_device_name_dlog_layout is invalid. Received: " + tag);
        }
        // Case 54: edit_device_nickname_layout maps to 54, next to case 53 because the numbers
        // follow the order of the names.
        case  LAYOUT_EDITDEVICENICKNAMELAYOUT: {
          if ("layout/edit_device_nickname_layout_0".equals(tag)) {
            return new EditDeviceNicknameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_device_nickname_layout is invalid. Received: " + tag);
        }
        // Case 55 binds firmware_upgrade_info_item_layout on an exact tag match.
        case  LAYOUT_FIRMWAREUPGRADEINFOITEMLAYOUT: {
          if ("layout/firmware_upgrade_info_item_layout_0".equals(tag)) {
            return new FirmwareUpgradeInfoItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for firmware_upgrade_info_item_layout is invalid. Received: " + tag);
        }
        // Case 56: "layout/foot_view_layout_0" round-trips through getLayoutId to 56.
        case  LAYOUT_FOOTVIEWLAYOUT: {
          if ("layout/foot_view_layout_0".equals(tag)) {
            return new FootViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for foot_view_layout is invalid. Received: " + tag);
        }
        // Case 57 expects the forget_password_type_selection_layout tag. The similar
        // forgot_password_layout is case 58.
        case  LAYOUT_FORGETPASSWORDTYPESELECTIONLAYOUT: {
          if ("layout/forget_password_type_selection_layout_0".equals(tag)) {
            return new ForgetPasswordTypeSelectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forget_password_type_selection_layout is invalid. Received: " + tag);
        }
        // Case 58: forgot_password_layout maps to 58. Its tag begins "forgot", not "forget", so it
        // cannot match case 57.
        case  LAYOUT_FORGOTPASSWORDLAYOUT: {
          if ("layout/forgot_password_layout_0".equals(tag)) {
            return new ForgotPasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forgot_password_layout is invalid. Received: " + tag);
        }
        // Case 59 binds fragment_i8h_media_play_nvr_layout. The "fragment_" prefix is part of the
        // resource name and of its tag.
        case  LAYOUT_FRAGMENTI8HMEDIAPLAYNVRLAYOUT: {
          if ("layout/fragment_i8h_media_play_nvr_layout_0".equals(tag)) {
            return new FragmentI8hMediaPlayNvrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_i8h_media_play_nvr_layout is invalid. Received: " + tag);
        }
        // Case 60: this is the one layout whose name ends in "_direct". The tag still ends in "_0"
        // after it.
        case  LAYOUT_FRAGMENTMEDIAPLAYVIDEOLAYOUTDIRECT: {
          if ("layout/fragment_media_play_video_layout_direct_0".equals(tag)) {
            return new FragmentMediaPlayVideoLayoutDirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_media_play_video_layout_direct is invalid. Received: " + tag);
        }
        // Case 61 expects "layout/free_password_layout_0".
        case  LAYOUT_FREEPASSWORDLAYOUT: {
          if ("layout/free_password_layout_0".equals(tag)) {
            return new FreePasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for free_password_layout is invalid. Received: " + tag);
        }
        // Case 62 starts the i8h-prefixed run, numbers 62 to 85. i8h_add_device_layout maps to 62.
        case  LAYOUT_I8HADDDEVICELAYOUT: {
          if ("layout/i8h_add_device_layout_0".equals(tag)) {
            return new I8hAddDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_add_device_layout is invalid. Received: " + tag);
        }
        // Case 63: i8h_add_device_type_layout maps to 63. Its tag must not be confused with case
        // 62's, which lacks "_type".
        case  LAYOUT_I8HADDDEVICETYPELAYOUT: {
          if ("layout/i8h_add_device_type_layout_0".equals(tag)) {
            return new I8hAddDeviceTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_add_device_type_layout is invalid. Received: " + tag);
        }
        // Case 64 binds i8h_add_wifi_connection_layout.
        case  LAYOUT_I8HADDWIFICONNECTIONLAYOUT: {
          if ("layout/i8h_add_wifi_connection_layout_0".equals(tag)) {
            return new I8hAddWifiConnectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_add_wifi_connection_layout is invalid. Received: " + tag);
        }
        // Case 65: the i8h_channel_encode_config_layout tag round-trips through getLayoutId to 65.
        case  LAYOUT_I8HCHANNELENCODECONFIGLAYOUT: {
          if ("layout/i8h_channel_encode_config_layout_0".equals(tag)) {
            return new I8hChannelEncodeConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_channel_encode_config_layout is invalid. Received: " + tag);
        }
        // Case 66 expects "layout/i8h_device_lighting_config_layout_0".
        case  LAYOUT_I8HDEVICELIGHTINGCONFIGLAYOUT: {
          if ("layout/i8h_device_lighting_config_layout_0".equals(tag)) {
            return new I8hDeviceLightingConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_lighting_config_layout is invalid. Received: " + tag);
        }
        // Case 67: i8h_device_list_item_big_layout maps to 67. It is distinct from case 39's
        // device_list_item_big_layout.
        case  LAYOUT_I8HDEVICELISTITEMBIGLAYOUT: {
          if ("layout/i8h_device_list_item_big_layout_0".equals(tag)) {
            return new I8hDeviceListItemBigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_list_item_big_layout is invalid. Received: " + tag);
        }
        // Case 68 binds i8h_device_list_layout on an exact tag match.
        case  LAYOUT_I8HDEVICELISTLAYOUT: {
          if ("layout/i8h_device_list_layout_0".equals(tag)) {
            return new I8hDeviceListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_list_layout is invalid. Received: " + tag);
        }
        // Case 69: i8h_device_osd_config_layout maps to 69.
        case  LAYOUT_I8HDEVICEOSDCONFIGLAYOUT: {
          if ("layout/i8h_device_osd_config_layout_0".equals(tag)) {
            return new I8hDeviceOsdConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_osd_config_layout is invalid. Received: " + tag);
        }
        // Case 70 expects the i8h_device_set_layout tag and builds I8hDeviceSetLayoutBindingImpl.
        case  LAYOUT_I8HDEVICESETLAYOUT: {
          if ("layout/i8h_device_set_layout_0".equals(tag)) {
            return new I8hDeviceSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_set_layout is invalid. Received: " + tag);
        }
        // Case 71: i8h_device_sound_config_layout maps to 71.
        case  LAYOUT_I8HDEVICESOUNDCONFIGLAYOUT: {
          if ("layout/i8h_device_sound_config_layout_0".equals(tag)) {
            return new I8hDeviceSoundConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_sound_config_layout is invalid. Received: " + tag);
        }
        // Case 72 binds i8h_device_video_flip_layout.
        case  LAYOUT_I8HDEVICEVIDEOFLIPLAYOUT: {
          if ("layout/i8h_device_video_flip_layout_0".equals(tag)) {
            return new I8hDeviceVideoFlipLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_device_video_flip_layout is invalid. Received: " + tag);
        }
        // Case 73: the i8h_disk_format_layout tag round-trips to 73.
        case  LAYOUT_I8HDISKFORMATLAYOUT: {
          if ("layout/i8h_disk_format_layout_0".equals(tag)) {
            return new I8hDiskFormatLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_disk_format_layout is invalid. Received: " + tag);
        }
        // Case 74 expects "layout/i8h_drive_set_layout_0".
        case  LAYOUT_I8HDRIVESETLAYOUT: {
          if ("layout/i8h_drive_set_layout_0".equals(tag)) {
            return new I8hDriveSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_drive_set_layout is invalid. Received: " + tag);
        }
        // Case 75: i8h_lan_search_add_device_layout maps to 75.
        case  LAYOUT_I8HLANSEARCHADDDEVICELAYOUT: {
          if ("layout/i8h_lan_search_add_device_layout_0".equals(tag)) {
            return new I8hLanSearchAddDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_lan_search_add_device_layout is invalid. Received: " + tag);
        }
        // Case 76 accepts only the layout2 tag of i8h_media_play_new_list_item.
        case  LAYOUT_I8HMEDIAPLAYNEWLISTITEMLAYOUT2: {
          if ("layout/i8h_media_play_new_list_item_layout2_0".equals(tag)) {
            return new I8hMediaPlayNewListItemLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_media_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        // Case 77: i8h_play_new_list_item_layout2 maps to 77. Its name lacks "media_", so case
        // 76's tag would throw here.
        case  LAYOUT_I8HPLAYNEWLISTITEMLAYOUT2: {
          if ("layout/i8h_play_new_list_item_layout2_0".equals(tag)) {
            return new I8hPlayNewListItemLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        // Case 78 binds i8h_play_video_layout.
        case  LAYOUT_I8HPLAYVIDEOLAYOUT: {
          if ("layout/i8h_play_video_layout_0".equals(tag)) {
            return new I8hPlayVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_play_video_layout is invalid. Received: " + tag);
        }
        // Case 79: i8h_preview_image_config_layout maps to 79. The layout without the i8h prefix
        // is case 112.
        case  LAYOUT_I8HPREVIEWIMAGECONFIGLAYOUT: {
          if ("layout/i8h_preview_image_config_layout_0".equals(tag)) {
            return new I8hPreviewImageConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_preview_image_config_layout is invalid. Received: " + tag);
        }
        // Case 80 expects "layout/i8h_preview_layout_0".
        case  LAYOUT_I8HPREVIEWLAYOUT: {
          if ("layout/i8h_preview_layout_0".equals(tag)) {
            return new I8hPreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_preview_layout is invalid. Received: " + tag);
        }
        // Case 81: i8h_ptz_control_layout maps to 81. The layout without the prefix is case 115.
        case  LAYOUT_I8HPTZCONTROLLAYOUT: {
          if ("layout/i8h_ptz_control_layout_0".equals(tag)) {
            return new I8hPtzControlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_ptz_control_layout is invalid. Received: " + tag);
        }
        // Case 82 binds i8h_remote_record_layout.
        case  LAYOUT_I8HREMOTERECORDLAYOUT: {
          if ("layout/i8h_remote_record_layout_0".equals(tag)) {
            return new I8hRemoteRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_remote_record_layout is invalid. Received: " + tag);
        }
        // Case 83: the i8h_search_adapter_layout tag round-trips to 83.
        case  LAYOUT_I8HSEARCHADAPTERLAYOUT: {
          if ("layout/i8h_search_adapter_layout_0".equals(tag)) {
            return new I8hSearchAdapterLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_search_adapter_layout is invalid. Received: " + tag);
        }
        // Case 84 expects the i8h_video_download_layout tag.
        case  LAYOUT_I8HVIDEODOWNLOADLAYOUT: {
          if ("layout/i8h_video_download_layout_0".equals(tag)) {
            return new I8hVideoDownloadLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_video_download_layout is invalid. Received: " + tag);
        }
        // Case 85 ends the i8h run. i8h_video_set_layout maps to 85.
        case  LAYOUT_I8HVIDEOSETLAYOUT: {
          if ("layout/i8h_video_set_layout_0".equals(tag)) {
            return new I8hVideoSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i8h_video_set_layout is invalid. Received: " + tag);
        }
        // Case 86: i_see_layout maps to 86. The class name keeps the letters as ISee.
        case  LAYOUT_ISEELAYOUT: {
          if ("layout/i_see_layout_0".equals(tag)) {
            return new ISeeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for i_see_layout is invalid. Received: " + tag);
        }
        // Case 87 binds login_layout. login_littel_layout is a separate case, 88.
        case  LAYOUT_LOGINLAYOUT: {
          if ("layout/login_layout_0".equals(tag)) {
            return new LoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
        }
        // Case 88: the tag keeps the spelling "littel", as the resource name and the class name
        // do.
        case  LAYOUT_LOGINLITTELLAYOUT: {
          if ("layout/login_littel_layout_0".equals(tag)) {
            return new LoginLittelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_littel_layout is invalid. Received: " + tag);
        }
        // Case 89 expects "layout/main_page_layout_0".
        case  LAYOUT_MAINPAGELAYOUT: {
          if ("layout/main_page_layout_0".equals(tag)) {
            return new MainPageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_page_layout is invalid. Received: " + tag);
        }
        // Case 90: media_file_child_item_layout maps to 90.
        case  LAYOUT_MEDIAFILECHILDITEMLAYOUT: {
          if ("layout/media_file_child_item_layout_0".equals(tag)) {
            return new MediaFileChildItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_file_child_item_layout is invalid. Received: " + tag);
        }
        // Case 91 binds media_file_list_detailed_item_layout on an exact tag match.
        case  LAYOUT_MEDIAFILELISTDETAILEDITEMLAYOUT: {
          if ("layout/media_file_list_detailed_item_layout_0".equals(tag)) {
            return new MediaFileListDetailedItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_file_list_detailed_item_layout is invalid. Received: " + tag);
        }
        // Case 92: media_file_new_item_layout maps to 92.
        case  LAYOUT_MEDIAFILENEWITEMLAYOUT: {
          if ("layout/media_file_new_item_layout_0".equals(tag)) {
            return new MediaFileNewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_file_new_item_layout is invalid. Received: " + tag);
        }
        // Case 93 expects the media_play_new_layout tag.
        case  LAYOUT_MEDIAPLAYNEWLAYOUT: {
          if ("layout/media_play_new_layout_0".equals(tag)) {
            return new MediaPlayNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_play_new_layout is invalid. Received: " + tag);
        }
        // Case 94: media_play_new_list_item_layout maps to 94. Its layout2 sibling is case 95.
        case  LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT: {
          if ("layout/media_play_new_list_item_layout_0".equals(tag)) {
            return new MediaPlayNewListItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_play_new_list_item_layout is invalid. Received: " + tag);
        }
        // Case 95 accepts only "layout/media_play_new_list_item_layout2_0".
        case  LAYOUT_MEDIAPLAYNEWLISTITEMLAYOUT2: {
          if ("layout/media_play_new_list_item_layout2_0".equals(tag)) {
            return new MediaPlayNewListItemLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_play_new_list_item_layout2 is invalid. Received: " + tag);
        }
        // Case 96: multimedia_file_details_all_layout maps to 96. The "day" variant is case 97.
        case  LAYOUT_MULTIMEDIAFILEDETAILSALLLAYOUT: {
          if ("layout/multimedia_file_details_all_layout_0".equals(tag)) {
            return new MultimediaFileDetailsAllLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multimedia_file_details_all_layout is invalid. Received: " + tag);
        }
        // Case 97 binds multimedia_file_details_day_layout.
        case  LAYOUT_MULTIMEDIAFILEDETAILSDAYLAYOUT: {
          if ("layout/multimedia_file_details_day_layout_0".equals(tag)) {
            return new MultimediaFileDetailsDayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multimedia_file_details_day_layout is invalid. Received: " + tag);
        }
        // Case 98: the multimedia_file_filtering_layout tag round-trips to 98.
        case  LAYOUT_MULTIMEDIAFILEFILTERINGLAYOUT: {
          if ("layout/multimedia_file_filtering_layout_0".equals(tag)) {
            return new MultimediaFileFilteringLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multimedia_file_filtering_layout is invalid. Received: " + tag);
        }
        // Case 99 expects "layout/multimedia_file_play_layout_0".
        case  LAYOUT_MULTIMEDIAFILEPLAYLAYOUT: {
          if ("layout/multimedia_file_play_layout_0".equals(tag)) {
            return new MultimediaFilePlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multimedia_file_play_layout is invalid. Received: " + tag);
        }
        // Case 100: multimedia_layout maps to 100. Its tag is shorter than the other multimedia
        // tags and matches none of them.
        case  LAYOUT_MULTIMEDIALAYOUT: {
          if ("layout/multimedia_layout_0".equals(tag)) {
            return new MultimediaLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multimedia_layout is invalid. Received: " + tag);
        }
        // Case 101 accepts only the layout2 tag of new_version_update.
        case  LAYOUT_NEWVERSIONUPDATELAYOUT2: {
          if ("layout/new_version_update_layout2_0".equals(tag)) {
            return new NewVersionUpdateLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_version_update_layout2 is invalid. Received: " + tag);
        }
        // Case 102: no_data_layout maps to 102.
        case  LAYOUT_NODATALAYOUT: {
          if ("layout/no_data_layout_0".equals(tag)) {
            return new NoDataLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_data_layout is invalid. Received: " + tag);
        }
        // Case 103 binds no_same_device_layout.
        case  LAYOUT_NOSAMEDEVICELAYOUT: {
          if ("layout/no_same_device_layout_0".equals(tag)) {
            return new NoSameDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_same_device_layout is invalid. Received: " + tag);
        }
        // Case 104: offline_help_item_layout maps to 104.
        case  LAYOUT_OFFLINEHELPITEMLAYOUT: {
          if ("layout/offline_help_item_layout_0".equals(tag)) {
            return new OfflineHelpItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for offline_help_item_layout is invalid. Received: " + tag);
        }
        // Case 105 expects "layout/one_click_login_layout_0".
        case  LAYOUT_ONECLICKLOGINLAYOUT: {
          if ("layout/one_click_login_layout_0".equals(tag)) {
            return new OneClickLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for one_click_login_layout is invalid. Received: " + tag);
        }
        // Case 106: the other_login_bind_account_layout tag round-trips to 106.
        case  LAYOUT_OTHERLOGINBINDACCOUNTLAYOUT: {
          if ("layout/other_login_bind_account_layout_0".equals(tag)) {
            return new OtherLoginBindAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_login_bind_account_layout is invalid. Received: " + tag);
        }
        // Case 107 binds permission_request_layout.
        case  LAYOUT_PERMISSIONREQUESTLAYOUT: {
          if ("layout/permission_request_layout_0".equals(tag)) {
            return new PermissionRequestLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_request_layout is invalid. Received: " + tag);
        }
        // Case 108: phone_login_layout maps to 108.
        case  LAYOUT_PHONELOGINLAYOUT: {
          if ("layout/phone_login_layout_0".equals(tag)) {
            return new PhoneLoginLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for phone_login_layout is invalid. Received: " + tag);
        }
        // Case 109 accepts the tag without "2". play_video_new_layout2 is case 110.
        case  LAYOUT_PLAYVIDEONEWLAYOUT: {
          if ("layout/play_video_new_layout_0".equals(tag)) {
            return new PlayVideoNewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_video_new_layout is invalid. Received: " + tag);
        }
        // Case 110: "layout/play_video_new_layout2_0" is the only tag accepted.
        case  LAYOUT_PLAYVIDEONEWLAYOUT2: {
          if ("layout/play_video_new_layout2_0".equals(tag)) {
            return new PlayVideoNewLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_video_new_layout2 is invalid. Received: " + tag);
        }
        // Case 111 binds preview_channel_list_layout.
        case  LAYOUT_PREVIEWCHANNELLISTLAYOUT: {
          if ("layout/preview_channel_list_layout_0".equals(tag)) {
            return new PreviewChannelListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_channel_list_layout is invalid. Received: " + tag);
        }
        // Case 112: preview_image_config_layout maps to 112.
        case  LAYOUT_PREVIEWIMAGECONFIGLAYOUT: {
          if ("layout/preview_image_config_layout_0".equals(tag)) {
            return new PreviewImageConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_image_config_layout is invalid. Received: " + tag);
        }
        // Case 113 expects "layout/preview_layout_0".
        case  LAYOUT_PREVIEWLAYOUT: {
          if ("layout/preview_layout_0".equals(tag)) {
            return new PreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_layout is invalid. Received: " + tag);
        }
        // Case 114: preview_split_screen_layout maps to 114.
        case  LAYOUT_PREVIEWSPLITSCREENLAYOUT: {
          if ("layout/preview_split_screen_layout_0".equals(tag)) {
            return new PreviewSplitScreenLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for preview_split_screen_layout is invalid. Received: " + tag);
        }
        // Case 115 binds ptz_control_layout.
        case  LAYOUT_PTZCONTROLLAYOUT: {
          if ("layout/ptz_control_layout_0".equals(tag)) {
            return new PtzControlLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ptz_control_layout is invalid. Received: " + tag);
        }
        // Case 116: receive_alarm_switch_layout maps to 116.
        case  LAYOUT_RECEIVEALARMSWITCHLAYOUT: {
          if ("layout/receive_alarm_switch_layout_0".equals(tag)) {
            return new ReceiveAlarmSwitchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for receive_alarm_switch_layout is invalid. Received: " + tag);
        }
        // Case 117 expects the record_alarm_item_layout tag.
        case  LAYOUT_RECORDALARMITEMLAYOUT: {
          if ("layout/record_alarm_item_layout_0".equals(tag)) {
            return new RecordAlarmItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for record_alarm_item_layout is invalid. Received: " + tag);
        }
        // Case 118: register_account_layout maps to 118.
        case  LAYOUT_REGISTERACCOUNTLAYOUT: {
          if ("layout/register_account_layout_0".equals(tag)) {
            return new RegisterAccountLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_account_layout is invalid. Received: " + tag);
        }
        // Case 119 binds register_type_selection_layout.
        case  LAYOUT_REGISTERTYPESELECTIONLAYOUT: {
          if ("layout/register_type_selection_layout_0".equals(tag)) {
            return new RegisterTypeSelectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for register_type_selection_layout is invalid. Received: " + tag);
        }
        // Case 120: remote_record_base_layout maps to 120. remote_record_layout is case 121.
        case  LAYOUT_REMOTERECORDBASELAYOUT: {
          if ("layout/remote_record_base_layout_0".equals(tag)) {
            return new RemoteRecordBaseLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_record_base_layout is invalid. Received: " + tag);
        }
        // Case 121 accepts only "layout/remote_record_layout_0".
        case  LAYOUT_REMOTERECORDLAYOUT: {
          if ("layout/remote_record_layout_0".equals(tag)) {
            return new RemoteRecordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_record_layout is invalid. Received: " + tag);
        }
        // Case 122: remote_record_type_selection_layout maps to 122.
        case  LAYOUT_REMOTERECORDTYPESELECTIONLAYOUT: {
          if ("layout/remote_record_type_selection_layout_0".equals(tag)) {
            return new RemoteRecordTypeSelectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remote_record_type_selection_layout is invalid. Received: " + tag);
        }
        // Case 123 binds search_edit_password_layout.
        case  LAYOUT_SEARCHEDITPASSWORDLAYOUT: {
          if ("layout/search_edit_password_layout_0".equals(tag)) {
            return new SearchEditPasswordLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_edit_password_layout is invalid. Received: " + tag);
        }
        // Case 124: the select_country_layout tag round-trips to 124.
        case  LAYOUT_SELECTCOUNTRYLAYOUT: {
          if ("layout/select_country_layout_0".equals(tag)) {
            return new SelectCountryLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for select_country_layout is invalid. Received: " + tag);
        }
        // Case 125 starts the share_device run, numbers 125 to 133.
        // share_device_for_channel_layout maps to 125.
        case  LAYOUT_SHAREDEVICEFORCHANNELLAYOUT: {
          if ("layout/share_device_for_channel_layout_0".equals(tag)) {
            return new ShareDeviceForChannelLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_for_channel_layout is invalid. Received: " + tag);
        }
        // Case 126: share_device_for_context_layout maps to 126.
        case  LAYOUT_SHAREDEVICEFORCONTEXTLAYOUT: {
          if ("layout/share_device_for_context_layout_0".equals(tag)) {
            return new ShareDeviceForContextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_for_context_layout is invalid. Received: " + tag);
        }
        // Case 127 expects the share_device_for_day_layout tag.
        case  LAYOUT_SHAREDEVICEFORDAYLAYOUT: {
          if ("layout/share_device_for_day_layout_0".equals(tag)) {
            return new ShareDeviceForDayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_for_day_layout is invalid. Received: " + tag);
        }
        // Case 128: share_device_for_time_layout maps to 128.
        case  LAYOUT_SHAREDEVICEFORTIMELAYOUT: {
          if ("layout/share_device_for_time_layout_0".equals(tag)) {
            return new ShareDeviceForTimeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_for_time_layout is invalid. Received: " + tag);
        }
        // Case 129 accepts only the plain share_device_layout tag, with no further words before
        // "_layout".
        case  LAYOUT_SHAREDEVICELAYOUT: {
          if ("layout/share_device_layout_0".equals(tag)) {
            return new ShareDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_layout is invalid. Received: " + tag);
        }
        // Case 130: share_device_modify_select_layout maps to 130.
        case  LAYOUT_SHAREDEVICEMODIFYSELECTLAYOUT: {
          if ("layout/share_device_modify_select_layout_0".equals(tag)) {
            return new ShareDeviceModifySelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_modify_select_layout is invalid. Received: " + tag);
        }
        // Case 131 binds share_device_select_share_type_layout.
        case  LAYOUT_SHAREDEVICESELECTSHARETYPELAYOUT: {
          if ("layout/share_device_select_share_type_layout_0".equals(tag)) {
            return new ShareDeviceSelectShareTypeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_select_share_type_layout is invalid. Received: " + tag);
        }
        // Case 132: share_device_with_initiative_layout maps to 132.
        case  LAYOUT_SHAREDEVICEWITHINITIATIVELAYOUT: {
          if ("layout/share_device_with_initiative_layout_0".equals(tag)) {
            return new ShareDeviceWithInitiativeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_with_initiative_layout is invalid. Received: " + tag);
        }
        // Case 133 expects "layout/share_device_with_qr_layout_0".
        case  LAYOUT_SHAREDEVICEWITHQRLAYOUT: {
          if ("layout/share_device_with_qr_layout_0".equals(tag)) {
            return new ShareDeviceWithQrLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_device_with_qr_layout is invalid. Received: " + tag);
        }
        // Case 134: share_new_item_layout maps to 134.
        case  LAYOUT_SHARENEWITEMLAYOUT: {
          if ("layout/share_new_item_layout_0".equals(tag)) {
            return new ShareNewItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_new_item_layout is invalid. Received: " + tag);
        }
        // Case 135 binds share_sharer_rule_show_layout.
        case  LAYOUT_SHARESHARERRULESHOWLAYOUT: {
          if ("layout/share_sharer_rule_show_layout_0".equals(tag)) {
            return new ShareSharerRuleShowLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_sharer_rule_show_layout is invalid. Received: " + tag);
        }
        // Case 136: share_time_context_channel_item_layout maps to 136.
        case  LAYOUT_SHARETIMECONTEXTCHANNELITEMLAYOUT: {
          if ("layout/share_time_context_channel_item_layout_0".equals(tag)) {
            return new ShareTimeContextChannelItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_time_context_channel_item_layout is invalid. Received: " + tag);
        }
        // Case 137: smart_config_detailed_item_layout maps to 137. Its tag differs from case 138's
        // by "item_".
        case  LAYOUT_SMARTCONFIGDETAILEDITEMLAYOUT: {
          if ("layout/smart_config_detailed_item_layout_0".equals(tag)) {
            return new SmartConfigDetailedItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_config_detailed_item_layout is invalid. Received: " + tag);
        }
        // Case 138 binds smart_config_detailed_layout.
        case  LAYOUT_SMARTCONFIGDETAILEDLAYOUT: {
          if ("layout/smart_config_detailed_layout_0".equals(tag)) {
            return new SmartConfigDetailedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_config_detailed_layout is invalid. Received: " + tag);
        }
        // Case 139: smart_config_layout maps to 139.
        case  LAYOUT_SMARTCONFIGLAYOUT: {
          if ("layout/smart_config_layout_0".equals(tag)) {
            return new SmartConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_config_layout is invalid. Received: " + tag);
        }
        // Case 140 starts the smart_link run, numbers 140 to 146. smart_link_audio_layout maps to
        // 140.
        case  LAYOUT_SMARTLINKAUDIOLAYOUT: {
          if ("layout/smart_link_audio_layout_0".equals(tag)) {
            return new SmartLinkAudioLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_audio_layout is invalid. Received: " + tag);
        }
        // Case 141: smart_link_config_layout maps to 141. The "person" variant is case 142.
        case  LAYOUT_SMARTLINKCONFIGLAYOUT: {
          if ("layout/smart_link_config_layout_0".equals(tag)) {
            return new SmartLinkConfigLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_config_layout is invalid. Received: " + tag);
        }
        // Case 142 binds smart_link_config_person_layout.
        case  LAYOUT_SMARTLINKCONFIGPERSONLAYOUT: {
          if ("layout/smart_link_config_person_layout_0".equals(tag)) {
            return new SmartLinkConfigPersonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_config_person_layout is invalid. Received: " + tag);
        }
        // Case 143: smart_link_regional_set_layout maps to 143.
        case  LAYOUT_SMARTLINKREGIONALSETLAYOUT: {
          if ("layout/smart_link_regional_set_layout_0".equals(tag)) {
            return new SmartLinkRegionalSetLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_regional_set_layout is invalid. Received: " + tag);
        }
        // Case 144 expects "layout/smart_link_time_list_layout_0".
        case  LAYOUT_SMARTLINKTIMELISTLAYOUT: {
          if ("layout/smart_link_time_list_layout_0".equals(tag)) {
            return new SmartLinkTimeListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_time_list_layout is invalid. Received: " + tag);
        }
        // Case 145: the tag repeats "time" as the resource name does,
        // "smart_link_time_time_list_layout".
        case  LAYOUT_SMARTLINKTIMETIMELISTLAYOUT: {
          if ("layout/smart_link_time_time_list_layout_0".equals(tag)) {
            return new SmartLinkTimeTimeListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_time_time_list_layout is invalid. Received: " + tag);
        }
        // Case 146 binds smart_link_time_week_list_layout.
        case  LAYOUT_SMARTLINKTIMEWEEKLISTLAYOUT: {
          if ("layout/smart_link_time_week_list_layout_0".equals(tag)) {
            return new SmartLinkTimeWeekListLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for smart_link_time_week_list_layout is invalid. Received: " + tag);
        }
        // Case 147: standard_type_selection_layout maps to 147.
        case  LAYOUT_STANDARDTYPESELECTIONLAYOUT: {
          if ("layout/standard_type_selection_layout_0".equals(tag)) {
            return new StandardTypeSelectionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for standard_type_selection_layout is invalid. Received: " + tag);
        }
        // Case 148 expects the text_item_layout tag.
        case  LAYOUT_TEXTITEMLAYOUT: {
          if ("layout/text_item_layout_0".equals(tag)) {
            return new TextItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_item_layout is invalid. Received: " + tag);
        }
        // Case 149 is the one layout with two accepted tags, because the same resource exists in
        // the layout-fa folder as well as the default folder. The tag names the folder the view
        // was inflated from, and that decides the class.
        case  LAYOUT_TIMESELECTDLOGLAYOUT: {
          // The layout-fa tag is tested first and builds the Fa class. Example:
          // "layout-fa/time_select_dlog_layout_0" returns TimeSelectDlogLayoutBindingFaImpl.
          if ("layout-fa/time_select_dlog_layout_0".equals(tag)) {
            return new TimeSelectDlogLayoutBindingFaImpl(component, view);
          }
          // The default-folder tag builds the plain class. Example:
          // "layout/time_select_dlog_layout_0" returns TimeSelectDlogLayoutBindingImpl.
          if ("layout/time_select_dlog_layout_0".equals(tag)) {
            return new TimeSelectDlogLayoutBindingImpl(component, view);
          }
          // Reached only when the tag names neither folder.
          throw new IllegalArgumentException("The tag for time_select_dlog_layout is invalid. Received: " + tag);
        }
        // Case 150: title_view_device_i8h_layout maps to 150. Here the i8h part sits near the end
        // of the name instead of at the front.
        case  LAYOUT_TITLEVIEWDEVICEI8HLAYOUT: {
          if ("layout/title_view_device_i8h_layout_0".equals(tag)) {
            return new TitleViewDeviceI8hLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view_device_i8h_layout is invalid. Received: " + tag);
        }
        // Case 151 binds title_view_device_layout.
        case  LAYOUT_TITLEVIEWDEVICELAYOUT: {
          if ("layout/title_view_device_layout_0".equals(tag)) {
            return new TitleViewDeviceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view_device_layout is invalid. Received: " + tag);
        }
        // Case 152: title_view_for_media_play_layout maps to 152.
        case  LAYOUT_TITLEVIEWFORMEDIAPLAYLAYOUT: {
          if ("layout/title_view_for_media_play_layout_0".equals(tag)) {
            return new TitleViewForMediaPlayLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view_for_media_play_layout is invalid. Received: " + tag);
        }
        // Case 153 expects the title_view_for_search_layout tag.
        case  LAYOUT_TITLEVIEWFORSEARCHLAYOUT: {
          if ("layout/title_view_for_search_layout_0".equals(tag)) {
            return new TitleViewForSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view_for_search_layout is invalid. Received: " + tag);
        }
        // Case 154: title_view_for_select_layout maps to 154.
        case  LAYOUT_TITLEVIEWFORSELECTLAYOUT: {
          if ("layout/title_view_for_select_layout_0".equals(tag)) {
            return new TitleViewForSelectLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view_for_select_layout is invalid. Received: " + tag);
        }
        // Case 155 binds title_view_for_standard_layout.
        case  LAYOUT_TITLEVIEWFORSTANDARDLAYOUT: {
          if ("layout/title_view_for_standard_layout_0".equals(tag)) {
            return new TitleViewForStandardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_view_for_standard_layout is invalid. Received: " + tag);
        }
        // Case 156: update_firmware_info_layout maps to 156.
        case  LAYOUT_UPDATEFIRMWAREINFOLAYOUT: {
          if ("layout/update_firmware_info_layout_0".equals(tag)) {
            return new UpdateFirmwareInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_firmware_info_layout is invalid. Received: " + tag);
        }
        // Case 157 keeps the spelling "progerss" in the tag, the resource name and the class name.
        case  LAYOUT_UPDATEFIRMWAREPROGERSSLAYOUT: {
          if ("layout/update_firmware_progerss_layout_0".equals(tag)) {
            return new UpdateFirmwareProgerssLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_firmware_progerss_layout is invalid. Received: " + tag);
        }
        // Case 158: update_firmware_result_layout maps to 158.
        case  LAYOUT_UPDATEFIRMWARERESULTLAYOUT: {
          if ("layout/update_firmware_result_layout_0".equals(tag)) {
            return new UpdateFirmwareResultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for update_firmware_result_layout is invalid. Received: " + tag);
        }
        // Case 159 binds verification_code_layout.
        case  LAYOUT_VERIFICATIONCODELAYOUT: {
          if ("layout/verification_code_layout_0".equals(tag)) {
            return new VerificationCodeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for verification_code_layout is invalid. Received: " + tag);
        }
        // Case 160: video_tutorial_layout maps to 160.
        case  LAYOUT_VIDEOTUTORIALLAYOUT: {
          if ("layout/video_tutorial_layout_0".equals(tag)) {
            return new VideoTutorialLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_tutorial_layout is invalid. Received: " + tag);
        }
        // Case 161 expects "layout/wifi_device_video_manage_layout_0".
        case  LAYOUT_WIFIDEVICEVIDEOMANAGELAYOUT: {
          if ("layout/wifi_device_video_manage_layout_0".equals(tag)) {
            return new WifiDeviceVideoManageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_device_video_manage_layout is invalid. Received: " + tag);
        }
        // Case 162, the highest local number: wifi_help_layout.
        case  LAYOUT_WIFIHELPLAYOUT: {
          if ("layout/wifi_help_layout_0".equals(tag)) {
            return new WifiHelpLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for wifi_help_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids the lookup does not know, so returning null tells the caller
    // that this mapper has no binding for them.
    return null;
  }

  /**
   * Handles a layout given as several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so an unknown id gives 0 and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a missing tag throws before the switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so after the tag check every known layout id falls through
      // to the return below.
      switch(localizedLayoutId) {
      }
    }
    // The result is null for every input that does not throw.
    return null;
  }

  /**
   * Maps a layout tag string back to its R.layout id. A null or unknown tag gives 0. Example:
   * "layout/wifi_help_layout_0" gives R.layout.wifi_help_layout, which getDataBinder turns into
   * 162.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null before any lookup.
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup here is what makes Java initialize that nested class, so its map
    // is built on the first call to this method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. SparseArray.get returns null for
   * an absent key. Example: 0 gives "_all", 192 gives "yunOpen", and 193 or -1 give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call here makes Java initialize InnerBrLookup, so its 193 entries are built
    // lazily.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper from the androidx base adapters
   * library; this mapper adds no others.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the id-to-name table. Because it is a separate class, its static block runs
   * on the first read of sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys run from 0 to 192 with no gaps, so the 193 entries fit the initial capacity exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(193);

    static {
      // Id 0 is the name "_all", the only key with a leading underscore.
      sKeys.put(0, "_all");
      // Ids 1 to 14 are the names that begin with a capital letter; the lowercase names follow
      // from 15.
      sKeys.put(1, "AbsentTime");
      sKeys.put(2, "ArmState");
      sKeys.put(3, "Enable");
      sKeys.put(4, "MinPresentNumber");
      sKeys.put(5, "MinSize");
      sKeys.put(6, "ParkingTime");
      sKeys.put(7, "RectOnVideo");
      sKeys.put(8, "Sensitivity");
      sKeys.put(9, "SleepingDetect");
      sKeys.put(10, "StayTime");
      sKeys.put(11, "SupportBroadcastTalk");
      sKeys.put(12, "TargetType");
      sKeys.put(13, "TargetTypeCar");
      sKeys.put(14, "TargetTypePeople");
      sKeys.put(15, "account");
      sKeys.put(16, "agree");
      sKeys.put(17, "areaType");
      sKeys.put(18, "armingTime");
      sKeys.put(19, "audioType");
      sKeys.put(20, "bean");
      sKeys.put(21, "btStr");
      sKeys.put(22, "channelName");
      sKeys.put(23, "channelNo");
      sKeys.put(24, "chroma");
      sKeys.put(25, "context");
      sKeys.put(26, "contextcontext");
      sKeys.put(27, "contextcontext1");
      sKeys.put(28, "contextcontext2");
      sKeys.put(29, "contextshow");
      sKeys.put(30, "contextwhere");
      sKeys.put(31, "contrast");
      sKeys.put(32, "country");
      sKeys.put(33, "day");
      sKeys.put(34, "daylight");
      sKeys.put(35, "deviceCloudStatus");
      sKeys.put(36, "deviceName");
      sKeys.put(37, "deviceNickName");
      sKeys.put(38, "devicePropertyBean");
      sKeys.put(39, "devicecloud");
      sKeys.put(40, "dirvecount");
      sKeys.put(41, "dropDown");
      sKeys.put(42, "dto");
      sKeys.put(43, "duration");
      sKeys.put(44, "edit");
      sKeys.put(45, "enableAudio");
      sKeys.put(46, "enableLight");
      sKeys.put(47, "enableSwitch");
      sKeys.put(48, "endHour");
      sKeys.put(49, "endMinute");
      sKeys.put(50, "endTime");
      sKeys.put(51, "enddayTime");
      sKeys.put(52, "error");
      sKeys.put(53, "errorString");
      sKeys.put(54, "fatherDeviceId");
      sKeys.put(55, "filterDeviceName");
      sKeys.put(56, "fromtype");
      sKeys.put(57, "fullscreen");
      sKeys.put(58, "gropShow");
      sKeys.put(59, "hasIpcType");
      sKeys.put(60, "hasNvrType");
      sKeys.put(61, "hint");
      sKeys.put(62, "icon");
      sKeys.put(63, "imrightshow");
      sKeys.put(64, "info");
      sKeys.put(65, "infoProperty");
      sKeys.put(66, "ip");
      sKeys.put(67, "isLogin");
      sKeys.put(68, "isMinions");
      sKeys.put(69, "isPlay");
      sKeys.put(70, "isReAdd");
      sKeys.put(71, "isSearch");
      // Ids 72 and 74, "isSelect" and "isselect", differ only in case. Lookups are by id, so both
      // names are separate entries and neither replaces the other.
      sKeys.put(72, "isSelect");
      sKeys.put(73, "isShowScale");
      sKeys.put(74, "isselect");
      sKeys.put(75, "landfunction");
      sKeys.put(76, "lightConfigType");
      sKeys.put(77, "lightDuration");
      sKeys.put(78, "lightswitch");
      sKeys.put(79, "luminance");
      sKeys.put(80, "mainStreamFont");
      sKeys.put(81, "mic");
      sKeys.put(82, "mode");
      sKeys.put(83, "model");
      sKeys.put(84, "modle");
      // Ids 83 and 84 are two separate names, "model" and "modle". Each id returns its own string.
      sKeys.put(85, "month");
      sKeys.put(86, "name");
      sKeys.put(87, "newVersion");
      sKeys.put(88, "nowTime");
      sKeys.put(89, "nowVersion");
      sKeys.put(90, "numberNroadcasts");
      sKeys.put(91, "offLine");
      sKeys.put(92, "offlineTime");
      sKeys.put(93, "onespil");
      sKeys.put(94, "password");
      sKeys.put(95, "password2");
      sKeys.put(96, "pause");
      sKeys.put(97, "permission");
      sKeys.put(98, "port");
      sKeys.put(99, "preset");
      sKeys.put(100, "progress");
      sKeys.put(101, "promptVoice");
      sKeys.put(102, "ptzEnableSwitch");
      sKeys.put(103, "ptzNumber");
      sKeys.put(104, "recordMode");
      sKeys.put(105, "recordSched");
      sKeys.put(106, "rightString");
      sKeys.put(107, "rtspport");
      sKeys.put(108, "sDFreeSpace");
      sKeys.put(109, "sDRecordableDays");
      sKeys.put(110, "sDStatus");
      sKeys.put(111, "sDTotalSpace");
      sKeys.put(112, "saturability");
      sKeys.put(113, "scale");
      sKeys.put(114, "schedule");
      sKeys.put(115, "search");
      sKeys.put(116, "select");
      sKeys.put(117, "selectAll");
      sKeys.put(118, "selectTotal");
      sKeys.put(119, "selectType");
      sKeys.put(120, "serialNumber");
      sKeys.put(121, "show");
      sKeys.put(122, "showNoNetWork");
      sKeys.put(123, "showOneClick");
      sKeys.put(124, "showOtherLogin");
      sKeys.put(125, "showPassword");
      sKeys.put(126, "showPassword2");
      sKeys.put(127, "showPhone");
      sKeys.put(128, "showProgress");
      sKeys.put(129, "showProgressbar");
      sKeys.put(130, "showPtz2");
      sKeys.put(131, "showTime");
      sKeys.put(132, "showType");
      sKeys.put(133, "showWX");
      sKeys.put(134, "showptz");
      sKeys.put(135, "showshot");
      sKeys.put(136, "sn");
      sKeys.put(137, "sort");
      sKeys.put(138, "speed");
      sKeys.put(139, "st1");
      sKeys.put(140, "st2");
      sKeys.put(141, "st3");
      sKeys.put(142, "st4");
      sKeys.put(143, "startHour");
      sKeys.put(144, "startMinute");
      // Ids 145 and 147, "startTime" and "starttime", are distinct entries that differ only in
      // case.
      sKeys.put(145, "startTime");
      sKeys.put(146, "startdaytime");
      sKeys.put(147, "starttime");
      sKeys.put(148, "status");
      sKeys.put(149, "str");
      sKeys.put(150, "subStreamFont");
      sKeys.put(151, "sureshow");
      sKeys.put(152, "swich");
      sKeys.put(153, "switchState");
      sKeys.put(154, "text");
      sKeys.put(155, "time");
      sKeys.put(156, "time1");
      sKeys.put(157, "time2");
      sKeys.put(158, "time3");
      sKeys.put(159, "time4");
      sKeys.put(160, "time5");
      sKeys.put(161, "time6");
      sKeys.put(162, "time7");
      sKeys.put(163, "time8");
      sKeys.put(164, "timeenble");
      sKeys.put(165, "timeformat");
      sKeys.put(166, "timeshow");
      sKeys.put(167, "timeshowformat");
      sKeys.put(168, "timewhere");
      sKeys.put(169, "title");
      sKeys.put(170, "titleShow");
      sKeys.put(171, "titleenble");
      sKeys.put(172, "total");
      sKeys.put(173, "totalTime");
      sKeys.put(174, "trumpet");
      sKeys.put(175, "tvShow");
      sKeys.put(176, "tvright");
      sKeys.put(177, "tvrightshow");
      sKeys.put(178, "type");
      sKeys.put(179, "user");
      sKeys.put(180, "userName");
      sKeys.put(181, "verification");
      sKeys.put(182, "videoPause");
      sKeys.put(183, "videoReset");
      // Ids 184 and 185, "videoTime" and "videotime", are likewise separate entries.
      sKeys.put(184, "videoTime");
      sKeys.put(185, "videotime");
      sKeys.put(186, "videotype");
      sKeys.put(187, "voiceId");
      sKeys.put(188, "week");
      sKeys.put(189, "weekType");
      sKeys.put(190, "wifi");
      sKeys.put(191, "year");
      // This is the last id, 192. Adding a name needs the next id, 193, and a larger initial
      // capacity to keep the table from growing.
      sKeys.put(192, "yunOpen");
    }
  }

  /**
   * Nested holder for the tag-to-layout-id map. Its static block runs on the first call to
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 163 entries for 162 layouts, because time_select_dlog_layout has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(163);

    static {
      // Each key here must equal, character for character, the tag that the matching getDataBinder
      // case accepts. Otherwise getLayoutId and getDataBinder disagree on the same view.
      sKeys.put("layout/about_device_item_layout_0", R.layout.about_device_item_layout);
      sKeys.put("layout/account_binding_item_layout_0", R.layout.account_binding_item_layout);
      sKeys.put("layout/account_cancellation_layout_0", R.layout.account_cancellation_layout);
      sKeys.put("layout/add_device_aliyun_search_layout_0", R.layout.add_device_aliyun_search_layout);
      sKeys.put("layout/add_device_for_device_init_layout_0", R.layout.add_device_for_device_init_layout);
      sKeys.put("layout/add_device_for_options_layout_0", R.layout.add_device_for_options_layout);
      sKeys.put("layout/add_device_for_qr_load_layout_0", R.layout.add_device_for_qr_load_layout);
      sKeys.put("layout/add_device_for_search_device_layout_0", R.layout.add_device_for_search_device_layout);
      sKeys.put("layout/add_device_for_select_device_type_layout_0", R.layout.add_device_for_select_device_type_layout);
      sKeys.put("layout/add_device_for_set_wifi_infomation_layout_0", R.layout.add_device_for_set_wifi_infomation_layout);
      sKeys.put("layout/add_device_for_show_qr_layout_0", R.layout.add_device_for_show_qr_layout);
      sKeys.put("layout/add_device_for_sn_layout_0", R.layout.add_device_for_sn_layout);
      sKeys.put("layout/add_device_for_wifi_load_layout_0", R.layout.add_device_for_wifi_load_layout);
      sKeys.put("layout/add_device_share_layout_0", R.layout.add_device_share_layout);
      sKeys.put("layout/add_device_wifi_distribution_network_layout_0", R.layout.add_device_wifi_distribution_network_layout);
      sKeys.put("layout/advanced_config_layout_0", R.layout.advanced_config_layout);
      sKeys.put("layout/alarm_list_layout_0", R.layout.alarm_list_layout);
      sKeys.put("layout/alarm_new_item_layout_0", R.layout.alarm_new_item_layout);
      sKeys.put("layout/alarm_output_layout_0", R.layout.alarm_output_layout);
      sKeys.put("layout/alarm_push_config_layout_0", R.layout.alarm_push_config_layout);
      sKeys.put("layout/alarm_push_item_switch_layout_0", R.layout.alarm_push_item_switch_layout);
      sKeys.put("layout/alarm_push_switch_layout_0", R.layout.alarm_push_switch_layout);
      sKeys.put("layout/alarm_push_time_layout_0", R.layout.alarm_push_time_layout);
      sKeys.put("layout/alarm_type_selection_layout_0", R.layout.alarm_type_selection_layout);
      sKeys.put("layout/aliyun_search_device_item_0", R.layout.aliyun_search_device_item);
      sKeys.put("layout/binding_other_account_layout_0", R.layout.binding_other_account_layout);
      sKeys.put("layout/calendar_new_layout_0", R.layout.calendar_new_layout);
      sKeys.put("layout/calendar_new_layout2_0", R.layout.calendar_new_layout2);
      sKeys.put("layout/change_password_layout_0", R.layout.change_password_layout);
      sKeys.put("layout/cloud_service_layout_0", R.layout.cloud_service_layout);
      sKeys.put("layout/context_dlog_layout_0", R.layout.context_dlog_layout);
      sKeys.put("layout/context_dlog_layout2_0", R.layout.context_dlog_layout2);
      sKeys.put("layout/context_scroll_dlog_layout_0", R.layout.context_scroll_dlog_layout);
      sKeys.put("layout/devcie_base_info_layout_0", R.layout.devcie_base_info_layout);
      sKeys.put("layout/device_casd_detailed_layout_0", R.layout.device_casd_detailed_layout);
      sKeys.put("layout/device_help_for_offline_layout_0", R.layout.device_help_for_offline_layout);
      sKeys.put("layout/device_light_board_config_layout_0", R.layout.device_light_board_config_layout);
      sKeys.put("layout/device_list_filter_layout_0", R.layout.device_list_filter_layout);
      sKeys.put("layout/device_list_item_big_layout_0", R.layout.device_list_item_big_layout);
      sKeys.put("layout/device_list_item_min_layout_0", R.layout.device_list_item_min_layout);
      sKeys.put("layout/device_list_new_layout_0", R.layout.device_list_new_layout);
      sKeys.put("layout/device_operation_item_layout_0", R.layout.device_operation_item_layout);
      sKeys.put("layout/device_osd_config_layout_0", R.layout.device_osd_config_layout);
      sKeys.put("layout/device_retrieve_password_layout_0", R.layout.device_retrieve_password_layout);
      sKeys.put("layout/device_set_new_item_layout_0", R.layout.device_set_new_item_layout);
      sKeys.put("layout/device_settings_layout_0", R.layout.device_settings_layout);
      sKeys.put("layout/device_sound_config_layout_0", R.layout.device_sound_config_layout);
      sKeys.put("layout/device_video_flip_layout_0", R.layout.device_video_flip_layout);
      sKeys.put("layout/diffuser_channel_list_layout_0", R.layout.diffuser_channel_list_layout);
      sKeys.put("layout/diffuser_new_list_item_layout2_0", R.layout.diffuser_new_list_item_layout2);
      sKeys.put("layout/disk_format_layout_0", R.layout.disk_format_layout);
      sKeys.put("layout/drive_set_layout_0", R.layout.drive_set_layout);
      sKeys.put("layout/edit_device_name_dlog_layout_0", R.layout.edit_device_name_dlog_layout);
      sKeys.put("layout/edit_device_nickname_layout_0", R.layout.edit_device_nickname_layout);
      sKeys.put("layout/firmware_upgrade_info_item_layout_0", R.layout.firmware_upgrade_info_item_layout);
      sKeys.put("layout/foot_view_layout_0", R.layout.foot_view_layout);
      sKeys.put("layout/forget_password_type_selection_layout_0", R.layout.forget_password_type_selection_layout);
      sKeys.put("layout/forgot_password_layout_0", R.layout.forgot_password_layout);
      sKeys.put("layout/fragment_i8h_media_play_nvr_layout_0", R.layout.fragment_i8h_media_play_nvr_layout);
      sKeys.put("layout/fragment_media_play_video_layout_direct_0", R.layout.fragment_media_play_video_layout_direct);
      sKeys.put("layout/free_password_layout_0", R.layout.free_password_layout);
      sKeys.put("layout/i8h_add_device_layout_0", R.layout.i8h_add_device_layout);
      sKeys.put("layout/i8h_add_device_type_layout_0", R.layout.i8h_add_device_type_layout);
      sKeys.put("layout/i8h_add_wifi_connection_layout_0", R.layout.i8h_add_wifi_connection_layout);
      sKeys.put("layout/i8h_channel_encode_config_layout_0", R.layout.i8h_channel_encode_config_layout);
      sKeys.put("layout/i8h_device_lighting_config_layout_0", R.layout.i8h_device_lighting_config_layout);
      sKeys.put("layout/i8h_device_list_item_big_layout_0", R.layout.i8h_device_list_item_big_layout);
      sKeys.put("layout/i8h_device_list_layout_0", R.layout.i8h_device_list_layout);
      sKeys.put("layout/i8h_device_osd_config_layout_0", R.layout.i8h_device_osd_config_layout);
      sKeys.put("layout/i8h_device_set_layout_0", R.layout.i8h_device_set_layout);
      sKeys.put("layout/i8h_device_sound_config_layout_0", R.layout.i8h_device_sound_config_layout);
      sKeys.put("layout/i8h_device_video_flip_layout_0", R.layout.i8h_device_video_flip_layout);
      sKeys.put("layout/i8h_disk_format_layout_0", R.layout.i8h_disk_format_layout);
      sKeys.put("layout/i8h_drive_set_layout_0", R.layout.i8h_drive_set_layout);
      sKeys.put("layout/i8h_lan_search_add_device_layout_0", R.layout.i8h_lan_search_add_device_layout);
      sKeys.put("layout/i8h_media_play_new_list_item_layout2_0", R.layout.i8h_media_play_new_list_item_layout2);
      sKeys.put("layout/i8h_play_new_list_item_layout2_0", R.layout.i8h_play_new_list_item_layout2);
      sKeys.put("layout/i8h_play_video_layout_0", R.layout.i8h_play_video_layout);
      sKeys.put("layout/i8h_preview_image_config_layout_0", R.layout.i8h_preview_image_config_layout);
      sKeys.put("layout/i8h_preview_layout_0", R.layout.i8h_preview_layout);
      sKeys.put("layout/i8h_ptz_control_layout_0", R.layout.i8h_ptz_control_layout);
      sKeys.put("layout/i8h_remote_record_layout_0", R.layout.i8h_remote_record_layout);
      sKeys.put("layout/i8h_search_adapter_layout_0", R.layout.i8h_search_adapter_layout);
      sKeys.put("layout/i8h_video_download_layout_0", R.layout.i8h_video_download_layout);
      sKeys.put("layout/i8h_video_set_layout_0", R.layout.i8h_video_set_layout);
      sKeys.put("layout/i_see_layout_0", R.layout.i_see_layout);
      sKeys.put("layout/login_layout_0", R.layout.login_layout);
      sKeys.put("layout/login_littel_layout_0", R.layout.login_littel_layout);
      sKeys.put("layout/main_page_layout_0", R.layout.main_page_layout);
      sKeys.put("layout/media_file_child_item_layout_0", R.layout.media_file_child_item_layout);
      sKeys.put("layout/media_file_list_detailed_item_layout_0", R.layout.media_file_list_detailed_item_layout);
      sKeys.put("layout/media_file_new_item_layout_0", R.layout.media_file_new_item_layout);
      sKeys.put("layout/media_play_new_layout_0", R.layout.media_play_new_layout);
      sKeys.put("layout/media_play_new_list_item_layout_0", R.layout.media_play_new_list_item_layout);
      sKeys.put("layout/media_play_new_list_item_layout2_0", R.layout.media_play_new_list_item_layout2);
      sKeys.put("layout/multimedia_file_details_all_layout_0", R.layout.multimedia_file_details_all_layout);
      sKeys.put("layout/multimedia_file_details_day_layout_0", R.layout.multimedia_file_details_day_layout);
      sKeys.put("layout/multimedia_file_filtering_layout_0", R.layout.multimedia_file_filtering_layout);
      sKeys.put("layout/multimedia_file_play_layout_0", R.layout.multimedia_file_play_layout);
      sKeys.put("layout/multimedia_layout_0", R.layout.multimedia_layout);
      sKeys.put("layout/new_version_update_layout2_0", R.layout.new_version_update_layout2);
      sKeys.put("layout/no_data_layout_0", R.layout.no_data_layout);
      sKeys.put("layout/no_same_device_layout_0", R.layout.no_same_device_layout);
      sKeys.put("layout/offline_help_item_layout_0", R.layout.offline_help_item_layout);
      sKeys.put("layout/one_click_login_layout_0", R.layout.one_click_login_layout);
      sKeys.put("layout/other_login_bind_account_layout_0", R.layout.other_login_bind_account_layout);
      sKeys.put("layout/permission_request_layout_0", R.layout.permission_request_layout);
      sKeys.put("layout/phone_login_layout_0", R.layout.phone_login_layout);
      sKeys.put("layout/play_video_new_layout_0", R.layout.play_video_new_layout);
      sKeys.put("layout/play_video_new_layout2_0", R.layout.play_video_new_layout2);
      sKeys.put("layout/preview_channel_list_layout_0", R.layout.preview_channel_list_layout);
      sKeys.put("layout/preview_image_config_layout_0", R.layout.preview_image_config_layout);
      sKeys.put("layout/preview_layout_0", R.layout.preview_layout);
      sKeys.put("layout/preview_split_screen_layout_0", R.layout.preview_split_screen_layout);
      sKeys.put("layout/ptz_control_layout_0", R.layout.ptz_control_layout);
      sKeys.put("layout/receive_alarm_switch_layout_0", R.layout.receive_alarm_switch_layout);
      sKeys.put("layout/record_alarm_item_layout_0", R.layout.record_alarm_item_layout);
      sKeys.put("layout/register_account_layout_0", R.layout.register_account_layout);
      sKeys.put("layout/register_type_selection_layout_0", R.layout.register_type_selection_layout);
      sKeys.put("layout/remote_record_base_layout_0", R.layout.remote_record_base_layout);
      sKeys.put("layout/remote_record_layout_0", R.layout.remote_record_layout);
      sKeys.put("layout/remote_record_type_selection_layout_0", R.layout.remote_record_type_selection_layout);
      sKeys.put("layout/search_edit_password_layout_0", R.layout.search_edit_password_layout);
      sKeys.put("layout/select_country_layout_0", R.layout.select_country_layout);
      sKeys.put("layout/share_device_for_channel_layout_0", R.layout.share_device_for_channel_layout);
      sKeys.put("layout/share_device_for_context_layout_0", R.layout.share_device_for_context_layout);
      sKeys.put("layout/share_device_for_day_layout_0", R.layout.share_device_for_day_layout);
      sKeys.put("layout/share_device_for_time_layout_0", R.layout.share_device_for_time_layout);
      sKeys.put("layout/share_device_layout_0", R.layout.share_device_layout);
      sKeys.put("layout/share_device_modify_select_layout_0", R.layout.share_device_modify_select_layout);
      sKeys.put("layout/share_device_select_share_type_layout_0", R.layout.share_device_select_share_type_layout);
      sKeys.put("layout/share_device_with_initiative_layout_0", R.layout.share_device_with_initiative_layout);
      sKeys.put("layout/share_device_with_qr_layout_0", R.layout.share_device_with_qr_layout);
      sKeys.put("layout/share_new_item_layout_0", R.layout.share_new_item_layout);
      sKeys.put("layout/share_sharer_rule_show_layout_0", R.layout.share_sharer_rule_show_layout);
      sKeys.put("layout/share_time_context_channel_item_layout_0", R.layout.share_time_context_channel_item_layout);
      sKeys.put("layout/smart_config_detailed_item_layout_0", R.layout.smart_config_detailed_item_layout);
      sKeys.put("layout/smart_config_detailed_layout_0", R.layout.smart_config_detailed_layout);
      sKeys.put("layout/smart_config_layout_0", R.layout.smart_config_layout);
      sKeys.put("layout/smart_link_audio_layout_0", R.layout.smart_link_audio_layout);
      sKeys.put("layout/smart_link_config_layout_0", R.layout.smart_link_config_layout);
      sKeys.put("layout/smart_link_config_person_layout_0", R.layout.smart_link_config_person_layout);
      sKeys.put("layout/smart_link_regional_set_layout_0", R.layout.smart_link_regional_set_layout);
      sKeys.put("layout/smart_link_time_list_layout_0", R.layout.smart_link_time_list_layout);
      sKeys.put("layout/smart_link_time_time_list_layout_0", R.layout.smart_link_time_time_list_layout);
      sKeys.put("layout/smart_link_time_week_list_layout_0", R.layout.smart_link_time_week_list_layout);
      sKeys.put("layout/standard_type_selection_layout_0", R.layout.standard_type_selection_layout);
      sKeys.put("layout/text_item_layout_0", R.layout.text_item_layout);
      // Both folder tags map to the same resource id. getLayoutId therefore cannot tell them
      // apart, and getDataBinder separates them again by the tag.
      sKeys.put("layout-fa/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      // The default-folder tag for the same layout; removing either line makes getLayoutId return
      // 0 for that folder's views.
      sKeys.put("layout/time_select_dlog_layout_0", R.layout.time_select_dlog_layout);
      sKeys.put("layout/title_view_device_i8h_layout_0", R.layout.title_view_device_i8h_layout);
      sKeys.put("layout/title_view_device_layout_0", R.layout.title_view_device_layout);
      sKeys.put("layout/title_view_for_media_play_layout_0", R.layout.title_view_for_media_play_layout);
      sKeys.put("layout/title_view_for_search_layout_0", R.layout.title_view_for_search_layout);
      sKeys.put("layout/title_view_for_select_layout_0", R.layout.title_view_for_select_layout);
      sKeys.put("layout/title_view_for_standard_layout_0", R.layout.title_view_for_standard_layout);
      sKeys.put("layout/update_firmware_info_layout_0", R.layout.update_firmware_info_layout);
      sKeys.put("layout/update_firmware_progerss_layout_0", R.layout.update_firmware_progerss_layout);
      sKeys.put("layout/update_firmware_result_layout_0", R.layout.update_firmware_result_layout);
      sKeys.put("layout/verification_code_layout_0", R.layout.verification_code_layout);
      sKeys.put("layout/video_tutorial_layout_0", R.layout.video_tutorial_layout);
      sKeys.put("layout/wifi_device_video_manage_layout_0", R.layout.wifi_device_video_manage_layout);
      // This is the last of the 163 keys. A new layout needs a key here in the same
      // "layout/<name>_0" form that its switch case accepts.
      sKeys.put("layout/wifi_help_layout_0", R.layout.wifi_help_layout);
    }
  }
}
