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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Snapshot and recording of a live picture, with the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayHelperTest {

    @Test
    public void aSnapshotSavesTheShownFrameAndATooShortRecordingIsDropped() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewMediaPlayLayout layout = new NewMediaPlayLayout(activity);
        // The layout is given a fixed size so the texture view has one. idle() lets layout run
        // before the helper attaches.
        activity.setContentView(layout, new FrameLayout.LayoutParams(320, 180));
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlayHelper helper = new VideoPlayHelper(activity);
        helper.setTextureView(layout);
        // Preparing must succeed before startVideo.
        assertTrue(helper.videoPrepare());
        DeviceInfoBean camera = new DeviceInfoBean();
        camera.setDeviceId("iot-porch");
        camera.setStatus(1);
        helper.setIotid(camera);
        helper.startVideo();
        // Runs what startVideo posted to the main thread before the snapshot is taken.
        shadowOf(Looper.getMainLooper()).idle();

        File shot = new File(activity.getFilesDir(), "shot.jpg");
        assertTrue(helper.screenShot(shot));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(shot.getAbsolutePath(), bounds);
        // The saved picture has the texture view's own size.
        assertEquals(layout.getTextureView().getWidth(), bounds.outWidth);
        assertEquals(layout.getTextureView().getHeight(), bounds.outHeight);

        File video = new File(activity.getFilesDir(), "record.mp4");
        assertTrue(helper.startRecord(video.getAbsolutePath()));
        assertTrue(helper.isRecordFlag());
        // Right after start the recording counts as too short. So stopRecord gives "" and leaves
        // no file.
        assertFalse(helper.recordTime());
        assertEquals("", helper.stopRecord());
        assertFalse(video.exists());
    }
}
