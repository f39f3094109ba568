/*
 * Dispatches the painting detail screen's background results on the main thread. Every message
 * first dismisses the progress dialog. Then, by its code, the handler shows the downloaded
 * painting, fills in tutorial details and picks the buy or play layout, reports a load error,
 * settles a purchase, or reports a failed purchase. Codes 288 and 289 come from
 * PaintingTransactionThread, and the painting code comes from PaintingImageLoadThread. The
 * tutorial-details case starts that image thread and may start the purchase thread, so one message
 * can lead to others.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.valsania.childpaint.PaintingInfoActivity;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.ErrorReportUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;

public final class PaintingInfoHandler extends Handler {

	final PaintingInfoActivity activity;

	public PaintingInfoHandler(final PaintingInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		// Returns before touching any view once the activity reports it was destroyed, because a
		// worker may finish after the screen closes.
		if (PaintingInfoActivity.wasDestroyed(this.activity)) {
			return;
		}
		// Dismissed for every code, including codes with no case below.
		activity.progressDialog.dismiss();
		switch (msg.what) {
		// 显示画作图片
		case GeneralParams.PAINTINFO_PAINTIMG_SUCCESS:
			PaintingInfoActivity.getPaintingImageView(activity).setImageBitmap(
					PaintingInfoActivity.getPaintingBitmap(activity));
			break;
		// 加载教程信息
		case 65:
			// isBought 1 shows play only, 0 decides by price, and any other value leaves both
			// layouts as they were.
			if (PaintingInfoActivity.getTeacherInfo(activity).isBought == 1) {
				PaintingInfoActivity.getBuyLayout(activity)
						.setVisibility(View.GONE);
				PaintingInfoActivity.getPlayLayout(activity).setVisibility(
						View.VISIBLE);
				PaintingInfoActivity.getPlayLayout(activity)
						.setOnClickListener(activity);
			} else if (PaintingInfoActivity.getTeacherInfo(activity).isBought == 0) {
				// 判断价格
				if (PaintingInfoActivity.getPaintingCoin(activity) == 0) {
					// A free tutorial is treated as bought: play is shown and the purchase thread
					// runs at once. clearFirstLoad comes first, and case 288 checks isFirstLoad to
					// choose between the full purchase follow-up and a broadcast alone.
					PaintingInfoActivity.clearFirstLoad(activity);
					PaintingInfoActivity.getBuyLayout(activity).setVisibility(
							View.GONE);
					PaintingInfoActivity.getPlayLayout(activity).setVisibility(
							View.VISIBLE);
					PaintingInfoActivity.getPlayLayout(activity)
							.setOnClickListener(activity);

					PaintingInfoActivity.startBuyThread(activity);
				} else {
					// Priced tutorial: the buy layout is shown and its click goes to the activity
					// itself.
					PaintingInfoActivity.getBuyLayout(activity).setVisibility(
							View.VISIBLE);
					PaintingInfoActivity.getPlayLayout(activity).setVisibility(
							View.GONE);
					PaintingInfoActivity.getBuyLayout(activity)
							.setOnClickListener(activity);
				}
			}
			PaintingInfoActivity.applyBackground(activity);
			PaintingInfoActivity.getTeacherNameView(activity).setText(
					PaintingInfoActivity.getTeacherInfo(activity).teacherName);
			PaintingInfoActivity.getTutorialGoalView(activity).setText(
					PaintingInfoActivity.getTeacherInfo(activity).tutorialGoal);
			// Each tool panel is hidden when the tool string lacks its fixed substring. Panels are
			// never made visible here, so a repeated load can only hide more.
			if (!(PaintingInfoActivity.getTeacherInfo(activity).tutorialTool
					.contains("\u767d\u7eb8")))
				PaintingInfoActivity.getPaperPanel(activity).setVisibility(
						View.GONE);
			if (!(PaintingInfoActivity.getTeacherInfo(activity).tutorialTool
					.contains("\u94c5\u7b14")))
				PaintingInfoActivity.getPencilPanel(activity).setVisibility(
						View.GONE);
			if (!(PaintingInfoActivity.getTeacherInfo(activity).tutorialTool
					.contains("\u6a61\u76ae")))
				PaintingInfoActivity.getEraserPanel(activity).setVisibility(
						View.GONE);
			if (!(PaintingInfoActivity.getTeacherInfo(activity).tutorialTool
					.contains("\u5f69\u7b14")))
				PaintingInfoActivity.getCrayonPanel(activity).setVisibility(
						View.GONE);
			PaintingInfoActivity.createLevelIcons(activity);
			// The teacher image value is appended as a query parameter and the fetched image goes
			// into the mask image view.
			PaintingInfoActivity
					.getImageFetcher(activity)
					.loadImage(
							"http://paint-api.example/app/index.php/c_picture/getPaintInfoByMd5?md5="
									+ PaintingInfoActivity
											.getTeacherInfo(activity).teacherImage,
							PaintingInfoActivity.getMaskImage(activity));
			// Its result comes back here as the painting success or error code.
			PaintingInfoActivity.startImageThread(activity);
			// Opens the buy dialog by itself only when the tutorial is not owned, a refresh was
			// requested and the price is nonzero; a free tutorial already started the purchase
			// above.
			if ((PaintingInfoActivity.getTeacherInfo(activity).isBought == 0)
					&& PaintingInfoActivity.isRefreshRequested(activity)) {
				if (PaintingInfoActivity.getPaintingCoin(activity) != 0) {
					// 如果是收费，就跳出对话框
					PaintingInfoActivity.openBuyDialog(activity);
				}
			}
			break;
		// 加载教程错误
		case 66:
			ErrorReportUtil.errorReport(this.activity,
					PaintingInfoActivity.getTeacherInfo(activity).errorInfo);
			// Error "107" also clears the stored user info and runs the login check.
			if (PaintingInfoActivity.getTeacherInfo(activity).errorInfo
					.equals("107")) {
				PrefsUtil.clearUserInfo(activity);
				AccountUtil.CheckLoginAndJump(activity);
			}
			break;
		// 交易成功
		case 288:
			// 购买成功后，更新余额
			if (PaintingInfoActivity.isFirstLoad(activity)) {
				// The balance is reduced locally by the price: a stored 50 with price 20 leaves
				// 30. No balance is read back from the server here.
				ToastReportUtil.showReport(this.activity,
						"\u8d2d\u4e70\u6210\u529f");
				PrefsUtil.setUserCoin(
						activity,
						PrefsUtil.getUserCoin(activity)
								- PaintingInfoActivity
										.getPaintingCoin(activity));
				// Broadcasts the refresh before opening play.
				PaintingInfoActivity.broadcastRefreshBought(activity);
				PaintingInfoActivity.startPlayPainting(activity);
			} else {
				// With the first-load flag off, as after the free path, only the refresh is
				// broadcast, with no toast and no coin change.
				PaintingInfoActivity.broadcastRefreshBought(activity);
			}
			break;
		// 交易失败
		case 289:
			// The error text comes from the operation info written by PaintingTransactionThread,
			// not from the tutorial info used in case 66.
			ErrorReportUtil.errorReport(this.activity,
					PaintingInfoActivity.getOperationInfo(activity).errorInfo);
			if (PaintingInfoActivity.getOperationInfo(activity).errorInfo
					.equals("107")) {
				PrefsUtil.clearUserInfo(activity);
				AccountUtil.CheckLoginAndJump(activity);
			}
			break;
		}
	}
}
