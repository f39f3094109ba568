/*
 * Loads image files at reduced resolution and offers helpers for a pictures subfolder and for
 * deleting files. decodeSampledBitmap reads only the image bounds, lets calculateSampleSize pick a
 * subsampling factor for a 480 by 800 target, then decodes the pixels. calculateSampleSize also
 * stores the height-to-width ratio in the static aspectRatio, which each call overwrites.
 */
package com.valsania.childpaint.upload;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public class BitmapUtil {

	public static String aspectRatio;  //保存宽高比
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final double height = options.outHeight;
        final double width = options.outWidth;
        
        DecimalFormat df = new DecimalFormat("####.0");
        // Keeps one decimal place: height 1600 over width 1200 gives "1.3". A ratio below 1 has no
        // leading zero, so 600 over 800 gives ".8".
        aspectRatio = df.format(height/width);
        
        Log.i("uri", "宽=" + width + ", 高=" + height + ",宽高比---->" + aspectRatio);
        
        int sampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round((float) height / (float) reqHeight);
            int widthRatio = Math.round((float) width / (float) reqWidth);

            // The smaller ratio is kept. For width 1200 and height 800 against 480 by 800,
            // heightRatio is 1 and widthRatio is 3, so sampleSize is 1.
            sampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        Log.i("uri", "sampleSize--->" + sampleSize);
        return sampleSize;
    }

    public static Bitmap decodeSampledBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This pass fills outWidth and outHeight without loading pixels, and the flag must be
        // false again before the second decode will return a bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(filePath, options);
    }
 
    public static File getPictureDir() {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "bbxh");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }
    
    /**
     * 删除文件
     */
    public static void deleteFile(String fileName){
    	File file = new File(fileName);
    	if(file.exists()){
    		file.delete();
    	}
    	
    }
}
