/*
 * Drives the account screens through Robolectric against the test server object: which screen the
 * splash hands on to given the saved login preferences and an app update, parent and teacher
 * login, and the register and password-recovery forms with their validation toasts. Tests steer
 * the app by writing the login SharedPreferences or server fields before a step, and check the
 * outcome through toasts, the next started activity, the saved preferences and server.store. The
 * helpers startApp, login, type, click, idle and the account constants come from AppTestCase.
 */
package com.jaldavik.chaui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldavik.chaui.my.ChangePasswordActivity;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the app update, login, register and recover password. */
public class AccountTest extends AppTestCase {

    /**
     * The login preferences: tests write a saved account here to steer the splash, and read it
     * back after logging in.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Utils.LOGIN_SP_NAME, Context.MODE_PRIVATE);
    }

    /** The splash screen up to the screen it hands on to: its class name. */
    private static String splash() {
        // Each call builds a new SplashActivity, so one test can run the splash several times with
        // different saved preferences.
        Robolectric.buildActivity(SplashActivity.class).setup();
        later(1500);
        return nextStarted();
    }

    @Test
    public void startFirstRunThenAutoLogin() {
        LoginActivity login = startApp();
        assertEquals(View.VISIBLE, login.binding.loginLayout.getVisibility());
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        assertTrue(shown(privacy.getWindow().getDecorView()).contains("同意"));

        // Role 1 is a parent account and role 2 a teacher, as the screens asserted below show.
        prefs().edit().putString(Utils.SP_ACCOUNT, PARENT).putString(Utils.SP_PASSWORD, PASSWORD).putInt(Utils.SP_ROLE, 1).apply();
        assertEquals(MainActivity.class.getName(), splash());
        assertEquals(2, Utils.loginEntities.size());

        // Only account and role change; the password saved in the step above is kept.
        prefs().edit().putString(Utils.SP_ACCOUNT, TEACHER).putInt(Utils.SP_ROLE, 2).apply();
        assertEquals(MainTeacherActivity.class.getName(), splash());
        assertEquals("王丽", Utils.tLoginEntities.get(0).getStaffName());

        // With a wrong saved password the auto-login fails and the splash falls back to the login
        // screen.
        prefs().edit().putString(Utils.SP_PASSWORD, "wrong1").apply();
        assertEquals(LoginActivity.class.getName(), splash());
    }

    @Test
    public void updateMismatchOrFailedDownloadGoesOnToLogin() {
        server.appVersion = 88;
        // Zero bytes: the download runs to 100% yet no sstx.apk is left on storage, and the splash
        // still goes on to login.
        server.apk = new byte[200 * 1024];
        assertEquals(LoginActivity.class.getName(), splash());
        LoadingDialog loading = (LoadingDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新应用进度：100%", ((TextView) loading.findViewById(R.id.tv_loading)).getText().toString());
        assertFalse(loading.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "sstx.apk").exists());

        // With no apk on the server the download fails; the dialog is closed and login follows all
        // the same.
        server.apk = null;
        assertEquals(LoginActivity.class.getName(), splash());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** On a first run the update asks for storage first, and downloads only once it is granted. */
    @Test
    public void updateWaitsForStoragePermission() {
        server.appVersion = 88;
        server.apk = new byte[1024];
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        later(1500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        // Request code 1 is the one the test answers with below.
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test grants the permission and then calls the result callback itself, since the
        // request is not answered on its own.
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertEquals(LoginActivity.class.getName(), nextStarted());
    }

    @Test
    public void loginParent() {
        // The boolean follows the account's role: false for this parent, true for the teacher
        // below.
        MainActivity main = login(PARENT, PASSWORD, false);
        assertEquals(PARENT, prefs().getString(Utils.SP_ACCOUNT, null));
        assertEquals(PASSWORD, prefs().getString(Utils.SP_PASSWORD, null));
        // The saved token must name a live session on the server.
        assertTrue(server.store.sessions.containsKey(prefs().getString(Utils.SP_TOKEN, null)));
        assertEquals("陈小明", Utils.loginEntities.get(0).getStudentName());
        assertEquals(9, Utils.gradeList.size());
        assertTrue(shown(main).contains("陈小明"));
    }

    @Test
    public void loginTeacher() {
        MainTeacherActivity main = login(TEACHER, PASSWORD, true);
        // The default is 1, so this passes only if role 2 was really stored.
        assertEquals(2, prefs().getInt(Utils.SP_ROLE, 1));
        assertTrue(server.store.sessions.containsKey(prefs().getString(Utils.SP_TOKEN, null)));
        assertEquals(1, Utils.tLoginEntities.size());
        assertEquals(9, Utils.gradeList.size());
        assertTrue(shown(main).contains("王丽"));
    }

    @Test
    public void loginRejectsEmptyFieldsAndWrongPassword() {
        LoginActivity login = startApp();
        dismissDialogs();
        login.binding.btLogin.performClick();
        // The phone number is checked first, then the password, and only then is the server asked.
        assertEquals("请输入手机号", toast());
        type(login.binding.edituser, PARENT);
        login.binding.btLogin.performClick();
        assertEquals("请输入密码", toast());
        type(login.binding.editpw, "654321");
        login.binding.btLogin.performClick();
        idle();
        assertEquals("账号或密码错误", toast());
        assertEquals(View.VISIBLE, login.binding.loginLayout.getVisibility());
        assertNull(nextStarted());
        // The default of "" lets a missing token pass as empty.
        assertTrue(prefs().getString(Utils.SP_TOKEN, "").isEmpty());
    }

    @Test
    public void registerThenLogin() {
        LoginActivity login = startApp();
        dismissDialogs();
        click(login, "注册");
        RegisteredActivity register = next();
        type(edit(register, R.id.phone), PARENT);
        register.findViewById(R.id.sendverfycode).performClick();
        idle();
        // An already-registered number is refused when the code is requested, before the form is
        // filled.
        assertEquals("该手机号已注册", toast());

        register = next(login, "注册");
        String phone = "13900000099";
        type(edit(register, R.id.phone), phone);
        register.findViewById(R.id.sendverfycode).performClick();
        idle();
        // Reads the code the server stored for this number, so the test can type the right one.
        String code = server.store.vcodes.get(phone);
        type(edit(register, R.id.password), "abc123");
        type(edit(register, R.id.npassword), "abc124");
        type(edit(register, R.id.verfycode), code);
        register.findViewById(R.id.bt_reg2).performClick();
        // Local checks come in order: matching passwords, then strength (five characters fail),
        // then a six-digit code.
        assertEquals("请输入两次密码不一样", toast());
        type(edit(register, R.id.password), "abc12");
        type(edit(register, R.id.npassword), "abc12");
        register.findViewById(R.id.bt_reg2).performClick();
        assertEquals("请输入六位以上密码包含数字和字母", toast());
        type(edit(register, R.id.password), "abc123");
        type(edit(register, R.id.npassword), "abc123");
        type(edit(register, R.id.verfycode), "12345");
        register.findViewById(R.id.bt_reg2).performClick();
        assertEquals("请输入六位短信验证码", toast());
        // A six-digit code certain to differ from the real one, to reach the server's wrong-code
        // reply.
        type(edit(register, R.id.verfycode), code.equals("000000") ? "000001" : "000000");
        register.findViewById(R.id.bt_reg2).performClick();
        idle();
        assertEquals("验证码错误", toast());
        type(edit(register, R.id.verfycode), code);
        register.findViewById(R.id.bt_reg2).performClick();
        idle();
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        // The server keeps the new password exactly as typed.
        assertEquals("abc123", server.store.find("parents", "phoneNumber", phone).get("password").getAsString());

        login = next();
        type(login.binding.edituser, phone);
        type(login.binding.editpw, "abc123");
        login.binding.btLogin.performClick();
        idle();
        // The account exists but has no parent record at the school, so login stops with this
        // toast; the account is still saved and no main screen opens.
        assertEquals("您还没有在学校登记注册家长信息！", toast());
        assertEquals(phone, prefs().getString(Utils.SP_ACCOUNT, null));
        assertNull(nextStarted());
    }

    @Test
    public void recoverPasswordThenLogin() {
        LoginActivity login = startApp();
        dismissDialogs();
        ChangePasswordActivity recover = next(login, "忘记密码？");
        type(edit(recover, R.id.phone), PARENT);
        recover.findViewById(R.id.sendverfycode).performClick();
        idle();
        type(edit(recover, R.id.password), "654321");
        type(edit(recover, R.id.verfycode), server.store.vcodes.get(PARENT));
        recover.findViewById(R.id.bt_reg3).performClick();
        idle();
        assertEquals("找回成功", toast());
        assertTrue(recover.isFinishing());

        login = next();
        dismissDialogs();
        type(login.binding.edituser, PARENT);
        type(login.binding.editpw, PASSWORD);
        login.binding.btLogin.performClick();
        idle();
        // After recovery the old password is refused and only the new one logs in.
        assertEquals("账号或密码错误", toast());
        type(login.binding.editpw, "654321");
        login.binding.btLogin.performClick();
        idle();
        assertEquals(MainActivity.class.getName(), nextStarted());
    }

    private static EditText edit(Activity activity, int id) {
        return (EditText) activity.findViewById(id);
    }

    /** Taps the text on the screen and returns the screen it opens. */
    private static <T extends Activity> T next(Activity activity, String text) {
        click(activity, text);
        return next();
    }
}
