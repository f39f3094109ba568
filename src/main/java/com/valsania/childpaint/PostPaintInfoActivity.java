/*
 * Collects a comment for a compressed painting and uploads it with the user's account fields.
 * onCreate shows the image file whose path comes in the extras. Submit sends TO_UPLOAD_FILE to the
 * PostPaintHandler, and uploadPainting registers this activity as the listener on the shared
 * UploadUtil instance. UploadUtil's onStart, onProgress and onResult callbacks each become a
 * Message posted to the same handler.
 */
package com.valsania.childpaint;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.valsania.childpaint.upload.UploadListener;
import com.valsania.childpaint.upload.UploadUtil;
import com.valsania.childpaint.utils.PictureUtil;
import com.valsania.childpaint.utils.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

import unnamed.PostPaintHandler;

//提交画信息
public class PostPaintInfoActivity extends Activity implements
		View.OnClickListener,UploadListener {

	/**
	 * These are the message codes handled by PostPaintHandler. Codes 4 and 5, sent by onStart
	 * and onProgress, are the file size and the progress.
	 */
	protected static final int TO_UPLOAD_FILE = 1;
	protected static final int UPLOAD_FILE_DONE = 2;
	public static final int TO_SELECT_PHOTO = 3;
	private Handler handler;
	
	private String compressedPaintPath;//压缩后的图片路径
	private String tutorialId;//教程ID
	
	private Button cancelButton;
	private Button confirmButton;
	private EditText commentEdit;
	private ImageView photoView;
	
	/**
	 * Every upload goes to this one endpoint; it is shared by all instances.
	 */
	private static String uploadUrl = "https://paint-server.example/paint/c_picture/upLoadPaintInfoByUserId";
	
	public static void uploadPainting(final PostPaintInfoActivity instance){
		UploadUtil uploadUtil = UploadUtil.getInstance();
		// The listener is set on the shared instance, so callbacks go to the last activity that
		// called this method.
		uploadUtil.setListener(instance);
		Map<String, String> params = new HashMap<String, String>();
		params.put("userId", PrefsUtil.getUserId(instance));
		params.put("userSid", PrefsUtil.getUserSid(instance));
		params.put("userNick", PrefsUtil.getUserNick(instance));
		params.put("tutorialId", instance.tutorialId);
		// Reads a static field of PictureUtil, so it sends whatever value was last stored there.
		params.put("imageRatio",PictureUtil.imageRatio);
		// Reads the live text field, so this must run after onCreate has bound commentEdit;
		// surrounding whitespace is trimmed.
		params.put("commentInfo",instance.commentEdit.getText().toString().trim());
		// The file is sent as form field "file", and the user id is passed again as the last
		// argument.
		uploadUtil.upload(instance.compressedPaintPath, "file", uploadUrl,
				params,PrefsUtil.getUserId(instance));
	}
	
	public PostPaintInfoActivity() {
		handler = new PostPaintHandler(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_paint_info);
		
		Bundle bundle = getIntent().getExtras();
		// Reads extras without a null check, so this screen must be started with a bundle.
		compressedPaintPath = bundle.getString("compressedPaintPath");
		tutorialId = bundle.getString("tutorialId");
		
		cancelButton = (Button) findViewById(R.id.post_paint_info_cancel);
		cancelButton.setOnClickListener(this);
		
		confirmButton = (Button) findViewById(R.id.post_paint_info_submit);
		confirmButton.setOnClickListener(this);
		
		commentEdit = (EditText) findViewById(R.id.post_paint_info_comment);
		
		photoView = (ImageView) findViewById(R.id.post_paint_info_photo);
		// decodeFile returns null for a missing or unreadable file, and the view is then left with
		// no image.
		Bitmap photoBitmap=BitmapFactory.decodeFile(compressedPaintPath);
		photoView.setImageBitmap(photoBitmap);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.post_paint_info_cancel:
			finish();
			break;
		case R.id.post_paint_info_submit:
			// Only posts a message, so the upload starts from the handler rather than inside the
			// click.
			handler.sendEmptyMessage(TO_UPLOAD_FILE);
			break;
		}
	}

	@Override
	public void onResult(int responseCode, String message) {
		// Message.obtain takes a message from the shared pool; arg1 carries the response code and
		// obj carries the text.
		Message msg = Message.obtain();
		msg.what = UPLOAD_FILE_DONE;
		msg.arg1 = responseCode;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	@Override
	public void onProgress(int uploadSize) {
		Message msg = Message.obtain();
		// Code 5 carries the uploaded byte count in arg1.
		msg.what = 5;
		msg.arg1 = uploadSize;
		handler.sendMessage(msg);		
	}

	@Override
	public void onStart(int fileSize) {
		Message msg = Message.obtain();
		// Code 4 carries the total file size in arg1.
		msg.what = 4;
		msg.arg1 = fileSize;
		handler.sendMessage(msg);
		
	}

}
