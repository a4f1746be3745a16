/*
 * Runs the sign-in screen for the parent and teacher roles. It restores the saved account,
 * password and role from shared preferences, then either shows the form or, when the launching
 * intent asks for auto-login, signs in at once. A login goes through doLogin to the parent or
 * teacher endpoint. On code 200 that call stores the credentials and token, resets the login state
 * shared in Utils, and chains into getAllGrades for the first school returned. Only a successful
 * grade fetch opens the role's main screen and finishes this activity; each failure path calls
 * loginFail to reveal the form and dismiss the progress dialog.
 */
package com.jaldavik.chaui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.jaldavik.chaui.databinding.ActivityLoginBinding;
import com.jaldavik.chaui.model.GradeInfoBean;
import com.jaldavik.chaui.model.LoginBeank;
import com.jaldavik.chaui.model.LoginEntity;
import com.jaldavik.chaui.model.teacher.TeacherLoginBeank;
import com.jaldavik.chaui.model.teacher.TeacherLoginEntity;
import com.jaldavik.chaui.my.ChangePasswordActivity;
import com.jaldavik.chaui.third.hikang.cst.ConfigCst;
import com.jaldavik.chaui.util.ToastUtil;
import com.jaldavik.chaui.util.Utils;
import com.jaldavik.chaui.widget.ActionSheetDialog;
import com.jaldavik.chaui.widget.PrivacyDialog;

import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 登录页面
 */
public class LoginActivity extends AppCompatActivity {

    ActivityLoginBinding binding;


    /**
     * Created only for manual logins and left null during auto-login, which is why every dismiss
     * is guarded by a null check.
     */
    private ProgressDialog pd;
    private static final String TAG = "LoginActivity";

    // 别名设置回调
    public final TagAliasCallback mAliasCallback = ( code,  alias,  tags) -> {
        // Receives the result of the alias registration made in getAllGrades. Codes 0 and 6002 get
        // their own messages and any other code is logged with its number; every outcome is only
        // logged, so a failed alias never undoes a login that already moved on.
        switch (code) {
            case 0:
                Log.e("mAliasCallback", "Set tag and alias success");
                break;
            case 6002:
                Log.e("mAliasCallback", "Failed to set alias and tags due to timeout. Try again after 60s.");
                break;
            default:
                Log.e("mAliasCallback", "Failed with errorCode = " + code);
        }
    };


    /**
     * Set from the launching intent's "autoLogin" extra in onCreate. When true, the form stays
     * hidden and no progress dialog is created while the saved credentials are sent.
     */
    private boolean autoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The fade transitions need API 21 or above; enter and exit each run for 2000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(2000);
            getWindow().setEnterTransition(fade);

            Fade fade2 = new Fade();
            fade2.setDuration(2000);
            getWindow().setExitTransition(fade2);

        }
        //登录界面隐藏
        binding.loginLayout.setVisibility(View.INVISIBLE);

        // Wires the login and change-password buttons. The form was hidden just above, so on
        // auto-login it only becomes visible again if loginFail is reached.
        init();

        //恢复登录信息
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME,
                MODE_PRIVATE);

        // Missing values fall back to empty strings and role 1, so a first launch shows the parent
        // label with empty fields.
        String account = sharedPreferences.getString(Utils.SP_ACCOUNT, "");
        String password = sharedPreferences.getString(Utils.SP_PASSWORD, "");
        int role = sharedPreferences.getInt(Utils.SP_ROLE, 1);


        if (!TextUtils.isEmpty(account)) {
            binding.edituser.setText(account);
        }

        if (!TextUtils.isEmpty(password)) {
            binding.editpw.setText(password);
        }


        // The agreement dialog appears only when both saved values are empty, for example on a
        // fresh install before any successful login has written them.
        if ((TextUtils.isEmpty(account) && TextUtils.isEmpty(password))) {
            displayPrivacyPolicy1(null);
        }


        // Role 1 shows the parent label and any other value shows the teacher label, the same
        // split that doLogin uses to pick an endpoint.
        if (role == 1) {
            binding.rolename.setText("家长端");
        } else {
            binding.rolename.setText("教师端");
        }

        autoLogin = getIntent().getBooleanExtra("autoLogin", false);

        // A manual start shows the form with its background. Auto-login passes the restored values
        // straight to doLogin, even when they are empty.
        if (!autoLogin) {
            binding.loginLayout.setBackground(getResources().getDrawable(R.drawable.login));
            binding.loginLayout.setVisibility(View.VISIBLE);
        } else {
            doLogin(role, account, password);
        }

    }


    /**
     * Logs the push registration id, then attaches click handlers that validate input before
     * calling doLogin.
     */
    private void init() {
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.e(TAG, "getRegistrationID = " + registrationID);

        //登录按钮
        binding.btLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //登录按钮点击事件
                String phone = binding.edituser.getText().toString().trim();
                String password = binding.editpw.getText().toString().trim();
                // Both fields are trimmed first, so input made only of spaces counts as empty and
                // stops here with a toast.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(LoginActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(LoginActivity.this, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The role is read from preferences at click time rather than cached, so a choice
                // made through switchRole after onCreate is honoured.
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME,
                        MODE_PRIVATE);

                int role = sharedPreferences.getInt(Utils.SP_ROLE, 1);

                doLogin(role, phone, password);
            }
        });

        //修改密码页面
        binding.findPasswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the change-password screen without finishing this one, so the user returns
                // to the form.
                Intent intent = new Intent(getApplicationContext(), ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Shows the full user agreement in a PrivacyDialog with a title and message. Both button
     * listeners do nothing here.
     */
    public void displayPrivacyPolicy(View v) {

        PrivacyDialog privacyDialog = new PrivacyDialog(this).builder().setTitle("用户协议").setContentMsg("《用户协议和法律协议》\n" +
                        "本协议为您与本APP管理者之间所订立的契约，具有合同的法律效力，请您仔细阅读。\n" +
                        "一、 本协议内容、生效、变更\n" +
                        "\t本协议内容包括协议正文及所有本APP已经发布的或将来可能发布的各类规则。所有规则为本协议不可分割的组成部分，与协议正文具有同等法律效力。如您对协议有任何疑问，应向本APP咨询。您在同意所有协议条款并完成注册程序，才能成为本站的正式用户，您点击“登录”按钮后，本协议即生效，对双方产生约束力。\n" +
                        "\t只要您使用本APP平台服务，则本协议即对您产生约束，届时您不应以未阅读本协议的内容或者未获得本APP对您问询的解答等理由，主张本协议无效，或要求撤销本协议。您确认：本协议条款是处理双方权利义务的契约，始终有效，法律另有强制性规定或双方另有特别约定的，依其规定。 您承诺接受并遵守本协议的约定。如果您不同意本协议的约定，您应立即停止注册程序或停止使用本APP平台服务。本APP有权根据需要不定期地制订、修改本协议及/或各类规则，并在本APP平台公示，不再另行单独通知用户。变更后的协议和规则一经在网站公布，立即生效。如您不同意相关变更，应当立即停止使用本APP平台服务。您继续使用本APP平台服务的，即表明您接受修订后的协议和规则。\n" +
                        "二、 注册\n" +
                        "\t注册资格用户须具有法定的相应权利能力和行为能力的自然人、法人或其他组织，能够独立承担法律责任。您完成注册程序或其他本APP平台同意的方式实际使用本平台服务时，即视为您确认自己具备主体资格，能够独立承担法律责任。若因您不具备主体资格，而导致的一切后果，由您及您的监护人自行承担。\n" +
                        "注册资料\n" +
                        "\t用户应自行诚信向本站提供注册资料，用户同意其提供的注册资料真实、准确、完整、合法有效，用户注册资料如有变动的，应及时更新其注册资料。如果用户提供的注册资料不合法、不真实、不准确、不详尽的，用户需承担因此引起的相应责任及后果，并且本APP保留终止用户使用本平台各项服务的权利。\n" +
                        "\t用户在本站进行浏览等活动时，涉及用户真实姓名/名称、通信地址、联系电话、电子邮箱等隐私信息的，本站将予以严格保密，除非得到用户的授权或法律另有规定，本站不会向外界披露用户隐私信息。\n" +
                        "账户\n" +
                        "\t您注册成功后，即成为本APP平台的会员，将持有本APP平台唯一编号的账户信息，您可以根据本站规定改变您的密码。\n" +
                        "\t您设置的姓名为真实姓名，不得侵犯或涉嫌侵犯他人合法权益。否则，本APP有权终止向您提供服务，注销您的账户。账户注销后，相应的会员名将开放给任意用户注册登记使用。\n" +
                        "\t您应谨慎合理的保存、使用您的会员名和密码，应对通过您的会员名和密码实施的行为负责。除非有法律规定或司法裁定，且征得本APP的同意，否则，会员名和密码不得以任何方式转让、赠与或继承（与账户相关的财产权益除外）。\n" +
                        "\t用户不得将在本站注册获得的账户借给他人使用，否则用户应承担由此产生的全部责任，并与实际使用人承担连带责任。\n" +
                        "\t如果发现任何非法使用等可能危及您的账户安全的情形时，您应当立即以有效方式通知本APP要求暂停相关服务，并向公安机关报案。您理解本APP对您的请求采取行动需要合理时间，本APP对在采取行动前已经产生的后果（包括但不限于您的任何损失）不承担任何责任。\n" +
                        "用户信息的合理使用\n" +
                        "\t您同意本APP平台拥有通过邮件、短信电话等形式，向在本站注册用户发送信息等告知信息的权利。\n" +
                        "\t您了解并同意，本APP有权应国家司法、行政等主管部门的要求，向其提供您在本APP平台填写的注册信息和交易记录等必要信息。")
                .setPositiveBtn(new PrivacyDialog.OnPositiveListener() {
                    @Override
                    public void onPositive(View view) {
                    }
                }).setMiddleBtn(new PrivacyDialog.OnMiddleListener() {
                    @Override
                    public void onMiddle(View view) {
                    }
                });
        privacyDialog.show();
    }


    /**
     * Builds the same dialog without a title or message text; onCreate calls it with a null view
     * on first launch.
     */
    public void displayPrivacyPolicy1(View v) {

        PrivacyDialog privacyDialog = new PrivacyDialog(this).builder().setPositiveBtn(new PrivacyDialog.OnPositiveListener() {
            @Override
            public void onPositive(View view) {
            }
        }).setMiddleBtn(new PrivacyDialog.OnMiddleListener() {
            @Override
            public void onMiddle(View view) {
            }
        });
        privacyDialog.show();
    }


    public void register(View v) {
        // Opens registration on top of the login screen, which stays in the back stack.
        startActivity(new Intent(this, RegisteredActivity.class));
    }

    /**
     * Changing the role only updates the label and writes 2 for teacher or 1 for parent to
     * preferences. No login is started; the next login click reads the new value.
     */
    public void switchRole(View v) {
        new ActionSheetDialog(this).builder().setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("教师端", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                binding.rolename.setText("教师端");

                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME,
                                        MODE_PRIVATE);
                                sharedPreferences.edit().putInt(Utils.SP_ROLE, 2).apply();

                            }
                        })
                .addSheetItem("家长端", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                binding.rolename.setText("家长端");
                                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME,
                                        MODE_PRIVATE);
                                sharedPreferences.edit().putInt(Utils.SP_ROLE, 1).apply();
                            }
                        }).show();
    }


    /**
     * First step of a parent login: posts the phone and password and, on success, hands the first
     * school's id to getAllGrades with role 1.
     */
    private void parentLogin(String phone, String password) {
        Call<LoginBeank> call = Utils.getMgrService().parentLogin(phone, password);

        call.enqueue(new Callback<LoginBeank>() {
            @Override
            public void onResponse(Call<LoginBeank> call, Response<LoginBeank> response) {
                Log.e("注册", "成功" + response.raw().toString());
                // A non-2xx response fails without a toast, while a body code other than 200 shows
                // the server's message before failing.
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Log.e("注册", "TOken received");
                        // Account, password and token are saved here so that a later auto-login
                        // can restore them in onCreate.
                        android.content.SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME,
                                MODE_PRIVATE).edit();
                        edit.putString(Utils.SP_ACCOUNT, phone).apply();
                        edit.putString(Utils.SP_PASSWORD, password).apply();
                        edit.putString(Utils.SP_TOKEN, response.body().getData().getToken()).apply();

                        //海康token
                        ConfigCst.OAUTH_TOKEN = response.body().getData().getHikToken();

                        //清除上次登录的数据
                        Utils.USER_NUM = 0;
                        // USER_NUM is reset to 0 and the grade list cleared before the new school
                        // list is loaded. This way the first school entry is the one used, and
                        // grades from an earlier session are not mixed with those getAllGrades
                        // appends.
                        Utils.gradeList.clear();

                        //多个学校的数据
                        Utils.loginEntities.clear();
                        // The shared list is replaced by the server's list. An empty list means no
                        // parent record is registered at any school, so the login fails with a
                        // long toast instead of fetching grades.
                        Utils.loginEntities = response.body().getData().getList();
                        if (Utils.loginEntities.size() > 0) {
                            LoginEntity loginEntity = Utils.loginEntities.get(Utils.USER_NUM);
                            //获取年级信息
                            getAllGrades(1, phone, loginEntity.getSchoolId());
                        } else {
                            loginFail();
                            Toast.makeText(LoginActivity.this, "您还没有在学校登记注册家长信息！", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(LoginActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        loginFail();
                    }

                } else {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Call<LoginBeank> call, Throwable t) {
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                loginFail();
            }
        });
    }


    /**
     * Mirrors parentLogin for staff. It reads the school list from getNlist into
     * Utils.tLoginEntities and continues with role 0.
     */
    private void teacherLogin(String phone, String password) {
        Call<TeacherLoginBeank> call = Utils.getMgrService().teacherLogin(phone, password);

        call.enqueue(new Callback<TeacherLoginBeank>() {
            @Override
            public void onResponse(Call<TeacherLoginBeank> call, Response<TeacherLoginBeank> response) {
                Log.e("注册", "成功" + response.raw().toString());
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200) {
                        Log.e("222注册", "TOken received");

                        android.content.SharedPreferences.Editor edit = getApplicationContext().getSharedPreferences(Utils.LOGIN_SP_NAME,
                                MODE_PRIVATE).edit();
                        edit.putString(Utils.SP_ACCOUNT, phone).apply();
                        edit.putString(Utils.SP_PASSWORD, password).apply();
                        edit.putString(Utils.SP_TOKEN, response.body().getData().getToken()).apply();
                        //海康token
                        ConfigCst.OAUTH_TOKEN = response.body().getData().getHikToken();

                        //清除上次登录的数据
                        Utils.USER_NUM = 0;
                        Utils.gradeList.clear();

                        Utils.tLoginEntities.clear();
                        // Replacing tLoginEntities while leaving loginEntities as it was means
                        // only the teacher list reflects this login.
                        Utils.tLoginEntities = response.body().getData().getNlist();
                        if (Utils.tLoginEntities.size() > 0) {

                            TeacherLoginEntity teacherLoginEntity = Utils.tLoginEntities.get(Utils.USER_NUM);

                            // The school id is joined with an empty string to get the String that
                            // getAllGrades expects. Role 0 makes getAllGrades open
                            // MainTeacherActivity.
                            getAllGrades(0, phone, "" + teacherLoginEntity.getSchoolId());
                        } else {
                            loginFail();
                            Toast.makeText(LoginActivity.this, "您还没有在学校登记注册教职工信息！", Toast.LENGTH_LONG).show();

                        }

                    } else {
                        loginFail();
                        Toast.makeText(LoginActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Call<TeacherLoginBeank> call, Throwable t) {
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                loginFail();
            }
        });
    }


    /**
     * 获取所有年级信息
     */
    private void getAllGrades(int loginRole, String finalPhone, String schoolId) {
        // Third step of every login. It fetches grades for the chosen school and appends them to
        // Utils.gradeList, which the login step cleared beforehand. It then registers the phone
        // number as the push alias and opens MainActivity when loginRole is 1, or
        // MainTeacherActivity for any other value such as the 0 passed by teacherLogin.
        Call<GradeInfoBean> call = Utils.getMgrService().getAllGrades(schoolId);
        call.enqueue(new Callback<GradeInfoBean>() {
            @Override
            public void onResponse(Call<GradeInfoBean> call, Response<GradeInfoBean> response) {

                if (response.isSuccessful()) {
                    // A 200 response with null data still completes the login, just with an empty
                    // grade list.
                    if (response.body().getCode() == 200) {

                        //保存年级和班级的信息
                        if (response.body().getData() != null)
                            Utils.gradeList.addAll(response.body().getData());

                        // The alias is set only once grades have loaded, with null tags, so a user
                        // whose grade fetch fails never gets the alias.
                        JPushInterface.setAliasAndTags(LoginActivity.this, finalPhone, null, mAliasCallback);

                        if (loginRole == 1) {
                            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getApplicationContext(), MainTeacherActivity.class);
                            startActivity(intent);
                        }
                        // The dialog is dismissed before finish so that it is not left attached to
                        // a finishing activity; during auto-login pd is null and this is skipped.
                        if (pd != null)
                            pd.dismiss();

                        // Finishing removes the login screen from the back stack, so Back from the
                        // main screen does not return here.
                        finish();
                    } else {
                        loginFail();
                        Toast.makeText(LoginActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    loginFail();
                }
            }

            @Override
            public void onFailure(Call<GradeInfoBean> call, Throwable t) {
                ToastUtil.getInstance().show("网络繁忙，请稍后再试");
                loginFail();
            }
        });

    }


    // 登录
    private void doLogin(int role, String phone, String password) {

        // Only a manual login shows a progress dialog. Auto-login keeps the form hidden instead
        // until it either opens the main screen or falls into loginFail.
        if (!autoLogin) {
            pd = new ProgressDialog(this);
            pd.setMessage(getString(R.string.Is_landing));
            pd.show();
        }

        // Role 1 goes to the parent endpoint and any other value to the teacher endpoint, matching
        // the labels set in onCreate and switchRole.
        if (role == 1) {
            parentLogin(phone, password);
        } else {
            teacherLogin(phone, password);
        }
    }

    /**
     * Shared failure path for all three network steps. It sets the background and makes the form
     * visible, which the auto-login path needs because it started with the form hidden. When the
     * form is already visible this only sets the same state again.
     */
    private void loginFail() {
        binding.loginLayout.setBackground(getResources().getDrawable(R.drawable.login));
        binding.loginLayout.setVisibility(View.VISIBLE);

        if (pd != null)
            pd.dismiss();
    }
}
