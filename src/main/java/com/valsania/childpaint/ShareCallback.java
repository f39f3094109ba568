/*
 * Share-result listener for the painting-detail screen that turns each outcome into a message for
 * the activity's handler. In each message, what is left at 0 and arg1 is 1 for complete, 2 for
 * error or 3 for cancel. arg2 holds the share action, and obj holds the platform, or the throwable
 * on error.
 */
package com.valsania.childpaint;

import android.os.Message;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.valsania.childpaint.upload.ToastUtil;

import java.util.HashMap;

class ShareCallback implements PlatformActionListener {
    final AllPaintInfoActivity activity;

    ShareCallback(AllPaintInfoActivity allPaintInfoActivity) {
        activity = allPaintInfoActivity;
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Message message = new Message();
        message.arg1 = 3;
        message.arg2 = action;
        message.obj = platform;
        AllPaintInfoActivity.getHandler(activity).sendMessage(message);
        Log.i("uri", "====================取消分享===================");
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        // The stack trace is printed before the message is built, and the throwable itself travels
        // in obj.
        throwable.printStackTrace();
        Message message = new Message();
        message.arg1 = 2;
        message.arg2 = action;
        message.obj = throwable;
        AllPaintInfoActivity.getHandler(activity).sendMessage(message);
        Log.i("uri", "====================分享失败====================");
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap result) {
        Message message = new Message();
        message.arg1 = 1;
        message.arg2 = action;
        message.obj = platform;
        AllPaintInfoActivity.getHandler(activity).sendMessage(message);
        Log.i("uri", "========================分享成功了=======================");
        // Unlike cancel and error, completion also shows a toast directly from this callback.
        ToastUtil.showToast(activity, "画作分享成功");
    }
}
