/*
 * Binds a list of per-painting HashMaps to feed rows and drives the row actions. buildRowView
 * inflates or reuses a row through a RowHolder, fills text from the map keys, toggles the comment,
 * teacher and award sections, and queues avatar and painting images on one shared ImageFetcher.
 * Each bind attaches fresh listeners: likes go through startFetch to LikeRequestThread and come
 * back via the AdapterHandler in handler to incrementLikeCount, and comment taps open
 * CommentListActivity. Share taps fill shareContent, shareBitmap and paintId before the popup's
 * buttons call shareToWechat or shareToMoments. setListView must be called before any like
 * succeeds, because incrementLikeCount reads listView.
 */
package com.valsania.childpaint.adapter2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.components.SharePopupWindow;
import com.valsania.childpaint.domain.CommentInfo;
import com.valsania.childpaint.model.OperationResponse;
import com.valsania.childpaint.upload.DateUtil;
import com.valsania.childpaint.upload.UserPrefs;
import com.valsania.childpaint.utils.DensityUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class PaintListAdapter2 extends SimpleAdapter {
	/**
	 * Must be an Activity; the constructor casts it and keeps the same object in activity.
	 */
	Context context;
	private String[] fromKeys;
	private int[] toViews;
	private int layoutId;
	private int itemLayout;
	/**
	 * Holds the bitmap decoded by the latest setViewImage call.
	 */
	private Bitmap lastBitmap;
	private int anchorViewId;
	private LayoutInflater inflater;
	/**
	 * Each entry is a HashMap keyed by strings such as postPaintId and postPaintLikeCount; counts
	 * are stored as strings and parsed back to ints where they are used.
	 */
	List items;
	private ImageFetcher imageLoader;
	Activity activity;
	private ListView listView;

	/**
	 * sharePopup, shareBitmap and shareContent are written when a share is tapped and read when a
	 * popup button builds share parameters, so only one pending share exists at a time.
	 */
	SharePopupWindow sharePopup;
	Bitmap shareBitmap = null;
	String shareContent;

	/**
	 * Id of the painting being shared, set by ShareClickListener and appended to the share link by
	 * both parameter builders.
	 */
	String paintId;

	Typeface customFont;

	// 获取返回值
	OperationResponse operationInfo = new OperationResponse();

	/**
	 * Row position of the latest share tap, set by ShareClickListener.
	 */
	int selectedPosition;
	/**
	 * Created by the no-argument Handler constructor during field initialisation, so it binds to
	 * the Looper of the thread constructing the adapter; building the adapter on the main thread
	 * makes AdapterHandler run there.
	 */
	Handler handler = new AdapterHandler(this);

	/**
	 * Throws ClassCastException if context is not an Activity. The ImageFetcher's target size
	 * starts at 50dp converted to pixels and is given an ImageCache before any row is bound.
	 */
	public PaintListAdapter2(Context context, List itemDataList, int itemLayoutResource, String[] fromKeys, int[] toViews, int anchorViewId) {
		super(context, itemDataList, itemLayoutResource, fromKeys, toViews);
		this.context = context;
		this.activity = (Activity) context;
		this.items = itemDataList;
		this.layoutId = itemLayoutResource;
		this.itemLayout = itemLayoutResource;
		this.fromKeys = fromKeys;
		this.toViews = toViews;
		this.anchorViewId = anchorViewId;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		this.imageLoader = new ImageFetcher(this.context, DensityUtil.dip2px(context, 50.0F));

		imageLoader.setImageCache(new ImageCache(this.context, new ImageCache.ImageCacheParams("http")));

		// The font is loaded once and reused for the author and date of every row; createFromAsset
		// throws if the asset is missing.
		customFont = Typeface.createFromAsset(this.context.getAssets(), "fonts/huakangwawaw.TTF");

	}

	/**
	 * Decodes at RGB_565, which uses two bytes per pixel instead of four for ARGB_8888. For
	 * example, a 100x100 image takes about 20 KB rather than 40 KB.
	 */
	private Bitmap decodeRawResource(Integer resourceId) {
		Bitmap bm = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		InputStream is = context.getResources().openRawResource(resourceId.intValue());
		bm = BitmapFactory.decodeStream(is, null, options);
		return bm;
	}

	private View.OnClickListener shareClickListener = new ShareDialogListener(this);

	/**
	 * Builds a new popup on each call and keeps it in sharePopup so ShareDialogListener can
	 * dismiss it. The popup is anchored to the activity view with id anchorViewId and shown at the
	 * bottom centre.
	 */
	final void showSharePopup() {
		sharePopup = new SharePopupWindow(activity, shareClickListener);
		sharePopup.showAtLocation((View) activity.findViewById(anchorViewId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Each call starts a separate LikeRequestThread; its result comes back on handler.
	 */
	final void startFetch(String paintId, int position) {
		new LikeRequestThread(this, paintId, position).start();
	}

	/**
	 * Shares paintId, shareContent and shareBitmap as a web page; ShareCallback receives the
	 * platform's result.
	 */
	final void shareToWechat() {
		Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);
		wechat.setPlatformActionListener(new ShareCallback(this));
		wechat.share(buildWechatShareParams());
	}

	/**
	 * Wechat gets a fixed title with shareContent as the text, while buildMomentsShareParams swaps
	 * the roles: shareContent becomes the title and a fixed string the text.
	 */
	private Platform.ShareParams buildWechatShareParams() {
		// The link carries paintId as a query parameter, so paintId must be set before this runs.
		String path = "http://share.example/share/paint.html?paintId=" + paintId;
		Wechat.ShareParams params = new Wechat.ShareParams();
		params.title = "这是我画的画，喜欢的来个赞吧";
		params.text = shareContent;
		params.shareType = Wechat.SHARE_WEBPAGE;
		params.imageData = shareBitmap;
		params.url = path;
		return params;

	}

	/**
	 * Follows the same flow as shareToWechat, but for the Moments platform with its own
	 * parameters.
	 */
	final void shareToMoments() {
		Platform moments = ShareSDK.getPlatform(activity, WechatMoments.NAME);
		moments.setPlatformActionListener(new ShareCallback(this));
		moments.share(buildMomentsShareParams());
	}

	private Platform.ShareParams buildMomentsShareParams() {
		String path = "http://company-site.example/share/paint.html?paintId=" + paintId;
		WechatMoments.ShareParams params = new WechatMoments.ShareParams();
		params.title = shareContent;
		params.text = "步步学画";
		params.shareType = WechatMoments.SHARE_WEBPAGE;
		params.imageData = shareBitmap;
		params.url = path;
		return params;
	}

	/**
	 * Reuses convertView when the list supplies one and reads the RowHolder from its tag instead
	 * of calling findViewById again. resourceLayout must contain every id looked up here, or that
	 * holder field stays null and the later setText or setVisibility call throws.
	 */
	public View buildRowView(int position, View convertView, ViewGroup parent, int resourceLayout) {

		final RowHolder holder;

		if (convertView == null) {
			// Passing false for attachToRoot leaves attaching the row to the ListView itself,
			// while still using parent for layout parameters.
			convertView = this.inflater.inflate(resourceLayout, parent, false);
			holder = new RowHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			holder.teacherAvatar = (ImageView) convertView.findViewById(R.id.teacher_avatar);
			holder.commentImage1 = (ImageView) convertView.findViewById(R.id.comment_user_image_one);
			holder.commentImage2 = (ImageView) convertView.findViewById(R.id.comment_user_image_two);
			holder.author = (TextView) convertView.findViewById(R.id.author);
			holder.date = (TextView) convertView.findViewById(R.id.date);
			holder.likeCount = (TextView) convertView.findViewById(R.id.like_count);
			holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
			holder.likeUsers = (TextView) convertView.findViewById(R.id.like_users);
			holder.commentTotal = (TextView) convertView.findViewById(R.id.like_comment_count);

			holder.printerNick = (TextView) convertView.findViewById(R.id.commenter_nick);
			holder.printerCommentDate = (TextView) convertView.findViewById(R.id.commenter_record_date);
			holder.printerContent = (TextView) convertView.findViewById(R.id.commenter_opinion);

			holder.teacherNick = (TextView) convertView.findViewById(R.id.teacher_nick);
			holder.teacherContent = (TextView) convertView.findViewById(R.id.teacher_comment_content);
			holder.teacherDate = (TextView) convertView.findViewById(R.id.teacher_comment_date);
			holder.teacherAward = (TextView) convertView.findViewById(R.id.teacher_comment_award);

			holder.comment1Text = (TextView) convertView.findViewById(R.id.comment_first_text);
			holder.comment1Date = (TextView) convertView.findViewById(R.id.comment_first_date);
			holder.comment2Text = (TextView) convertView.findViewById(R.id.comment_second_text);
			holder.comment2Date = (TextView) convertView.findViewById(R.id.comment_second_date);

			holder.paintImage = (ImageView) convertView.findViewById(R.id.received_image_body);

			holder.awardLayout = (LinearLayout) convertView.findViewById(R.id.teacher_comment_award_layout);
			holder.firstCommentLayout = (LinearLayout) convertView.findViewById(R.id.comment_first);
			holder.secondCommentLayout = (LinearLayout) convertView.findViewById(R.id.comment_second);
			holder.commentsSection = (LinearLayout) convertView.findViewById(R.id.layout_comment_two);
			holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.like_layout);
			holder.headerLayout = (RelativeLayout) convertView.findViewById(R.id.commenter_info);
			holder.teacherLayout = (RelativeLayout) convertView.findViewById(R.id.teacher_info);
			holder.commentLayout = (LinearLayout) convertView.findViewById(R.id.comment_layout);

			holder.moreCommentsButton = (LinearLayout) convertView.findViewById(R.id.one_more_comment);
			holder.shareLayout = (LinearLayout) convertView.findViewById(R.id.share_layout);

			// The holder travels with the view, so a recycled row arrives with its lookups already
			// done.
			convertView.setTag(holder);

		} else {
			holder = (RowHolder) convertView.getTag();
		}

		holder.author.setText(((HashMap) this.items.get(position)).get("postPaintAuthor").toString());
		holder.date.setText(((HashMap) this.items.get(position)).get("postPaintDate").toString());

		holder.author.setTypeface(customFont);
		holder.date.setTypeface(customFont);

		holder.likeCount.setText(((HashMap) this.items.get(position)).get("postPaintLikeCount").toString());
		holder.commentCount.setText(((HashMap) this.items.get(position)).get("postPaintCommentCount").toString());
		holder.likeUsers.setText(((HashMap) this.items.get(position)).get("postPaintLikeUser").toString());

		holder.printerNick.setText(((HashMap) this.items.get(position)).get("printerCommentUserNick").toString());
		// An empty printer comment hides its text view. The else branch restores visibility
		// because a recycled row may have been hidden for an earlier item.
		if (((HashMap) this.items.get(position)).get("printerCommentContent").toString().length() == 0)
			holder.printerContent.setVisibility(View.GONE);
		else {
			holder.printerContent.setVisibility(View.VISIBLE);
			holder.printerContent.setText(((HashMap) this.items.get(position)).get("printerCommentContent").toString());
		}
		holder.printerCommentDate.setText(((HashMap) this.items.get(position)).get("printerCommentRecordDate").toString());

		// Listeners are replaced on every bind because a recycled row now shows a different
		// position.
		holder.commentLayout.setOnClickListener(new CommentPositionClickListener(this, position));

		holder.moreCommentsButton.setOnClickListener(new CommentClickListener(this, position));

		// This is a cast, not toString, so postPaintId must be stored as a String or this throws
		// ClassCastException.
		final String postPaintId = (String) ((HashMap) this.items.get(position)).get("postPaintId");
		holder.shareLayout.setOnClickListener(new ShareClickListener(this, position, holder, postPaintId));

		// These three views start hidden on every bind and are shown below only for comment counts
		// that need them, so a recycled row does not keep a previous item's comments.
		holder.firstCommentLayout.setVisibility(View.GONE);
		holder.secondCommentLayout.setVisibility(View.GONE);
		holder.moreCommentsButton.setVisibility(View.GONE);

		// The comment count is stored as a String and parsed with Integer.valueOf below;
		// non-numeric text throws NumberFormatException.
		String commentCountString = (String) ((HashMap) this.items.get(position)).get("postPaintCommentCount");

		// The whole comment block is hidden only when there is no printer comment, no teacher
		// comment and a count of 0. For example, a count of 0 with a teacher comment still shows
		// the block, with just the teacher section filled.
		if (((HashMap) this.items.get(position)).get("printerCommentContent").equals("")
				&& ((HashMap) this.items.get(position)).get("teacherCommentContent").equals("")
				&& Integer.valueOf(commentCountString).intValue() == 0) {
			holder.commentsSection.setVisibility(View.GONE);
		}
		else {
			holder.commentsSection.setVisibility(View.VISIBLE);
			// No load is queued when the image key is empty; otherwise the md5 key is appended to
			// the image URL and fetched into the avatar view.
			if(!((HashMap) this.items.get(position)).get("printerCommentUserImage").equals(""))
				imageLoader.loadImage("http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + ((HashMap) this.items.get(position)).get("printerCommentUserImage"), holder.avatar);

			if(((HashMap) this.items.get(position)).get("teacherCommentContent").equals(""))
				holder.teacherLayout.setVisibility(View.GONE);
			else {
				holder.teacherLayout.setVisibility(View.VISIBLE);
				holder.teacherNick.setText(((HashMap) this.items.get(position)).get("teacherCommentUserNick").toString());
				holder.teacherContent.setText(((HashMap) this.items.get(position)).get("teacherCommentContent").toString());
				holder.teacherDate.setText(((HashMap) this.items.get(position)).get("teacherCommentRecordDate").toString());

				// The award is shown only to the painter.
				if(((HashMap) this.items.get(position)).get("painterId").equals(UserPrefs.getUserId(context))) {
					holder.awardLayout.setVisibility(View.VISIBLE);
					holder.teacherAward.setText(((HashMap) this.items.get(position)).get("teacherCommentAward").toString());
				} else
					holder.awardLayout.setVisibility(View.GONE);

				if(!((HashMap) this.items.get(position)).get("teacherCommentTeacherImage").equals(""))
					imageLoader.loadImage("http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + ((HashMap) this.items.get(position)).get("teacherCommentTeacherImage"), holder.teacherAvatar);
			}

			List<CommentInfo> partCommentList = (List<CommentInfo>) ((HashMap) this.items.get(position)).get("partCommentList");
			// A count of 1 fills the first comment row from partCommentList entry 0. Counts above
			// 1 fill two rows, so the list needs at least two entries, and counts above 2 also
			// show the more-comments button. For example, a count of 5 shows entries 0 and 1 plus
			// the button, which opens CommentListActivity.
			if (Integer.valueOf(commentCountString).intValue() == 1) {
				holder.firstCommentLayout.setVisibility(View.VISIBLE);

				holder.comment1Text.setText(partCommentList.get(0).userNick + ": " + partCommentList.get(0).commentInfo);
				holder.comment1Date.setText(DateUtil.formatRelativeTime("" + partCommentList.get(0).commentRecordDate));

				if(!partCommentList.get(0).userImage.equals(""))
					imageLoader.loadImage("http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + partCommentList.get(0).userImage, holder.commentImage1);
			}
			else if (Integer.valueOf(commentCountString).intValue() > 1) {
				holder.firstCommentLayout.setVisibility(View.VISIBLE);
				holder.secondCommentLayout.setVisibility(View.VISIBLE);

				if (Integer.valueOf(commentCountString).intValue() > 2) holder.moreCommentsButton.setVisibility(View.VISIBLE);

				holder.comment1Text.setText(partCommentList.get(0).userNick + ": " + partCommentList.get(0).commentInfo);
				holder.comment1Date.setText(DateUtil.formatRelativeTime("" + partCommentList.get(0).commentRecordDate));

				holder.comment2Text.setText(partCommentList.get(1).userNick + ": " + partCommentList.get(1).commentInfo);
				holder.comment2Date.setText(DateUtil.formatRelativeTime("" + partCommentList.get(1).commentRecordDate));

				if(!partCommentList.get(0).userImage.equals(""))
					imageLoader.loadImage("http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + partCommentList.get(0).userImage, holder.commentImage1);

				if(!partCommentList.get(1).userImage.equals(""))
					imageLoader.loadImage("http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + partCommentList.get(1).userImage, holder.commentImage2);

			}

			holder.commentTotal.setText("" + ((HashMap) this.items.get(position)).get("postPaintCommentCount"));

		}

		//提前获取图片大小
		int imageWidth = ((Integer) ((HashMap) this.items.get(position)).get("paintingImageWidth"));
		int imageHeight = ((Integer) ((HashMap) this.items.get(position)).get("paintingImageHeight"));

		// The ImageView gets its size from the stored dimensions before the load, so the row has
		// its final height before the bitmap arrives. Missing width or height entries throw
		// NullPointerException when the Integer is unboxed.
		holder.paintImage.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, imageHeight));

		// The fetcher is shared by all rows and avatars, so its target size stays at these values
		// until the next bind sets it again.
		imageLoader.setImageSize(imageWidth, imageHeight);

		imageLoader.loadImage("http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + postPaintId, holder.paintImage);

		// The like listener receives the same postPaintId used to load the painting image.
		holder.likeLayout.setOnClickListener(new LikeClickListener(this, postPaintId, position));
		return convertView;
	}

	/**
	 * Called by AdapterHandler after a successful like. It sets the visible row's views directly
	 * instead of calling notifyDataSetChanged, then writes the new count and liker list back into
	 * the item map. For example, count "4" with likers "a" becomes "5" and "me,a", where me is the
	 * stored nickname.
	 */
	public void incrementLikeCount(int position) {
		int firstVisiblePosition = this.listView.getFirstVisiblePosition();
		// A row scrolled out of view has no child view to update.
		if (position - firstVisiblePosition >= 0 && position - firstVisiblePosition < this.listView.getChildCount()) {
			View view = this.listView.getChildAt(position - firstVisiblePosition);

			// The count is parsed from the stored string, and the map still holds the old value
			// until the put below.
			int currentLikeCount = Integer.parseInt(((HashMap) this.items.get(position)).get("postPaintLikeCount").toString());
			TextView likeCountView = (TextView) view.findViewById(R.id.like_count);
			likeCountView.setText("" + (currentLikeCount + 1));
			TextView likeUsersView = (TextView) view.findViewById(R.id.like_users);
			likeUsersView.setText(UserPrefs.getNickname(context) + "," + ((HashMap) this.items.get(position)).get("postPaintLikeUser").toString());

			HashMap<String, Object> temp = (HashMap) this.items.get(position);
			temp.put("postPaintLikeCount", "" + (Integer.parseInt(((HashMap) this.items.get(position)).get("postPaintLikeCount").toString()) + 1));

			// The comma separator is added only when earlier likers exist, so an empty list
			// becomes just the nickname.
			if (((HashMap) this.items.get(position)).get("postPaintLikeUser").equals(""))
				temp.put("postPaintLikeUser", UserPrefs.getNickname(context));
			else
				temp.put("postPaintLikeUser", UserPrefs.getNickname(context) + "," + ((HashMap) this.items.get(position)).get("postPaintLikeUser").toString());

			this.items.set(position, temp);
		}
	}

	/**
	 * Must be called with the ListView that shows this adapter; incrementLikeCount maps list
	 * positions to child views through it.
	 */
	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * Ids are the positions themselves, so an item's id changes when entries before it are
	 * inserted or removed.
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Delegates every row to buildRowView with the constructor's layout, so SimpleAdapter's own
	 * binding of fromKeys to toViews is not used here.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return buildRowView(position, convertView, parent, itemLayout);
	}

	/**
	 * Treats the int value as a raw resource id and decodes it at RGB_565 through
	 * decodeRawResource.
	 */
	@Override
	public void setViewImage(ImageView v, int value) {
		lastBitmap = decodeRawResource(Integer.valueOf(value));
		v.setImageBitmap(lastBitmap);
	}

}
