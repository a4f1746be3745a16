/*
 * Runs the app from its splash as one Robolectric run and records every screen it reaches, for
 * viewing rather than checking. Each recorded screen is idled, its texts are printed and its
 * window and showing dialogs are drawn into numbered PNG files. With a given account it switches
 * the login role when needed, logs in and records the result or the main screen.
 */
package com.jaldavik.chaui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start (README): the stand-in server, SplashActivity and each screen the app reaches, printed and saved
 * as a PNG under target/screens/; with -Dchaui.account, -Dchaui.password and -Dchaui.role=parent|teacher it logs
 * in on the login screen. Not one of the tests (its name matches no test pattern).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {
    /**
     * build.dir defaults to target.
     */
    private final File dir = new File(System.getProperty("build.dir", "target"), "screens");
    private int count;

    @Test
    public void start() throws IOException {
        System.out.println("school server: " + server.url());
        // Old PNGs are deleted first, so the numbered files all come from this run.
        File[] old = dir.listFiles();
        for (int i = 0; old != null && i < old.length; i++) {
            old[i].delete();
        }
        record(Robolectric.buildActivity(SplashActivity.class).setup().get());
        later(1500);
        Activity screen = next();
        record(screen);
        String account = System.getProperty("chaui.account");
        if (account == null || !(screen instanceof LoginActivity)) {
            return;
        }
        LoginActivity login = (LoginActivity) screen;
        dismissDialogs();
        boolean teacher = "teacher".equals(System.getProperty("chaui.role"));
        // The role is switched only when the shown one differs from the one asked for.
        if (teacher != login.binding.rolename.getText().toString().equals("教师端")) {
            click(login, "切换身份");
            click(ShadowDialog.getLatestDialog(), teacher ? "教师端" : "家长端");
        }
        type(login.binding.edituser, account);
        type(login.binding.editpw, System.getProperty("chaui.password", ""));
        login.binding.btLogin.performClick();
        idle();
        // Peeking leaves the started intent in place for next() to take.
        if (shadowOf((Application) RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null) {
            System.out.println("login failed: " + toast());
            record(login);
            return;
        }
        Activity main = next();
        // Gives the main screen a second to load before it is recorded.
        later(1000);
        record(main);
    }

    /** Prints the screen's class and texts (and those of its dialogs) and saves each window as a PNG. */
    private void record(Activity activity) throws IOException {
        idle();
        save(activity.getClass().getName(), activity.getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and then closed are skipped.
            if (dialog.isShowing()) {
                save(activity.getClass().getName() + " (" + dialog.getClass().getSimpleName() + ")",
                        dialog.getWindow().getDecorView());
            }
        }
    }

    private void save(String title, View root) throws IOException {
        System.out.println("== " + title);
        for (TextView view : texts(root)) {
            String text = view.getText().toString();
            // An empty field is printed as its hint in brackets.
            if (!text.isEmpty() || view.getHint() != null) {
                System.out.println("   " + (text.isEmpty() ? "[" + view.getHint() + "]" : text.replace("\n", " ")));
            }
        }
        dir.mkdirs();
        // The regex drops everything up to the last dot plus spaces and parentheses:
        // "com.jaldavik.chaui.LoginActivity (LoadingDialog)" as the third file becomes
        // "03-LoginActivityLoadingDialog.png".
        File file = new File(dir, String.format("%02d-%s.png", ++count, title.replaceAll(".*\\.|[ ()]", "")));
        // The bitmap takes the window's laid-out size; NATIVE graphics mode on the class is what
        // lets draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   -> " + file.getPath());
    }
}
