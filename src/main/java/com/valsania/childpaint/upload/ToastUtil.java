/*
 * Shows the given text as a short toast centered on screen. It builds the same view as
 * MessageToast, from the toast_common layout and the bundled font, but does no code lookup.
 */
package com.valsania.childpaint.upload;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valsania.childpaint.R;

public class ToastUtil {

	private static Toast lastToast = null;
	
	public static void showToast(Context c, String msg) {		
		LayoutInflater mInflater = LayoutInflater.from(c); 
		
	    View v = mInflater.inflate(R.layout.toast_common, null);
	    
	    TextView tv = (TextView)v.findViewById(R.id.tvContent);
	    // The font asset is read again on each call.
	    tv.setTypeface(Typeface.createFromAsset(c.getAssets(), "fonts/huakangwawaw.TTF"));
	    tv.setText(msg);
	    
		Toast toast = new Toast(c);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(v);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
	
	
	
}
