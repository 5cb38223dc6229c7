package com.prirorio.smartcam;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirorio.smartcam.stub.ApiStubServer;
import com.prirorio.smartcam.util.AndroidDes3Util;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, inside Robolectric (the host): the launcher activity that the
 * manifest names, with the manifest's Application. Prints what the screen shows, then walks the
 * steps given as one argument, separated by ";": "tap:id", "tap:id=text" (of the views with that
 * id, the one showing that text), "type:id=text" or "back". The app's HTTP API is the stand-in
 * server of stubs/, started on loopback.
 * Not part of the test run; see README.md.
 */
public class AppLauncher {
    static final String MANIFEST = "src/main/AndroidManifest.xml";

    public static void main(String[] args) throws Exception {
        // The host runs in Robolectric's own class loader, so the steps reach it as a property.
        // An empty -Dsteps reaches main as a null argument.
        StringBuilder steps = new StringBuilder();
        for (String arg : args) {
            steps.append(arg == null ? "" : arg + " ");
        }
        System.setProperty("launcher.steps", steps.toString().trim());
        String manifest = new String(java.nio.file.Files.readAllBytes(new File(MANIFEST).toPath()), "UTF-8");
        for (String name : new String[]{application(manifest), launcherActivity(manifest)}) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                System.out.println("The app's start is not built yet: " + name
                        + " is not compiled yet (see the exclude list in pom.xml).");
                System.exit(2);
            }
        }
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
    public static class Host {
        private final List<Activity> activities = new ArrayList<>();

        @Test
        public void start() throws Exception {
            // The app's HTTP API is the stand-in server on loopback; the app's setting names it.
            ApiStubServer server = new ApiStubServer();
            server.start(0);
            System.setProperty("smartcam.server.url", server.getBaseUrl());
            // The password key that the app shares with its server, made for this run.
            System.setProperty("smartcam.des3.key", java.util.UUID.randomUUID().toString().substring(0, 24));
            System.setProperty("smartcam.des3.iv", java.util.UUID.randomUUID().toString().substring(0, 8));
            // -Daccount=name:password: an account the server already knows, to sign in with.
            String[] account = System.getProperty("account", "").split(":", 2);
            if (account.length == 2) {
                server.addAccount(account[0], AndroidDes3Util.encodeBase1_2(account[1]));
            }
            String manifest = new String(java.nio.file.Files.readAllBytes(new File(MANIFEST).toPath()), "UTF-8");
            Class<? extends Activity> launcher = Class.forName(launcherActivity(manifest)).asSubclass(Activity.class);
            // The user allows what the manifest asks for when Android's prompts come up.
            Matcher permission = Pattern.compile("<uses-permission[^>]*android:name=\"([^\"]+)\"").matcher(manifest);
            while (permission.find()) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.group(1));
            }
            activities.add(Robolectric.buildActivity(launcher).setup().get());
            settle();
            print("start");
            for (String step : System.getProperty("launcher.steps", "").split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                run(step);
                settle();
                if (activities.isEmpty()) {
                    System.out.println("== " + step + ": the app has closed");
                    return;
                }
                print(step);
            }
        }

        private void run(String step) {
            Activity top = top();
            if (step.equals("back")) {
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog.isShowing()) {
                    dialog.onBackPressed();
                } else {
                    top.onBackPressed();
                }
            } else if (step.startsWith("tap:")) {
                // tap:id=text picks, of the views with that id, the one showing that text.
                String[] idText = step.substring(4).split("=", 2);
                View view = view(idText[0], idText.length > 1 ? idText[1] : null);
                // A touch goes to the nearest view that takes clicks, as on a device; a row of a
                // list goes to the list.
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (!view.isClickable() && view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else if (!view.performClick()) {
                    view.callOnClick();
                }
            } else if (step.startsWith("type:")) {
                String[] idText = step.substring(5).split("=", 2);
                ((EditText) view(idText[0], null)).setText(idText.length > 1 ? idText[1] : "");
            } else if (step.startsWith("motion:")) {
                // Movement in front of the camera with that serial number (its device name).
                try {
                    com.aliyun.iot.aep.sdk.apiclient.InMemoryCloud.getInstance().motion(step.substring(7));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            } else {
                throw new IllegalArgumentException("Unknown step: " + step + " (tap:id, tap:id=text, type:id=text, back)");
            }
        }

        /**
         * Lets ten seconds of the app's time pass, in steps, so that delayed work runs and replies
         * from background threads arrive; starts each activity that the screen shown asked for.
         */
        private void settle() throws InterruptedException {
            for (int i = 0; i < 20 && !activities.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                Intent next = shadowOf(top()).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    // A screen of Android itself (settings, permissions): the host has none.
                    System.out.println("   (the app opens Android's " + next.getAction() + ")");
                } else if (next != null) {
                    try {
                        Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                        activities.add(Robolectric.buildActivity(cls, next).setup().get());
                    } catch (ClassNotFoundException e) {
                        throw new IllegalStateException(e);
                    }
                }
                activities.removeIf(Activity::isFinishing);
            }
        }

        private Activity top() {
            return activities.get(activities.size() - 1);
        }

        private List<View> roots() {
            List<View> roots = new ArrayList<>();
            roots.add(top().getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    roots.add(dialog.getWindow().getDecorView());
                }
            }
            // Popup windows (menus) are windows of their own, listed by Android's window manager.
            try {
                Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
                java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
                views.setAccessible(true);
                for (Object view : (List<?>) views.get(global)) {
                    if (view.getClass().getName().startsWith("android.widget.PopupWindow") && ((View) view).isShown()) {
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
            if (id == 0) {
                // Android's own ids, as in its dialogs (button1, text1).
                id = top().getResources().getIdentifier(idName, "id", "android");
            }
            for (int attempt = 0; attempt < 3; attempt++) {
                for (int i = roots().size() - 1; i >= 0 && id != 0; i--) {
                    View view = topmost(roots().get(i), id, text);
                    if (view != null) {
                        return view;
                    }
                }
                if (text == null) {
                    break;
                }
                // A row further along a list is reached as a user would: the lists are scrolled to
                // their end, then back to their start, and searched again.
                for (View root : roots()) {
                    scroll(root, attempt == 0);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            throw new IllegalArgumentException("No view with id " + idName + (text == null ? "" : " and text " + text) + " is shown");
        }

        private void scroll(View view, boolean toEnd) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                    && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
                ((RecyclerView) view).scrollToPosition(toEnd ? ((RecyclerView) view).getAdapter().getItemCount() - 1 : 0);
            } else if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    scroll(group.getChildAt(i), toEnd);
                }
            }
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
                ShadowToast.reset();
            }
            for (View root : roots()) {
                print(root, 1);
            }
        }

        private void print(View view, int depth) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            String text = view instanceof TextView ? String.valueOf(((TextView) view).getText()).trim() : "";
            // The app's ids, and Android's on views that show a text (dialog buttons and rows).
            String id = view.getId() > 0 && (view.getId() >>> 24 == 0x7f || view.getId() >>> 24 == 0x01 && !text.isEmpty())
                    ? view.getResources().getResourceEntryName(view.getId()) : null;
            if (id != null || !text.isEmpty()) {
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
                System.out.println(line);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), depth + 1);
                }
            }
        }
    }
}
