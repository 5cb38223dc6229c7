package com.prirorio.smartcam;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.iot.aep.sdk.apiclient.CloudCamera;
import com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud;
import com.bumptech.glide.request.Request;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.util.AndroidDes3Util;
import com.prirorio.smartcam.yuv.LineDrawView;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, inside Robolectric (the host): the launcher activity that the
 * manifest names, with the manifest's Application. Prints what the screen shows, then walks the
 * steps given as one argument, separated by ";": "tap:id", "tap:id=text" (of the views with that
 * id, the one showing that text), "type:id=text", "back", "touch:id=x%,y%",
 * "drag:id=x1%,y1%,x2%,y2%", "pick:file", "wifi:ssid", "restart" or "restart:session-expired",
 * "unplug:serial" or "plug:serial" (a camera's power plug, see -Dcameras), "save:id=file" (a
 * screenshot of an image view), "showqr:id" (a new camera reads that QR code), "motion:serial"
 * (movement in front of that camera), "monitor:serial=file" (a photo of the password QR code that
 * camera's monitor shows), each optionally ending in "@ms". It plays the world around the phone: the app's HTTP API is the
 * stand-in server of stubs/, started on loopback; its codes reach the user as "{code:recipient}",
 * its captcha pictures as "{captcha}", and what the app last shared as "{shared}".
 * Not part of the test run; see README.md.
 */
public class AppLauncher {
    static final String MANIFEST = "src/main/AndroidManifest.xml";

    public static void main(String[] args) throws Exception {
        // The host runs in Robolectric's own class loader, so the steps reach it as a property.
        // An empty -Dsteps reaches main as a null argument.
        StringBuilder steps = new StringBuilder();
        for (String arg : args) {
            // Steps are split on ";", so a step split by the shell into several arguments is
            // joined again with spaces.
            steps.append(arg == null ? "" : arg + " ");
        }
        System.setProperty("launcher.steps", steps.toString().trim());
        String manifest = new String(Files.readAllBytes(new File(MANIFEST).toPath()), "UTF-8");
        // Both classes must load first. Exit code 2 ("not built") is kept apart from a failed run
        // (1).
        for (String name : new String[]{application(manifest), launcherActivity(manifest)}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("The app's start is not built yet: " + name
                        + " is not compiled yet (see the exclude list in pom.xml).");
                System.exit(2);
            }
        }
        // Run as a JUnit class so that RobolectricTestRunner builds the app's environment around
        // Host.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    static String packageName(String manifest) {
        return find(manifest, "<manifest[^>]*package=\"([^\"]+)\"");
    }

    static String application(String manifest) {
        return qualify(manifest, find(manifest, "<application[^>]*android:name=\"([^\"]+)\""));
    }

    static String launcherActivity(String manifest) {
        // DOTALL lets an activity's body span lines. The first activity whose body names the
        // LAUNCHER category is used.
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*>(.*?)</activity>", Pattern.DOTALL)
                .matcher(manifest);
        while (m.find()) {
            if (m.group(2).contains("android.intent.category.LAUNCHER")) {
                return qualify(manifest, m.group(1));
            }
        }
        throw new IllegalStateException("The manifest names no launcher activity");
    }

    private static String qualify(String manifest, String name) {
        // A leading dot means relative to the package: package "a.b" and ".Main" give "a.b.Main".
        // Any other name is used as written.
        return name.startsWith(".") ? packageName(manifest) + name : name;
    }

    private static String find(String text, String regex) {
        Matcher m = Pattern.compile(regex, Pattern.DOTALL).matcher(text);
        if (!m.find()) {
            throw new IllegalStateException("Not in the manifest: " + regex);
        }
        return m.group(1);
    }

    /** The host's part: runs inside Robolectric. */
    @RunWith(RobolectricTestRunner.class)
    // A phone's screen: Robolectric's own (470dp high) leaves no room below the video for the
    // playback calendar.
    @Config(qualifiers = "w411dp-h891dp")
    public static class Host {
        /** An activity on the screen, with the one that started it and the intent, for its result. */
        private static final class Screen {
            final ActivityController<? extends Activity> controller;
            final Activity caller;
            final Intent intent;
            final boolean forResult;

            Screen(ActivityController<? extends Activity> controller, Activity caller, Intent intent, boolean forResult) {
                this.controller = controller;
                this.caller = caller;
                this.intent = intent;
                this.forResult = forResult;
            }
        }

        private final List<Screen> screens = new ArrayList<>();
        private ApiStubServer server;
        private Class<? extends Activity> launcher;
        // A screen of Android itself that the app opened for a result (a picture picker).
        private Screen androidScreen;
        /** What the app last handed to Android's share sheet (a text, or the stream's uri). */
        private String shared;
        /** The phone's Wi-Fi network, the camera's hotspot it is on (or null) and the network before. */
        private String phoneNetwork;
        private String joinedHotspot;
        private String networkBefore;

        @Test
        public void start() throws Exception {
            // The app's HTTP API is the stand-in server on loopback; the app's setting names it.
            server = new ApiStubServer();
            // Port 0 lets the system pick a free port; getBaseUrl reports the one chosen.
            server.start(0);
            System.setProperty("smartcam.server.url", server.getBaseUrl());
            // The web pages' host (and the network-detection tool's checks) are this machine too.
            System.setProperty("smartcam.h5.host", "localhost");
            // The password key that the app shares with its server, made for this run.
            System.setProperty("smartcam.des3.key", UUID.randomUUID().toString().substring(0, 24));
            System.setProperty("smartcam.des3.iv", UUID.randomUUID().toString().substring(0, 8));
            // -Daccount=name:password,...: accounts the server already knows, to sign in with.
            for (String pair : System.getProperty("account", "").split(",")) {
                // Limit 2 lets a password contain ":". Entries without ":" are skipped, as is the
                // single empty entry an unset property gives.
                String[] account = pair.trim().split(":", 2);
                if (account.length == 2) {
                    server.addAccount(account[0], AndroidDes3Util.encodeBase1_2(account[1]));
                }
            }
            // -Dcameras=kind:serial,...: cameras the factory made, powered on and on the phone's
            // network, bound to nobody yet.
            for (String camera : System.getProperty("cameras", "").split(",")) {
                // Same splitting as for accounts; an unknown kind throws in productKey.
                String[] kindSerial = camera.trim().split(":", 2);
                if (kindSerial.length == 2) {
                    InMemoryCloud.getInstance().makeCamera(productKey(kindSerial[0]), kindSerial[1]);
                }
            }
            String manifest = new String(Files.readAllBytes(new File(MANIFEST).toPath()), "UTF-8");
            // -Dsmartcam.published.version=versionCode:force:change-log: a version of this app on the server.
            if (System.getProperty("smartcam.published.version") != null) {
                server.publishVersion(packageName(manifest), System.getProperty("smartcam.published.version"));
            }
            launcher = Class.forName(launcherActivity(manifest)).asSubclass(Activity.class);
            // The user allows what the manifest asks for when Android's prompts come up.
            Matcher permission = Pattern.compile("<uses-permission[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
            while (permission.find()) {
                // Every uses-permission is granted before launch, so no prompt ever waits for an
                // answer.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.group(1));
            }
            // The phone's storage has this machine's free and total space.
            File storage = Environment.getExternalStorageDirectory();
            storage.mkdirs();
            // Block counts are capped at Integer.MAX_VALUE; see blocks.
            ShadowStatFs.registerStats(storage, blocks(storage.getTotalSpace()), blocks(storage.getUsableSpace()), blocks(storage.getUsableSpace()));
            // The phone's gallery, with the pictures given by -Dpictures=file,...
            Robolectric.buildContentProvider(Gallery.class).create(MediaStore.AUTHORITY);
            File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            pictures.mkdirs();
            for (String picture : System.getProperty("pictures", "").split(",")) {
                if (!picture.trim().isEmpty()) {
                    File file = new File(picture.trim());
                    // REPLACE_EXISTING lets a second run copy the same pictures again.
                    Files.copy(file.toPath(), new File(pictures, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            screens.add(new Screen(Robolectric.buildActivity(launcher).setup(), null, null, false));
            settle(10000);
            print("start");
            for (String step : System.getProperty("launcher.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                // "step@ms" lets only that much of the app's time pass after the step.
                long wait = 10000;
                // The greedy (.*) takes the last "@digits": "a@b@100" is step "a@b" with a wait of
                // 100 ms. The default is 10000 ms.
                Matcher at = Pattern.compile("(.*)@(\\d+)").matcher(step);
                if (at.matches()) {
                    step = at.group(1);
                    wait = Long.parseLong(at.group(2));
                }
                run(step);
                settle(wait);
                // Finishing the last activity empties screens, and the steps stop there.
                if (screens.isEmpty()) {
                    System.out.println("== " + step + ": the app has closed");
                    return;
                }
                print(step);
            }
        }

        private static int blocks(long bytes) {
            // Integer.MAX_VALUE caps the count so a large disk does not overflow the int.
            return (int) Math.min(Integer.MAX_VALUE, bytes / ShadowStatFs.BLOCK_SIZE);
        }

        private void run(String step) throws IOException {
            Activity top = top();
            if (step.equals("back")) {
                // Back goes to the top activity's dialog, if it shows one.
                Dialog dialog = null;
                // If several dialogs of the top activity show, the last one listed gets the back
                // press.
                for (Dialog shown : ShadowDialog.getShownDialogs()) {
                    if (shown.isShowing() && ofTop(shown.getContext())) {
                        dialog = shown;
                    }
                }
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top.onBackPressed();
                }
            } else if (step.equals("restart") || step.equals("restart:session-expired")) {
                // The app is closed and opened again; its preferences and files, the server and
                // the cloud stay. After the server's own restart its sign-in sessions are gone.
                if (step.endsWith("session-expired")) {
                    server.expireSessions();
                }
                // Closed from the top screen down.
                for (int i = screens.size() - 1; i >= 0; i--) {
                    close(screens.get(i).controller);
                }
                screens.clear();
                screens.add(new Screen(Robolectric.buildActivity(launcher).setup(), null, null, false));
            } else if (step.startsWith("touch:") || step.startsWith("drag:")) {
                String[] idPoints = step.substring(step.indexOf(':') + 1).split("=", 2);
                touch(view(idPoints[0], null), idPoints[1].split(","));
            } else if (step.startsWith("pick:")) {
                // The user chooses that file in the picker that the app opened.
                if (androidScreen == null) {
                    throw new IllegalStateException("The app has opened no picker");
                }
                Intent picked = new Intent().setData(Uri.fromFile(new File(step.substring(5)).getAbsoluteFile()));
                shadowOf(androidScreen.caller).receiveResult(androidScreen.intent, Activity.RESULT_OK, picked);
                androidScreen = null;
            } else if (step.startsWith("wifi:")) {
                // The phone joins that Wi-Fi network (2.4 GHz, channel 6).
                WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
                wifi.setWifiEnabled(true);
                WifiInfo info = ShadowWifiInfo.newInstance();
                shadowOf(info).setSSID(step.substring(5));
                shadowOf(info).setFrequency(2437);
                shadowOf(wifi).setConnectionInfo(info);
                // The cameras around see that network too.
                CloudCamera.networkAround(step.substring(5));
                // The previous network is kept so that settle can return to it once the hotspot
                // closes.
                networkBefore = phoneNetwork;
                phoneNetwork = step.substring(5);
                // Set only when the SSID is the hotspot of a camera that is currently listed.
                joinedHotspot = hotspots().contains(phoneNetwork) ? phoneNetwork : null;
            } else if (step.startsWith("tap:")) {
                // tap:id=text picks, of the views with that id, the one showing that text.
                String[] idText = step.substring(4).split("=", 2);
                View view = view(idText[0], idText.length > 1 ? idText[1] : null);
                // A touch goes to the nearest view that takes clicks, as on a device; a row of a
                // list goes to the list.
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                // A row that is not clickable is clicked through its list, with its position and
                // item id.
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    // A finger presses the view while it clicks.
                    view.setPressed(true);
                    // callOnClick is a second try when performClick reports that no listener ran.
                    if (!view.performClick()) {
                        view.callOnClick();
                    }
                    view.setPressed(false);
                }
            } else if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                ((EditText) view(idText[0], null)).setText(idText.length > 1 ? value(idText[1]) : "");
            } else if (step.startsWith("motion:")) {
                // Movement in front of the camera with that serial number (its device name).
                try {
                    InMemoryCloud.getInstance().motion(step.substring(7));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            } else if (step.startsWith("save:")) {
                // save:id=file: the user's screenshot of what that image view shows.
                String[] idFile = step.substring(5).split("=", 2);
                Drawable drawable = ((ImageView) view(idFile[0], null)).getDrawable();
                if (!(drawable instanceof BitmapDrawable)) {
                    throw new IllegalStateException("The view " + idFile[0] + " shows no picture");
                }
                try (FileOutputStream out = new FileOutputStream(idFile[1])) {
                    ((BitmapDrawable) drawable).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            } else if (step.startsWith("showqr:")) {
                // A new Wi-Fi camera reads the QR code that view shows: it joins that Wi-Fi and
                // registers under the bind token in the code.
                Drawable drawable = ((ImageView) view(step.substring(7), null)).getDrawable();
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                String code;
                try {
                    code = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                            new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
                } catch (NotFoundException e) {
                    throw new IllegalStateException("No QR code in " + step.substring(7));
                }
                // The format is "WIFI:S:ssid;...P:password;TOKEN:token;", where a backslash
                // escapes the next character, so "S:my\;net;" gives the SSID "my;net".
                Matcher wifi = Pattern.compile("WIFI:S:((?:\\\\.|[^;])*);.*P:((?:\\\\.|[^;])*);TOKEN:([^;]*);").matcher(code);
                if (!wifi.find()) {
                    throw new IllegalStateException("Not a Wi-Fi code: " + code);
                }
                CloudCamera camera = new CloudCamera(productKey("wifi"), InMemoryCloud.getInstance().newDeviceName());
                // Removes the escapes: each "\x" becomes "x".
                camera.joinWifi(wifi.group(1).replaceAll("\\\\(.)", "$1"), wifi.group(2).replaceAll("\\\\(.)", "$1"));
                InMemoryCloud.getInstance().registerCamera(camera, wifi.group(3));
                System.out.println("   (camera " + camera.getDeviceName() + " joins " + wifi.group(1) + ")");
            } else if (step.startsWith("monitor:")) {
                // monitor:serial=file: the user's photo of the QR code that camera's own monitor
                // shows to recover its password.
                String[] serialFile = step.substring(8).split("=", 2);
                CloudCamera camera = InMemoryCloud.getInstance().cameraOf(serialFile[0]);
                if (camera == null || serialFile.length < 2) {
                    throw new IllegalArgumentException("No camera " + serialFile[0] + " or no file");
                }
                try {
                    // A 400×400 matrix in which a set cell is dark; the photo paints it black and
                    // every other cell white.
                    BitMatrix code = new QRCodeWriter().encode(
                            camera.passwordRecoveryCode(), BarcodeFormat.QR_CODE, 400, 400);
                    BufferedImage photo = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
                    for (int x = 0; x < 400; x++) {
                        for (int y = 0; y < 400; y++) {
                            photo.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
                        }
                    }
                    javax.imageio.ImageIO.write(photo, "png", new File(serialFile[1]));
                } catch (WriterException | IOException e) {
                    throw new IllegalStateException(e);
                }
            } else if (step.startsWith("unplug:") || step.startsWith("plug:")) {
                // The user pulls a camera's power plug, or puts it back.
                String serial = step.substring(step.indexOf(':') + 1);
                // false means no camera has that serial.
                if (!InMemoryCloud.getInstance().setPlugged(serial, step.startsWith("plug:"))) {
                    throw new IllegalArgumentException("No camera " + serial);
                }
            } else {
                throw new IllegalArgumentException("Unknown step: " + step + " (tap:id, tap:id=text, type:id=text, back, touch:id=x%,y%,"
                        + " drag:id=x1%,y1%,x2%,y2%, pick:file, wifi:ssid, restart, restart:session-expired, unplug:serial, plug:serial, save:id=file, showqr:id, motion:serial, monitor:serial=file)");
            }
        }

        /**
         * What the user types: "{code:recipient}" is the last code the server sent there,
         * "{captcha}" the digits the server drew in its last captcha picture.
         */
        private String value(String text) {
            if (text.contains("{captcha}")) {
                String drawn = server.lastPictureDigits();
                // A missing captcha, like a missing code below, is typed as empty text.
                text = text.replace("{captcha}", drawn == null ? "" : drawn);
            }
            Matcher code = Pattern.compile("\\{code:([^}]*)\\}").matcher(text);
            StringBuffer typed = new StringBuffer();
            while (code.find()) {
                String sent = server.lastCodeSentTo(code.group(1));
                // quoteReplacement keeps a "$" or "\" in a code from being read as a group
                // reference.
                code.appendReplacement(typed, Matcher.quoteReplacement(sent == null ? "" : sent));
            }
            // {shared} is replaced after the codes; nothing shared yet gives empty text.
            return code.appendTail(typed).toString().replace("{shared}", shared == null ? "" : shared);
        }

        /**
         * A finger on the view at the points given in percent of its size: pressed at the first,
         * moved through the others, released at the last.
         */
        private void touch(View view, String[] percents) {
            float[] xy = new float[percents.length];
            for (int i = 0; i < xy.length; i++) {
                // Even indices scale by width and odd ones by height: "50%,25%" on a 200×400 view
                // is (100,100).
                xy[i] = Float.parseFloat(percents[i].trim().replace("%", "")) / 100 * (i % 2 == 0 ? view.getWidth() : view.getHeight());
            }
            long down = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, xy[0], xy[1], 0));
            float x = xy[0];
            float y = xy[1];
            // Each segment is walked in 10 moves, 20 ms of app time apart. A single point gives
            // only a down and an up at that spot.
            for (int p = 2; p + 1 < xy.length; p += 2) {
                for (int i = 1; i <= 10; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                    x = xy[p - 2] + (xy[p] - xy[p - 2]) * i / 10;
                    y = xy[p - 1] + (xy[p + 1] - xy[p - 1]) * i / 10;
                    view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        }

        /**
         * Lets that much of the app's time pass, in steps, so that delayed work runs and replies
         * from background threads arrive; starts each activity that the screen shown asked for,
         * and hands the result of each that finished to the one that started it for a result.
         */
        private void settle(long millis) throws InterruptedException {
            // Steps of 500 ms of app time, so 10000 ms is 20 rounds. The 25 ms real sleep lets
            // background threads answer. The loop stops early once the app has closed.
            for (long left = millis; left > 0 && !screens.isEmpty(); left -= 500) {
                Thread.sleep(25);
                draw();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(500, left)));
                // Going back runs "wifi:" again, which clears joinedHotspot unless the earlier
                // network is itself a listed hotspot, so this fires once.
                if (joinedHotspot != null && networkBefore != null && !hotspots().contains(joinedHotspot)) {
                    // The camera's hotspot has closed (the camera is set up): the phone goes back.
                    System.out.println("   (the phone goes back to " + networkBefore + ")");
                    try {
                        run("wifi:" + networkBefore);
                    } catch (IOException e) {
                        throw new IllegalStateException(e);
                    }
                }
                draw();
                // A start for a result appears in both queues with the same intent. Comparing by
                // identity tells the two kinds apart, and the result entry is taken too, so it
                // does not pair with a later start.
                ShadowActivity.IntentForResult forResult = shadowOf(top()).peekNextStartedActivityForResult();
                Intent next = shadowOf(top()).getNextStartedActivity();
                boolean result = next != null && forResult != null && forResult.intent == next;
                if (result) {
                    shadowOf(top()).getNextStartedActivityForResult();
                }
                // A null component means an implicit intent, one that no activity of the app's own
                // handles.
                if (next != null && next.getComponent() == null) {
                    // A screen of Android itself (settings, permissions, pickers): the host has
                    // none; a picker is answered by the step "pick:".
                    System.out.println("   (the app opens Android's " + next.getAction() + ")");
                    if (Settings.ACTION_WIFI_SETTINGS.equals(next.getAction())) {
                        System.out.println("   (cameras' hotspots on the Wi-Fi list: " + String.join(", ", hotspots()) + ")");
                    }
                    Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    if (Intent.ACTION_CHOOSER.equals(next.getAction()) && send != null && Intent.ACTION_SEND.equals(send.getAction())) {
                        // The share sheet: what the app gives it is what the user would share.
                        Object stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
                        // Text wins over a stream. Neither present gives "null", from
                        // String.valueOf.
                        shared = send.getStringExtra(Intent.EXTRA_TEXT) != null ? send.getStringExtra(Intent.EXTRA_TEXT) : String.valueOf(stream);
                        System.out.println("   (shared: " + shared + ")");
                    }
                    if (result) {
                        // Only a screen opened for a result is kept, since that is what "pick:"
                        // answers.
                        androidScreen = new Screen(null, top(), next, true);
                    }
                } else if (next != null) {
                    try {
                        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        // The new screen's caller is the activity that is on top at this moment.
                        screens.add(new Screen(Robolectric.buildActivity(cls, next).setup(), top(), next, result));
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
                for (Iterator<Screen> it = screens.iterator(); it.hasNext(); ) {
                    Screen screen = it.next();
                    Activity activity = screen.controller.get();
                    if (activity.isFinishing()) {
                        it.remove();
                        close(screen.controller);
                        // The result goes only to a caller that is still alive, with the finished
                        // activity's code and intent.
                        if (screen.forResult && !screen.caller.isFinishing()) {
                            shadowOf(screen.caller).receiveResult(screen.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                        }
                    }
                }
            }
        }

        /** Roots that are also drawn at each frame the app lays out (their pre-draw), as on a display. */
        private final Set<View> framed = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

        /** Draws the screen at the app's time, as a display does, which runs the views' animations on. */
        private void draw() {
            for (View root : roots()) {
                if (framed.add(root)) {
                    // The app's posted work runs between frames drawn (a fragment's exit animation
                    // ends the removal of its view only once a frame is drawn in between).
                    root.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            draw();
                            return true;
                        }
                    });
                }
            }
            for (View root : roots()) {
                // Roots not laid out yet are skipped, since createBitmap rejects a zero size.
                if (root.getWidth() > 0 && root.getHeight() > 0) {
                    try {
                        // Android's private fields, set by reflection, so that animations see the
                        // current app time. If either field is missing, this throws
                        // IllegalStateException.
                        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
                        attachInfo.setAccessible(true);
                        Object info = attachInfo.get(root);
                        Field drawingTime = info.getClass().getDeclaredField("mDrawingTime");
                        drawingTime.setAccessible(true);
                        drawingTime.setLong(info, SystemClock.uptimeMillis());
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
            }
        }

        /** Android's Wi-Fi list: the hotspot of each camera that is on and bound to nobody. */
        private static List<String> hotspots() {
            List<String> hotspots = new ArrayList<>();
            for (CloudCamera camera : InMemoryCloud.getInstance().unboundOnline()) {
                hotspots.add(camera.getApName());
            }
            return hotspots;
        }

        private static void close(ActivityController<? extends Activity> controller) {
            // Each step is skipped if already done, so an activity that is already finishing or
            // destroyed can be passed in.
            if (!controller.get().isFinishing()) {
                controller.get().finish();
            }
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }

        /** The product key of a kind of camera, as the app's DevicePkTypeUtil names them. */
        private static String productKey(String kind) {
            // An unknown kind throws with the list of known names.
            switch (kind) {
                case "wifi":
                    return "a1O9RaKCB4A";
                case "ipc":
                    return "a1pyfAoOlaY";
                case "4g":
                    return "a1dYnwitxHF";
                case "wifi4g":
                    return "a11iBlJMVXz";
                case "nvr":
                    return "a14DlpdtDGF";
                case "dual":
                    return "a1EqoQWKhve";
                default:
                    throw new IllegalArgumentException("Unknown kind of camera: " + kind + " (wifi, ipc, 4g, wifi4g, nvr, dual)");
            }
        }

        private Activity top() {
            return screens.get(screens.size() - 1).controller.get();
        }

        /** Whether a window of that context belongs to the top activity (or to no activity). */
        private boolean ofTop(Context context) {
            // Unwraps themed and other wrapper contexts until an Activity or the base context is
            // reached.
            while (context instanceof ContextWrapper && !(context instanceof Activity)) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // A window tied to no activity counts as belonging to the top one.
            return !(context instanceof Activity) || context == top();
        }

        /** The top activity's window, its dialogs and pop-up menus. */
        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            roots.add(top().getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null && ofTop(dialog.getContext())) {
                    roots.add(dialog.getWindow().getDecorView());
                }
            }
            // Popup windows (menus) are windows of their own, listed by Android's window manager.
            try {
                // WindowManagerGlobal and its mViews are internals, reached by reflection; failure
                // throws IllegalStateException.
                Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
                Field views = global.getClass().getDeclaredField("mViews");
                views.setAccessible(true);
                for (Object view : (List<?>) views.get(global)) {
                    // Matched by class-name prefix, which covers PopupWindow's inner view classes.
                    if (view.getClass().getName().startsWith("android.widget.PopupWindow") && ((View) view).isShown()
                            && ofTop(((View) view).getContext())) {
                        roots.add((View) view);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return roots;
        }

        private View view(String idName, String text) {
            int id = top().getResources().getIdentifier(idName, "id", top().getPackageName());
            // The app's ids are looked up first, then Android's.
            if (id == 0) {
                // Android's own ids, as in its dialogs (button1, text1).
                id = top().getResources().getIdentifier(idName, "id", "android");
            }
            // Round n scrolls the lists to row n. The search ends when no shown list has that many
            // rows.
            for (int position = 0; ; position++) {
                // Roots are searched last first (pop-ups, then dialogs, then the window), so the
                // window on top wins. An id of 0 finds nothing.
                for (int i = roots().size() - 1; i >= 0 && id != 0; i--) {
                    View view = topmost(roots().get(i), id, text);
                    if (view != null) {
                        return view;
                    }
                }
                // A row further along a list is reached as a user would: the lists are scrolled a
                // row at a time until it is shown.
                boolean scrolled = false;
                for (View root : roots()) {
                    // Lists are scrolled only in a search by text; a search by id alone fails at
                    // once.
                    scrolled |= text != null && scroll(root, position);
                }
                if (!scrolled) {
                    break;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            throw new IllegalArgumentException("No view with id " + idName + (text == null ? "" : " and text " + text) + " is shown");
        }

        /** Brings the row at that position of each shown list into view; false if no list has it. */
        private boolean scroll(View view, int position) {
            boolean scrolled = false;
            if (!view.isShown()) {
                return false;
            }
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                    && ((RecyclerView) view).getAdapter().getItemCount() > position) {
                ((RecyclerView) view).scrollToPosition(position);
                scrolled = true;
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    scrolled |= scroll(group.getChildAt(i), position);
                }
            }
            return scrolled;
        }

        /**
         * The shown view with that id (and, if given, that text) drawn last (on top), as a user
         * would reach it.
         */
        private View topmost(View view, int id, String text) {
            if (!view.isShown()) {
                return null;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Later children draw on top, so they are searched first, and a match deeper down
                // beats its parent.
                for (int i = group.getChildCount() - 1; i >= 0; i--) {
                    View found = topmost(group.getChildAt(i), id, text);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return view.getId() == id && (text == null
                    || view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) ? view : null;
        }

        private void print(String after) {
            System.out.println("== " + after + ": " + top().getClass().getSimpleName());
            if (ShadowToast.shownToastCount() > 0) {
                System.out.println("  toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
                // Reset, so the next print shows only toasts shown since.
                ShadowToast.reset();
            }
            for (View root : roots()) {
                print(root, 1);
            }
        }

        /** The lines that view draws (a smart rule's area), the first six as x,y-x,y in % of its size. */
        private String drawnLines(final View view) {
            final StringBuilder lines = new StringBuilder();
            final int[] count = {0};
            // A Canvas that records drawLine calls instead of painting. Math.max keeps the bitmap
            // at least 1×1.
            view.draw(new Canvas(Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888)) {
                @Override
                public void drawLine(float x1, float y1, float x2, float y2, Paint paint) {
                    if (count[0]++ < 6) {
                        // Rounded percent of the view's size: x1 = 50 on a 200-wide view prints as
                        // 25.
                        lines.append(' ').append(Math.round(x1 * 100 / view.getWidth())).append(',').append(Math.round(y1 * 100 / view.getHeight()))
                                .append('-').append(Math.round(x2 * 100 / view.getWidth())).append(',').append(Math.round(y2 * 100 / view.getHeight()));
                    }
                }
            });
            return count[0] == 0 ? "" : " [lines" + lines + (count[0] > 6 ? " ... of " + count[0] : "") + "]";
        }

        private void print(View view, int depth) {
            // A view that is not visible is skipped together with its children.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).trim() : "";
            // The app's ids, and Android's on views that show a text (dialog buttons and rows).
            String id = view.getId() > 0 && (view.getId() >>> 24 == 0x7f || view.getId() >>> 24 == 0x01 && !text.isEmpty())
                    ? view.getResources().getResourceEntryName(view.getId()) : null;
            String drawn = view instanceof LineDrawView ? drawnLines(view) : "";
            if (id != null || !text.isEmpty() || !drawn.isEmpty()) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < depth; i++) {
                    line.append("  ");
                }
                line.append(view.getClass().getSimpleName());
                if (id != null) {
                    line.append(" #").append(id);
                }
                if (!text.isEmpty()) {
                    line.append(" \"").append(text.replace("\n", " ")).append('"');
                }
                if (view instanceof Checkable) {
                    // A switch or check box shows whether it is on.
                    line.append(((Checkable) view).isChecked() ? " [on]" : " [off]");
                }
                // A picture that the app loaded from an address (Glide) shows as its file name.
                Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
                Matcher model = Pattern.compile("\\[model=([^,\\]]*)").matcher(String.valueOf(request));
                // The model is taken from the request's text form, and only once the request is
                // complete.
                if (request instanceof Request && ((Request) request).isComplete() && model.find()) {
                    String name = model.group(1).replaceAll(".*/|\\?.*", "");
                    line.append(" [picture ").append(name.matches("\\d+") ? view.getResources().getResourceEntryName(Integer.parseInt(name)) : name).append(']');
                }
                System.out.println(line.append(drawn));
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), depth + 1);
                }
            }
        }
    }

    /**
     * The phone's media store, as far as the app uses it: the files in the phone's shared folders
     * that it lists (given pictures first), rows that the app inserts, their content and
     * "column=?" selections.
     */
    public static class Gallery extends ContentProvider {
        /**
         * A row's _ID is its index plus 1. Rows are never removed (delete returns 0), so ids stay
         * valid.
         */
        private final List<ContentValues> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        private void scan() {
            File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                // Files already present (matched by DATA path) are skipped, so repeated scans add
                // nothing twice.
                if (files[i].isFile() && row(files[i]) == null) {
                    ContentValues row = new ContentValues();
                    row.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/");
                    row.put(MediaStore.MediaColumns.DISPLAY_NAME, files[i].getName());
                    add(row, files[i]);
                }
            }
        }

        private ContentValues row(File file) {
            for (ContentValues row : rows) {
                if (file.getPath().equals(row.getAsString(MediaStore.MediaColumns.DATA))) {
                    return row;
                }
            }
            return null;
        }

        private Uri add(ContentValues row, File file) {
            row.put(MediaStore.MediaColumns._ID, rows.size() + 1);
            row.put(MediaStore.MediaColumns.DATA, file.getPath());
            row.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
            row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, file.getParentFile().getName());
            rows.add(row);
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
        }

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Rescans on each query, so files written since the last one are listed.
            scan();
            String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATE_MODIFIED};
            MatrixCursor cursor = new MatrixCursor(columns);
            // "a=? AND b=?" gives ["a", "b"], paired by index with selectionArgs. Only "=?" joined
            // by and/AND is understood.
            String[] where = selection == null ? new String[0] : selection.split("=\\?\\s*(and|AND)?\\s*");
            // Newest first, as the app asks.
            for (int r = rows.size() - 1; r >= 0; r--) {
                ContentValues row = rows.get(r);
                boolean match = true;
                for (int i = 0; i < where.length; i++) {
                    // String.valueOf makes a null arg compare as "null".
                    match &= String.valueOf(selectionArgs[i]).equals(row.getAsString(where[i].trim()));
                }
                if (match) {
                    Object[] values = new Object[columns.length];
                    for (int c = 0; c < columns.length; c++) {
                        values[c] = row.get(columns[c]);
                    }
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public synchronized Uri insert(Uri uri, ContentValues values) {
            String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            // RELATIVE_PATH is taken under external storage, with Pictures when none is given.
            File file = new File(new File(Environment.getExternalStorageDirectory(), folder == null ? Environment.DIRECTORY_PICTURES : folder),
                    values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            file.getParentFile().mkdirs();
            // A copy, so the columns add() sets do not change the caller's values.
            return add(new ContentValues(values), file);
        }

        @Override
        public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            int id = (int) ContentUris.parseId(uri);
            // Valid ids are 1 to rows.size().
            if (id < 1 || id > rows.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(rows.get(id - 1).getAsString(MediaStore.MediaColumns.DATA)),
                    ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
