/*
 * Two Robolectric tests. The first covers the Files tab (MultimediaFragment), which lists files
 * from the app's Photos and Videos directories under day headers, narrows them by camera through
 * MultimediaFileFilteringFragment, and deletes them from MultimediaFileDetailsDayFragment. The
 * second covers CalendarFragment, which colours the days of a month sent over the bus and reports
 * a tapped day as milliseconds. The rows helpers turn list widgets into string lists for equality
 * checks.
 */
package com.prirorio.smartcam.ui.fragment2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.R;
import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.controller.DeviceListController;
import com.prirorio.smartcam.controller.LiveDataBusController;
import com.prirorio.smartcam.databinding.MediaFileChildItemLayoutBinding;
import com.prirorio.smartcam.databinding.TextItemLayoutBinding;
import com.prirorio.smartcam.ui.activity.MainAcitivty;
import com.prirorio.smartcam.util.MonthBinaryUtils;

import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The local album (Files tab) and the playback calendar's days. */
@RunWith(RobolectricTestRunner.class)
public class LocalAlbumTest {

    /**
     * Only the id and nickname are set, which is what these tests match files and filter choices
     * on.
     */
    private static DeviceInfoBean camera(String iotId, String nickName) {
        DeviceInfoBean device = new DeviceInfoBean();
        device.setDeviceId(iotId);
        device.setDeviceNickName(nickName);
        return device;
    }

    /**
     * String.valueOf turns each adapter item into text, so a null item becomes "null" instead of
     * throwing.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return rows;
    }

    /** The album's rows as laid out: a day, or the file an item binds with its duration if shown. */
    private static List<String> rows(RecyclerView list) {
        // A fixed 1080×2000 measure and layout makes the RecyclerView create and bind children
        // without a window. Only rows that fit in that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewDataBinding row = DataBindingUtil.getBinding(list.getChildAt(i));
            // Pending bindings are run so the views hold the bound data before they are read.
            row.executePendingBindings();
            // Rows are either day headers (TextItemLayoutBinding) or file items; any other binding
            // type fails the cast.
            if (row instanceof TextItemLayoutBinding) {
                rows.add(((TextItemLayoutBinding) row).tv.getText().toString());
            } else {
                MediaFileChildItemLayoutBinding file = (MediaFileChildItemLayoutBinding) row;
                // For example, the video with 65000 ms of metadata shows a visible duration and
                // yields its name plus " 01:05"; photos have no visible duration and yield the
                // name alone.
                rows.add(new File(file.getBean().getFilePath()).getName()
                        + (file.mediaFileItemLayoutDuration.getVisibility() == View.VISIBLE ? " " + file.mediaFileItemLayoutDuration.getText() : ""));
            }
        }
        return rows;
    }

    @Test
    public void listsFilesByDayFiltersByCameraAndDeletesFromTheDayPage() throws Exception {
        MainAcitivty main = Robolectric.buildActivity(MainAcitivty.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The cameras are registered before the album is created, so the filter can offer them by
        // nickname.
        DeviceListController.getInstance().setDeviceList(Arrays.asList(camera("P1", "Porch Cam"), camera("G1", "Garage Cam")), false);
        // Named as FileNameUtils names a snapshot and a recording.
        File photo = new File(main.getExternalFilesDir("Photos"), "Porch_Cam@@P1@@20261213093000000.jpg");
        File video = new File(main.getExternalFilesDir("Videos"), "Porch_Cam@@P1@@20261213093100000.mp4");
        File garage = new File(main.getExternalFilesDir("Photos"), "Garage_Cam@@G1@@20261212080000000.jpg");
        for (File file : new File[]{photo, video, garage}) {
            file.createNewFile();
        }
        // 65000 ms is 65 seconds, which the row shows as 01:05.
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        MultimediaFragment album = new MultimediaFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.home, album, MultimediaFragment.TAG).commitNow();
        RecyclerView list = album.getView().findViewById(R.id.rv);
        // The expected order runs from the newest day to the oldest, and within 13 December from
        // the video stamped 09:31 to the photo stamped 09:30. The day headers match the first
        // eight digits of each file's stamp.
        assertEquals(Arrays.asList("2026-12-13", video.getName() + " 01:05", photo.getName(), "2026-12-12", garage.getName()), rows(list));

        album.getView().findViewById(R.id.filter_device).performClick();
        MultimediaFileFilteringFragment filter = (MultimediaFileFilteringFragment) main.getSupportFragmentManager()
                .findFragmentByTag("MultimediaFileFilteringFragment");
        ListView choices = filter.getView().findViewById(R.id.list_view);
        // Clicks the Porch Cam choice at its own position; performItemClick needs no view for
        // that.
        int porch = rows(choices).indexOf("Porch Cam");
        choices.performItemClick(null, porch, porch);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Porch Cam", ((TextView) album.getView().findViewById(R.id.filter_device)).getText().toString());
        // The Garage Cam file and its day disappear from the list.
        assertEquals(Arrays.asList("2026-12-13", video.getName() + " 01:05", photo.getName()), rows(list));

        // The day opens its page with its newest file picked; Delete removes it from the album.
        list.getChildAt(0).performClick();
        // Runs the posted work so the day page is added before it is looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        MultimediaFileDetailsDayFragment day = (MultimediaFileDetailsDayFragment) main.getSupportFragmentManager()
                .findFragmentByTag("MultimediaFileDetailsDayFragment");
        day.getView().findViewById(R.id.delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The video was the newest file of the day, so Delete removes it from disk.
        assertFalse(video.exists());
        // Only the photo is left under its day.
        assertEquals(Arrays.asList("2026-12-13", photo.getName()), rows(list));
    }

    @Test
    public void aDayCellIsPickedByItsIdAndRecordedDaysAreMarked() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CalendarFragment calendar = new CalendarFragment();
        final List<Long> picked = new ArrayList<>();
        // Collects every reported date, so the final check proves exactly one report.
        calendar.setClick(new CalendarFragment.Click() {
            @Override
            public void setDate(Long millisecond) {
                picked.add(millisecond);
            }
        });
        calendar.setType(2);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, calendar).commitNow();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added before the year and month are combined by
        // MonthBinaryUtils.
        long month = MonthBinaryUtils.yearMonthPolymerization(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        // Sends the combined month as the message object, with arg1 set to 1, to the
        // "CalendarFragment" bus channel. The idle delivers it before the cells are read.
        LiveDataBusController.getInstance().sendBusMessage("CalendarFragment", Message.obtain(null, 65617, 1, 0, month));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView days = calendar.getView().findViewById(R.id.rv);
        TextView first = null;
        TextView second = null;
        // Every day cell must carry the calendar_day id; the cells showing "1" and "2" are kept
        // for the colour checks.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = (TextView) days.getChildAt(i);
            assertEquals(R.id.calendar_day, cell.getId());
            if ("1".equals(cell.getText().toString())) {
                first = cell;
            } else if ("2".equals(cell.getText().toString())) {
                second = cell;
            }
        }
        int marked = activity.getResources().getColor(R.color.base_blue);
        // Day 1 must show the marked colour, except when today is the 1st, when it must be white.
        assertEquals(today.get(Calendar.DAY_OF_MONTH) == 1 ? Color.WHITE : marked, first.getCurrentTextColor());
        // Day 2's plain colour is only checked when today is later than the 2nd.
        if (today.get(Calendar.DAY_OF_MONTH) > 2) {
            assertEquals(activity.getResources().getColor(R.color.font_base_color_new), second.getCurrentTextColor());
        }
        first.performClick();
        // The expected value is local midnight on the 1st of this month. clear() zeroes the time
        // fields before year, month and day are set.
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), 1);
        assertEquals(Arrays.asList(chosen.getTimeInMillis()), picked);
    }
}
