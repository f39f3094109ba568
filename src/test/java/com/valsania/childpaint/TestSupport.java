package com.valsania.childpaint;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.interaction.ServerDataLoader;
import com.valsania.childpaint.utils.PrefsUtil;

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
