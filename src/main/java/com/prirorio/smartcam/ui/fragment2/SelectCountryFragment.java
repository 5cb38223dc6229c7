/*
 * Lets the user pick a country for the login flow. `init` asks `MainAcitivty` for location
 * permission, and a grant comes back to `handleMessage`, which loads the SDK country list;
 * `onResume` also loads it while `getPermission` is set. `initCountry` puts the list into the
 * adapter, then either detects the country when GPS is on or offers a dialog that opens location
 * settings. Detection runs off the main thread with a 5-second fallback to the locale's country.
 * The choice lives in `mCountry`, bound to the layout, and the complete button hands it with
 * `formType` to a `LoginFragment` parent.
 */
package com.prirorio.smartcam.ui.fragment2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.IoTSmart;
import com.prirorio.smartcam.R;
import com.prirorio.smartcam.adapter.SelectCountryListAdapter;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.SelectCountryLayoutBinding;
import com.prirorio.smartcam.other.SeeApplication;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.FragmentCheckUtil;
import com.prirorio.smartcam.util.LanguageUtil;
import com.prirorio.smartcam.util.ToastUtils;
import com.prirorio.smartcam.util.Utils;
import com.prirorio.smartcam.view.TitleView;
import com.prirorio.smartcam.view.TitleViewForSearch;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectCountryFragment extends BaseFragment<SelectCountryLayoutBinding> implements TitleView.titleClick, SelectCountryListAdapter.ItemClick, TextWatcher, ContextDlogFragment2.Click, TitleViewForSearch.TitleClick, LiveDataBusController.LiveDataBusCallBack, ContextDlogFragment4.Click {
    public static final String TAG = "CountryFragment";
    /**
     * Backup list used when the SDK call fails. `selectTrue(0)` fills it from
     * `Utils.getCountryList`, and `onDestroyView` clears it.
     */
    List<IoTSmart.Country> mLocationList;
    /**
     * Reused buffer for search results, cleared on each text change.
     */
    List<IoTSmart.Country> mList = new ArrayList<>();
    /**
     * Runs on the main looper. `removeCallbacksAndMessages(null)` drops every pending post,
     * including the detection fallback.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The full unfiltered list. It stays null until a list is loaded, and while it is null
     * `afterTextChanged` ignores typing.
     */
    private List<IoTSmart.Country> dataList;
    private SelectCountryListAdapter channelEncodeAdapter;
    private ObservableField<IoTSmart.Country> mCountry;
    private int formType;
    /**
     * Set just before the location settings screen opens, so the next `onResume` checks GPS again.
     */
    private boolean isGotoGps = false;
    /**
     * A single failure dialog is reused. It is added only when it is not already added, so
     * repeated failures do not stack copies.
     */
    private ContextDlogFragment4 getCountry;
    private boolean getPermission;

    /**
     * On failure the backup list is used if present. Otherwise a toast shows the SDK's error
     * values and a flag-0 dialog appears. Confirming that dialog retries and fills the backup
     * list, so a second failure falls back to it.
     */
    private void getCountryList() {
        IoTSmart.getCountryList(new IoTSmart.ICountryListGetCallBack() {
            @Override
            public void onFail(String s, int i, String s1) {
                List<IoTSmart.Country> countryList = mLocationList;
                if (countryList != null) {
                    initCountry(countryList);
                } else {
                    ToastUtils.getToastUtils().showToast(SeeApplication.getResourcesContext(), "onFail s=" + s + "*i=" + i + "*s1=" + s1);
                    creatSureCancleDialog4(mActivity.getResources().getString(R.string.account_get_country_fail), 0);
                }
            }

            @Override
            public void onSucess(List<IoTSmart.Country> countryList) {
                initCountry(countryList);
            }
        });
    }

    /**
     * Replaces `dataList`, which search filtering and every country match in detection read from.
     */
    private void initCountry(List<IoTSmart.Country> countryList) {
        dataList = countryList;
        channelEncodeAdapter.setData(countryList);
        if (Utils.isOPenGPS(mActivity)) {
            setCountry();
        } else {
            creatSureCancleDialog(mActivity.getResources().getString(R.string.opengps), 1);
        }
    }

    /**
     * Sends `MainAcitivty` a message with what 65592 before the lookup, and one with 65593 from
     * each of its three endings: `onNext`, `onError` and the timeout.
     */
    private void setCountry() {
        ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65592, 20620, 0));
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Emits exactly one value, produced on an io thread, then completes.
                emitter.onNext(Utils.getUserCountry(mActivity));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            Disposable disposable;

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
                this.disposable = d;
            }

            @Override
            public void onNext(String s) {
                // Cancels the 5000 ms fallback so it cannot replace a country that was detected in
                // time.
                handler.removeCallbacksAndMessages(null);
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20620, 0));
                // An empty result falls back to the locale's country. Codes are matched against
                // `domainAbbreviation`. With no match, `mCountry` keeps its previous value.
                if (TextUtils.isEmpty(s)) {
                    s = LanguageUtil.getCountry();
                }
                for (IoTSmart.Country country : dataList) {
                    if (s.equals(country.domainAbbreviation)) {
                        setCountry(country);
                        break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20620, 0));
                disposable.dispose();
                compositeDisposable.remove(disposable);
                String country = LanguageUtil.getCountry();
                for (IoTSmart.Country temp : dataList) {
                    if (country.equals(temp.domainAbbreviation)) {
                        setCountry(temp);
                        break;
                    }
                }
            }

            @Override
            public void onComplete() {
                disposable.dispose();
                compositeDisposable.remove(disposable);
            }
        });

        // Fall back to the locale's country if the lookup does not answer in time
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Disposing the composite first stops delivery from a lookup that is still
                // running, so a late result cannot override this fallback choice.
                compositeDisposable.dispose();
                ((MainAcitivty) mActivity).handleMessage(Message.obtain(null, 65593, 20620, 0));
                String country = LanguageUtil.getCountry();
                for (IoTSmart.Country temp : dataList) {
                    if (country.equals(temp.domainAbbreviation)) {
                        setCountry(temp);
                        break;
                    }
                }
            }
        }, 5000);
    }

    /**
     * Filters by case-insensitive substring of `areaName`. For example, "ger" keeps "Germany".
     * Clearing the text shows `dataList` again but leaves the current selection as it is.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (dataList != null) {
            if (TextUtils.isEmpty(s.toString())) {
                channelEncodeAdapter.setData(dataList);
            } else {
                mList.clear();
                for (IoTSmart.Country country : dataList) {
                    if (country.areaName.toLowerCase().contains(s.toString().toLowerCase())) {
                        mList.add(country);
                    }
                }
                channelEncodeAdapter.setData(mList);
                // A search that finds nothing leaves no country chosen.
                if (mList.isEmpty()) {
                    setCountry(null);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void centerTvClick() {

    }

    /**
     * Creates a new dialog on each call. Its flag comes back in `selectTrue`, and flag 1 leads to
     * the location settings screen.
     */
    public void creatSureCancleDialog(String text, int flag) {
        ContextDlogFragment2 contextDlog = new ContextDlogFragment2();
        contextDlog.setInit("", new SpannableString(text), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)}, true, false, false, this, flag);
        addNoAnimFragment(contextDlog, R.id.fl, ContextDlogFragment2.TAG);
    }

    public void creatSureCancleDialog4(String text, int flag) {
        if (getCountry == null) {
            getCountry = new ContextDlogFragment4();
        }
        if (!FragmentCheckUtil.fragmentIsAdd(getCountry)) {
            getCountry.setInit("", new SpannableString(text), new int[]{mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_260), mActivity.getResources().getDimensionPixelOffset(R.dimen.dp_160)}, false, false, false,this, flag);
            addNoAnimFragment(getCountry, R.id.fl, ContextDlogFragment4.TAG);


        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.select_country_layout;
    }

    /**
     * A what of 12321 with arg1 20614 and arg2 0 loads the list. A what of 20614 with arg1 1 only
     * sets `getPermission`, so the next `onResume` loads the list. Every message returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 12321:
                if (msg.arg1 == 20614 && msg.arg2 == 0) {
                    getCountryList();
                }
                break;
            case 20614:
                if (msg.arg1 == 1) {
                    getPermission = true;
                }
                break;
        }
        return false;
    }

    @Override
    protected void init() {
        LiveDataBusController.getInstance().addRegister(TAG, this, null);
        dataList = null;
        isGotoGps = false;
        // Because this starts true, the first `onResume` after `init` loads the list whatever the
        // permission result turns out to be.
        getPermission = true;
        ((MainAcitivty) mActivity).changeStatusColor(R.color.white);
        mCountry = new ObservableField<>();
        getViewDataBinding().setCountry(mCountry);
        getViewDataBinding().countryTitle.setTextWatcher(this);
        getViewDataBinding().countryTitle.setClick(this);
        getViewDataBinding().countryTitle.showSearchOnly();
        getViewDataBinding().complete.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        getViewDataBinding().countryRv.setLayoutManager(linearLayoutManager);
        channelEncodeAdapter = new SelectCountryListAdapter();
        getViewDataBinding().countryRv.setAdapter(channelEncodeAdapter);
        channelEncodeAdapter.setListener(this);
        ((MainAcitivty) mActivity).checkAppPermission(true, this, 12321, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    }

    @Override
    public void leftClick() {
        mActivity.onBackPressed();
    }

    /**
     * Any dialog shown in `R.id.fl` is removed first and the back press is consumed. Returning
     * false lets the host pop this fragment. `selectTrue` depends on this to close the failure
     * dialog.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getFragment(R.id.fl);
        if (fragment != null) {
            removeNoAnimFragment(fragment);
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        ((MainAcitivty) mActivity).changeStatusColor(R.color.base_blue);
        // Drops the backup list so a new view starts from the SDK result again.
        mLocationList = null;
        LiveDataBusController.getInstance().removeRegister(TAG, this, null);
        super.onDestroyView();
    }

    @Override
    public void onFastClick(View v) {

    }

    @Override
    public void onItemClick(IoTSmart.Country country, int position) {
        setCountry(country);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once on return from settings. If GPS is still off the same dialog is shown again;
        // otherwise detection starts.
        if (isGotoGps) {
            isGotoGps = false;
            boolean openGPS = Utils.isOPenGPS(mActivity);
            if (openGPS) {
                setCountry();
            } else {
                creatSureCancleDialog(mActivity.getResources().getString(R.string.opengps), 1);
            }
        }
        // Cleared after use, so later resumes do not reload the list unless `handleMessage` sets
        // the flag again.
        if (getPermission) {
            getCountryList();
            getPermission = false;
        }
    }

    @Override
    public void onSingleClick(View v) {
        int id = v.getId();
        if (id == R.id.complete) {
            // Only a `LoginFragment` parent receives the country. With nothing selected, for
            // example after a search that found nothing, the user gets a toast instead.
            IoTSmart.Country country = mCountry.get();
            if (country != null) {
                Fragment fragment = getParentFragment();
                if (fragment instanceof LoginFragment) {
                    ((LoginFragment) fragment).setCountry(country, formType);
                }
            } else {
                ToastUtils.getToastUtils().showToast(mActivity, mActivity.getResources().getString(R.string.please_select_country));
            }
        } else if (id == R.id.back) {
            mActivity.onBackPressed();
        } else if (id == R.id.search_device) {
            getViewDataBinding().countryTitle.changeIsSearch();
        } else if (id == R.id.cancle) {
            // Empties the query, which through `afterTextChanged` shows the full list again, then
            // hides the keyboard and leaves search mode.
            getViewDataBinding().countryTitle.setEdit("");
            hideSoftInput();
            getViewDataBinding().countryTitle.changeIsSearch();
        } else if (id == R.id.clear) {
            getViewDataBinding().countryTitle.setEdit("");
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // Empties the search box before the saved state is applied.
        getViewDataBinding().countryTitle.setEdit("");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void rigthClick() {

    }

    @Override
    public void selectFalse(int flag) {

    }

    @Override
    public void selectTrue(int flag) {
        // The backup list is filled in this same call as the retry, and the back press then
        // removes the failure dialog from `R.id.fl`.
        if (flag == 0) {
            getCountryList();
            mLocationList = Utils.getCountryList(mActivity);
            mActivity.onBackPressed();
        } else if (flag == 1) {
            // The flag is set before the settings screen opens so that `onResume` handles the
            // return.
            isGotoGps = true;
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            mActivity.startActivityForResult(intent, 0);
        }
    }

    /**
     * Passing null clears the selection. `notifyChange` refreshes bound views even when the same
     * object is set again.
     */
    public void setCountry(IoTSmart.Country country) {
        mCountry.set(country);
        mCountry.notifyChange();
    }

    /**
     * Stored only so it can be passed to `LoginFragment.setCountry`. It defaults to 0.
     */
    public void setType(int type) {
        this.formType = type;
    }
}
