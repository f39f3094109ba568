/*
 * Downloads the painting image from the activity's image address on a background thread and
 * decodes it to a bitmap stored on the PaintingInfoActivity. It then posts the success or error
 * code to the handler, depending on whether a bitmap is present afterwards.
 */
package com.valsania.childpaint;

import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import com.valsania.childpaint.config.GeneralParams;

class PaintingImageLoadThread extends Thread {

        PaintingImageLoadThread(PaintingInfoActivity activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void run() {
            super.run();
            //用url连接网络,开始同步图片

            try {
                URL url = new URL(PaintingInfoActivity.getPaintingImage(this.activity));

                InputStream is = url.openStream();

                // decodeStream returns null for data it cannot decode, which also leads to the
                // error code.
                PaintingInfoActivity.setPaintingBitmap(this.activity, BitmapFactory.decodeStream(is));

            } catch (MalformedURLException e) {
                // A bad address or a read failure is only printed. No bitmap is set, and the check
                // below still decides which code is sent.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            Message message = new Message();
            // Success needs a stored bitmap; on error the handler only dismisses the progress dialog.
            if (PaintingInfoActivity.getPaintingBitmap(this.activity) != null) {
                message.what = GeneralParams.PAINTINFO_PAINTIMG_SUCCESS;
            } else {
                message.what = GeneralParams.PAINTINFO_PAINTIMG_ERROR;
            }
            PaintingInfoActivity.getHandler(this.activity).sendMessage(message);
        }

    final PaintingInfoActivity activity;

    }
