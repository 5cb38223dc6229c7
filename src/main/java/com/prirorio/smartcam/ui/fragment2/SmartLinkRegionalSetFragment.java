/*
 * Lets the user view live video from a device and edit a detection region drawn over it, then save
 * that region back to the device. The region can be a rectangle (video hide, person detect), a
 * polygon of 3 to 6 vertices (regional invasion, person staying, detect absent, parking violation,
 * retrograde), a two-point line (detect wire), or a grid of cells (motion detect). setData
 * supplies the device and type before init runs. init starts the video, registers on the live-data
 * bus and asks the view model for the area. handleMessage stores the returned bean and draws it.
 * Touch events move vertices or paint grid cells in normalized 0..1 coordinates and redraw through
 * SmartDrawHelp, and save sends the bean as JSON through the view model.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.bean.SmartLinkAreaBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForMotionDetectBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForPersonDetectBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForTraverseDetectBean;
import com.prirorio.smartcam.bean.SmartLinkAreaForVideoHideBean;
import com.prirorio.smartcam.bean.SmartLinkDetectAreaBean;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SmartLinkRegionalSetLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.SmartLinkRegionalSetUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.view.SmartLinkVideoPlayHelper;
import com.prirorio.smartcam.view.TitleViewForStandard;
import com.prirorio.smartcam.viewhelp.DevcieBaseInfoFragmentHelp;
import com.prirorio.smartcam.viewhelp.SmartDrawHelp;
import com.prirorio.smartcam.viewmodel.SmartLinkRegionalSetViewModel;
import com.prirorio.smartcam.yuv.LineBean;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class SmartLinkRegionalSetFragment extends BaseViewModelFragment<SmartLinkRegionalSetViewModel, SmartLinkRegionalSetLayoutBinding>
        implements TitleViewForStandard.TitleClick, LiveDataBusController.LiveDataBusCallBack, StandardTypeSelectFragment.SelectResult {
    public static final String TAG = "SmartLinkRegionalSet";
    /**
     * Region kind chosen by setData. Nearly every method branches on it to pick which bean and
     * drawing routine apply. While it is null, those branches fall through and do nothing.
     */
    DevcieBaseInfoFragmentHelp.BaesType type = null;
    /**
     * Device whose video is shown and whose area is loaded and saved. The video helper is created
     * only when this is non-null.
     */
    DeviceInfoBean infoBean = null;
    /**
     * Snapshot of the motion grid taken at ACTION_DOWN. It is handed to calculateMoveMotiondetect
     * on every move of the same drag and cleared to null on ACTION_UP.
     */
    private List<List<Integer>> copyMotiondetect;

    /**
     * Plays the device stream into the layout's play view. It exists only when infoBean was set,
     * and it is stopped and released in onDestroyView.
     */
    private SmartLinkVideoPlayHelper simpleVideoPlayHelper;
    /**
     * Number of the selected region or line. The selection popup lists "1" up to the supported
     * count, so the numbers it offers start at 1. It is bound to the layout and used as the key
     * for every getDetectAreaForSN and getDetectLineForSN lookup.
     */
    private ObservableField<Integer> name;
    /**
     * Vertex count of the selected polygon, 3 to 6, starting at 4. The area-type popup maps it to
     * a list position as areaType - 3, so 4 is the quadrilateral at position 1.
     */
    private ObservableField<Integer> areaType;
    private StandardTypeSelectFragment standardTypeSelectFragment;
    /**
     * Polygon area bean shared by five region types. It is filled only when handleMessage receives
     * one, and each of the five fields below is likewise filled only by its own message type.
     */
    private SmartLinkAreaBean mSmartLinkAreaBean;
    private SmartLinkAreaForTraverseDetectBean mSmartLinkAreaForTraverseDetectBean;
    private SmartLinkAreaForPersonDetectBean mSmartLinkAreaForPersonDetectBean;
    private SmartLinkAreaForMotionDetectBean mSmartLinkAreaForMotionDetectBean;
    private SmartLinkAreaForVideoHideBean mSmartLinkAreaForVideoHideBean;

    /**
     * Vertex grabbed at ACTION_DOWN for rectangle, polygon and line types. While it is null,
     * moveDraw ignores moves for those types.
     */
    private DownPorint downPorint;
    /**
     * Touch start in view pixels. It is kept for the whole drag because every move is measured
     * from it, and it is reset to 0 on ACTION_UP.
     */
    private float downX;
    private float downY;

    /**
     * Grid rectangle (rows in x, columns in y) applied at the previous move of the current
     * motion-detect drag, -1 when no drag is in progress. It is passed with the new rectangle to
     * calculateMoveMotiondetect.
     */
    int lastStartx = -1;
    int lastStarty = -1;
    int lastEndx = -1;
    int lastEndy = -1;

    @Override
    public int getLayoutId() {
        return R.layout.smart_link_regional_set_layout;
    }

    @Override
    public Class<SmartLinkRegionalSetViewModel> getModelClass() {
        return SmartLinkRegionalSetViewModel.class;
    }

    @Override
    public ViewModelStoreOwner getViewModelStoreOwner() {
        return this;
    }

    /**
     * Handles the single message code this fragment reacts to by storing the carried bean in the
     * field matching its runtime class. For the polygon bean, the first detect area becomes the
     * selection and its point count becomes the area type. For the line bean, the first line's id
     * becomes the selection. The other beans leave name at its current value. It always returns
     * false.
     */
    @Override
    public boolean handleMessage(Message message) {
        if(message.what == 20742) {
            Object o = message.obj;
            if(o instanceof SmartLinkAreaBean) {
                mSmartLinkAreaBean = (SmartLinkAreaBean) o;
                // Takes element 0, so the polygon bean is expected to carry at least one detect
                // area.
                SmartLinkDetectAreaBean smartLinkDetectAreaBean = mSmartLinkAreaBean.getDetectAreaBean().get(0);
                setName(smartLinkDetectAreaBean.getAreaId());
                // The shape follows the stored point count: 4 points gives areaType 4, a
                // quadrilateral.
                setAreaType(smartLinkDetectAreaBean.getPoint().size());
            } else if(o instanceof SmartLinkAreaForPersonDetectBean) {
                mSmartLinkAreaForPersonDetectBean = (SmartLinkAreaForPersonDetectBean) o;
            } else if(o instanceof SmartLinkAreaForVideoHideBean) {
                mSmartLinkAreaForVideoHideBean = (SmartLinkAreaForVideoHideBean) o;
            } else if(o instanceof SmartLinkAreaForMotionDetectBean) {
                mSmartLinkAreaForMotionDetectBean = (SmartLinkAreaForMotionDetectBean) o;
            } else if(o instanceof SmartLinkAreaForTraverseDetectBean) {
                mSmartLinkAreaForTraverseDetectBean = (SmartLinkAreaForTraverseDetectBean) o;
                SmartLinkAreaForTraverseDetectBean.DetectLine detectLine = mSmartLinkAreaForTraverseDetectBean.getDetectLineBean().get(0);
                detectLine.getA();
                setName(detectLine.getLineId());
            }
            // Drawing is deferred by 500 ms and reads name when the runnable runs, not when the
            // message arrived.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawing(name.get());
                }
            }, 500);
        }
        return false;
    }

    /**
     * Sets up bindings, click listeners, video and touch handling. name and areaType are created
     * here, so setName, setAreaType and drawing must not run before init.
     */
    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).title
                .setInit(mActivity.getResources().getStringArray(R.array.smart_item)[2], this);
        // Default selection 0 and a four-vertex polygon, used until handleMessage or a popup
        // result changes them.
        name = new ObservableField<>(0);
        areaType = new ObservableField<>(4);
        // The layout binding receives type here, so setData has to be called before this fragment
        // is initialised.
        getViewDataBinding().setType(type);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).setName(name);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).setAreaType(areaType);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).clear.setOnClickListener(this);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).save.setOnClickListener(this);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).testLineSwitch.setOnClickListener(this);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).directionSwitch.setOnClickListener(this);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).areaType.setOnClickListener(this);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).regionalSelect.setOnClickListener(this);
        // Without a device bean no video helper is created, and onDestroyView then skips stop and
        // release.
        if (infoBean != null) {
            simpleVideoPlayHelper = new SmartLinkVideoPlayHelper(mActivity);
            simpleVideoPlayHelper.setTextureView(((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play);
            simpleVideoPlayHelper.setIotid(infoBean.deviceId);
            simpleVideoPlayHelper.videoPrepare();
            simpleVideoPlayHelper.startVideo();
        }
        // Type-specific layout must be adjusted before the area arrives.
        resetPrecautionsTitle();
        // Requests the area configuration for this region type and device from the view model.
        baseViewModel.getArea(type, infoBean);
        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // One drag is handled as a DOWN that records the start and grabs a vertex, MOVEs
                // that edit the bean and redraw, and an UP that applies the final position and
                // then resets the per-drag state.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getX();
                        downY = event.getY();
                        // Motion detect paints grid cells, so it snapshots the grid instead of
                        // looking for a vertex under the finger.
                        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect)
                            copyMotiondetect();
                        else
                            downPorint();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        String msg = "ACTION_MOVE" + event.getX() + "***" + event.getY()
                                + "     " + ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth() + "*"
                                + ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();
                        // Every move passes the original down point together with the current one.
                        // For motion detect, the painted rectangle therefore always spans from the
                        // first cell touched.
                        moveDraw(downX, downY, event.getX(), event.getY());
                        break;
                    case MotionEvent.ACTION_UP:
                        // The release position is applied as a last move before the start point is
                        // cleared.
                        moveDraw(downX, downY, event.getX(), event.getY());
                        downX = 0;
                        downY = 0;
                        // Only motion detect and video hide reset per-drag state here. For the
                        // other types, downPorint keeps its value until the next ACTION_DOWN
                        // overwrites it.
                        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect)
                            moveUpMotiondetect();
                        else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide)
                            moveUpVideohide();
                        break;
                }
                // Returning true consumes ACTION_DOWN, which is what makes Android deliver the
                // following MOVE and UP events to this listener.
                return true;
            }
        });

    }

    /**
     * A child fragment in R.id.fl, the selection popup, is closed first, and the back press is
     * reported as consumed. Only with no popup is it passed on.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fl = getFragment(R.id.fl);
        if(fl != null) {
            removeNoAnimFragment(fl);
            return true;
        }
        return false;
    }

    /**
     * Video is stopped and released and the bus registration removed before the base class tears
     * down the view.
     */
    @Override
    public void onDestroyView() {
        if (simpleVideoPlayHelper != null) {
            simpleVideoPlayHelper.stop();
            simpleVideoPlayHelper.release();
        }
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View view) {

    }

    /**
     * clear, save and the two switches act immediately. area_type and regional_select only set a
     * popup id and title, which open the selection list after the switch.
     */
    @Override
    public void onSingleClick(View view) {
        String title = null;
        int id = -1;
        switch (view.getId()) {
            case R.id.back:
                mActivity.onBackPressed();
                break;
            case R.id.clear:
                clear();
                break;
            case R.id.save:
                save();
                break;
            case R.id.test_line_switch:
                if(mSmartLinkAreaBean != null) {
                    SmartLinkDetectAreaBean detectAreaForSN = mSmartLinkAreaBean.getDetectAreaForSN(name.get());
                    Integer detectLine = detectAreaForSN.getDetectLine();
                    if(detectLine + 1 <= areaType.get())
                        detectAreaForSN.setDetectLine(detectLine + 1);
                    else
                        detectAreaForSN.setDetectLine(1);
                    drawing(name.get());
                }
                break;
            case R.id.direction_switch:
                if(mSmartLinkAreaForTraverseDetectBean != null) {
                    // Reverses the wire direction by swapping A and B in place, and only when both
                    // coordinates of A lie in 0..1. For example, A (0.2, 0.3) and B (0.8, 0.7)
                    // become A (0.8, 0.7) and B (0.2, 0.3). Otherwise a toast is shown and nothing
                    // changes.
                    SmartLinkAreaForTraverseDetectBean.DetectLine detectLineForSN = mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get());
                    List<Float> pointA = detectLineForSN.getPointA();
                    if(pointA != null && !(pointA.get(0) > 1) && !(pointA.get(0) < 0)
                            && !(pointA.get(1) > 1) && !(pointA.get(1) < 0)) {
                        // A's values are saved before A is overwritten with B's, so B can receive
                        // the original A.
                        float x = pointA.get(0);
                        float y = pointA.get(1);
                        List<Float> pointB = detectLineForSN.getPointB();
                        pointA.set(0, pointB.get(0));
                        pointA.set(1, pointB.get(1));
                        pointB.set(0, x);
                        pointB.set(1, y);
                        drawing(name.get());
                    } else {
                        ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.can_not_switch_direction));
                    }
                }
                break;
            case R.id.area_type:
                title = mActivity.getResources().getString(R.string.smart_string_areatype);
                id = R.id.area_type;
                break;
            case R.id.regional_select:
                id = R.id.regional_select;
                title = SmartLinkRegionalSetUtil.regionalName(type);
                break;
            default:

                break;
        }
        // id stays -1 for every button that does not open a popup.
        if(id != -1) {
            creatStandardTypeSelectFragment(id, title);
        }

    }

    /**
     * ObservableField.set only notifies when the stored reference differs, so notifyChange forces
     * bound views to refresh even when the same Integer is set again.
     */
    public void setName(Integer name) {
        this.name.set(name);
        this.name.notifyChange();
    }

    /**
     * The notifyChange call is there for the same reason as in setName: it refreshes bound views
     * even when the value is unchanged.
     */
    public void setAreaType(Integer areaType) {
        this.areaType.set(areaType);
        this.areaType.notifyChange();
    }


    /**
     * Must be called before the fragment is initialised, because init reads both values.
     */
    public void setData(DeviceInfoBean bean, DevcieBaseInfoFragmentHelp.BaesType baseType) {
        type = baseType;
        infoBean = bean;
    }

    /**
     * Builds a request with "Method" 2, "AlarmType" from getAlarmType, and the current bean's JSON
     * under a type-specific key. A detect wire, for example, gives Method 2, AlarmType 4 and
     * TraverseDetect with the line bean. The five polygon types all serialise mSmartLinkAreaBean
     * under different keys. If anything throws while the request is built, the exception is caught
     * and setSave is not reached.
     */
    private void save() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("Method", 2);
            jsonObject.put("AlarmType", getAlarmType(type));
            if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
                jsonObject.put("PersonDetect", mSmartLinkAreaForPersonDetectBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide) {
                jsonObject.put("VideoHide", mSmartLinkAreaForVideoHideBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect) {
                jsonObject.put("MotionDetect", mSmartLinkAreaForMotionDetectBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion) {
                jsonObject.put("RegionalInvasion", mSmartLinkAreaBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying) {
                jsonObject.put("PersonStaying", mSmartLinkAreaBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent) {
                jsonObject.put("PersonAbsent", mSmartLinkAreaBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation) {
                jsonObject.put("ParkingViolation", mSmartLinkAreaBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
                jsonObject.put("VehicleRetrograde", mSmartLinkAreaBean.toJSONObject());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                jsonObject.put("TraverseDetect", mSmartLinkAreaForTraverseDetectBean.toJSONObject());
            }

            baseViewModel.setSave(infoBean, jsonObject);
        } catch (Exception e) {}
    }

    /**
     * Maps the region type to the numeric alarm type sent with save, 2 to 9 for the listed types.
     * Motion detect, any unlisted type, and null all fall through to 1.
     */
    public int getAlarmType(DevcieBaseInfoFragmentHelp.BaesType type) {
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide)
            return 2;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion)
            return 3;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire)
            return 4;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying)
            return 5;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent)
            return 6;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation)
            return 7;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde)
            return 8;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect)
            return 9;
        return 1;
    }

    /**
     * Re-anchors the precautions title below the video, the direction row or the test-line row,
     * depending on which controls the type shows. Other types keep the constraint set in the
     * layout.
     */
    private void resetPrecautionsTitle() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getViewDataBinding().precautionsTitle.getLayoutParams();
        if (type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
            layoutParams.topToBottom = R.id.video;
        } else if (type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
            layoutParams.topToBottom = R.id.direction;
        } else if (type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
            layoutParams.topToBottom = R.id.test_line;
        }
        getViewDataBinding().precautionsTitle.setLayoutParams(layoutParams);
    }

    /**
     * Builds and shows the option list for one of the two popups. For regional_select it lists "1"
     * up to the supported region or line count, which is 1 for types without such a count. The
     * initial index is name - 1, so count 3 with name 2 gives "1", "2", "3" at index 1, and index
     * stays -1 when name is outside the list. For area_type it lists shapes from triangle up to
     * the supported vertex count, 3 by default. In that case the index is areaType - 3.
     */
    private void creatStandardTypeSelectFragment(int id, String string) {
        ArrayList<String> arrayList = new ArrayList<>();
        int index = -1;
        if(id == R.id.regional_select) {
            int count = 1;
            if (type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
                // For polygon types the popup is not shown until the area bean has loaded, because
                // the count comes from it. This also ensures typeSelectResult finds that bean
                // non-null.
                if(mSmartLinkAreaBean == null)
                    return;
                count = mSmartLinkAreaBean.getSupportRegionNum();
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                if(mSmartLinkAreaForTraverseDetectBean == null)
                    return;
                count = mSmartLinkAreaForTraverseDetectBean.getSupportLineNum();
            }
            for (int i = 1; i <= count; i++) {
                arrayList.add("" + i);
                if(i == name.get())
                    index = i - 1;
            }
        } else if(id == R.id.area_type) {
            int t = 3;
            if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
                if (mSmartLinkAreaBean == null)
                    return;
                t = mSmartLinkAreaBean.getSupportPointNum();
            }

            // Each threshold adds one more shape, so t = 5 offers triangle, quadrilateral and
            // pentagon at positions 0 to 2.
            if(t >= 3)
                arrayList.add(SeeApplication.getResourcesContext().getString(R.string.triangle));
            if(t >= 4)
                arrayList.add(SeeApplication.getResourcesContext().getString(R.string.quadrilateral));
            if(t >= 5)
                arrayList.add(SeeApplication.getResourcesContext().getString(R.string.pentagon));
            if(t >= 6)
                arrayList.add(SeeApplication.getResourcesContext().getString(R.string.hexagon));
            index = areaType.get() - 3;
        }
        // A fresh selection fragment is created per call and placed into R.id.fl with slide-down
        // animations. Because this is passed to initData, the choice comes back through
        // typeSelectResult.
        standardTypeSelectFragment = new StandardTypeSelectFragment();
        if (!FragmentCheckUtil.fragmentIsAdd(standardTypeSelectFragment)) {
            standardTypeSelectFragment.initData(id, string, "", arrayList, index, this);
            addFragment(standardTypeSelectFragment, R.id.fl, "StandardTypeSelectFragment", R.anim.slide_down_in, R.anim.slide_down_out);
        }
    }

    /**
     * Applies a popup choice. For a region choice, the value text becomes the selected number,
     * e.g. "2" gives 2, and the vertex count is taken from that region when the polygon bean holds
     * it; polygon and wire types then redraw. For a shape choice, position + 3 is the new vertex
     * count (position 0 means a triangle). The selected polygon is then reset to that count and
     * drawn directly.
     */
    @Override
    public void typeSelectResult(int id, int position, String value) {
        if(id == R.id.regional_select) {
            setName(Integer.parseInt(value));
            if(mSmartLinkAreaBean != null && mSmartLinkAreaBean.getDetectAreaForSN(name.get()) != null)
                setAreaType(mSmartLinkAreaBean.getDetectAreaForSN(name.get()).getPoint().size());
            if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                drawing(name.get());
            }
        } else if(id == R.id.area_type) {
            setAreaType(position + 3);
            if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
                // The bean's clear receives the new vertex count, so the selected region is
                // rebuilt to that many points before being drawn.
                mSmartLinkAreaBean.clear(name.get(), type, areaType.get());
                LinkedList<LineBean> list = SmartDrawHelp.drawPorint(mSmartLinkAreaBean.getDetectAreaForSN(name.get()),
                        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
                drawReset(list);
            }
        }
    }

    /**
     * Resets the current region through its bean's clear, rebuilds the line list from the reset
     * values and pushes it to the view. Person detect stops when the selected area is missing, and
     * unlisted types stop without drawing. Exceptions are caught, so a missing bean ends the call
     * without a redraw.
     */
    private void clear() {
        try {
            LinkedList<LineBean> list = null;
            if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect) {
                mSmartLinkAreaForMotionDetectBean.clear();
                list = SmartDrawHelp.drawMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide) {
                mSmartLinkAreaForVideoHideBean.clear();
                Float x = mSmartLinkAreaForVideoHideBean.getX();
                Float y = mSmartLinkAreaForVideoHideBean.getY();
                Float w = mSmartLinkAreaForVideoHideBean.getW();
                Float h = mSmartLinkAreaForVideoHideBean.getH();
                list = SmartDrawHelp.drawRectangleXYWH(x, y, w, h);
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
                mSmartLinkAreaForPersonDetectBean.clear();
                SmartLinkAreaForPersonDetectBean.Area detectAreaForSN = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name.get());
                if(detectAreaForSN == null)
                    return;
                list = SmartDrawHelp.drawRectangleXYWH(detectAreaForSN.getX(), detectAreaForSN.getY(), detectAreaForSN.getW(), detectAreaForSN.getH());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                    || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
                mSmartLinkAreaBean.clear(name.get(), type, areaType.get());
                list = SmartDrawHelp.drawPorint(mSmartLinkAreaBean.getDetectAreaForSN(name.get()),
                        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
            } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
                mSmartLinkAreaForTraverseDetectBean.clear(name.get());
                list = SmartDrawHelp.drawDetectwire(mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get()),
                        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                        ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
            } else
                return;
            drawReset(list);
        } catch (Exception e) {}
    }

    /**
     * Replaces the lines shown on the overlay and asks it to render again. Every redraw path in
     * this fragment ends here.
     */
    private void drawReset(LinkedList<LineBean> list) {
        getViewDataBinding().play.getRectView().setDrawData(list);
        getViewDataBinding().play.getRectView().requestRender();
    }

    /**
     * Redraws the stored region for the given number from the current bean without changing it.
     * Polygon and wire drawing also receive the overlay's pixel size, while rectangles and the
     * motion grid are drawn from the bean's values alone.
     */
    private void drawing(int name) {
        LinkedList<LineBean> list = null;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect) {
            list = SmartDrawHelp.drawMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide) {
            list = SmartDrawHelp.drawRectangleXYWH(mSmartLinkAreaForVideoHideBean.getX(), mSmartLinkAreaForVideoHideBean.getY(),
                    mSmartLinkAreaForVideoHideBean.getW(), mSmartLinkAreaForVideoHideBean.getH());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
            // A person-detect bean with no areas gets areas created first, so the lookup by number
            // has something to return.
            if(mSmartLinkAreaForPersonDetectBean.getDetectAreaBean() == null || mSmartLinkAreaForPersonDetectBean.getDetectAreaBean().size() <= 0)
                mSmartLinkAreaForPersonDetectBean.creatDetectAreaBean();
            SmartLinkAreaForPersonDetectBean.Area area = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name);
            list = SmartDrawHelp.drawRectangleXYWH(area.getX(), area.getY(), area.getW(), area.getH());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
            list = SmartDrawHelp.drawPorint(mSmartLinkAreaBean.getDetectAreaForSN(name),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
            list = SmartDrawHelp.drawDetectwire(mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
        } else
            return;
        drawReset(list);
    }

    /**
     * Copies the current motion grid so a drag can be computed against the state it started from.
     * It stays null while the motion bean has not loaded.
     */
    private void copyMotiondetect() {
        copyMotiondetect = mSmartLinkAreaForMotionDetectBean == null ? null : SmartDrawHelp.copyMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
    }

    /**
     * Identifies which vertex a drag holds. For rectangles, ONE to FOUR are (x, y), (x + w, y), (x
     * + w, y + h) and (x, y + h). For lines, ONE and TWO are the two endpoints. For polygons, each
     * constant is the point at index ordinal(), up to six points.
     */
    enum DownPorint {
        PORINT_ONE,
        PORINT_TWO,
        PORINT_THREE,
        PORINT_FOUR,
        PORINT_FIVE,
        PORINT_SIX,
    }

    /**
     * Converts the touch to 0..1 by dividing by the overlay size. It reports an endpoint when both
     * axis differences are at most 0.05, i.e. 5% of width and of height. With a 1000 x 500 view, a
     * touch at (210, 160) becomes (0.21, 0.32) and grabs an endpoint at (0.2, 0.3). When both
     * endpoints are in reach, the first one wins, and null means neither is close enough.
     */
    private DownPorint getLineDownPorint(SmartLinkAreaForTraverseDetectBean.DetectLine detectLineForSN, float x, float y) {
        float enX = x / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        float enY = y / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();
        if(Math.abs(detectLineForSN.getPoint().get(0).get(0) - enX) <= 0.05 && Math.abs(detectLineForSN.getPoint().get(0).get(1) - enY) <= 0.05) {
            return DownPorint.PORINT_ONE;
        } else if(Math.abs(detectLineForSN.getPoint().get(1).get(0) - enX) <= 0.05 && Math.abs(detectLineForSN.getPoint().get(1).get(1) - enY) <= 0.05) {
            return DownPorint.PORINT_TWO;
        } else
            return null;
    }

    /**
     * Tests the four corners of the person area in the order ONE to FOUR with the same 0.05 reach.
     * The first corner in reach wins, and null is returned when none is.
     */
    private DownPorint getXYWHDownPorint(SmartLinkAreaForPersonDetectBean.Area detectAreaForSN, float x, float y) {
        float enX = x / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        float enY = y / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();
        if(Math.abs(detectAreaForSN.getX() - enX) <= 0.05 && Math.abs(detectAreaForSN.getY() - enY) <= 0.05) {
            return DownPorint.PORINT_ONE;
        } else if(Math.abs(detectAreaForSN.getX() + detectAreaForSN.getW() - enX) <= 0.05 && Math.abs(detectAreaForSN.getY() - enY) <= 0.05) {
            return DownPorint.PORINT_TWO;
        } else if(Math.abs(detectAreaForSN.getX() + detectAreaForSN.getW() - enX) <= 0.05 && Math.abs(detectAreaForSN.getY() + detectAreaForSN.getH() - enY) <= 0.05) {
            return DownPorint.PORINT_THREE;
        } else if(Math.abs(detectAreaForSN.getX() - enX) <= 0.05 && Math.abs(detectAreaForSN.getY() + detectAreaForSN.getH() - enY) <= 0.05) {
            return DownPorint.PORINT_FOUR;
        } else
            return null;
    }

    /**
     * Same corner test as the person-area version, applied to the video-hide rectangle.
     */
    private DownPorint getXYWHDownPorint(SmartLinkAreaForVideoHideBean mSmartLinkAreaForVideoHideBean, float x, float y) {
        float enX = x / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        float enY = y / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();
        if(Math.abs(mSmartLinkAreaForVideoHideBean.getX() - enX) <= 0.05 && Math.abs(mSmartLinkAreaForVideoHideBean.getY() - enY) <= 0.05) {
            return DownPorint.PORINT_ONE;
        } else if(Math.abs(mSmartLinkAreaForVideoHideBean.getX() + mSmartLinkAreaForVideoHideBean.getW() - enX) <= 0.05 && Math.abs(mSmartLinkAreaForVideoHideBean.getY() - enY) <= 0.05) {
            return DownPorint.PORINT_TWO;
        } else if(Math.abs(mSmartLinkAreaForVideoHideBean.getX() + mSmartLinkAreaForVideoHideBean.getW() - enX) <= 0.05 && Math.abs(mSmartLinkAreaForVideoHideBean.getY() + mSmartLinkAreaForVideoHideBean.getH() - enY) <= 0.05) {
            return DownPorint.PORINT_THREE;
        } else if(Math.abs(mSmartLinkAreaForVideoHideBean.getX() - enX) <= 0.05 && Math.abs(mSmartLinkAreaForVideoHideBean.getY() + mSmartLinkAreaForVideoHideBean.getH() - enY) <= 0.05) {
            return DownPorint.PORINT_FOUR;
        } else
            return null;
    }

    /**
     * Checks every polygon point with the 0.05 reach, without stopping at the first match. When
     * several points are in reach, the highest index wins. Indices beyond 5 have no case and are
     * never selected.
     */
    private DownPorint getPorintDownPorint(SmartLinkDetectAreaBean detectAreaForSN, float x, float y) {
        float enX = x / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        float enY = y / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();
        DownPorint downPorint = null;
        for(int i = 0; i < detectAreaForSN.getPoint().size(); i++) {
            if(Math.abs(detectAreaForSN.getPoint().get(i).get(0) - enX) <= 0.05 && Math.abs(detectAreaForSN.getPoint().get(i).get(1) - enY) <= 0.05) {
                switch (i) {
                    case 0:
                        downPorint = DownPorint.PORINT_ONE;
                        break;
                    case 1:
                        downPorint = DownPorint.PORINT_TWO;
                        break;
                    case 2:
                        downPorint = DownPorint.PORINT_THREE;
                        break;
                    case 3:
                        downPorint = DownPorint.PORINT_FOUR;
                        break;
                    case 4:
                        downPorint = DownPorint.PORINT_FIVE;
                        break;
                    case 5:
                        downPorint = DownPorint.PORINT_SIX;
                        break;
                }
            }
        }
        return downPorint;
    }

    /**
     * Chooses the grabbed vertex for the current type from the down point. When the bean or the
     * selected region or line is missing it returns early, so downPorint keeps whatever value it
     * already had. Motion detect is never routed here.
     */
    private void downPorint() {
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide) {
            downPorint = mSmartLinkAreaForVideoHideBean == null ? null : getXYWHDownPorint(mSmartLinkAreaForVideoHideBean, downX, downY);
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
            SmartLinkDetectAreaBean smartLinkDetectAreaBean = mSmartLinkAreaBean == null ? null : mSmartLinkAreaBean.getDetectAreaForSN(name.get());
            if(smartLinkDetectAreaBean == null)
                return;
            downPorint = getPorintDownPorint(smartLinkDetectAreaBean, downX, downY);
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
            SmartLinkAreaForPersonDetectBean.Area detectAreaForSN = mSmartLinkAreaForPersonDetectBean == null ? null : mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name.get());
            if(detectAreaForSN == null)
                return;
            downPorint = getXYWHDownPorint(detectAreaForSN, downX, downY);
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
            SmartLinkAreaForTraverseDetectBean.DetectLine detectLine = mSmartLinkAreaForTraverseDetectBean == null ? null : mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get());
            if(detectLine == null)
                return;
            downPorint = getLineDownPorint(detectLine, downX, downY);
        }
    }

    /**
     * Applies one drag step. The current point is first clamped to the overlay, so x = -15 becomes
     * 0 and x = 1100 on a 1000-wide view becomes 1000. The step then edits the current type's bean
     * and redraws only when that bean reports a change. x and y are the unclamped down point,
     * which only motion detect uses.
     */
    private void moveDraw(float x, float y, float enX, float enY) {
        if(enX < 0)
            enX = 0;
        else if(enX > ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth())
            enX = ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        if(enY < 0)
            enY = 0;
        else if(enY > ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight())
            enY = ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();
        LinkedList<LineBean> list = null;
        if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_motiondetect) {
            // Both the down point and the current point are turned into grid cells, and the
            // rectangle between them is painted.
            int[] startPorintRectangle = getPorintRectangle(x, y);
            int[] endPorintRectangle = getPorintRectangle(enX, enY);
            boolean isChange = changeMotiondetect(startPorintRectangle, endPorintRectangle);
            if(!isChange)
                return;
            list = SmartDrawHelp.drawMotiondetect(mSmartLinkAreaForMotionDetectBean.getList());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_videohide) {
            // With nothing grabbed at ACTION_DOWN, the drag leaves the rectangle alone.
            if(downPorint == null)
                return;
            boolean isChange = moveVideoHide(enX, enY, mSmartLinkAreaForVideoHideBean);
            if(!isChange)
                return;
            list = SmartDrawHelp.drawRectangleXYWH(mSmartLinkAreaForVideoHideBean.getX(), mSmartLinkAreaForVideoHideBean.getY(),
                    mSmartLinkAreaForVideoHideBean.getW(), mSmartLinkAreaForVideoHideBean.getH());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_persondetect) {
            if(downPorint == null)
                return;
            SmartLinkAreaForPersonDetectBean.Area detectAreaForSN = mSmartLinkAreaForPersonDetectBean.getDetectAreaForSN(name.get());
            if(detectAreaForSN == null)
                return;
            boolean isChange = movePersonDetect(enX, enY, detectAreaForSN);
            if(!isChange)
                return;
            list = SmartDrawHelp.drawRectangleXYWH(detectAreaForSN.getX(), detectAreaForSN.getY(),
                    detectAreaForSN.getW(), detectAreaForSN.getH());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_regionalinvasion
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_personstaying
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectabsent
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_parkingviolation
                || type == DevcieBaseInfoFragmentHelp.BaesType.smart_retrograde) {
            if(downPorint == null)
                return;
            boolean isChange = movePorint(enX, enY, mSmartLinkAreaBean);
            if(!isChange)
                return;
            // The region is looked up again for drawing after movePorint has already edited it in
            // place.
            SmartLinkDetectAreaBean smartLinkDetectAreaBean = mSmartLinkAreaBean.getDetectAreaForSN(name.get());
            if(smartLinkDetectAreaBean == null)
                return;
            list = SmartDrawHelp.drawPorint(smartLinkDetectAreaBean,
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
        } else if(type == DevcieBaseInfoFragmentHelp.BaesType.smart_detectwire) {
            if(downPorint == null)
                return;
            boolean isChange = moveLinePorint(enX, enY, mSmartLinkAreaForTraverseDetectBean);
            if(!isChange)
                return;
            list = SmartDrawHelp.drawDetectwire(mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get()),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
        } else
            return;
        drawReset(list);
    }

    // Maps a view position to a cell of the motion-detection grid: [row (of 22), column (of 18)]
    private int[] getPorintRectangle(float x, float y) {
        int[] porint = new int[]{-1, -1};
        // Scales the position to 18 columns across and 22 rows down and truncates. On a 900-wide
        // view, x = 450 gives 18 × 0.5 = 9, so column 9.
        porint[1] = (int) (18 * (x / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth()));
        porint[0] = (int) (22 * (y / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight()));
        return porint;
    }


    /**
     * Orders the two cells into a rectangle, where the x values hold rows (index 0) and the y
     * values hold columns (index 1). Start [5, 10] and end [2, 4] give startx 2, endx 5, starty 4,
     * endy 10. The grid is updated together with the previous rectangle and the drag snapshot, and
     * the new rectangle then becomes the previous one. It returns false only when the bean is
     * missing or a cell is -1.
     */
    private boolean changeMotiondetect(int[] startPorintRectangle, int[] endPorintRectangle) {
        if(mSmartLinkAreaForMotionDetectBean == null
                || startPorintRectangle[0] == -1
                || startPorintRectangle[1] == -1
                || endPorintRectangle[0] == -1
                || endPorintRectangle[1] == -1)
            return false;
        int startx, endx, starty, endy;
        if(startPorintRectangle[0] < endPorintRectangle[0]) {
            startx = startPorintRectangle[0];
            endx = endPorintRectangle[0];
        } else {
            endx = startPorintRectangle[0];
            startx = endPorintRectangle[0];
        }

        if(startPorintRectangle[1] < endPorintRectangle[1]) {
            starty = startPorintRectangle[1];
            endy = endPorintRectangle[1];
        } else {
            endy = startPorintRectangle[1];
            starty = endPorintRectangle[1];
        }

        SmartDrawHelp.calculateMoveMotiondetect(mSmartLinkAreaForMotionDetectBean.getList(),
                startx, starty, endx, endy, lastStartx, lastStarty, lastEndx, lastEndy, copyMotiondetect);

        lastStartx = startx;
        lastStarty = starty;
        lastEndx = endx;
        lastEndy = endy;
        return true;
    }

    /**
     * Ends a motion-detect drag by forgetting the previous rectangle and the snapshot, so the next
     * drag starts from the grid as it then stands.
     */
    private void moveUpMotiondetect() {
        lastStartx = -1;
        lastStarty = -1;
        lastEndx = -1;
        lastEndy = -1;
        copyMotiondetect = null;
    }

    /**
     * Ends a video-hide drag by dropping the grabbed corner and calling the bean's resetPorint.
     */
    private void moveUpVideohide() {
        downPorint = null;
        if(mSmartLinkAreaForVideoHideBean != null)
            mSmartLinkAreaForVideoHideBean.resetPorint();
    }

    /**
     * Moves the grabbed corner to the normalized touch point while the opposite corner stays where
     * it was. For ONE, with x = 0.2 and w = 0.5 (right edge at 0.7), a drag to 0.1 sets w = 0.6
     * and x = 0.1, leaving the right edge at 0.7. Width and height are computed from the old x and
     * y, so they must be set before x and y change. It returns false when no corner is grabbed.
     */
    private boolean moveVideoHide(float enX, float enY, SmartLinkAreaForVideoHideBean mSmartLinkAreaForVideoHideBean) {
        enX = enX / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        enY = enY / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();

        if(downPorint == DownPorint.PORINT_ONE) {
            mSmartLinkAreaForVideoHideBean.setW(mSmartLinkAreaForVideoHideBean.getW() + (mSmartLinkAreaForVideoHideBean.getX() - enX));
            mSmartLinkAreaForVideoHideBean.setH(mSmartLinkAreaForVideoHideBean.getH() + (mSmartLinkAreaForVideoHideBean.getY() - enY));
            mSmartLinkAreaForVideoHideBean.setX(enX);
            mSmartLinkAreaForVideoHideBean.setY(enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_TWO) {
            // For the top-right corner, w is set so that x + w equals the touch x, and the top
            // edge moves to the touch y, which means h grows by the distance moved up.
            mSmartLinkAreaForVideoHideBean.setW(mSmartLinkAreaForVideoHideBean.getW() + (enX - (mSmartLinkAreaForVideoHideBean.getX() + mSmartLinkAreaForVideoHideBean.getW())));
            mSmartLinkAreaForVideoHideBean.setH(mSmartLinkAreaForVideoHideBean.getH() + (mSmartLinkAreaForVideoHideBean.getY() - enY));
            mSmartLinkAreaForVideoHideBean.setY(enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_THREE) {
            // For the bottom-right corner, only w and h change, so x + w and y + h land on the
            // touch point.
            mSmartLinkAreaForVideoHideBean.setW(mSmartLinkAreaForVideoHideBean.getW() + (enX - (mSmartLinkAreaForVideoHideBean.getX() + mSmartLinkAreaForVideoHideBean.getW())));
            mSmartLinkAreaForVideoHideBean.setH(mSmartLinkAreaForVideoHideBean.getH() + (enY - (mSmartLinkAreaForVideoHideBean.getY() + mSmartLinkAreaForVideoHideBean.getH())));
            return true;
        } else if(downPorint == DownPorint.PORINT_FOUR) {
            // For the bottom-left corner, the left edge moves to the touch x, and h is set so that
            // y + h equals the touch y.
            mSmartLinkAreaForVideoHideBean.setW(mSmartLinkAreaForVideoHideBean.getW() + (mSmartLinkAreaForVideoHideBean.getX() - enX));
            mSmartLinkAreaForVideoHideBean.setH(mSmartLinkAreaForVideoHideBean.getH() + (enY - (mSmartLinkAreaForVideoHideBean.getY() + mSmartLinkAreaForVideoHideBean.getH())));
            mSmartLinkAreaForVideoHideBean.setX(enX);
            return true;
        }
        return false;
    }

    /**
     * Uses the same corner-drag rules as moveVideoHide, applied to the selected person area. The
     * width and height are likewise adjusted from the old position before x and y are overwritten.
     */
    private boolean movePersonDetect(float enX, float enY, SmartLinkAreaForPersonDetectBean.Area detectAreaForSN) {
        enX = enX / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        enY = enY / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();

        if(downPorint == DownPorint.PORINT_ONE) {
            detectAreaForSN.setW(detectAreaForSN.getW() + (detectAreaForSN.getX() - enX));
            detectAreaForSN.setH(detectAreaForSN.getH() + (detectAreaForSN.getY() - enY));
            detectAreaForSN.setX(enX);
            detectAreaForSN.setY(enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_TWO) {
            detectAreaForSN.setW(detectAreaForSN.getW() + (enX - (detectAreaForSN.getX() + detectAreaForSN.getW())));
            detectAreaForSN.setH(detectAreaForSN.getH() + (detectAreaForSN.getY() - enY));
            detectAreaForSN.setY(enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_THREE) {
            detectAreaForSN.setW(detectAreaForSN.getW() + (enX - (detectAreaForSN.getX() + detectAreaForSN.getW())));
            detectAreaForSN.setH(detectAreaForSN.getH() + (enY - (detectAreaForSN.getY() + detectAreaForSN.getH())));
            return true;
        } else if(downPorint == DownPorint.PORINT_FOUR) {
            detectAreaForSN.setW(detectAreaForSN.getW() + (detectAreaForSN.getX() - enX));
            detectAreaForSN.setH(detectAreaForSN.getH() + (enY - (detectAreaForSN.getY() + detectAreaForSN.getH())));
            detectAreaForSN.setX(enX);
            return true;
        }
        return false;
    }

    /**
     * Replaces the grabbed polygon vertex, the point at index ordinal(), with the normalized touch
     * position. It returns false when the selected region is missing or no vertex is grabbed.
     */
    private boolean movePorint(float enX, float enY, SmartLinkAreaBean detectAreaForSN) {
        enX = enX / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        enY = enY / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();

        SmartLinkDetectAreaBean detectAreaForSN1 = detectAreaForSN.getDetectAreaForSN(name.get());
        if (detectAreaForSN1 == null)
            return false;
        if(downPorint == DownPorint.PORINT_ONE) {
            detectAreaForSN1.getPoint().get(0).set(0, enX);
            detectAreaForSN1.getPoint().get(0).set(1, enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_TWO) {
            detectAreaForSN1.getPoint().get(1).set(0, enX);
            detectAreaForSN1.getPoint().get(1).set(1, enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_THREE) {
            detectAreaForSN1.getPoint().get(2).set(0, enX);
            detectAreaForSN1.getPoint().get(2).set(1, enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_FOUR) {
            detectAreaForSN1.getPoint().get(3).set(0, enX);
            detectAreaForSN1.getPoint().get(3).set(1, enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_FIVE) {
            detectAreaForSN1.getPoint().get(4).set(0, enX);
            detectAreaForSN1.getPoint().get(4).set(1, enY);
            return true;
        } else if(downPorint == DownPorint.PORINT_SIX) {
            detectAreaForSN1.getPoint().get(5).set(0, enX);
            detectAreaForSN1.getPoint().get(5).set(1, enY);
            return true;
        }
        return false;
    }

    /**
     * Moves the grabbed wire endpoint in place to the normalized touch position. It then calls
     * resetB for the selected line with the overlay's pixel size, through the fragment's field
     * rather than the parameter; moveDraw passes that same field, so both refer to one bean. It
     * returns false when the line is missing or no endpoint is grabbed.
     */
    private boolean moveLinePorint(float enX, float enY, SmartLinkAreaForTraverseDetectBean mSmartLinkAreaForTraverseDetectBean) {
        enX = enX / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth();
        enY = enY / ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight();

        SmartLinkAreaForTraverseDetectBean.DetectLine detectLineForSN = mSmartLinkAreaForTraverseDetectBean.getDetectLineForSN(name.get());
        if(detectLineForSN != null) {
            List<List<Float>> point = detectLineForSN.getPoint();
            List<Float> porints = null;
            if(downPorint == DownPorint.PORINT_ONE) {
                porints = point.get(0);
            } else if(downPorint == DownPorint.PORINT_TWO) {
                porints = point.get(1);
            } else {
                return false;
            }
            porints.set(0, enX);
            porints.set(1, enY);
            this.mSmartLinkAreaForTraverseDetectBean.resetB(name.get(),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getWidth(),
                    ((SmartLinkRegionalSetLayoutBinding)getViewDataBinding()).play.getRectView().getHeight());
            return true;
        }
        return false;
    }
}
