package com.jaldavik.chaui;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavik.chaui.server.SchoolServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shared test helper: the stand-in school server in-process (the app's chaui.server points at it), the app
 * started as a user starts it, and the few steps a user takes on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Seeded accounts: a parent's and a teacher's login phone, and the password both use.
     */
    public static final String PARENT = "13900000001";
    public static final String TEACHER = "13800000001";
    public static final String PASSWORD = "123456";

    protected static SchoolServer server;

    @Before
    public void resetServer() throws Exception {
        // Started once and kept for later tests in the same sandbox; reset() below clears its data
        // before every test instead.
        if (server == null) {
            server = new SchoolServer().start(0);
        }
        // each Robolectric sandbox (one per configuration) has its own server; the app asks the current one
        System.setProperty("chaui.server", server.url());
        // Reset before each test, so rows one test adds or changes never show up in the next.
        server.reset();
        // Granted up front, so no screen stops at a permission prompt during a flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /** Runs the main looper until no call to the server is under way and nothing is left to run. */
    public static void idle() {
        // A cap of 15 s of real time, so a call that never finishes ends the wait instead of
        // hanging the test.
        long end = System.currentTimeMillis() + 15000;
        // Three quiet passes in a row are needed: a callback run on one pass can start a new call
        // that is only seen on the next, and the 15 ms sleep gives background threads time to take
        // up work.
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            quiet = busy() ? 0 : quiet + 1;
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean busy() {
        // Busy while the server reports active calls or the main looper still has queued work.
        if (server.active() > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
            return true;
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            String name = entry.getKey().getName();
            // OkHttp names a thread after the call it runs, until the callback has been handed on; from the enqueue
            // until then, a dispatcher thread is started or woken, and is not parked waiting for work.
            if (name.startsWith("OkHttp http") || name.startsWith("download")
                    || name.equals("OkHttp Dispatcher") && !waitingForWork(entry.getKey(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    /**
     * A dispatcher thread counts as idle only when it waits inside a getTask frame (the thread
     * pool's wait for a new task); running, or waiting anywhere else, means it is still handing a
     * call on.
     */
    private static boolean waitingForWork(Thread thread, StackTraceElement[] stack) {
        if (thread.getState() != Thread.State.WAITING && thread.getState() != Thread.State.TIMED_WAITING) {
            return false;
        }
        for (StackTraceElement frame : stack) {
            if (frame.getMethodName().equals("getTask")) {
                return true;
            }
        }
        return false;
    }

    /** Lets the main looper's clock run on (postDelayed steps), then waits for the server as idle() does. */
    public static void later(long millis) {
        // Advances the looper's clock by millis, running the delayed posts that fall due within
        // it; idle() then waits for calls those posts started.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    /** Starts the activity that the app asked for last, as the platform would, and waits for its first calls. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        // getNextStartedActivity takes the intent off the queue, so a second next() gets the
        // activity started after it, or fails the assert.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        try {
            // Only explicit intents work here: getComponent() is null for an implicit one.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The class of the activity that the app asked for last, without starting it. */
    public static String nextStarted() {
        // Also takes the intent off the queue; null when nothing was started.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The app from its launcher screen to the first screen after the splash (login, or a main screen). */
    public static <T extends Activity> T startApp() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // 1.5 s of looper time, so the splash screen's delayed steps due by then run before its
        // started screen is read.
        later(1500);
        return next();
    }

    /** Logs in on the login screen as a user would; returns the main screen it opens. */
    public static <T extends Activity> T login(String phone, String password, boolean teacher) {
        LoginActivity login = startApp();
        // Dismissed first, so a first-run dialog does not sit over the login fields.
        dismissDialogs();
        if (teacher) {
            // The role is switched through the dialog before the fields are filled.
            click(login, "切换身份");
            click(ShadowDialog.getLatestDialog(), "教师端");
        }
        type(login.binding.edituser, phone);
        type(login.binding.editpw, password);
        login.binding.btLogin.performClick();
        idle();
        return next();
    }

    public static void type(EditText edit, String text) {
        edit.setText(text);
    }

    /** Dismisses the dialogs that are showing (the privacy dialog on a first run, say). */
    public static void dismissDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        idle();
    }

    /** Taps the view that shows the text (or its nearest clickable parent) on the screen. */
    public static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    public static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("nothing shows \"" + text + "\"", view);
        // If no ancestor is clickable, the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** The first shown view whose text is the given one. */
    public static TextView find(View root, String text) {
        for (TextView view : texts(root)) {
            // Matches the whole text exactly, not a part of it.
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    /** Every TextView shown under the root, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<TextView> out) {
        // A view that is not VISIBLE hides its whole subtree, so its children are never visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** All text shown under the root, one string. */
    public static String shown(View root) {
        StringBuilder out = new StringBuilder();
        for (TextView view : texts(root)) {
            // Every text ends with '\n', so tests can match neighbouring texts as "a\nb\n"; an
            // empty view adds just "\n".
            out.append(view.getText()).append('\n');
        }
        return out.toString();
    }

    public static String shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /**
     * Picks a picture through PicSelectActivity (which the screen has just started) as a user would in the
     * gallery or the camera, and hands its result back to the screen.
     */
    public static void pickPicture(Activity from) {
        Application app = RuntimeEnvironment.getApplication();
        // Peeked, not taken: next() below starts this same intent, and it is also the request
        // handed back to the calling screen.
        Intent select = shadowOf(app).peekNextStartedActivity();
        // FileProvider keeps the roots it has read (the external storage dir, new in each test) in a static cache
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Activity pick = next();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // A camera capture is read from temp/ under external storage, under the name the screen
        // passed as "fileName"; a gallery pick returns any file URI, here one in the cache dir.
        File picture = MediaStore.ACTION_IMAGE_CAPTURE.equals(chooser.getAction())
                ? new File(Environment.getExternalStorageDirectory(), "temp/" + select.getStringExtra("fileName"))
                : new File(app.getCacheDir(), "gallery.jpg");
        // The temp/ directory may not exist in a fresh sandbox.
        picture.getParentFile().mkdirs();
        // A 64×64 solid-colour JPEG is enough for a decodable picture.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 136, 229));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // The order matters: the picker gets its result first and sets its own, and that result is
        // what the calling screen then receives.
        shadowOf(pick).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        shadowOf(from).receiveResult(select, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        idle();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
