/*
 * The constructor and unbind touch the same eleven fields of the first-time naming page: one sets
 * each from the layout, the other clears each after giving up the target.
 */
package com.prirorio.smartcam.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.view.TitleView;

/**
 * Binds the name field, the confirm button and the suggested room names by id; each lookup
 * throws if the id is missing or the view has another type.
 */
public class AddDeviceEditNameForFirstFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards.
   */
  private AddDeviceEditNameForFirstFragment target;

  @UiThread
  public AddDeviceEditNameForFirstFragment_ViewBinding(AddDeviceEditNameForFirstFragment target, View source) {
    this.target = target;

    // At R.id.title the layout must declare TitleView, the project's own header view, or a
    // subclass of it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleView.class);
    target.deviceNameEt = Utils.findRequiredViewAsType(source, R.id.device_name_et, "field 'deviceNameEt'", EditText.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", TextView.class);
    // The eight room texts are bound one per id and follow the same failure rule as the fields
    // above.
    target.livingRoom = Utils.findRequiredViewAsType(source, R.id.living_room, "field 'livingRoom'", TextView.class);
    target.door = Utils.findRequiredViewAsType(source, R.id.door, "field 'door'", TextView.class);
    target.bedroom = Utils.findRequiredViewAsType(source, R.id.bedroom, "field 'bedroom'", TextView.class);
    target.corridor = Utils.findRequiredViewAsType(source, R.id.corridor, "field 'corridor'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.shop, "field 'shop'", TextView.class);
    target.storehouse = Utils.findRequiredViewAsType(source, R.id.storehouse, "field 'storehouse'", TextView.class);
    target.garage = Utils.findRequiredViewAsType(source, R.id.garage, "field 'garage'", TextView.class);
    target.garden = Utils.findRequiredViewAsType(source, R.id.garden, "field 'garden'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDeviceEditNameForFirstFragment target = this.target;
    // A repeated unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset through the local copy, after target has been cleared.
    target.title = null;
    target.deviceNameEt = null;
    target.sure = null;
    target.livingRoom = null;
    target.door = null;
    target.bedroom = null;
    target.corridor = null;
    target.shop = null;
    target.storehouse = null;
    target.garage = null;
    target.garden = null;
  }
}
