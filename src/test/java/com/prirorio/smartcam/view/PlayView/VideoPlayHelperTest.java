/*
 * Two Robolectric tests drive the two player helpers against real play layouts placed in a fully
 * set-up activity. The first starts live video for a camera with status 1, then checks that a
 * snapshot file decodes to the texture view's size and that a recording stopped at once gives an
 * empty path and leaves no file. The second narrows the source to 3600–7200, plays from 3600 and
 * seeks to 36000, then checks the position last reported to the callback. The main looper is idled
 * after steps that post work, so that work runs before the assertions.
 */
package com.prirorio.smartcam.view.PlayView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.FrameLayout;

import com.prirorio.smartcam.bean.DeviceInfoBean;
import com.prirorio.smartcam.view.NewMediaPlayLayout;
import com.prirorio.smartcam.view.NewMediaPlayLayout2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Snapshot and recording of a live picture, and the times of a card recording, with the player
 * stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayHelperTest {

    @Test
    public void aSnapshotSavesTheShownFrameAndATooShortRecordingIsDropped() throws Exception {
        // setup() takes the activity through create, start and resume, so views set as content get
        // attached.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewMediaPlayLayout layout = new NewMediaPlayLayout(activity);
        // The fixed 320 by 180 size gives the texture view real dimensions, which the snapshot
        // check compares against.
        activity.setContentView(layout, new FrameLayout.LayoutParams(320, 180));
        // Idling runs the queued layout pass; without it the texture view may still be 0 by 0.
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayHelper helper = new VideoPlayHelper(activity);
        helper.setTextureView(layout);
        // videoPrepare is called before setIotid and startVideo, and it must return true.
        assertTrue(helper.videoPrepare());
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId("iot-porch");
        camera.setStatus(1);
        helper.setIotid(camera);
        helper.startVideo();
        shadowOf(Looper.getMainLooper()).idle();

        File shot = new File(activity.getFilesDir(), "shot.jpg");
        assertTrue(helper.screenShot(shot));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height are read, not the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shot.getAbsolutePath(), bounds);
        assertEquals(layout.getTextureView().getWidth(), bounds.outWidth);
        assertEquals(layout.getTextureView().getHeight(), bounds.outHeight);

        File video = new File(activity.getFilesDir(), "record.mp4");
        assertTrue(helper.startRecord(video.getAbsolutePath()));
        assertTrue(helper.isRecordFlag());
        // Right after startRecord, recordTime is expected to be false; stopRecord then returns an
        // empty string and nothing is left at the path.
        assertFalse(helper.recordTime());
        assertEquals("", helper.stopRecord());
        assertFalse(video.exists());
    }

    @Test
    public void aTimeOutsideThePlayedPartPlaysFromThatTime() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewMediaPlayLayout2 layout = new NewMediaPlayLayout2(activity);
        activity.setContentView(layout, new FrameLayout.LayoutParams(320, 180));
        VideoPlayHelper2 helper = new VideoPlayHelper2(activity);
        helper.setTextureView(layout);
        assertTrue(helper.videoPrepare());
        // Each position passed to videoCurrent is added here; only the last one is checked.
        final List<Long> shown = new ArrayList<>();
        helper.setVideoCurrentListen(new VideoPlayHelper2.VideoCallBack() {
            @Override
            public void videoCurrent(long position) {
                shown.add(position);
            }

            @Override
            public void playNextTimePart(int startTime, int endTime) {
            }

            @Override
            public void videoStausCallBack(VideoPlayHelper2.PlayStatus status) {
            }
        });
        helper.setRecordReferenceTime(1700000000);
        // the ruler has narrowed the source to the part from 01:00 to 02:00, then a record at
        // 10:00 is tapped
        helper.setPath("iot-porch", 3600, 7200);
        assertTrue(helper.playVideo(3600));
        shadowOf(Looper.getMainLooper()).idle();
        // 36000 is outside the 3600–7200 part given to setPath, yet the reported position must be
        // 36000 itself.
        helper.seekTo(36000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(36000L, (long) shown.get(shown.size() - 1));
    }
}
