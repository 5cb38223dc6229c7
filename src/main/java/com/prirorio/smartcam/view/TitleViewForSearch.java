package com.prirorio.smartcam.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ObservableField;

import com.prirorio.smartcam.databinding.TitleViewDeviceI8hLayoutBinding;
import com.prirorio.smartcam.databinding.TitleViewDeviceLayoutBinding;

/**
 * Device-list title bar that switches between the title row and a search box. On the LAN
 * (com.i8h) screens it uses the LAN variant of the layout. Taps reach the TitleClick with the
 * ids of the layout (dropdown, cancle, clear, search_device, add_device, ...).
 */
public class TitleViewForSearch extends FrameLayout {

    public interface TitleClick extends View.OnClickListener {
    }

    private final ObservableField<Boolean> isSearch = new ObservableField<>(false);
    private final ObservableField<Boolean> dropDown = new ObservableField<>(false);
    private final ObservableField<Boolean> type = new ObservableField<>(true);
    private final ObservableField<String> search = new ObservableField<>("");
    private final EditText searchEdit;
    private final View addDevice;
    private final View[] clickViews;
    // The device list's own buttons (P2P/IP switch, QR scan, add).
    private View[] deviceViews = new View[0];

    public TitleViewForSearch(Context context) {
        this(context, null);
    }

    public TitleViewForSearch(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleViewForSearch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        if (isLanScreen(context)) {
            TitleViewDeviceI8hLayoutBinding binding = TitleViewDeviceI8hLayoutBinding.inflate(inflater, this, true);
            binding.setIsSearch(isSearch);
            binding.setSearch(search);
            binding.setType(type);
            searchEdit = binding.search;
            addDevice = binding.addDevice;
            clickViews = new View[]{binding.cancle, binding.clear, binding.searchDevice, binding.addDevice,
                    binding.toP2p, binding.p2pModel};
        } else {
            TitleViewDeviceLayoutBinding binding = TitleViewDeviceLayoutBinding.inflate(inflater, this, true);
            binding.setIsSearch(isSearch);
            binding.setSearch(search);
            binding.setType(type);
            binding.setDropDown(dropDown);
            searchEdit = binding.search;
            addDevice = binding.addDevice;
            clickViews = new View[]{binding.dropdown, binding.cancle, binding.clear, binding.searchDevice,
                    binding.addDevice, binding.sacnQrCode, binding.ipModel, binding.p2pModel};
            deviceViews = new View[]{(View) binding.p2pModel.getParent(), binding.sacnQrCode, binding.addDevice};
        }
    }

    private static boolean isLanScreen(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context != null && context.getClass().getName().startsWith("com.i8h.");
    }

    public void setClick(TitleClick click) {
        for (View view : clickViews) {
            view.setOnClickListener(click);
        }
    }

    /**
     * For a page that only searches (the country page): the device list's own buttons are not
     * shown, in either state of the search.
     */
    public void showSearchOnly() {
        ViewGroup root = (ViewGroup) getChildAt(0);
        for (View view : deviceViews) {
            view.setVisibility(GONE);
            for (int i = 0; i < root.getChildCount(); i++) {
                if (root.getChildAt(i) instanceof Group) {
                    ((Group) root.getChildAt(i)).removeView(view);
                }
            }
        }
    }

    public void setTextWatcher(TextWatcher watcher) {
        searchEdit.addTextChangedListener(watcher);
    }

    public void setEdit(String text) {
        searchEdit.setText(text);
    }

    public String getEdit() {
        return searchEdit.getText().toString();
    }

    public boolean getIsSearch() {
        return Boolean.TRUE.equals(isSearch.get());
    }

    public void changeIsSearch() {
        isSearch.set(!getIsSearch());
    }

    /**
     * true selects the P2P label, false the IP label.
     */
    public void changeType(boolean p2p) {
        type.set(p2p);
    }

    public boolean getDropDown() {
        return Boolean.TRUE.equals(dropDown.get());
    }

    public void changeDropDown() {
        dropDown.set(!getDropDown());
    }

    public void changeDropDown(boolean open) {
        dropDown.set(open);
    }

    public View getAddDevice() {
        return addDevice;
    }
}
