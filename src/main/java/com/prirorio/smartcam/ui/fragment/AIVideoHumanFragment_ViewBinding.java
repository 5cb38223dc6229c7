/*
 * Wires the human detection page's view fields to its inflated layout and undoes that wiring. The
 * constructor fills each field from source by id. unbind may run once per binding: it clears the
 * target reference first, then nulls the same fields, so the fragment keeps no views of a
 * torn-down layout.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.GridView4NoScroll;

/**
 * Binds the human detection settings views by id. The two cover views are bound as plain View,
 * so no type check is made for them.
 */
public class AIVideoHumanFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as spent.
   */
  private AIVideoHumanFragment target;

  @UiThread
  public AIVideoHumanFragment_ViewBinding(AIVideoHumanFragment target, View source) {
    // Stored before any lookup. If a lookup throws, construction fails and no binding exists to
    // unbind later.
    this.target = target;

    // Each findRequiredViewAsType finds the view by id in source and casts it to the given class.
    // It throws IllegalStateException when the view is missing or has another type. The quoted
    // field text only names the field in that error message.
    target.m485CheckBox = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_cb1, "field 'm485CheckBox'", CheckBox.class);
    target.mBackView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_back, "field 'mBackView'", ImageView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_time, "field 'mTimeLayout'", LinearLayout.class);
    target.mCHTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch, "field 'mCHTextView'", TextView.class);
    target.mCHLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch_ly, "field 'mCHLayout'", LinearLayout.class);
    target.mCHImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_ch_iv, "field 'mCHImageView'", ImageView.class);
    target.mEnableSwitch = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_sw1, "field 'mEnableSwitch'", Switch.class);
    target.mIsenableTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_enabletv1, "field 'mIsenableTextView'", TextView.class);
    // findRequiredView only checks that the id exists and returns the view as a plain View, so the
    // two cover fields accept whatever view type the layout uses at these ids.
    target.mCoverLayout = Utils.findRequiredView(source, R.id.videohide_nvr_cover, "field 'mCoverLayout'");
    target.mCover1Layout = Utils.findRequiredView(source, R.id.videohide_nvr_cover1, "field 'mCover1Layout'");
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_sb, "field 'mSeekBar'", SeekBar.class);
    target.mProgressText = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_progress, "field 'mProgressText'", TextView.class);
    target.mSaveTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_save, "field 'mSaveTextView'", TextView.class);
    target.mAlarmLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly, "field 'mAlarmLayout'", LinearLayout.class);
    target.mAlarmImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_iv, "field 'mAlarmImageView'", ImageView.class);
    target.mAlarmAllLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_all_ly, "field 'mAlarmAllLayout'", LinearLayout.class);
    target.mAlarmLayout1 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly1, "field 'mAlarmLayout1'", LinearLayout.class);
    target.mVideoCheckBox = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_cb2, "field 'mVideoCheckBox'", CheckBox.class);
    target.mAlarmSwitch2 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw2, "field 'mAlarmSwitch2'", Switch.class);
    target.mAlarmLayout3 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly3, "field 'mAlarmLayout3'", LinearLayout.class);
    target.mAlarmSwitch3 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw3, "field 'mAlarmSwitch3'", Switch.class);
    target.mAlarmLayout4 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly4, "field 'mAlarmLayout4'", LinearLayout.class);
    // GridView4NoScroll is a project view class, so the layout must declare that class, or a
    // subclass of it, at this id, or the cast fails.
    target.mAlarmGridView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_gv, "field 'mAlarmGridView'", GridView4NoScroll.class);
    target.mAlarmLayout5 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_ly5, "field 'mAlarmLayout5'", LinearLayout.class);
    target.mAlarmSwitchLight4 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sw4, "field 'mAlarmSwitchLight4'", Switch.class);
    target.mAlarmSoundLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sound_ly, "field 'mAlarmSoundLayout'", LinearLayout.class);
    target.mAlarmSoundTextView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_alarm_sound_tv, "field 'mAlarmSoundTextView'", TextView.class);
    target.mSimiLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_ly, "field 'mSimiLayout'", LinearLayout.class);
    target.mSimiImageView = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_iv, "field 'mSimiImageView'", ImageView.class);
    target.mSimiLayout1 = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_simi_bar_ly, "field 'mSimiLayout1'", LinearLayout.class);
    target.mZoneTypeLayout = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_zone_ly, "field 'mZoneTypeLayout'", LinearLayout.class);
    target.mZoneTypeImageViewAll = Utils.findRequiredViewAsType(source, R.id.videohide_nvr_zone_iv, "field 'mZoneTypeImageViewAll'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AIVideoHumanFragment target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset; the local copy keeps the fragment reachable for the
    // lines below.
    this.target = null;

    // Nulling drops the fragment's references to views of the destroyed layout, so it does not
    // keep them alive until the next binding sets new ones.
    target.m485CheckBox = null;
    target.mBackView = null;
    target.mTimeLayout = null;
    target.mCHTextView = null;
    target.mCHLayout = null;
    target.mCHImageView = null;
    target.mEnableSwitch = null;
    target.mIsenableTextView = null;
    target.mCoverLayout = null;
    target.mCover1Layout = null;
    target.mSeekBar = null;
    target.mProgressText = null;
    target.mSaveTextView = null;
    target.mAlarmLayout = null;
    target.mAlarmImageView = null;
    target.mAlarmAllLayout = null;
    target.mAlarmLayout1 = null;
    target.mVideoCheckBox = null;
    target.mAlarmSwitch2 = null;
    target.mAlarmLayout3 = null;
    target.mAlarmSwitch3 = null;
    target.mAlarmLayout4 = null;
    target.mAlarmGridView = null;
    target.mAlarmLayout5 = null;
    target.mAlarmSwitchLight4 = null;
    target.mAlarmSoundLayout = null;
    target.mAlarmSoundTextView = null;
    target.mSimiLayout = null;
    target.mSimiImageView = null;
    target.mSimiLayout1 = null;
    target.mZoneTypeLayout = null;
    // Every field set in the constructor is reset in this list, so a field added to one place
    // needs a matching line in the other.
    target.mZoneTypeImageViewAll = null;
  }
}
