/*
 * Robolectric tests that drive the account screens: phone entry, registration, the agreement page,
 * login, password reset, the user centre, nickname change, feedback, the about and update check,
 * settings, logout and a stale session. setUp starts the app through TestSupport before each test.
 * Each test types into EditTexts, clicks views, then waits for the activity to finish or for a
 * toast. It checks the intents started, the stored user in PrefsUtil and, where the screen gives
 * no proof, the server itself through ServerDataLoader. Results that real activities would pass
 * back are handed on by hand with receiveResult.
 */
package com.valsania.childpaint;

import static com.valsania.childpaint.TestSupport.click;
import static com.valsania.childpaint.TestSupport.open;
import static com.valsania.childpaint.TestSupport.started;
import static com.valsania.childpaint.TestSupport.text;
import static com.valsania.childpaint.TestSupport.toast;
import static com.valsania.childpaint.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The account jobs driven through their screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Application context from the fresh app start, used to read and clear the stored user.
     */
    private Context context;

    @Before
    public void setUp() {
        context = TestSupport.startApp();
    }

    // ---- helpers ----

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Screens finish after their server work ends, so tests poll until isFinishing turns true
     * instead of checking at once.
     */
    private static void waitForFinish(Activity a) {
        TestSupport.waitFor(a::isFinishing);
    }

    /**
     * Logs in to get an account the server knows, then clears the stored user, so screens see
     * nobody logged in while the account's password still works.
     */
    private UserInfo loggedOutUser() {
        UserInfo user = TestSupport.logIn(context);
        PrefsUtil.clearUserInfo(context);
        return user;
    }

    /**
     * Puts the phone under the same extra key the entry screen uses on the login intent, as
     * knownNumberOpensLogin checks.
     */
    private static Intent withPhone(Class<?> type, String phone) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("userPhoneNum", phone);
    }

    // ---- phone entry, register, agreement ----

    @Test
    public void newNumberGetsSignupCodeAndRegistersThroughBothScreens() {
        // A number with no account, so the entry screen goes to registration and sends a signup
        // code.
        String phone = TestSupport.freshPhone();
        UserEnterActivity enter = open(UserEnterActivity.class, null);
        type(enter, R.id.user_input_phone_edittext, phone);
        click(enter, R.id.user_input_next);
        // started returns the intent the entry screen launched, which is reused to open the
        // register screen and to send back its result.
        Intent toRegister = started(enter, RegisterActivity.class);
        assertEquals("您尚未注册，稍后将以短信形式发送注册验证码到您的手机中", toast());

        RegisterActivity register = open(RegisterActivity.class, toRegister);
        type(register, R.id.userRegisterCodeInput, TestSupport.smsCode(phone));
        // The trailing space is on purpose; the final login below uses the password without it.
        type(register, R.id.userRegisterPasswordInput, "abc123 ");
        // Drops the first three digits so each run's nickname is unique; 13800001234 gives a
        // nickname ending in 00001234.
        type(register, R.id.userRegisterNicknameInput, "小画家" + phone.substring(3));
        ((CheckBox) register.findViewById(R.id.userRegisterAgreementCheckBox)).setChecked(true);
        click(register, R.id.userRegisterSubmitButton);
        waitForFinish(register);
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // Hands the register result back as the system would, which makes the entry screen finish
        // with RESULT_OK too.
        shadowOf(enter).receiveResult(toRegister, Activity.RESULT_OK, shadowOf(register).getResultIntent());

        assertTrue(enter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(enter).getResultCode());
        assertEquals(phone, PrefsUtil.getUserPhone(context));
        // "-1" is the stored id when nobody is logged in, as the failure and logout tests also
        // assert.
        assertNotEquals("-1", PrefsUtil.getUserId(context));
        // the password was sent trimmed, as the login screen sends it
        assertEquals("success", ServerDataLoader.userLogin(phone, "abc123", "test").dataFlag);
    }

    @Test
    public void knownNumberOpensLogin() {
        UserInfo user = loggedOutUser();
        UserEnterActivity enter = open(UserEnterActivity.class, null);
        type(enter, R.id.user_input_phone_edittext, user.userPhone);
        click(enter, R.id.user_input_next);
        assertEquals(user.userPhone, started(enter, UserLoginActivity.class).getStringExtra("userPhoneNum"));
    }

    @Test
    public void entryAndRegisterRefuseWhatTheirChecksOrTheServerRefuse() {
        UserEnterActivity enter = open(UserEnterActivity.class, null);
        // An empty field is refused first, and then a ten-digit number is refused for not having
        // 11 digits.
        click(enter, R.id.user_input_next);
        assertEquals("太调皮了，必填项怎么能空着不填呢，它会寂寞的", toast());
        type(enter, R.id.user_input_phone_edittext, "1380000000");
        click(enter, R.id.user_input_next);
        assertEquals("请填写11位数字的手机号码", toast());

        RegisterActivity register = open(RegisterActivity.class, withPhone(RegisterActivity.class, TestSupport.freshPhone()));
        type(register, R.id.userRegisterCodeInput, "0000");
        type(register, R.id.userRegisterPasswordInput, "abc123");
        type(register, R.id.userRegisterNicknameInput, "无名");
        // The agreement box is still unchecked, so the screen refuses locally before any server
        // call.
        click(register, R.id.userRegisterSubmitButton);
        assertEquals("对不起，您不在注册协议前打勾，我们会很为难的", toast());
        ((CheckBox) register.findViewById(R.id.userRegisterAgreementCheckBox)).setChecked(true);
        // With the box checked, the request reaches the server, which rejects the code 0000, and
        // no user is stored.
        click(register, R.id.userRegisterSubmitButton);
        waitForToast("验证码不正确，请核对短信中的4位数字");
        assertEquals("-1", PrefsUtil.getUserId(context));
    }

    @Test
    public void agreementLinkLoadsTheAgreementPage() {
        RegisterActivity register = open(RegisterActivity.class, withPhone(RegisterActivity.class, TestSupport.freshPhone()));
        click(register, R.id.userRegisterAgreementLink);
        AgreementActivity agreement = open(AgreementActivity.class, started(register, AgreementActivity.class));
        WebView web = agreement.findViewById(R.id.agreement_content);
        // The agreement screen loads this fixed page into its WebView.
        assertEquals("http://share.paintapp.example/bbup/user_agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    // ---- log in, reset password ----

    @Test
    public void loginStoresTheUser() {
        UserInfo user = loggedOutUser();
        UserLoginActivity login = open(UserLoginActivity.class, withPhone(UserLoginActivity.class, user.userPhone));
        // abc123 is the password of accounts made by TestSupport.logIn, as this successful login
        // shows.
        type(login, R.id.user_login_password_edittext, "abc123");
        click(login, R.id.user_input_pwd_login);
        waitForFinish(login);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(user.userId, PrefsUtil.getUserId(context));
        assertEquals(user.userNick, PrefsUtil.getUserNick(context));
    }

    @Test
    public void loginRefusesBadPasswords() {
        UserInfo user = loggedOutUser();
        UserLoginActivity login = open(UserLoginActivity.class, withPhone(UserLoginActivity.class, user.userPhone));
        // The failures run in order: no password, then seven letters with no digit, which fails
        // the format rule, and then the right format with the wrong password, which the server
        // refuses.
        click(login, R.id.user_input_pwd_login);
        assertEquals("请填写密码", toast());
        type(login, R.id.user_login_password_edittext, "abcdefg");
        click(login, R.id.user_input_pwd_login);
        assertEquals("密码必须为6-16位的字母和数字组合", toast());
        type(login, R.id.user_login_password_edittext, "abc999");
        click(login, R.id.user_input_pwd_login);
        waitForToast("请检查您的手机号和密码是否正确");
        assertEquals("-1", PrefsUtil.getUserId(context));
    }

    @Test
    public void resetFromLoginScreenThenLogsInWithNewPassword() {
        UserInfo user = loggedOutUser();
        UserLoginActivity login = open(UserLoginActivity.class, withPhone(UserLoginActivity.class, user.userPhone));
        // On the login screen this id opens the password reset screen, not registration.
        click(login, R.id.user_input_register);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, started(login, ResetPasswordActivity.class));
        type(reset, R.id.userPasswordResetCodeInput, TestSupport.smsCode(user.userPhone));
        // The trailing space is typed again at login below, and that same text logs in.
        type(reset, R.id.userPasswordResetPasswordInput, "xyz789 ");
        click(reset, R.id.userPasswordResetSubmitButton);
        waitForFinish(reset);
        assertEquals("密码已更新", toast());

        // The login screen is still open under the finished reset screen and is reused here.
        type(login, R.id.user_login_password_edittext, "xyz789 ");
        click(login, R.id.user_input_pwd_login);
        waitForFinish(login);
        assertEquals(user.userId, PrefsUtil.getUserId(context));
    }

    @Test
    public void resetFromUserCentre() {
        UserInfo user = TestSupport.logIn(context);
        UserCenterActivity centre = open(UserCenterActivity.class, null);
        // In the user centre this id opens the reset screen, and a toast reports that the code was
        // sent.
        click(centre, R.id.user_logout);
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, started(centre, ResetPasswordActivity.class));
        assertEquals("验证码正以短信形式发送到您的手机中", toast());
        type(reset, R.id.userPasswordResetCodeInput, TestSupport.smsCode(user.userPhone));
        type(reset, R.id.userPasswordResetPasswordInput, "new456");
        click(reset, R.id.userPasswordResetSubmitButton);
        waitForFinish(reset);
        // Checked against the server directly, since the reset screen shows nothing that proves
        // the change.
        assertEquals("success", ServerDataLoader.userLogin(user.userPhone, "new456", "test").dataFlag);
    }

    // ---- user centre, nickname, feedback, about ----

    @Test
    public void userCentreShowsNicknameAndPhone() {
        UserInfo user = TestSupport.logIn(context);
        UserCenterActivity centre = open(UserCenterActivity.class, null);
        assertEquals(user.userNick, ((TextView) centre.findViewById(R.id.details_user_id_info)).getText().toString());
        assertEquals(user.userPhone, ((TextView) centre.findViewById(R.id.details_phone_info)).getText().toString());
        // Tapping the nickname row opens the nickname change screen.
        click(centre, R.id.details_user_id);
        started(centre, ChangeNickNameActivity.class);
    }

    @Test
    public void nicknameChangesOnServerAndInPrefs() {
        UserInfo user = TestSupport.logIn(context);
        ChangeNickNameActivity change = open(ChangeNickNameActivity.class, null);
        // An empty nickname is refused before any server call.
        type(change, R.id.edittext_changenick, "");
        click(change, R.id.button_changenick_confirm);
        assertEquals("请填写昵称", toast());
        String nick = "新名" + user.userPhone.substring(3);
        type(change, R.id.edittext_changenick, nick);
        click(change, R.id.button_changenick_confirm);
        waitForFinish(change);
        assertEquals(nick, PrefsUtil.getUserNick(context));
        // Reads the nickname back from the server through the first page of ten of the user's
        // paintings.
        assertEquals(nick, ServerDataLoader.getPaintListByUserId(user.userId, 1, 10, user.userSid).userNick);
    }

    @Test
    public void feedbackIsSentThankedAndClosed() {
        TestSupport.logIn(context);
        FeedBackActivity feedback = open(FeedBackActivity.class, null);
        // Submitting an empty field is refused with a toast before any server call.
        click(feedback, R.id.button_feedback_submit);
        assertEquals("请填写您的反馈", toast());
        type(feedback, R.id.edittext_feedback, "画笔再粗一点就好了");
        click(feedback, R.id.button_feedback_submit);
        waitForFinish(feedback);
        assertEquals("十分感谢您的反馈", toast());
    }

    @Test
    public void aboutShowsVersionAndChecksForANewerOne() throws Exception {
        TestSupport.logIn(context);
        // The live PackageInfo the app reads, so changing versionCode below changes what the next
        // update check compares.
        PackageInfo installed = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        AboutActivity about = open(AboutActivity.class, null);
        assertEquals("当前版本" + installed.versionName, ((TextView) about.findViewById(R.id.versionnum)).getText().toString());
        click(about, R.id.check_update_btn);
        waitForToast("您的客户端已经是最新版本");

        installed.versionCode = 1; // an older client than the server's version 2
        click(about, R.id.check_update_btn);
        // ProgressDialog is itself an AlertDialog, so it is excluded to wait for the update prompt
        // rather than the progress dialog of the check.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing();
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("\n新增十二节绘画课程\n"));
        // Accepting the prompt opens the download link in a viewer.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent link = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("http://paint-server.example/download/childpaint-1.1.apk", link.getDataString());

        click(about, R.id.email_layout);
        // The email row starts an intent that carries the mail intent in EXTRA_INTENT, as a
        // chooser does.
        Intent mail = shadowOf(about).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", mail.getType());
    }

    @Test
    public void aFailedUpdateCheckShowsItsCodesText() {
        TestSupport.logIn(context);
        AboutActivity about = open(AboutActivity.class, null);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks both Wi-Fi and mobile as disconnected, so the app sees no network at all.
        for (int type : new int[] { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE }) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        click(about, R.id.check_update_btn);
        waitForToast("没有网络连接"); // code 0; without MessageToast's table it reads "网络异常，请稍后再试"
    }

    // ---- settings, stale session ----

    @Test
    public void settingsRowsOpenTheirScreensOnlyWhenLoggedIn() {
        SettingActivity settings = open(SettingActivity.class, null);
        // While logged out, the user centre row goes to phone entry with a toast instead.
        click(settings, R.id.userCenterLayout);
        started(settings, UserEnterActivity.class);
        assertEquals("您尚未登录或注册", toast());

        TestSupport.logIn(context);
        click(settings, R.id.userCenterLayout);
        started(settings, UserCenterActivity.class);
        click(settings, R.id.feedbackLayout);
        started(settings, FeedBackActivity.class);
        click(settings, R.id.aboutLayout);
        started(settings, AboutActivity.class);
        click(settings, R.id.rateLayout);
        // The rate row opens a market URI with its app id placeholder.
        assertEquals("market://details?id=YOUR_APP_ID", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void logoutFromMyPaintingsSettingsClearsTheUserAndAsksForLogin() {
        TestSupport.logIn(context);
        MyPaintingActivity mine = open(MyPaintingActivity.class, null);
        click(mine, R.id.setting_button);
        Intent toSettings = started(mine, SettingActivity.class);
        SettingActivity settings = open(SettingActivity.class, toSettings);
        click(settings, R.id.settingLogoutButton);
        // Logout asks first; confirming clears the stored id to "-1" and the phone to the empty
        // string.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForFinish(settings);
        assertEquals("-1", PrefsUtil.getUserId(context));
        assertEquals("", PrefsUtil.getUserPhone(context));

        // Passing the settings result back is what makes My Paintings open phone entry.
        shadowOf(mine).receiveResult(toSettings, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        started(mine, UserEnterActivity.class);
    }

    @Test
    public void staleSessionClearsTheUserAndOpensLogin() {
        UserInfo user = TestSupport.logIn(context);
        // the same account logs in on another device, which replaces the session stored here
        ServerDataLoader.userLogin(user.userPhone, "abc123", "other device");
        // Opening My Paintings makes a server call with the replaced session, which clears the
        // stored user and opens phone entry.
        MyPaintingActivity mine = open(MyPaintingActivity.class, null);
        started(mine, UserEnterActivity.class);
        assertEquals("-1", PrefsUtil.getUserId(context));
        // Searches every toast shown, since the app may show others before or after this one.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> text(t).equals("另一台设备登录了您的账号，请重新登录")));
    }
}
