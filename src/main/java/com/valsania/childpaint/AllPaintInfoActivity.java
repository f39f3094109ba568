/*
 * Shows one painting in detail: the image, painter, date, like and comment counts, the painter's
 * and teacher's comments and up to two recent comments, plus entries to like, comment, open the
 * full comment list and share. The painting id comes from the intent extras or, when the intent
 * carries a data string, from that link. loadPaintInfo then shows a progress dialog and starts a
 * PaintInfoFetchThread. Results are stored through the static setters and drawn by updateViews,
 * which reads paintInfo and loads every image through one ImageFetcher. A broadcast receiver lives
 * from onCreate to onDestroy, and an OK result from the comment list rebuilds the screen.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.components.BottomSlidePopupWindow;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.domain.PostPaintItemInfo;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.ImageSizeUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ProgressDialogUtil;
import com.valsania.childpaint.utils.ShareUtil;
import com.tencent.stat.StatService;

import java.util.List;

import unnamed.CommentSuccessReceiver;
import unnamed.LikePaintThread;
import unnamed.AllPaintInfoHandler;
import unnamed.SharePlatformListener;

public class AllPaintInfoActivity extends Activity implements
		View.OnClickListener {
	// 信息
	private Button backButton;
	private TextView titleText;
	/**
	 * Initialised in onCreate before loadPaintInfo first shows it.
	 */
	public ProgressDialogUtil progressDialog = new ProgressDialogUtil();
	/**
	 * Set from the paintingId extra, then replaced by the id cut from the link data whenever the
	 * intent carries a data string.
	 */
	private String paintingId;
	private ImageFetcher imageFetcher;

	private int screenWidth;
	private int screenHeight;
	private int imageWidth;
	/**
	 * Null until the fetch result is stored through setPaintInfo. The share entry checks it first,
	 * while updateViews and both share methods assume it is already set.
	 */
	private PostPaintItemInfo paintInfo;
	/**
	 * Replaced each time the share entry is tapped; getPopupWindow returns the latest one.
	 */
	private BottomSlidePopupWindow popupWindow;
	/**
	 * Chosen when the share popup opens and read by both share methods.
	 */
	private String shareText;
	/**
	 * Copied from paintInfo in updateViews.
	 */
	private int shareCount;

	// 左侧，作品，赞，分享
	ImageView paintImage;
	ImageView firstCommentAvatar;
	ImageView secondCommentAvatar;
	ImageView thumbView;
	ImageView painterAvatar;
	ImageView teacherAvatar;
	TextView painterName;
	TextView paintDate;

	TextView likeCountText;
	TextView commentCountText;
	TextView likersText;

	TextView painterNameLabel;
	TextView painterCommentText;
	TextView painterCommentDate;

	TextView teacherNameLabel;
	TextView awardText;
	TextView teacherCommentText;
	TextView teacherCommentDate;
	TextView commentCountLabel;
	TextView firstCommentText;
	TextView firstCommentDate;
	TextView secondCommentText;
	TextView secondCommentDate;

	LinearLayout awardContainer;

	/**
	 * Starts as an empty object rather than null; setOperationInfo replaces it.
	 */
	private OperationInfo operationInfo = new OperationInfo();

	LinearLayout moreCommentsLayout;

	// 操作布局：喜欢、评论、奖励、分享
	LinearLayout likeLayout;
	LinearLayout commentEntryLayout;
	LinearLayout awardLayout;

	RelativeLayout footerLayout;
	RelativeLayout teacherCommentLayout;
	LinearLayout secondCommentLayout;
	LinearLayout commentsContainer;
	LinearLayout painterCommentLayout;

	// 结果请求
	private final int requestCode = 1;
	// 消息接收器
	CommentSuccessReceiver refreshReceiver;

	/**
	 * Set only through disableImageLoading and never cleared in this class. It stops updateViews
	 * from loading the painting and the painter's and teacher's avatars, but it does not affect
	 * the comment avatars.
	 */
	private boolean imageLoadingDisabled = false;

	// 分享功能
	private View.OnClickListener popupClickListener = new PaintInfoMenuClickListener(this);

	private Handler handler = new AllPaintInfoHandler(this);

	@Override
	protected void onResume() {
		super.onResume();
		// 统计
		StatService.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 注销消息接收器
		unregisterReceiver(refreshReceiver);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_allpaintinfo_layout);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			paintingId = bundle.getString("paintingId");
		}

		// 尺寸工具
		Display display = this.getWindowManager().getDefaultDisplay();
		// The screen size bounds the ImageFetcher and is the base for the painting's displayed
		// width.
		Point point = new Point();
		display.getSize(point);
		screenWidth = point.x;
		screenHeight = point.y;

		// 加载提示
		progressDialog.initProgressDialog(this);

		// 注册消息接收器
		refreshReceiver = new CommentSuccessReceiver(this);
		// Only REFRESH_MYPAINT_ACTIVITY broadcasts reach the receiver; onDestroy unregisters it.
		IntentFilter filter = new IntentFilter();
		filter.addAction(GeneralParams.REFRESH_MYPAINT_ACTIVITY);
		registerReceiver(refreshReceiver, filter);

		// 返回按钮
		backButton = (Button) findViewById(R.id.paintinfo_backbutton);
		backButton.setOnClickListener(this);

		// 标题栏
		titleText = (TextView) findViewById(R.id.paintinfo_title);
		Typeface typeface = Typeface.createFromAsset(getAssets(),
				"fonts/huakangwawaw.TTF");
		titleText.setTypeface(typeface);

		// 图像加载缓存工具
		imageFetcher = new ImageFetcher(this, screenWidth, screenHeight);

		// 作品图片
		paintImage = (ImageView) findViewById(R.id.paintinfo_image);
		// The drawing cache keeps a bitmap of the painting as shown; both share methods send that
		// bitmap as image data.
		paintImage.setDrawingCacheEnabled(true);
		thumbView = (ImageView) findViewById(R.id.paintinfo_thumb);
		firstCommentAvatar = (ImageView) findViewById(R.id.paintinfo_first_comment_avatar);
		secondCommentAvatar = (ImageView) findViewById(R.id.paintinfo_second_comment_avatar);

		painterAvatar = (ImageView) findViewById(R.id.paintinfo_painter_avatar);
		teacherAvatar = (ImageView) findViewById(R.id.paintinfo_teacher_avatar);

		painterName = (TextView) findViewById(R.id.paintinfo_painter_name);
		paintDate = (TextView) findViewById(R.id.paintinfo_date);
		painterName.setTypeface(typeface);
		paintDate.setTypeface(typeface);

		likeCountText = (TextView) findViewById(R.id.paintinfo_like_count);
		commentCountText = (TextView) findViewById(R.id.paintinfo_comment_count);
		likersText = (TextView) findViewById(R.id.paintinfo_likers);

		painterNameLabel = (TextView) findViewById(R.id.paintinfo_self_commment_name);
		painterCommentText = (TextView) findViewById(R.id.paintinfo_painter_comment_text);
		painterCommentDate = (TextView) findViewById(R.id.paintinfo_painter_comment_date);

		teacherNameLabel = (TextView) findViewById(R.id.paintinfo_teacher_name);
		awardText = (TextView) findViewById(R.id.paintinfo_teacher_award);
		teacherCommentText = (TextView) findViewById(R.id.paintinfo_teacher_comment_text);
		teacherCommentDate = (TextView) findViewById(R.id.paintinfo_teacher_comment_date);

		commentCountLabel = (TextView) findViewById(R.id.paintinfo_comment_list_count);
		firstCommentText = (TextView) findViewById(R.id.paintinfo_first_comment_text);
		firstCommentDate = (TextView) findViewById(R.id.paintinfo_first_comment_date);
		secondCommentText = (TextView) findViewById(R.id.paintinfo_second_comment_text);
		secondCommentDate = (TextView) findViewById(R.id.paintinfo_second_comment_date);

		awardContainer = (LinearLayout) findViewById(R.id.paintinfo_award_container);

		moreCommentsLayout = (LinearLayout) findViewById(R.id.paintinfo_more_comment_entry_layout);
		moreCommentsLayout.setOnClickListener(this);

		commentEntryLayout = (LinearLayout) findViewById(R.id.paintinfo_comment_entry_layout);
		commentEntryLayout.setOnClickListener(this);
		likeLayout = (LinearLayout) findViewById(R.id.paintinfo_like_entry_layout);
		likeLayout.setOnClickListener(this);
		awardLayout = (LinearLayout) findViewById(R.id.paintinfo_award_entry_layout);
		awardLayout.setOnClickListener(this);

		footerLayout = (RelativeLayout) findViewById(R.id.paintinfo_footer_layout);
		teacherCommentLayout = (RelativeLayout) findViewById(R.id.paintinfo_teacher_comment_layout);
		secondCommentLayout = (LinearLayout) findViewById(R.id.paintinfo_second_comment_layout);
		commentsContainer = (LinearLayout) findViewById(R.id.paintinfo_comments_container);
		painterCommentLayout = (LinearLayout) findViewById(R.id.paintinfo_painter_comment_layout);

		// 从链接数据中截取作品编号
		String data = getIntent().getDataString();
		// A data string means the activity was opened through a link, and its id takes precedence
		// over the extra.
		if (data != null) {
			Log.i("item", "data = " + data);
			// Keeps everything after the first 12 characters. For example, "abcdefghijkl123" gives
			// "123". A string of exactly 12 characters gives an empty id, and a shorter one makes
			// substring throw.
			String paintIdFromData = data.substring(12);
			Log.i("uri", "paintIdFromData=" + paintIdFromData);
			paintingId = paintIdFromData;
			Log.i("item", "paintId = " + paintingId);
		} else {
			Log.i("item", "data=null , paintId = " + paintingId);
		}

		// Runs only after every view is bound, because the fetch result is drawn into them.
		loadPaintInfo();
	}

	/**
	 * Shows the progress dialog, then starts the fetch thread; reloadPaintInfo reuses this same
	 * path.
	 */
	private void loadPaintInfo() {
		progressDialog.show("正在读取信息，请稍候");
		new PaintInfoFetchThread(this).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.paintinfo_backbutton:
			finish();
			break;
		case R.id.paintinfo_like_entry_layout:
			StatService.trackCustomEvent(this, "like_click", "like");
			// When CheckLoginAndJump returns false, no like thread starts.
			if (AccountUtil.CheckLoginAndJump(this)) {
				new LikePaintThread(this).start();
			}
			break;
		case R.id.paintinfo_comment_entry_layout:
			openCommentList();
			break;
		case R.id.paintinfo_award_entry_layout:
			// Nothing to share until the painting has loaded.
			if (paintInfo != null && AccountUtil.CheckLoginAndJump(this)) {
				// 弹出框分享
				popupWindow = new BottomSlidePopupWindow(this,
						popupClickListener);
				// Anchored at the bottom of the root layout, centred horizontally, with no offset.
				popupWindow.showAtLocation((View) this.findViewById(R.id.paintinfo_root_layout),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

				// 分享文字准备
				if (!paintInfo.painterComment.commentInfo.equals("")) {
					// This branch and the two below pick the share text in order: the painter's
					// comment if non-empty, else the teacher's, else a fixed line. For example, an
					// empty painter comment and a teacher comment "Nice" give "Nice".
					shareText = paintInfo.painterComment.commentInfo;
				} else if (!paintInfo.teacherComment.commentInfo.equals("")) {
					shareText = paintInfo.teacherComment.commentInfo;
				} else {
					shareText = "小伙伴们，这是我画的画，来赞一个吧";
				}
			}
			break;
		case R.id.paintinfo_more_comment_entry_layout:
			openCommentList();
			break;
		default:
			break;
		}
	}

	/**
	 * These static methods take the activity explicitly, letting code that holds only the activity
	 * read or replace its private state or trigger its actions; the setters return the stored
	 * value.
	 */
	public static OperationInfo setOperationInfo(AllPaintInfoActivity activity,
			OperationInfo operationInfo) {
		activity.operationInfo = operationInfo;
		return activity.operationInfo;
	}

	public static PostPaintItemInfo setPaintInfo(AllPaintInfoActivity activity,
			PostPaintItemInfo paintInfo) {
		activity.paintInfo = paintInfo;
		return activity.paintInfo;
	}

	/**
	 * Always returns true; the flag it sets is read by updateViews.
	 */
	public static boolean disableImageLoading(AllPaintInfoActivity activity) {
		activity.imageLoadingDisabled = true;
		return true;
	}

	/**
	 * Repeats the fetch through loadPaintInfo, which shows the progress dialog again.
	 */
	public static void reloadPaintInfo(AllPaintInfoActivity activity) {
		activity.loadPaintInfo();
	}

	public static String getPaintingId(AllPaintInfoActivity activity) {
		return activity.paintingId;
	}

	public static PostPaintItemInfo getPaintInfo(AllPaintInfoActivity activity) {
		return activity.paintInfo;
	}

	public static Handler getHandler(AllPaintInfoActivity activity) {
		return activity.handler;
	}

	public static BottomSlidePopupWindow getPopupWindow(
			AllPaintInfoActivity activity) {
		return activity.popupWindow;
	}

	/**
	 * Run only after the painting has been drawn, otherwise the drawing cache can be null and the
	 * share has no image.
	 */
	public static void shareToWechat(AllPaintInfoActivity activity) {
		Platform weChat = ShareSDK.getPlatform(activity, Wechat.NAME);
		weChat.setPlatformActionListener(new SharePlatformListener(activity));
		// Here the title is fixed and shareText is the body; the moments share below swaps them,
		// putting shareText in the title and a fixed line in the text.
		Wechat.ShareParams param = new Wechat.ShareParams();
		param.title = "步步学画";
		param.text = activity.shareText;
		param.imageData = activity.paintImage.getDrawingCache();
		// The link carries the painting id as its query parameter, so the shared page refers to
		// this painting.
		param.url = "http://share.paintapp.example/bbup/bbxh.html?paintId="
				+ activity.paintInfo.paintId;
		param.shareType = Wechat.SHARE_WEBPAGE;
		weChat.share(param);
	}

	/**
	 * Like shareToWechat, it needs both paintInfo and shareText. shareText is set only once the
	 * share popup has been opened.
	 */
	public static void shareToWechatMoments(AllPaintInfoActivity activity) {
		Platform weChatMoments = ShareSDK.getPlatform(activity,
				WechatMoments.NAME);
		weChatMoments.setPlatformActionListener(new SharePlatformListener(
				activity));
		WechatMoments.ShareParams param = new WechatMoments.ShareParams();
		param.title = activity.shareText;
		param.text = "这是我画的画，喜欢的来个赞吧";
		param.imageData = activity.paintImage.getDrawingCache();
		param.url = "http://share.paintapp.example/bbup/bbxh.html?paintId="
				+ activity.paintInfo.paintId;
		param.shareType = WechatMoments.SHARE_WEBPAGE;
		weChatMoments.share(param);
	}

	public static OperationInfo getOperationInfo(AllPaintInfoActivity activity) {
		return activity.operationInfo;
	}

	/**
	 * Fills the views from paintInfo, so it must run on the main thread after setPaintInfo has
	 * stored a result. The comment section is hidden when there is no painter comment, no teacher
	 * comment and a comment count of zero. Otherwise it fills the painter's line, the teacher's
	 * block if present, and the first one or two comments.
	 */
	public static void updateViews(AllPaintInfoActivity activity) {
		activity.painterName.setText(activity.paintInfo.painter);
		// Appending "" turns the stored record date into the string DateTimeUtil expects.
		activity.paintDate.setText(DateTimeUtil
				.DateTimeToDateState(activity.paintInfo.paintRecordDate + ""));
		activity.likeCountText.setText(activity.paintInfo.likeCount + "");
		activity.commentCountText.setText(activity.paintInfo.commentCount + "");
		activity.shareCount = activity.paintInfo.shareCount;
		activity.commentCountLabel.setText(activity.paintInfo.commentCount + "");

		String likeUserString = "";
		// Each nick is prepended, so the list [A, B, C] builds "A", then "B,A", then "C,B,A": the
		// last user in the list appears first.
		for (int count = 0; count < activity.paintInfo.likeCountUserList.size(); count++) {
			if (likeUserString.equals("")) {
				likeUserString = activity.paintInfo.likeCountUserList
						.get(count).userNick + likeUserString;
			} else {
				likeUserString = activity.paintInfo.likeCountUserList
						.get(count).userNick + "," + likeUserString;
			}
		}
		activity.likersText.setText(likeUserString);

		if (activity.paintInfo.painterComment.commentInfo.equals("")
				&& activity.paintInfo.teacherComment.commentInfo.equals("")
				&& activity.paintInfo.commentCount == 0) {
			activity.painterCommentLayout.setVisibility(View.GONE);
		} else {

			activity.painterNameLabel
					.setText(activity.paintInfo.painterComment.userNick + "：");
			activity.painterCommentDate
					.setText(DateTimeUtil
							.DateTimeToDateState(activity.paintInfo.painterComment.commentRecordDate
									+ ""));
			// An empty painter comment hides only its text view; the name and date are still
			// filled.
			if (activity.paintInfo.painterComment.commentInfo.length() != 0) {
				activity.painterCommentText
						.setText(activity.paintInfo.painterComment.commentInfo);
			} else {
				activity.painterCommentText.setVisibility(View.GONE);
			}
			// Avatars and the painting are all requested from the same picture endpoint with an
			// md5 value appended; an empty value skips the request.
			if (!activity.imageLoadingDisabled
					&& !activity.paintInfo.painterComment.userImage.equals("")) {
				activity.imageFetcher
						.loadImage(
								"http://pics.paintapp.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5="
										+ activity.paintInfo.painterComment.userImage,
								activity.painterAvatar);
			}
			if (activity.paintInfo.teacherComment.commentInfo.equals("")) {
				activity.teacherCommentLayout.setVisibility(View.GONE);
			} else {
				activity.teacherNameLabel
						.setText(activity.paintInfo.teacherComment.userNick
								+ "：");
				// The award count appears only when the signed-in user id from PrefsUtil equals
				// the painter's id.
				if (activity.paintInfo.painterId.equals(PrefsUtil
						.getUserId(activity))) {
					activity.awardText
							.setText(activity.paintInfo.teacherComment.award
									+ "个豆豆");
					activity.awardContainer.setVisibility(View.VISIBLE);
				}
				activity.teacherCommentText
						.setText(activity.paintInfo.teacherComment.commentInfo);
				activity.teacherCommentDate
						.setText(DateTimeUtil
								.DateTimeToDateState(activity.paintInfo.teacherComment.commentRecordDate
										+ ""));

				if (!activity.imageLoadingDisabled
						&& !activity.paintInfo.teacherComment.teacherImage
								.equals("")) {
					activity.imageFetcher
							.loadImage(
									"http://pics.paintapp.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5="
											+ activity.paintInfo.teacherComment.teacherImage,
									activity.teacherAvatar);
				}
			}
			List<CommentInfo> newCommentsList = activity.paintInfo.commentList;
			// commentCount picks the layout: 1 shows the first comment, 2 adds the second, and 3
			// or more also shows the entry to the full list; 0 shows neither. commentList must
			// hold at least the one or two entries read here.
			if (Integer.valueOf(activity.paintInfo.commentCount) == 1) {
				activity.commentsContainer.setVisibility(View.VISIBLE);
				activity.firstCommentText.setText(newCommentsList.get(0).userNick
						+ ": " + newCommentsList.get(0).commentInfo);
				activity.firstCommentDate
						.setText(DateTimeUtil
								.DateTimeToDateState(newCommentsList.get(0).commentRecordDate
										+ ""));
				if (!newCommentsList.get(0).userImage.equals("")) {
					activity.imageFetcher
							.loadImage(
									"http://pics.paintapp.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5="
											+ newCommentsList.get(0).userImage,
									activity.firstCommentAvatar);
				}
			} else if (Integer.valueOf(activity.paintInfo.commentCount) > 1) {
				activity.commentsContainer.setVisibility(View.VISIBLE);
				activity.secondCommentLayout.setVisibility(View.VISIBLE);
				if (Integer.valueOf(activity.paintInfo.commentCount) > 2) {
					activity.moreCommentsLayout.setVisibility(View.VISIBLE);
				}
				Log.i("uri", "两条评论");
				activity.firstCommentText.setText(newCommentsList.get(0).userNick
						+ ": " + newCommentsList.get(0).commentInfo);
				activity.firstCommentDate
						.setText(DateTimeUtil
								.DateTimeToDateState(newCommentsList.get(0).commentRecordDate
										+ ""));

				activity.secondCommentText.setText(newCommentsList.get(1).userNick
						+ ": " + newCommentsList.get(1).commentInfo);
				activity.secondCommentDate
						.setText(DateTimeUtil
								.DateTimeToDateState(newCommentsList.get(1).commentRecordDate
										+ ""));

				if (!newCommentsList.get(0).userImage.equals("")) {
					activity.imageFetcher
							.loadImage(
									"http://pics.paintapp.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5="
											+ newCommentsList.get(0).userImage,
									activity.firstCommentAvatar);
				}
				if (!newCommentsList.get(1).userImage.equals("")) {
					activity.imageFetcher
							.loadImage(
									"http://pics.paintapp.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5="
											+ newCommentsList.get(1).userImage,
									activity.secondCommentAvatar);
				}
				Log.i("uri", "两条评论都已经显示");
			}

		}


		// The width comes from ImageSizeUtil and the height is that width times paintImageRatio,
		// truncated; for example, width 600 and ratio 1.25 give 750. The same size goes to both
		// the fetcher and the view's layout.
		if (!activity.imageLoadingDisabled) {
			activity.imageWidth = ImageSizeUtil.getScreenWidth(activity,
					activity.screenWidth, 40.0F);
			activity.imageFetcher.setImageSize(activity.imageWidth,
					(int) (activity.imageWidth * activity.paintInfo.paintImageRatio));
			activity.paintImage.setLayoutParams(new LinearLayout.LayoutParams(
					activity.imageWidth,
					(int) (activity.imageWidth * activity.paintInfo.paintImageRatio)));
			String imgurl = "http://pics.paintapp.example/bbxh/index.php/c_picture/getPaintInfoByMd5?md5="
					+ activity.paintInfo.paintId;
			// The painting itself is requested with paintId as the md5 value.
			activity.imageFetcher.loadImage(imgurl, activity.paintImage);
		}
	}

	// 评论结果返回处理
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requestCode 1, the one openCommentList sends, is handled; any result other than
		// RESULT_OK leaves the screen as it is.
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// Rebuilds the whole screen by calling onCreate again. This inflates the layout
				// anew, registers a new receiver in place of this one and reloads the data.
				unregisterReceiver(refreshReceiver);
				// Passing null gives onCreate no saved state; paintingId is read again from the
				// same intent.
				onCreate(null);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Turns a share result message into a long toast. arg1 is the outcome, arg2 is an action code
	 * turned into text by ShareUtil, and obj is the Platform on success or cancel, or the error on
	 * failure. It returns false in every case.
	 */
	public boolean handleMessage(Message msg) {
		// 操作的文字
		String actionString = ShareUtil.actionToString(msg.arg2);

		// 显示文字
		String resultString = actionString;
		// An arg1 outside 1 to 3 leaves only the action text in the toast.
		switch (msg.arg1) {
		case 1: // 成功
		{
			resultString = ((Platform) msg.obj).getName() + " completed at "
					+ actionString;
			Log.i("uri", "text = " + resultString);
		}
			break;
		case 2: // 失败
		{
			// A missing client gets its own message, a timeline-not-supported error keeps the bare
			// action text, and any other failure gets the generic failure message.
			if (msg.obj instanceof WechatClientNotExistException) {
				resultString = getString(R.string.wechat_client_inavailable);
			} else if (!(msg.obj instanceof WechatTimelineNotSupportedException)) {
				resultString = getString(R.string.share_failed);
			}
		}
			break;
		case 3: // 取消
		{
			resultString = ((Platform) msg.obj).getName() + " canceled at "
					+ actionString;
		}
			break;
		default:
			break;
		}

		Toast.makeText(this, resultString, Toast.LENGTH_LONG).show();
		return false;
	}

	// 点击跳转评论列表
	private void openCommentList() {
		// Both the comment entry and the more-comments entry open the list here.
		Intent intent = new Intent(this, CommentListActivity.class);
		Bundle bundle = new Bundle();
		// flagFromActivity tells the comment list it was opened from this screen.
		bundle.putString("postPaintId", paintingId);
		// requestCode here must stay equal to the case in onActivityResult, or an OK result from
		// the list will not rebuild this screen.
		bundle.putInt("flagFromActivity", GeneralParams.FLAG_ALL_PAINTINFO);
		intent.putExtras(bundle);
		startActivityForResult(intent, requestCode);
	}
}
