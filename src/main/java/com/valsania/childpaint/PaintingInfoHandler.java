/*
 * Applies each background result for a PaintingInfoActivity. Unless the activity reports it was
 * destroyed, every message first dismisses the progress dialog. Code 65 carries the loaded teacher
 * info and lays out the screen: buy or play layout, texts, tool panels, level icons and the mask
 * image, and then it starts the image thread. Code 288 is a recorded purchase, the image thread's
 * success code shows the bitmap, and 66 and 289 toast the error text.
 */
package com.valsania.childpaint;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.upload.LoginUtil;
import com.valsania.childpaint.upload.MessageToast;
import com.valsania.childpaint.upload.ToastUtil;
import com.valsania.childpaint.upload.UserPrefs;

class PaintingInfoHandler extends Handler {

        PaintingInfoHandler(PaintingInfoActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            // The destroyed check comes before the dialog dismissal, so a late message from a
            // background thread touches no view of a finished activity.
            if (PaintingInfoActivity.wasDestroyed(this.activity)) {
                return;
            }
            this.activity.progressDialog.dismiss();
            switch (msg.what) {
                //当同步图片的线程完成同步时显示图片
                case GeneralParams.PAINTINFO_PAINTIMG_SUCCESS:
                    PaintingInfoActivity.getPaintingImageView(this.activity).setImageBitmap(PaintingInfoActivity.getPaintingBitmap(
                            this.activity));
                    break;
                // 288 arrives both after a paid purchase and after the free path in case 65, which
                // clears firstLoad before starting the buy thread. The firstLoad flag tells the
                // two apart.
                case 288:
                    if (PaintingInfoActivity.isFirstLoad(this.activity)) {
                        ToastUtil.showToast(this.activity, "购买成功");
                        // Coins are charged locally by subtracting the tutorial's price from the
                        // stored balance, so a balance of 10 and a price of 3 stores 7.
                        UserPrefs.setCoin(this.activity, UserPrefs.getCoin(this.activity) -
                                PaintingInfoActivity.getPaintingCoin(this.activity));
                        PaintingInfoActivity.broadcastRefreshBought(this.activity);
                        // The player opens only after a purchase, not for a free tutorial.
                        PaintingInfoActivity.startPlayPainting(this.activity);
                        break;
                    }
                    // The refresh is broadcast on both branches; only a purchase also charges
                    // coins and opens the player.
                    PaintingInfoActivity.broadcastRefreshBought(this.activity);
                    break;
                case 289:
                    MessageToast.showToast(this.activity,
                            PaintingInfoActivity.getOperationInfo(this.activity).errorInfo);
                    // An errorInfo of "107" clears the stored user and runs the login check. Any
                    // other error is only toasted.
                    if (PaintingInfoActivity.getOperationInfo(this.activity).errorInfo.equals("107")) {
                        UserPrefs.clearUser(this.activity);
                        LoginUtil.checkLogin(this.activity);
                    }
                    break;

                case 65:
                    // isBought 1 shows the play layout; isBought 0 shows play only when the
                    // price is 0, and buy otherwise.
                    if (PaintingInfoActivity.getTeacherInfo(this.activity).isBought == 1) {
                        // Setting the activity as the click listener on the visible layout routes
                        // taps on it to the activity's own onClick.
                        PaintingInfoActivity.getBuyLayout(this.activity).setVisibility(View.GONE);
                        PaintingInfoActivity.getPlayLayout(this.activity).setVisibility(View.VISIBLE);
                        PaintingInfoActivity.getPlayLayout(this.activity).setOnClickListener(this.activity);
                    } else if (PaintingInfoActivity.getTeacherInfo(this.activity).isBought == 0) {
                        // A zero price unlocks the tutorial at once: firstLoad is cleared and the
                        // buy thread runs to record it, so its 288 only broadcasts the refresh.
                        if (PaintingInfoActivity.getPaintingCoin(this.activity) == 0) {
                            PaintingInfoActivity.clearFirstLoad(this.activity);
                            PaintingInfoActivity.getBuyLayout(this.activity).setVisibility(View.GONE);
                            PaintingInfoActivity.getPlayLayout(this.activity).setVisibility(View.VISIBLE);
                            PaintingInfoActivity.getPlayLayout(this.activity).setOnClickListener(this.activity);
                            PaintingInfoActivity.startBuyThread(this.activity);
                        } else {
                            PaintingInfoActivity.getBuyLayout(this.activity).setVisibility(View.VISIBLE);
                            PaintingInfoActivity.getPlayLayout(this.activity).setVisibility(View.GONE);
                            PaintingInfoActivity.getBuyLayout(this.activity).setOnClickListener(this.activity);
                        }
                    }
                    // Any isBought other than 0 or 1 leaves both layouts as they were, but the
                    // rest still runs.
                    PaintingInfoActivity.applyBackground(this.activity);
                    PaintingInfoActivity.getTeacherNameView(this.activity).setText(PaintingInfoActivity.
                            getTeacherInfo(this.activity).teacherName);
                    PaintingInfoActivity.getTutorialGoalView(this.activity).setText(PaintingInfoActivity.getTeacherInfo(
                            this.activity).tutorialGoal);
                    // Each tool panel is hidden when tutorialTool lacks its keyword: 白纸 paper, 铅笔
                    // pencil, 橡皮 eraser and 彩笔 coloured pen. This handler only hides panels and
                    // never shows them.
                    if (!PaintingInfoActivity.getTeacherInfo(this.activity).tutorialTool.contains("白纸")) {
                        PaintingInfoActivity.getPaperPanel(this.activity).setVisibility(View.GONE);
                    }
                    if (!PaintingInfoActivity.getTeacherInfo(this.activity).tutorialTool.contains("铅笔")) {
                        PaintingInfoActivity.getPencilPanel(this.activity).setVisibility(View.GONE);
                    }
                    if (!PaintingInfoActivity.getTeacherInfo(this.activity).tutorialTool.contains("橡皮")) {
                        PaintingInfoActivity.getEraserPanel(this.activity).setVisibility(View.GONE);
                    }
                    if (!PaintingInfoActivity.getTeacherInfo(this.activity).tutorialTool.contains("彩笔")) {
                        PaintingInfoActivity.getCrayonPanel(this.activity).setVisibility(View.GONE);
                    }
                    PaintingInfoActivity.createLevelIcons(this.activity);
                    // Uses the same getPaintInfoByMd5 address form as the list item click, keyed
                    // by the teacher image.
                    PaintingInfoActivity.getImageFetcher(this.activity).loadImage("http://paint.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5=" + PaintingInfoActivity
                            .getTeacherInfo(this.activity).teacherImage,
                            PaintingInfoActivity.getMaskImage(this.activity));
                    // The painting bitmap comes from its own thread, which answers with the image
                    // success or error code.
                    PaintingInfoActivity.startImageThread(this.activity);
                    // The buy dialog opens by itself only for an unbought tutorial with a non-zero
                    // price, and only when the activity reports a pending refresh request.
                    if (PaintingInfoActivity.getTeacherInfo(this.activity).isBought == 0) {
                        if (PaintingInfoActivity.isRefreshRequested(this.activity)) {
                            if (PaintingInfoActivity.getPaintingCoin(this.activity) != 0) {
                                PaintingInfoActivity.openBuyDialog(this.activity);
                            }
                        }
                    }
                    break;
                case 66:
                    MessageToast.showToast(this.activity,
                            PaintingInfoActivity.getTeacherInfo(this.activity).errorInfo);
                    // Same "107" handling as the purchase error: the stored user is cleared and
                    // the login check runs again.
                    if (PaintingInfoActivity.getTeacherInfo(this.activity).errorInfo.equals("107")) {
                        UserPrefs.clearUser(this.activity);
                        LoginUtil.checkLogin(this.activity);
                    }
                    break;
            }
        }

    final PaintingInfoActivity activity;

    }
