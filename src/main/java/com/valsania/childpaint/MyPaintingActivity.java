/*
 * Shows the signed-in user's profile screen: nickname, painting, like and coin counts, avatar, and
 * a paged list of the user's paintings, and lets the user replace the avatar. Paging is driven by
 * page, pageSize and hasMore, which outside classes read and change through the static accessors
 * that take the activity as their first argument. A started MyPaintingLoadThread fills userInfo,
 * and then updateViews appends that page to paintItems and updateFooter decides whether more pages
 * follow. The avatar flow runs camera or gallery, then a 1:1 crop, then saving a small JPEG, then
 * a TO_UPLOAD_FILE message to the handler, then uploadHead, whose callbacks come back as further
 * handler messages.
 */
package com.valsania.childpaint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valsania.childpaint.adapter.MyPaintsListAdapter;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.components.MaskImage;
import com.valsania.childpaint.components.UpLoadHeadPopupWindow;
import com.valsania.childpaint.config.GeneralParams;
import com.valsania.childpaint.domain.UserInfo;
import com.valsania.childpaint.upload.UploadListener;
import com.valsania.childpaint.upload.UploadUtil;
import com.valsania.childpaint.utils.AccountUtil;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;
import com.valsania.childpaint.utils.PictureUtil;
import com.valsania.childpaint.utils.PrefsUtil;
import com.valsania.childpaint.utils.ToastReportUtil;
import com.tencent.stat.StatService;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import unnamed.MyPaintingDialogClickListener;
import unnamed.MyPaintingHandler;
import unnamed.MyPaintingItemClickListener;
import unnamed.MyPaintingLoadThread;
import unnamed.MyPaintingScrollListener;

public class MyPaintingActivity extends Activity implements OnClickListener, UploadListener{
	/**
	 * Loading footer shown under the list while more pages may exist, and removed by updateFooter
	 * once a short page arrives.
	 */
	public View footerView;
	/**
	 * Request code for the crop activity started by startPhotoZoom, matched in onActivityResult.
	 */
	public final static int TO_SELECT_PHOTO = 3;
	private ImageView headImage;
	
	private Uri photoUri;
	private String photoPath;
	
	private ListView listView;
	private TextView paintCountView;
	private TextView likeCountView;
	private TextView coinView;
	private TextView nickView;	
	private Button settingButton;
	private int screenWidth;
	private int imageWidth;
	
	private UserInfo userInfo = new UserInfo();
	private ImageFetcher imageFetcher;
	private MaskImage maskImage;
	/**
	 * True only after updateFooter has seen a full page, meaning another page may exist.
	 */
	private boolean hasMore = false;
	/**
	 * One-based page number, moved forward only by nextPage and set back to 1 by onCreate.
	 */
	private int page = 1;
	/**
	 * Number of paintings a full page holds; with 5, a page of 5 keeps loading open and any fewer
	 * ends it.
	 */
	private int pageSize = 5;
	private MyPaintsListAdapter adapter;
	/**
	 * Rows shared with the adapter; updateViews only appends, so each loaded page follows the ones
	 * before it.
	 */
	private ArrayList<HashMap<String, Object>> paintItems;
	/**
	 * Receives the upload-related messages this class sends (TO_UPLOAD_FILE, UPLOAD_FILE_DONE, 4
	 * and 5), built with a reference to this activity.
	 */
	private Handler handler = new MyPaintingHandler(MyPaintingActivity.this);

	private View.OnClickListener popupClickListener = new MyPaintingDialogClickListener(MyPaintingActivity.this);	
	/**
	 * Avatar menu; it stays null until the avatar is clicked while logged in.
	 */
	private UpLoadHeadPopupWindow headPopup;
	
	private static String uploadUrl = "https://paint-server.example/app/c_user/updateUserImageByUserId";// 上传服务器的路径（图片接收的路径）
	protected  static final int TO_UPLOAD_FILE=1;// 上传文件的请求码
	protected  static final int UPLOAD_FILE_DONE=2;// 上传完成的响应码
	
	/**
	 * Path of the compressed 160x160 avatar written after cropping, which uploadHead sends as the
	 * file.
	 */
	private String headPath;
	
	@Override
	protected void onResume() {
		super.onResume();
		StatService.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@SuppressLint("NewApi") @SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_painting);

		Display display = this.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		
		// Width given to each painting row, the screen width minus 40dp of margin; if dip2px gives
		// 120 on a 1080 px screen, rows are 960 px wide.
		imageWidth = screenWidth - DensityUtil.dip2px(this, 40.0F);
		imageFetcher = new ImageFetcher(this, 50, 50);
		LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);

		footerView = inflater.inflate(R.layout.galleryblock_thumb_loading_complete, null);
		
		nickView = (TextView)findViewById(R.id.NickView);
		nickView.setText(PrefsUtil.getUserNick(this));
		Typeface huakangwawa = Typeface.createFromAsset(getAssets(),"fonts/huakangwawaw.TTF");
		nickView.setTypeface(huakangwawa);
		paintCountView = (TextView)findViewById(R.id.MyPaintCount);
		likeCountView = (TextView)findViewById(R.id.MyLikeCount);
		coinView = (TextView)findViewById(R.id.CoinCount);
		coinView.setOnClickListener(this);
		headImage = (ImageView)findViewById(R.id.my_head);
		headImage.setOnClickListener(this);
		settingButton = (Button)findViewById(R.id.setting_button);
		settingButton.setOnClickListener(this);
		paintItems = new ArrayList<HashMap<String, Object>>();
		page = 1;
		listView = (ListView)findViewById(R.id.PaintingList);
		// Same view as headImage, seen as a MaskImage so the cropped bitmap can be set on it
		// directly.
		maskImage = (MaskImage)findViewById(R.id.my_head);
		
		// Each key in the String array fills the view id at the same index, so "userNick" goes to
		// the nick view and "shareCount" to the share button.
		adapter = new MyPaintsListAdapter(MyPaintingActivity.this, paintItems, R.layout.mygallery_list_item_thumb,
				new String[]{"userNick", "postPaintDate", "likeCount", "commentCount","shareCount"}, 
				new int[]{R.id.galleryblockthumb_nick, R.id.galleryblockthumb_date, R.id.galleryblockthumb_like_button, R.id.galleryblockthumb_comment, R.id.galleryblockthumb_share_button});
		
		// Paintings load, and the adapter is attached, only when a user is logged in.
		if(AccountUtil.CheckLoginAndJump(this)) {
			loadPaints();
			listView.setAdapter(adapter);
		}		

		listView.setOnScrollListener(new MyPaintingScrollListener(MyPaintingActivity.this));
		listView.setOnItemClickListener(new MyPaintingItemClickListener(MyPaintingActivity.this));
	}
	
	private void loadPaints() {
		// The footer is added once, not again for every page.
		if (listView.getFooterViewsCount() == 0) listView.addFooterView(footerView);

		new MyPaintingLoadThread(MyPaintingActivity.this).start();
	}

	/**
	 * The static accessors below let code outside the class reach this activity's private paging,
	 * user and view state.
	 */
	public static int getPage(MyPaintingActivity that) {
		return that.page;
	}

	public static UserInfo setUserInfo(MyPaintingActivity that, UserInfo userInfo) {
		that.userInfo = userInfo;
		
		return that.userInfo;
	}

	public static int getPageSize(MyPaintingActivity that) {
		return that.pageSize;
	}

	public static UserInfo getUserInfo(MyPaintingActivity that) {
		return that.userInfo;
	}

	public static Handler getHandler(MyPaintingActivity that) {
		return that.handler;
	}

	public static void updateViews(MyPaintingActivity that) {
		// Counts are turned into strings with +"" because setText with an int would be read as a
		// resource id.
		that.paintCountView.setText(that.userInfo.paintCount+"");
		that.likeCountView.setText(that.userInfo.likeCount+"");
		that.coinView.setText(that.userInfo.coin+"");
		PrefsUtil.setUserCoin(that, that.userInfo.coin);
		// An empty image code leaves the current avatar and stored code as they are.
		if (!that.userInfo.userImage.equals("")) {
			Log.i("item","myGalleryInfo.userImage = " + that.userInfo.userImage);
			that.imageFetcher.loadImage("http://paint-server.example/app/index.php/c_picture/getPaintInfoByMd5?md5="+ that.userInfo.userImage, that.headImage);
			PrefsUtil.setUserHeadCode(that, that.userInfo.userImage);
		}

		// Turns each painting of the page just loaded into one row map and appends it.
		for (int i = 0; i < that.userInfo.paintList.size(); i++) {
			HashMap<String, Object> itemMap = new HashMap<String, Object>();
			itemMap.put("postPaintId", that.userInfo.paintList.get(i).paintId);
			itemMap.put("userNick", that.userInfo.paintList.get(i).painter);
			itemMap.put("commentCount", that.userInfo.paintList.get(i).commentCount+"");
			itemMap.put("likeCount", that.userInfo.paintList.get(i).likeCount+"");
			itemMap.put("shareCount", that.userInfo.paintList.get(i).shareCount+"");
			itemMap.put("postPaintDate", DateTimeUtil.timeStampToDateTime(that.userInfo.paintList.get(i).paintRecordDate+""));
			itemMap.put("timeStamp", that.userInfo.paintList.get(i).paintRecordDate+"");
			itemMap.put("paintingImageWidth", that.imageWidth);
			// Row height keeps the painting's ratio, truncated by the int cast; 960 px times 0.333
			// gives 319.68, stored as 319.
			itemMap.put("paintingImageHeight", (int) (that.imageWidth * that.userInfo.paintList.get(i).paintImageRatio));
			that.paintItems.add(itemMap);
		}
		
		that.adapter.notifyDataSetChanged();
	}

	/**
	 * A page shorter than pageSize is the last one; with pageSize 5, 3 items remove the footer,
	 * while exactly 5 keeps hasMore true and leaves the footer up.
	 */
	public static void updateFooter(MyPaintingActivity that) {
		if (that.userInfo.paintList.size() < that.pageSize) {
			that.listView.removeFooterView(that.footerView);
			that.hasMore = false;
		} else {
			that.hasMore = true;
		}
		
	}

	public static ListView getListView(MyPaintingActivity that) {
		return that.listView;
	}
	
	/**
	 * Needs headPath set by the crop result first, and registers this activity as listener so the
	 * upload reports through onStart, onProgress and onResult.
	 */
	public static void uploadHead(MyPaintingActivity that) {
		UploadUtil uploadUtil;
		uploadUtil = UploadUtil.getInstance();
		uploadUtil.setListener(that);
		//上传文件
		Map<String, String> params=new HashMap<String, String>();
		params.put("userId", PrefsUtil.getUserId(that));
		params.put("userSid", PrefsUtil.getUserSid(that));
		// Sends the file under the form field "file" with userId and userSid as extra form values.
		uploadUtil.upload(that.headPath, "file", uploadUrl, params, PrefsUtil.getUserId(that));
	}

	public static boolean isHasMore(MyPaintingActivity that) {
		return that.hasMore;
	}

	public static boolean resetHasMore(MyPaintingActivity that) {
		that.hasMore = false;
		
		return that.hasMore;
	}

	public static int nextPage(MyPaintingActivity that) {
		
		// Pre-increment returns the new page, so page 1 yields 2 for the next load.
		return ++that.page;
	}

	/**
	 * Reuses loadPaints, so the footer is added back only if none is attached.
	 */
	public static void loadMore(MyPaintingActivity that) {
		that.loadPaints();
	}

	public static UpLoadHeadPopupWindow getHeadPopup(MyPaintingActivity that) {
		return that.headPopup;
	}
	
	public static void takePhoto(MyPaintingActivity that) {
		// 激活相机系统
		Intent popCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		// The name carries a timestamp down to the second, so two shots in the same second get the
		// same file.
		String imageFileName = "head_" + (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date()) + ".jpg";

		File popCaptureFile = new File(PictureUtil.getAlbumDir(),imageFileName);
		// Stored before launching because the camera writes to EXTRA_OUTPUT, and the later crop
		// reads this path rather than the returned intent.
		that.photoPath = popCaptureFile.getAbsolutePath();

		popCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(popCaptureFile));
		that.startActivityForResult(popCaptureIntent, GeneralParams.TAKE_PHOTO_FROM_CAMERA);
	}
	
	public static void pickPhoto(MyPaintingActivity that) {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);   
		intent.setType("image/*");         
		// Results come back under TAKE_PHOTO_FROM_GALLERY, where the picked Uri is resolved to a
		// file path.
		intent.putExtra("return-data", true);       
		that.startActivityForResult(intent, GeneralParams.TAKE_PHOTO_FROM_GALLERY);   
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.setting_button:
			intent.setClass(MyPaintingActivity.this, SettingActivity.class);
			// Started for a result so that, on RESULT_OK, onActivityResult rechecks the login and
			// refreshes the nickname.
			startActivityForResult(intent, GeneralParams.LOGOUT_REQUEST_CODE);
			break;
		case R.id.CoinCount:
			intent.setClass(MyPaintingActivity.this, TutorialHaveBoughtActivity.class);
			startActivity(intent);
			break;
		case R.id.my_head:
			if(AccountUtil.CheckLogin(this)) {
				headPopup = new UpLoadHeadPopupWindow(this,this.popupClickListener, "设置头像");
				headPopup.showAtLocation((View) findViewById(R.id.mainactivity_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			} else {
				ToastReportUtil.showReport(this, "您尚未登录，无法修改头像");
			}
			
			break;
		default:
			break;
		}
	}
	/**
	 * Asks a crop activity for a 1:1 image of 160x160 pixels returned as a bitmap in the "data"
	 * extra, with the result under TO_SELECT_PHOTO.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// 设置裁剪
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 160);
		intent.putExtra("outputY", 160);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, TO_SELECT_PHOTO);
	}
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {  
		// On RESULT_OK, request code 0 refreshes the nickname and loads the paintings; any other
		// result calls destoryTabs on the main activity.
		case 0:
			if(resultCode == RESULT_OK){
				nickView.setText(PrefsUtil.getUserNick(this));
				Typeface huakangwawa = Typeface.createFromAsset(getAssets(),"fonts/huakangwawaw.TTF");
				nickView.setTypeface(huakangwawa);
				loadPaints();
				listView.setAdapter(adapter);
			} else {
				MainActivity.getInstance().destoryTabs();
			}
			break;
		case GeneralParams.TAKE_PHOTO_FROM_GALLERY:
			if (data != null) {
				photoUri = data.getData();
				if (photoUri == null) {
					Log.i("uri", "MyPaintingActivity--->mPhotoUri == null");
				} else {
					Log.i("uri", "===MyPaintingActivity--->mPhotoUri != null+============>" + photoUri);
					final String[] projection = { MediaStore.Images.Media.DATA };
					// Looks up the file path behind the content Uri through the DATA column,
					// because cropPhoto works from a file path.
					Cursor cursor = managedQuery(photoUri, projection, null, null, null);
					if (cursor != null) {
						int columnIndex = cursor
								.getColumnIndexOrThrow(projection[0]);
						cursor.moveToFirst();
						photoPath = cursor.getString(columnIndex);
						if (Integer.parseInt(Build.VERSION.SDK) < 14) {
							cursor.close();
						}
					}
					if (photoPath != null) {
						Log.i("uri", "获取到的图片path--->" + null);
						cropPhoto();
					} else {
						Toast.makeText(this, "mPhotoPath == null", Toast.LENGTH_LONG).show();
					}
				}
			} else {
				Log.i("photo", "data == null");
			}
			break;
		case GeneralParams.TAKE_PHOTO_FROM_CAMERA:
			// The camera has already written to photoPath, so only a successful result is cropped.
			if(resultCode == RESULT_OK){
				cropPhoto();
			}
			break;
		case TO_SELECT_PHOTO:
			if (data != null) {
				Bundle extras = data.getExtras();
				if (extras != null) {
					// The cropped bitmap arrives in the extras because startPhotoZoom asked for
					// return-data.
					Bitmap photo = extras.getParcelable("data");
					BitmapDrawable drawable = new BitmapDrawable(photo);
					maskImage.setImageDrawable(drawable);
					FileOutputStream smallHeadStream = null;
					File oriHeadFile = new File(photoPath);
					File smallHeadFile = new File(PictureUtil.getAlbumDir(), "small_head_" + oriHeadFile.getName());
					try {
						smallHeadStream = new FileOutputStream(smallHeadFile);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						// If the small file can't be opened, the switch is left and no upload is
						// sent, although the avatar view already shows the new bitmap.
						break;
					}
					// JPEG quality 70 keeps the 160x160 avatar small for the upload.
					photo.compress(Bitmap.CompressFormat.JPEG, 70, smallHeadStream);
					headPath = smallHeadFile.getAbsolutePath();
					PrefsUtil.setUserHeadPath(this, headPath);
					// The upload begins through the handler, which gets TO_UPLOAD_FILE.
					this.handler.sendEmptyMessage(TO_UPLOAD_FILE);
				}
			}
			break;
		case 4:
			if (resultCode == RESULT_OK) {				
				// Runs onCreate again, which sets the layout again, binds the views again, resets
				// page to 1 and starts a new empty list.
				this.onCreate(null);
			}
			break;
		case GeneralParams.LOGOUT_REQUEST_CODE:
			if(resultCode == RESULT_OK) {
				AccountUtil.CheckLoginAndJump(this);
				nickView.setText(PrefsUtil.getUserNick(this));
				Typeface huakangwawa = Typeface.createFromAsset(getAssets(),"fonts/huakangwawaw.TTF");
				nickView.setTypeface(huakangwawa);
			}
			break;
		}
	}
	
	/**
	 * Reads photoPath, which either takePhoto or the gallery lookup must have set; any failure to
	 * start the crop is ignored.
	 */
	private void cropPhoto() {
		if (photoPath != null) {
			try {
				startPhotoZoom(Uri.fromFile(new File(photoPath)));
			} catch (Exception e) {
			}
		} else {
			Toast.makeText(this, "请先点击拍照按钮拍摄照片", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Hands the server's response code and message to the handler as UPLOAD_FILE_DONE.
	 */
	@Override
	public void onResult(int responseCode, String message) {
		Message msg=Message.obtain();
		msg.what=UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	@Override
	public void onProgress(int uploadSize) {
		Message msg = Message.obtain();
		msg.what = 5;
		msg.arg1 = uploadSize;
		handler.sendMessage(msg);
	}

	@Override
	public void onStart(int fileSize) {
		Message msg=Message.obtain();
		msg.what=4;
		msg.arg1 = fileSize;
		handler.sendMessage(msg);
	}
}
