/*
 * Binds posted paintings to list rows and carries out the row actions. getViews inflates or reuses
 * a row, keeps its views in a PostPaintViewHolder, fills author, date, like and comment data from
 * the row's HashMap, and loads avatars and the painting through one shared ImageFetcher. Click
 * listeners made for each row receive this adapter and the row position, and reach its state
 * through the getters and static pass-throughs at the end. updateView patches the like count and
 * liker names of a visible row and its data map, and it needs setListView to have been called
 * first. Sharing reads the bitmap, text and paint id stored by the setters and posts a webpage
 * share to WeChat or Moments, while handleMessage turns a share outcome message into a toast.
 */
package com.valsania.childpaint.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;
import cn.sharesdk.wechat.utils.WechatTimelineNotSupportedException;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.components.BottomSlidePopupWindow;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ShareUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import unnamed.PostPaintCommentClickListener;
import unnamed.PostPaintListHandler;
import unnamed.PostPaintDialogClickListener;
import unnamed.PostPaintMoreCommentsClickListener;
import unnamed.PostPaintLikeClickListener;
import unnamed.PostPaintShareClickListener;
import unnamed.ShareActionListener;
import unnamed.AddLikeThread;
import unnamed.PostPaintViewHolder;

/**
 * 画的基本信息 Adapter
 * 
 */
public class PostPaintListAdapter extends SimpleAdapter {
	/**
	 * Backing rows, the same list reference given to the parent SimpleAdapter. Each row is a
	 * HashMap keyed by names such as "postPaintAuthor", and updateView edits these maps in place.
	 */
	private List<HashMap<String, Object>> data;
	private int layoutId;
	private LayoutInflater inflater;
	private int itemLayout;
	private String[] from;
	private int[] to;
	/**
	 * One fetcher serves every avatar and painting. Its image size is reset right before each
	 * painting load, so all loads share whatever size was set last.
	 */
	private ImageFetcher imageFetcher;
	/**
	 * View id in the activity that showPopup anchors the bottom popup to.
	 */
	private int popupAnchorId;
	private Bitmap bitmap;
	private String shareText;

	/**
	 * Stored text that shareToWechat uses as the share text and shareToMoments uses as the title.
	 */
	public void setShareText(String shareText) {
		this.shareText = shareText;
	}

	private Activity activity;
	private BottomSlidePopupWindow popupWindow;
	private OperationInfo operationInfo = new OperationInfo();
	/**
	 * Built with this adapter and exposed through getHandler and the static getUiHandler.
	 */
	private Handler handler = new PostPaintListHandler(this);
	private View.OnClickListener popupClickListener = new PostPaintDialogClickListener(
			this);
	/**
	 * Paint id of the item to share, read only by the share URL in shareToWechat and
	 * shareToMoments. The per-row local variable of the same name in getViews is a separate
	 * variable.
	 */
	private String paintId;
	private ListView listView;
	/**
	 * Bitmap attached to shares; it stays null until setShareBitmap or its static counterpart
	 * stores one.
	 */
	private Bitmap imageData = null;
	private int position;
	private Context context;
	Typeface typeface;

	/**
	 * The context must be an Activity, because it is cast for popups, toasts and sharing. The
	 * fetcher and its cache are built here with a 50 dp base size, and the font is loaded from
	 * assets once and reused for every row.
	 */
	public PostPaintListAdapter(Context context,
			List<HashMap<String, Object>> data, int layoutId, String[] from,
			int[] to, int popupAnchorId) {
		super(context, data, layoutId, from, to);
		this.context = context;
		this.activity = (Activity) context;
		this.data = data;
		this.layoutId = layoutId;
		this.itemLayout = layoutId;
		this.from = from;
		this.to = to;
		this.popupAnchorId = popupAnchorId;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageFetcher = new ImageFetcher(this.context,
				DensityUtil.dip2px(context, 50));
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				"http");
		imageFetcher.setImageCache(new ImageCache(this.context, cacheParams));
		typeface = Typeface.createFromAsset(this.context.getAssets(),
				"fonts/huakangwawaw.TTF");
	}

	/**
	 * Row ids are simply the positions, so an item's id shifts when rows are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getViews(position, convertView, parent, this.itemLayout);
	}

	/**
	 * Uses the holder pattern: a new row looks up all its views once and stores them as the tag,
	 * while a recycled row reuses that tag. Every visibility choice below therefore sets both
	 * states. The row map must hold every key read here. Counts are cast to String and must parse
	 * as ints, and image width and height must be Integers, or the casts throw.
	 */
	public View getViews(final int position, View convertView,
			ViewGroup parent, int layoutId) {
		View view;
		PostPaintViewHolder holder;
		if (convertView == null) {
			view = inflater.inflate(layoutId, parent, false);
			holder = new PostPaintViewHolder(this);
			holder.printerAvatar = (ImageView) view
					.findViewById(R.id.printer_comment_avatar);
			holder.teacherAvatar = (ImageView) view
					.findViewById(R.id.teacher_comment_avatar);
			holder.commentAvatar1 = (ImageView) view
					.findViewById(R.id.post_paint_comment_avatar_1);
			holder.commentAvatar2 = (ImageView) view
					.findViewById(R.id.post_paint_comment_avatar_2);
			holder.authorName = (TextView) view
					.findViewById(R.id.post_paint_gallery_title_author);
			holder.postDate = (TextView) view
					.findViewById(R.id.post_paint_gallery_title_date);
			holder.likeCount = (TextView) view
					.findViewById(R.id.post_paint_like_count);
			holder.commentCount = (TextView) view
					.findViewById(R.id.post_paint_comment_count);
			holder.likeUser = (TextView) view
					.findViewById(R.id.post_paint_like_user);
			holder.commentCountLabel = (TextView) view
					.findViewById(R.id.post_paint_comment_count_label);
			holder.printerNick = (TextView) view
					.findViewById(R.id.printer_comment_user_nick);
			holder.printerRecordDate = (TextView) view
					.findViewById(R.id.post_paint_comments_info_layout_date);
			holder.printerComment = (TextView) view
					.findViewById(R.id.post_paint_comments_info_layout_content);
			holder.teacherNick = (TextView) view
					.findViewById(R.id.teacher_comment_user_nick);
			holder.teacherComment = (TextView) view
					.findViewById(R.id.teacher_comment_content);
			holder.teacherRecordDate = (TextView) view
					.findViewById(R.id.teacher_comment_date);
			holder.awardText = (TextView) view
					.findViewById(R.id.teacher_comment_award);
			holder.comment1Text = (TextView) view
					.findViewById(R.id.post_paint_comment_1_text);
			holder.comment1Date = (TextView) view
					.findViewById(R.id.post_paint_comment_1_date);
			holder.comment2Text = (TextView) view
					.findViewById(R.id.post_paint_comment_2_text);
			holder.comment2Date = (TextView) view
					.findViewById(R.id.post_paint_comment_2_date);
			holder.paintingImage = (ImageView) view
					.findViewById(R.id.post_paint_gallery_img);
			holder.awardLayout = (LinearLayout) view
					.findViewById(R.id.teacher_comment_award_layout);
			holder.commentsLayout = (LinearLayout) view
					.findViewById(R.id.post_paint_comment_layout_3_4);
			holder.comment2Layout = (LinearLayout) view
					.findViewById(R.id.post_paint_comment_2_layout);
			holder.teacherLayout = (LinearLayout) view
					.findViewById(R.id.post_paint_comment_layout_3);
			holder.shareLayout = (LinearLayout) view
					.findViewById(R.id.share_layout);
			holder.teacherHeader = (RelativeLayout) view
					.findViewById(R.id.teacher_Header_Layout);
			holder.teacherCommentLayout = (RelativeLayout) view
					.findViewById(R.id.teacher_Comment_Layout);
			holder.printerCommentLayout = (LinearLayout) view
					.findViewById(R.id.printer_Comment_Layout);
			holder.moreCommentsLayout = (LinearLayout) view
					.findViewById(R.id.more_comment_layout);
			holder.likeLayout = (LinearLayout) view
					.findViewById(R.id.post_paint_like_layout);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PostPaintViewHolder) view.getTag();
		}
		holder.authorName.setText(data.get(position).get("postPaintAuthor")
				.toString());
		holder.postDate.setText(data.get(position).get("postPaintDate")
				.toString());
		holder.authorName.setTypeface(typeface);
		holder.postDate.setTypeface(typeface);
		holder.likeCount.setText(data.get(position).get("postPaintLikeCount")
				.toString());
		holder.commentCount.setText(data.get(position)
				.get("postPaintCommentCount").toString());
		holder.likeUser.setText(data.get(position).get("postPaintLikeUser")
				.toString());
		holder.printerNick.setText(data.get(position)
				.get("printerCommentUserNick").toString());
		// An empty printer comment hides its text view instead of leaving a blank line.
		if (data.get(position).get("printerCommentContent").toString().length() == 0) {
			holder.printerComment.setVisibility(View.GONE);
		} else {
			holder.printerComment.setVisibility(View.VISIBLE);
			holder.printerComment.setText(data.get(position)
					.get("printerCommentContent").toString());
		}
		holder.printerRecordDate.setText(data.get(position)
				.get("printerCommentRecordDate").toString());
		// Listeners are replaced on every bind, so a recycled row reports its current position
		// rather than the one it was inflated for.
		holder.printerCommentLayout
				.setOnClickListener(new PostPaintCommentClickListener(this,
						position));
		holder.moreCommentsLayout
				.setOnClickListener(new PostPaintMoreCommentsClickListener(
						this, position));
		// 点赞
		String paintId = (String) data.get(position).get("postPaintId");
		holder.likeLayout.setOnClickListener(new PostPaintLikeClickListener(
				this, paintId, position));
		// The comment rows are reset to hidden before the count decides which ones to show again.
		// Without this, a recycled row could keep rows from an earlier item.
		holder.commentsLayout.setVisibility(View.GONE);
		holder.comment2Layout.setVisibility(View.GONE);
		holder.moreCommentsLayout.setVisibility(View.GONE);
		String commentCountStr = (String) data.get(position).get(
				"postPaintCommentCount");
		// When there is no printer comment, no teacher comment and zero comments, the whole
		// comment area is hidden; otherwise it is shown again, as a recycled row may have hidden it.
		if (data.get(position).get("printerCommentContent").equals("")
				&& data.get(position).get("teacherCommentContent").equals("")
				&& Integer.valueOf(commentCountStr) == 0) {
			holder.teacherLayout.setVisibility(View.GONE);
		} else {
			holder.teacherLayout.setVisibility(View.VISIBLE);
			// An avatar is loaded only when an md5 value is present; an empty value leaves the
			// image view unchanged.
			if (!data.get(position).get("printerCommentUserImage").equals("")) {
				imageFetcher
						.loadImage(
								"http://images.example/picture/getPaintInfoByMd5?md5="
										+ data.get(position).get(
												"printerCommentUserImage"),
								holder.printerAvatar);
			}
			if (data.get(position).get("teacherCommentContent").equals("")) {
				holder.teacherCommentLayout.setVisibility(View.GONE);
			} else {
				holder.teacherCommentLayout.setVisibility(View.VISIBLE);
				holder.teacherNick.setText(data.get(position)
						.get("teacherCommentUserNick").toString());
				holder.teacherComment.setText(data.get(position)
						.get("teacherCommentContent").toString());
				holder.teacherRecordDate.setText(data.get(position)
						.get("teacherCommentRecordDate").toString());
				// The award is shown only to the painter viewing their own work.
				if (data.get(position).get("painterId")
						.equals(PrefsUtil.getUserId(context))) {
					holder.awardLayout.setVisibility(View.VISIBLE);
					holder.awardText.setText(data.get(position)
							.get("teacherCommentAward").toString());
				} else {
					holder.awardLayout.setVisibility(View.GONE);
				}
				if (!data.get(position).get("teacherCommentTeacherImage")
						.equals("")) {
					imageFetcher
							.loadImage(
									"http://images.example/picture/getPaintInfoByMd5?md5="
											+ data.get(position).get(
													"teacherCommentTeacherImage"),
									holder.teacherAvatar);
				}
			}
			List<CommentInfo> commentList = (List<CommentInfo>) data
					.get(position).get("partCommentList");
			// The comment count picks the layout. A count of 1 shows one comment, 2 shows two, and
			// 3 or more also shows the more-comments link. partCommentList must hold at least as
			// many entries as are shown, up to two, or get throws.
			if (Integer.valueOf(commentCountStr) == 1) {
				holder.commentsLayout.setVisibility(View.VISIBLE);
				holder.comment1Text.setText(commentList.get(0).userNick + ": "
						+ commentList.get(0).commentInfo);
				// The record date is made into a String by concatenation before DateTimeUtil
				// formats it.
				holder.comment1Date
						.setText(DateTimeUtil.DateTimeToDateState(""
								+ commentList.get(0).commentRecordDate));
				if (!commentList.get(0).userImage.equals("")) {
					imageFetcher.loadImage(
							"http://images.example/picture/getPaintInfoByMd5?md5="
									+ commentList.get(0).userImage,
							holder.commentAvatar1);
				}
			} else if (Integer.valueOf(commentCountStr) > 1) {
				holder.commentsLayout.setVisibility(View.VISIBLE);
				holder.comment2Layout.setVisibility(View.VISIBLE);
				if (Integer.valueOf(commentCountStr) > 2) {
					holder.moreCommentsLayout.setVisibility(View.VISIBLE);
				}
				holder.comment1Text.setText(commentList.get(0).userNick + ": "
						+ commentList.get(0).commentInfo);
				holder.comment1Date
						.setText(DateTimeUtil.DateTimeToDateState(""
								+ commentList.get(0).commentRecordDate));
				holder.comment2Text.setText(commentList.get(1).userNick + ": "
						+ commentList.get(1).commentInfo);
				holder.comment2Date
						.setText(DateTimeUtil.DateTimeToDateState(""
								+ commentList.get(1).commentRecordDate));
				if (!commentList.get(0).userImage.equals("")) {
					imageFetcher.loadImage(
							"http://images.example/picture/getPaintInfoByMd5?md5="
									+ commentList.get(0).userImage,
							holder.commentAvatar1);
				}
				if (!commentList.get(1).userImage.equals("")) {
					imageFetcher.loadImage(
							"http://images.example/picture/getPaintInfoByMd5?md5="
									+ commentList.get(1).userImage,
							holder.commentAvatar2);
				}
			}
			holder.commentCountLabel.setText(""
					+ data.get(position).get("postPaintCommentCount"));
		}
		// 按比例设置作品的高度
		int imageWidth = (Integer) data.get(position).get("paintingImageWidth");
		int imageHeight = (Integer) data.get(position).get(
				"paintingImageHeight");
		// The image view takes its exact pixel size from the data, and the fetcher is given the
		// same size just before loading. For example, a width of 300 and a height of 400 yield a
		// 300x400 view and a fetch sized for that box.
		holder.paintingImage.setLayoutParams(new LinearLayout.LayoutParams(
				imageWidth, imageHeight));
		imageFetcher.setImageSize(imageWidth, imageHeight);
		imageFetcher.loadImage(
				"http://images.example/picture/getPaintInfoByMd5?md5="
						+ paintId, holder.paintingImage);
		// 分享
		holder.shareLayout
				.setOnClickListener(new PostPaintShareClickListener(this,
						position, holder, paintId));
		return view;
	}

	/**
	 * 更新点赞和点赞用户
	 */
	public void updateView(int position) {
		// Maps the adapter position to a child index of the ListView. With first visible position
		// 10, position 12 is child 2. The new like count is the stored count plus one, so "5"
		// becomes "6". It is written as a String both to the row's text view and to the map, and
		// the current user's nick is put in front of the liker list.
		int intialPosition;
		int updatePosition;
		intialPosition = listView.getFirstVisiblePosition();
		updatePosition = position - intialPosition;
		// A row scrolled out of view has no child view to update.
		if (updatePosition >= 0 && updatePosition < listView.getChildCount()) {
			TextView countTxt = (TextView) listView
					.getChildAt(updatePosition).findViewById(
							R.id.post_paint_like_count);
			countTxt.setText(""
					+ (Integer.parseInt(data.get(position).get("postPaintLikeCount").toString()) + 1));
			TextView userTxt = (TextView) listView
					.getChildAt(updatePosition).findViewById(
							R.id.post_paint_like_user);
			userTxt.setText(PrefsUtil.getUserNick(context) + ","
					+ data.get(position).get("postPaintLikeUser").toString());
			HashMap<String, Object> item = data.get(position);
			item.put("postPaintLikeCount", ""
					+ (Integer.parseInt(data.get(position).get("postPaintLikeCount").toString()) + 1));
			// An empty liker list gets the nick alone, so the stored value has no leading comma.
			if (data.get(position).get("postPaintLikeUser").equals("")) {
				item.put("postPaintLikeUser", PrefsUtil.getUserNick(context));
			} else {
				item.put("postPaintLikeUser", PrefsUtil
						.getUserNick(context)
						+ ","
						+ data.get(position).get("postPaintLikeUser")
								.toString());
			}
			data.set(position, item);
		}
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * Overrides SimpleAdapter's resource binding. It decodes the raw resource as an RGB_565 bitmap
	 * with purgeable, input-shareable options, keeps the result in bitmap, and shows it.
	 */
	@Override
	public void setViewImage(ImageView v, int value) {
		Integer picid = new Integer(value);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		// 构建新的文件流
		final InputStream picFileIS = context.getResources().openRawResource(
				picid.intValue());
		bitmap = BitmapFactory.decodeStream(picFileIS, null, options);
		v.setImageBitmap(bitmap);
	}

	/**
	 * Shows an already decoded bitmap directly.
	 */
	public void setViewImage(ImageView v, Bitmap value) {
		v.setImageBitmap(value);
	}

	/**
	 * Turns a share outcome message into a long toast. The base text comes from
	 * ShareUtil.actionToString applied to arg2, and arg1 picks success, failure or cancel. Success
	 * and cancel expect msg.obj to be the Platform. Failure maps a missing WeChat client to its
	 * own string, keeps the base text for an unsupported timeline, and otherwise shows the generic
	 * failure string. Any other arg1 shows the base text. It always returns false.
	 */
	public boolean handleMessage(Message msg) {

		String text = ShareUtil.actionToString(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			// 成功
			text = ((Platform) msg.obj).getName() + " completed at " + text;
			Log.i("uri", "text = " + text);
		}
			break;
		case 2: {
			// 失败
			if (msg.obj instanceof WechatClientNotExistException) {
				text = this.activity
						.getString(R.string.wechat_client_inavailable);
			} else if (!(msg.obj instanceof WechatTimelineNotSupportedException)) {
				text = this.activity
						.getString(R.string.share_failed);
			}
		}
			break;
		case 3: {
			// 取消
			text = ((Platform) msg.obj).getName() + " canceled at " + text;
		}
			break;
		}
		Toast.makeText(this.activity, text, Toast.LENGTH_LONG).show();
		return false;
	}

	public Context getContext() {
		return context;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<HashMap<String, Object>> getData() {
		return data;
	}

	public Activity getActivity() {
		return activity;
	}

	public BottomSlidePopupWindow getPopupWindow() {
		return popupWindow;
	}

	public OperationInfo getOperationInfo() {
		return operationInfo;
	}

	public void setOperationInfo(OperationInfo operationInfo) {
		this.operationInfo = operationInfo;
	}

	public Handler getHandler() {
		return handler;
	}

	/**
	 * Builds a new popup on each call and shows it at the bottom centre of the anchor view.
	 * getPopupWindow returns null until the first call.
	 */
	public void showPopup() {
		popupWindow = new BottomSlidePopupWindow(activity, popupClickListener);
		popupWindow.showAtLocation((View) activity.findViewById(popupAnchorId),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public void setShareBitmap(Bitmap imageData) {
		this.imageData = imageData;
	}

	/**
	 * Returns the id it stores.
	 */
	public String setPaintId(String paintId) {
		this.paintId = paintId;
		return paintId;
	}

	/**
	 * Shares as a webpage whose URL carries the stored paintId, together with the stored text and
	 * bitmap, so the setters must run first. A new ShareActionListener bound to this adapter
	 * receives the result.
	 */
	public void shareToWechat() {
		Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);
		wechat.setPlatformActionListener(new ShareActionListener(this));
		Wechat.ShareParams sp = new Wechat.ShareParams();
		sp.title = "步步学画";
		sp.text = shareText;
		sp.imageData = imageData;
		sp.url = "http://share.example/paint.html?paintId=" + paintId;
		sp.shareType = Wechat.SHARE_WEBPAGE;
		wechat.share(sp);
	}

	/**
	 * Same flow as shareToWechat with title and text swapped: the stored share text becomes the
	 * title, and a fixed caption becomes the text.
	 */
	public void shareToMoments() {
		Platform wechatMoments = ShareSDK.getPlatform(activity, WechatMoments.NAME);
		wechatMoments.setPlatformActionListener(new ShareActionListener(this));
		WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
		sp.title = shareText;
		sp.text = "这是我画的画，喜欢的来个赞吧";
		sp.imageData = imageData;
		sp.url = "http://share.example/paint.html?paintId=" + paintId;
		sp.shareType = WechatMoments.SHARE_WEBPAGE;
		wechatMoments.share(sp);
	}

	/**
	 * Starts a new AddLikeThread for each call with this adapter, the paint id and the row
	 * position, so the calling thread does not wait on it.
	 */
	public void startTask(String paintId, int position) {
		AddLikeThread thread = new AddLikeThread(this, paintId, position);
		thread.start();
	}

	/**
	 * Static pass-throughs to the same fields and methods as the instance members above. getData
	 * and getPaintList both return the same backing list, and getUiHandler returns the handler.
	 */
	public static Context getContext(PostPaintListAdapter a) { return a.context; }
	public static List<HashMap<String, Object>> getData(PostPaintListAdapter a) { return a.data; }
	public static List<HashMap<String, Object>> getPaintList(PostPaintListAdapter a) { return a.data; }
	public static Activity getActivity(PostPaintListAdapter a) { return a.activity; }
	public static OperationInfo getOperationInfo(PostPaintListAdapter a) { return a.operationInfo; }
	public static void setOperationInfo(PostPaintListAdapter a, OperationInfo operationInfo) { a.operationInfo = operationInfo; }
	public static Handler getUiHandler(PostPaintListAdapter a) { return a.handler; }
	public static BottomSlidePopupWindow getPopupWindow(PostPaintListAdapter a) { return a.popupWindow; }
	public static void shareToWechat(PostPaintListAdapter a) { a.shareToWechat(); }
	public static void shareToMoments(PostPaintListAdapter a) { a.shareToMoments(); }
	public static void setShareText(PostPaintListAdapter a, String shareText) { a.shareText = shareText; }
	public static void setShareBitmap(PostPaintListAdapter a, Bitmap imageData) { a.imageData = imageData; }
	public static void setSharePaintId(PostPaintListAdapter a, String paintId) { a.paintId = paintId; }
	public static void setSharePosition(PostPaintListAdapter a, int position) { a.position = position; }
	public static void showPopup(PostPaintListAdapter a) { a.showPopup(); }
	public static void startTask(PostPaintListAdapter a, String paintId, int position) { a.startTask(paintId, position); }

}
