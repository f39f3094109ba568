/*
 * Provides picture-file helpers: a public Pictures subfolder for the album, memory-saving bitmap
 * decoding, a media-scanner request so the gallery lists a file, and temp-file deletion.
 * getSmallBitmap decodes in two passes. The first pass reads only the image size.
 * calculateInSampleSize turns that size into a sample factor, and the second pass decodes the
 * pixels. As a side effect, calculateInSampleSize writes the image's height-to-width ratio into
 * the shared static imageRatio, so callers read it after decoding.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.DecimalFormat;

public class PictureUtil {

    /**
     * Overwritten by every calculateInSampleSize call, so it holds the ratio of the most recently
     * measured image; for example, 1200 wide by 1600 high gives 1.333, formatted as "1.3".
     */
    public static String imageRatio;

    public static File getAlbumDir() {
        File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs also creates any missing parent folders, so the album folder appears on first
        // use.
        File storageDir = new File(externalStoragePublicDirectory, "bbxh");
        if (!storageDir.exists()){
            storageDir.mkdirs();
        }
        return storageDir;
    }

    /**
     * 压缩大小图
     */
    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and only fills outWidth and
        // outHeight, which the sample-size calculation needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(
                options,
                480,
                800);
        // Must be reset before the second decode; otherwise decodeFile would again return no
        // bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * 计算压缩采样率
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        int sampleSize = 1;
        double height = options.outHeight;
        double width = options.outWidth;

        DecimalFormat df = new DecimalFormat("####.0");
        imageRatio = df.format(height/width);
        Log.i("uri", "宽=" + width + ", 高=" + height + ",宽高比---->" + imageRatio);

        // Images already within 480x800 keep factor 1; for 1200x1600, heightSize is round(2.0)=2
        // and widthSize is round(2.5)=3, and the smaller value, 2, is chosen so neither side
        // shrinks more than the milder ratio.
        if (height > reqHeight || width > reqWidth) {
            int heightSize = Math.round((float) height / (float) reqHeight);
            int widthSize = Math.round((float) width / (float) reqWidth);
            sampleSize = heightSize < widthSize ? heightSize : widthSize;
        }
        Log.i("uri", "sampleSize--->" + sampleSize);
        return sampleSize;
    }


    /**
     * 刷新相册
     */
    public static void galleryAddPic(Context ctx, String path) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        File f = new File(path);
        Uri contentUri = Uri.fromFile(f);
        mediaScanIntent.setData(contentUri);
        ctx.sendBroadcast(mediaScanIntent);
    }

    /**
     * 删除临时文件
     */
    public static void deleteTempFile(final String filepath) {
        File file = new File(filepath);
        // The existence check makes a missing path a silent no-op.
        if (file.exists()) {
            file.delete();
        }
    }
}
