package com.valsania.childpaint;

import android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part for MainActivity's embedded tabs: LocalActivityManager starts them through
 * ActivityThread, which asks whether the intent is an SDK sandbox activity. No intent here is one.
 */
@Implements(value = SdkSandboxActivityAuthority.class, isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

    @Implementation
    protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
        // No intent here is an SDK sandbox activity, so LocalActivityManager starts every tab as
        // an ordinary activity.
        return false;
    }
}
