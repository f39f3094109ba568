package com.valsania.childpaint;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PhoneStatusUtil;
import com.valsania.childpaint.utils.PrefsUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Shared test helpers: waiting for the server's answers, fresh users and the SMS codes the server issues. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * What MainActivity.onCreate sets up before any screen opens; and a phone is in touch mode once the
     * user taps, so lists keep their first row in view.
     */
    public static Context startApp() {
        Context context = RuntimeEnvironment.getApplication();
        ErrorReportUtil.initErrorReportUtil();
        MessageToast.initMessages();
        PhoneStatusUtil.initPhoneStatusUtil(context);
        ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().setInTouchMode(true);
        return context;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** A toast's text, whichever of the app's toast layouts shows it. */
    public static String text(Toast toast) {
        View v = toast.getView();
        for (int id : new int[] { R.id.toast_layout_text, R.id.wordsShow, R.id.tvContent }) {
            if (v.findViewById(id) != null) {
                return ((TextView) v.findViewById(id)).getText().toString();
            }
        }
        return null;
    }

    public static String toast() {
        return text(ShadowToast.getLatestToast());
    }

    public static void waitForToast(String text) {
        waitFor(() -> ShadowToast.getLatestToast() != null && text.equals(toast()));
    }

    /** Waits until the activity starts another activity and returns its intent. */
    public static Intent next(Activity a) {
        ShadowActivity s = shadowOf(a);
        waitFor(() -> s.peekNextStartedActivity() != null);
        return s.getNextStartedActivity();
    }

    /** The same, checking that the next screen is the given one of the app's. */
    public static Intent started(Activity a, Class<?> next) {
        Intent intent = next(a);
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper until the condition holds (worker threads post the server's answers to Handlers). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An 11-digit phone number no earlier run has used. */
    public static String freshPhone() {
        return "13" + String.format("%09d", System.nanoTime() % 1000000000L);
    }

    /** The latest code the server issued for the phone; it writes them to target/server/sms.txt. */
    public static String smsCode(String phone) {
        try {
            Path file = Paths.get("target/server/sms.txt");
            List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
            for (int i = lines.size() - 1; i >= 0; i--) {
                String[] parts = lines.get(i).split(" ");
                if (parts[0].equals(phone)) {
                    return parts[1];
                }
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no code for " + phone);
    }

    /** Signs a fresh user up through the app's data layer and stores it as the logged-in user. */
    public static UserInfo logIn(Context context) {
        String phone = freshPhone();
        ServerDataLoader.getSMSByUserPhone(phone, "0");
        UserInfo user = ServerDataLoader.userSignup(phone, smsCode(phone), "abc123", "画画" + phone.substring(3), "test");
        if (!"success".equals(user.dataFlag)) {
            throw new AssertionError("signup failed: " + user.errorInfo);
        }
        PrefsUtil.setUserInfo(context, user);
        return user;
    }
}
