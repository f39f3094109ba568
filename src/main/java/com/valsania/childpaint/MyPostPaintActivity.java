/*
 * Shows the paintings the user posted for one tutorial, paged five at a time, and lets the user
 * post another from the camera or the gallery. onCreate reads paintingName and tutorialId from the
 * intent, builds the list and starts a MyPostPaintLoadThread. Static methods that take the
 * activity expose page, hasMore, postPaintInfo and the views to code outside it. A chosen photo's
 * path is kept in photoPath and the handler is sent message 1. uploadPaint compresses the file and
 * opens PostPaintInfoActivity with request code 3, and a RESULT_OK for that code rebuilds the
 * screen through onCreate(null).
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.valsania.childpaint.adapter.PostPaintListAdapter;
import com.valsania.childpaint.components.UpLoadHeadPopupWindow;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.config.GeneralTerms;
import com.valsania.childpaint.domain.PostPaintInfo;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.PictureUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import unnamed.MyPostPaintDialogClickListener;
import unnamed.MyPostPaintHandler;
import unnamed.MyPostPaintItemClickListener;
import unnamed.MyPostPaintLoadThread;
import unnamed.MyPostPaintReceiver;
import unnamed.MyPostPaintScrollListener;

/**
 * 我为一个教程上传的画：列表、还能上传几张，以及拍照或从相册选图后进入 PostPaintInfoActivity 投稿
 */
public class MyPostPaintActivity extends Activity implements View.OnClickListener {
	/**
	 * Loading footer. loadPaints adds it, and updateHasMore removes it once a page comes back
	 * short.
	 */
	public View footerView;
	/**
	 * Holds the page last fetched; fillPaintMaps and updateHasMore both read its paintList, so
	 * they are only meaningful after it has been filled.
	 */
	public PostPaintInfo postPaintInfo = new PostPaintInfo();

	private TextView titleView;
	private TextView subtitleView;
	private TextView countView;
	private ListView listView;
	private PostPaintListAdapter adapter;
	private ArrayList<HashMap<String, Object>> paintMaps;
	private boolean hasMore = false;
	private int page = 1;
	/**
	 * A page with fewer than 5 paintings is taken as the last one.
	 */
	private int pageSize = 5;
	/**
	 * Pixel width given to each painting image: the screen width minus 40dp.
	 */
	private int imageWidth;
	private String paintingName;
	private String tutorialId;
	/**
	 * Set by openCamera before the camera starts or by the gallery query in onActivityResult;
	 * uploadPaint reads it to find the photo.
	 */
	private String photoPath;

	private Handler handler = new MyPostPaintHandler(this);
	private View.OnClickListener popupClickListener = new MyPostPaintDialogClickListener(this);
	private UpLoadHeadPopupWindow uploadPopup;
	private MyPostPaintReceiver refreshReceiver;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_post_paint);

		Bundle extras = getIntent().getExtras();
		paintingName = extras.getString("paintingName");
		tutorialId = extras.getString("tutorialId");

		Point size = new Point();
		getWindowManager().getDefaultDisplay().getSize(size);
		// For example, on a 1080 px wide screen where DensityUtil turns 40dp into 120 px, images
		// are 960 px wide.
		imageWidth = size.x - DensityUtil.dip2px(this, 40);
		footerView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(
				R.layout.post_painting_item_footer, null);

		// 评论成功后刷新；onCreate(null) 重建页面时不重复注册
		if (refreshReceiver == null) {
			refreshReceiver = new MyPostPaintReceiver(this);
			registerReceiver(refreshReceiver, new IntentFilter(GeneralParams.REFRESH_MYPAINT_ACTIVITY));
		}

		titleView = (TextView) findViewById(R.id.action_bar_title);
		titleView.setText(paintingName);
		titleView.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/huakangwawaw.TTF"));
		((Button) findViewById(R.id.action_bar_back_button)).setOnClickListener(this);
		subtitleView = (TextView) findViewById(R.id.my_post_paint_subtitle);
		subtitleView.setOnClickListener(this);
		countView = (TextView) findViewById(R.id.my_post_paint_count);
		((Button) findViewById(R.id.my_post_paint_upload)).setOnClickListener(this);

		listView = (ListView) findViewById(R.id.my_post_paint_list);
		paintMaps = new ArrayList<HashMap<String, Object>>();
		// Reset here because onCreate(null) runs again after a successful post, which restarts the
		// list from the first page.
		page = 1;
		adapter = new PostPaintListAdapter(this, paintMaps, R.layout.post_painting_list_item,
				new String[] {}, new int[] {}, R.id.my_post_paint_root);
		adapter.setListView(listView);
		// loadPaints runs before setAdapter so the footer is already added when the adapter is
		// set; older Android versions only accept addFooterView in that order.
		loadPaints();
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new MyPostPaintScrollListener(this));
		listView.setOnItemClickListener(new MyPostPaintItemClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(refreshReceiver);
	}

	private void loadPaints() {
		// 底部加载圈只加一次，最后一页到达时移除
		if (listView.getFooterViewsCount() == 0) listView.addFooterView(footerView);
		new MyPostPaintLoadThread(this).start();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.action_bar_back_button:
			finish();
			break;
		case R.id.my_post_paint_subtitle:
			// 去看看这个教程下大家的画
			Intent intent = new Intent(this, PostPaintingActivity.class);
			intent.putExtra("paintingName", paintingName);
			intent.putExtra("tutorialId", tutorialId);
			startActivity(intent);
			break;
		case R.id.my_post_paint_upload:
			// The upload popup is shown only when CheckLoginAndJump returns true.
			if (AccountUtil.CheckLoginAndJump(this)) {
				uploadPopup = new UpLoadHeadPopupWindow(this, popupClickListener, "上传画作");
				uploadPopup.showAtLocation((View) findViewById(R.id.my_post_paint_root),
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			}
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case GeneralParams.TAKE_PHOTO_FROM_GALLERY: // 相册
			// The result code is not checked here; a cancelled picker returns no data, and that is
			// what stops the branch.
			if (data != null && data.getData() != null) {
				Cursor cursor = getContentResolver().query(data.getData(),
						new String[] { MediaStore.Images.Media.DATA }, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					// Column 0 is MediaStore DATA, the file path of the chosen image.
					photoPath = cursor.getString(0);
					cursor.close();
					handler.sendEmptyMessage(1);
				}
			}
			break;
		case GeneralParams.TAKE_PHOTO_FROM_CAMERA: // 拍照
			// The path was already set in openCamera, because a camera started with EXTRA_OUTPUT
			// writes to that file and may return no data, so only the result code is checked.
			if (resultCode == RESULT_OK) {
				handler.sendEmptyMessage(1);
			}
			break;
		case 3: // 投稿成功，重新读取
			if (resultCode == RESULT_OK) {
				// Rerunning onCreate resets page to 1, creates an empty paintMaps and a new
				// adapter, and starts a fresh load.
				onCreate(null);
			}
			break;
		}
	}

	public static UpLoadHeadPopupWindow getUploadPopup(MyPostPaintActivity a) { return a.uploadPopup; }

	public static void openCamera(MyPostPaintActivity a) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(PictureUtil.getAlbumDir(),
				"paint_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
		// Stored before the camera starts, since the camera result does not carry this path back.
		a.photoPath = file.getAbsolutePath();
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
		a.startActivityForResult(intent, GeneralParams.TAKE_PHOTO_FROM_CAMERA);
	}

	public static void openGallery(MyPostPaintActivity a) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		a.startActivityForResult(intent, GeneralParams.TAKE_PHOTO_FROM_GALLERY);
	}

	/**
	 * Compresses the chosen picture (this also sets PictureUtil.imageRatio, which the upload sends)
	 * and opens PostPaintInfoActivity, where the comment is written and the upload runs.
	 */
	public static void uploadPaint(MyPostPaintActivity a) {
		// The compressed copy sits in the album directory under the photo's name with "small_" in
		// front, for example paint_x.jpg becomes small_paint_x.jpg.
		File compressed = new File(PictureUtil.getAlbumDir(), "small_" + new File(a.photoPath).getName());
		try {
			Bitmap bitmap = PictureUtil.getSmallBitmap(a.photoPath);
			FileOutputStream out = new FileOutputStream(compressed);
			// Writes the reduced bitmap as JPEG at quality 70.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
			out.close();
		} catch (Exception e) {
			Log.e("Exception", "Exception", e);
			// On any failure the method returns without opening PostPaintInfoActivity, so nothing
			// is posted.
			return;
		}
		Intent intent = new Intent(a, PostPaintInfoActivity.class);
		intent.putExtra(GeneralTerms.CPMPRESSED_PAINT_PATH, compressed.getAbsolutePath());
		intent.putExtra(GeneralTerms.TUTORIAL_ID, a.tutorialId);
		// Request code 3 is the case in onActivityResult that reloads the list on RESULT_OK.
		a.startActivityForResult(intent, 3);
	}

	public static TextView getSubtitleView(MyPostPaintActivity a) { return a.subtitleView; }
	public static TextView getCountView(MyPostPaintActivity a) { return a.countView; }

	public static void fillPaintMaps(MyPostPaintActivity a) {
		// Turns the paintings in postPaintInfo into rows sized to imageWidth, appends them to
		// paintMaps, then refreshes the adapter.
		PostPaintingActivity.appendPaintItems(a.postPaintInfo, a.imageWidth, a.paintMaps);
		a.adapter.notifyDataSetChanged();
	}

	public static void updateHasMore(MyPostPaintActivity a) {
		// For example, a page of 3 paintings gives hasMore false and removes the footer; exactly 5
		// keeps it, even if no further page exists.
		a.hasMore = a.postPaintInfo.paintList.size() >= a.pageSize;
		if (!a.hasMore) {
			a.listView.removeFooterView(a.footerView);
		}
	}

	public static ListView getListView(MyPostPaintActivity a) { return a.listView; }
	public static String getTutorialId(MyPostPaintActivity a) { return a.tutorialId; }
	public static int getPage(MyPostPaintActivity a) { return a.page; }
	public static int getPageSize(MyPostPaintActivity a) { return a.pageSize; }
	public static Handler getHandler(MyPostPaintActivity a) { return a.handler; }
	public static ArrayList<HashMap<String, Object>> getPaintMaps(MyPostPaintActivity a) { return a.paintMaps; }
	public static void reloadPaints(MyPostPaintActivity a) { a.loadPaints(); }
	public static boolean isHasMore(MyPostPaintActivity a) { return a.hasMore; }
	public static void resetHasMore(MyPostPaintActivity a) { a.hasMore = false; }
	/**
	 * Pre-increments, so from page 1 it returns 2.
	 */
	public static int nextPage(MyPostPaintActivity a) { return ++a.page; }
	public static void resetPage(MyPostPaintActivity a) { a.page = 1; }
	public static PostPaintListAdapter getAdapter(MyPostPaintActivity a) { return a.adapter; }
}
