/*
 * Click handler for the share popup that closes the popup on every click, then calls the share
 * method matching the clicked button's id; any other id only closes the popup.
 */
package com.valsania.childpaint;

import android.view.View;

class PaintInfoMenuClickListener implements View.OnClickListener {
    final AllPaintInfoActivity activity;

    PaintInfoMenuClickListener(AllPaintInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AllPaintInfoActivity.getPopupWindow(activity).dismiss();
        switch (view.getId()) {
            case R.id.wechat_btn:
                AllPaintInfoActivity.shareToWechat(activity);
                break;

            case R.id.moments_btn:
                AllPaintInfoActivity.shareToWechatMoments(activity);
                break;
        }
    }
}
