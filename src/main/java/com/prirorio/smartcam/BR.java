/*
 * Assigns the binding ids, one int constant per bindable name, from 0 upward with no gaps. The
 * order is strict character order of the names, upper-case letters before lower-case ones, so each
 * number follows from the whole name list. Inserting a name shifts every later value, and any
 * stored copy of one of these ints, instead of a reference to the constant, would then point at
 * another property.
 */
package com.prirorio.smartcam;

/**
 * Binding ids of this module, numbered as DataBinderMapperImpl.InnerBrLookup names them.
 */
public class BR {
  /**
   * Id 0 is the data binding library's id for all properties; notifying with it asks every binding
   * expression to be read again.
   */
  public static final int _all = 0;

  /**
   * Names that start with an upper-case letter come first, ids 1 to 14, since those characters
   * sort before lower-case ones.
   */
  public static final int AbsentTime = 1;

  public static final int ArmState = 2;

  public static final int Enable = 3;

  public static final int MinPresentNumber = 4;

  public static final int MinSize = 5;

  public static final int ParkingTime = 6;

  public static final int RectOnVideo = 7;

  public static final int Sensitivity = 8;

  public static final int SleepingDetect = 9;

  public static final int StayTime = 10;

  public static final int SupportBroadcastTalk = 11;

  public static final int TargetType = 12;

  public static final int TargetTypeCar = 13;

  public static final int TargetTypePeople = 14;

  /**
   * Lower-case names start here at 15 and run to the last id, 192.
   */
  public static final int account = 15;

  public static final int agree = 16;

  public static final int areaType = 17;

  public static final int armingTime = 18;

  public static final int audioType = 19;

  public static final int bean = 20;

  public static final int btStr = 21;

  public static final int channelName = 22;

  public static final int channelNo = 23;

  public static final int chroma = 24;

  /**
   * context (25) is followed by contextcontext, contextcontext1 and contextcontext2, since a name
   * sorts before any longer name it begins.
   */
  public static final int context = 25;

  public static final int contextcontext = 26;

  public static final int contextcontext1 = 27;

  public static final int contextcontext2 = 28;

  public static final int contextshow = 29;

  public static final int contextwhere = 30;

  public static final int contrast = 31;

  public static final int country = 32;

  public static final int day = 33;

  public static final int daylight = 34;

  public static final int deviceCloudStatus = 35;

  public static final int deviceName = 36;

  public static final int deviceNickName = 37;

  public static final int devicePropertyBean = 38;

  public static final int devicecloud = 39;

  public static final int dirvecount = 40;

  public static final int dropDown = 41;

  public static final int dto = 42;

  public static final int duration = 43;

  public static final int edit = 44;

  public static final int enableAudio = 45;

  /**
   * enableAudio, enableLight and enableSwitch (45 to 47) are apart from Enable (3), which sorts
   * into the upper-case block.
   */
  public static final int enableLight = 46;

  public static final int enableSwitch = 47;

  public static final int endHour = 48;

  public static final int endMinute = 49;

  public static final int endTime = 50;

  public static final int enddayTime = 51;

  public static final int error = 52;

  public static final int errorString = 53;

  public static final int fatherDeviceId = 54;

  public static final int filterDeviceName = 55;

  public static final int fromtype = 56;

  public static final int fullscreen = 57;

  public static final int gropShow = 58;

  public static final int hasIpcType = 59;

  public static final int hasNvrType = 60;

  public static final int hint = 61;

  public static final int icon = 62;

  public static final int imrightshow = 63;

  public static final int info = 64;

  public static final int infoProperty = 65;

  public static final int ip = 66;

  public static final int isLogin = 67;

  public static final int isMinions = 68;

  public static final int isPlay = 69;

  /**
   * The is-names keep one order: isLogin, isMinions, isPlay, isReAdd, isSearch and isSelect come
   * before isselect because upper-case letters sort first.
   */
  public static final int isReAdd = 70;

  public static final int isSearch = 71;

  public static final int isSelect = 72;

  /**
   * isShowScale (73) and isselect (74) are separate ids, and isselect differs from isSelect (72)
   * only in case; a binding must use the exact spelling of its property.
   */
  public static final int isShowScale = 73;

  public static final int isselect = 74;

  public static final int landfunction = 75;

  public static final int lightConfigType = 76;

  public static final int lightDuration = 77;

  public static final int lightswitch = 78;

  public static final int luminance = 79;

  public static final int mainStreamFont = 80;

  public static final int mic = 81;

  public static final int mode = 82;

  public static final int model = 83;

  /**
   * model (83) and modle (84) are two distinct names with two ids.
   */
  public static final int modle = 84;

  public static final int month = 85;

  public static final int name = 86;

  public static final int newVersion = 87;

  public static final int nowTime = 88;

  public static final int nowVersion = 89;

  public static final int numberNroadcasts = 90;

  public static final int offLine = 91;

  public static final int offlineTime = 92;

  public static final int onespil = 93;

  public static final int password = 94;

  public static final int password2 = 95;

  public static final int pause = 96;

  public static final int permission = 97;

  public static final int port = 98;

  public static final int preset = 99;

  public static final int progress = 100;

  public static final int promptVoice = 101;

  public static final int ptzEnableSwitch = 102;

  public static final int ptzNumber = 103;

  public static final int recordMode = 104;

  public static final int recordSched = 105;

  public static final int rightString = 106;

  public static final int rtspport = 107;

  /**
   * sDFreeSpace follows rtspport and precedes saturability because upper-case D sorts before every
   * lower-case letter.
   */
  public static final int sDFreeSpace = 108;

  public static final int sDRecordableDays = 109;

  public static final int sDStatus = 110;

  public static final int sDTotalSpace = 111;

  public static final int saturability = 112;

  public static final int scale = 113;

  public static final int schedule = 114;

  public static final int search = 115;

  public static final int select = 116;

  public static final int selectAll = 117;

  public static final int selectTotal = 118;

  public static final int selectType = 119;

  public static final int serialNumber = 120;

  public static final int show = 121;

  public static final int showNoNetWork = 122;

  public static final int showOneClick = 123;

  public static final int showOtherLogin = 124;

  public static final int showPassword = 125;

  public static final int showPassword2 = 126;

  public static final int showPhone = 127;

  /**
   * showProgress (128) and showProgressbar (129) are distinct; the shorter name, being a prefix of
   * the other, sorts first.
   */
  public static final int showProgress = 128;

  public static final int showProgressbar = 129;

  public static final int showPtz2 = 130;

  public static final int showTime = 131;

  public static final int showType = 132;

  public static final int showWX = 133;

  public static final int showptz = 134;

  public static final int showshot = 135;

  public static final int sn = 136;

  public static final int sort = 137;

  public static final int speed = 138;

  /**
   * st1 to st4 take 139 to 142, and digits sort before letters, so startHour comes right after
   * them.
   */
  public static final int st1 = 139;

  public static final int st2 = 140;

  public static final int st3 = 141;

  public static final int st4 = 142;

  public static final int startHour = 143;

  public static final int startMinute = 144;

  /**
   * startTime, startdaytime and starttime get 145, 146 and 147: T sorts before d, and d before t.
   */
  public static final int startTime = 145;

  public static final int startdaytime = 146;

  public static final int starttime = 147;

  public static final int status = 148;

  public static final int str = 149;

  public static final int subStreamFont = 150;

  public static final int sureshow = 151;

  public static final int swich = 152;

  public static final int switchState = 153;

  public static final int text = 154;

  /**
   * time through time8 take 155 to 163 in digit order; a time9 would sort after time8 and shift
   * timeenble and every id after it.
   */
  public static final int time = 155;

  public static final int time1 = 156;

  public static final int time2 = 157;

  public static final int time3 = 158;

  public static final int time4 = 159;

  public static final int time5 = 160;

  public static final int time6 = 161;

  public static final int time7 = 162;

  public static final int time8 = 163;

  public static final int timeenble = 164;

  public static final int timeformat = 165;

  public static final int timeshow = 166;

  public static final int timeshowformat = 167;

  public static final int timewhere = 168;

  public static final int title = 169;

  public static final int titleShow = 170;

  public static final int titleenble = 171;

  public static final int total = 172;

  public static final int totalTime = 173;

  public static final int trumpet = 174;

  public static final int tvShow = 175;

  public static final int tvright = 176;

  public static final int tvrightshow = 177;

  public static final int type = 178;

  public static final int user = 179;

  public static final int userName = 180;

  public static final int verification = 181;

  public static final int videoPause = 182;

  public static final int videoReset = 183;

  /**
   * videoTime (184) and videotime (185) are distinct ids for names that differ only in case.
   */
  public static final int videoTime = 184;

  public static final int videotime = 185;

  public static final int videotype = 186;

  public static final int voiceId = 187;

  public static final int week = 188;

  public static final int weekType = 189;

  public static final int wifi = 190;

  public static final int year = 191;

  /**
   * The highest id; a new name sorting after this one would take 193 without moving any other.
   */
  public static final int yunOpen = 192;
}
