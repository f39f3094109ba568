/*
 * Shows short custom toasts centered on screen. One overload inflates a text-only layout that uses
 * a font from assets; the other inflates a layout with an icon and a message. Each call builds and
 * shows a new Toast, so rapid calls queue one after another.
 */
package com.valsania.childpaint.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valsania.childpaint.R;

public class ToastReportUtil {

    private static Toast reportToast = null;

    public static void showReport(Context ctx, String text) {

        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.ui_report_toast_layout, null);
        TextView textView = (TextView) layout.findViewById(R.id.toast_layout_text);

        // The font is loaded from assets on every call; createFromAsset throws if the asset file
        // is missing.
        textView.setTypeface(Typeface.createFromAsset(
                ctx.getAssets(), "fonts/huakangwawaw.TTF"));
        textView.setText(text);

        // A fresh Toast is created each time rather than reusing an earlier one, so a new toast
        // does not replace one already showing.
        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showReport(Context ctx, int resid, String text) {

        LayoutInflater inflater = LayoutInflater.from(ctx);
        View layout = inflater.inflate(R.layout.ui_toast_layout, null);
        TextView textView = (TextView)layout.findViewById(R.id.tsdc_msg_text);
        ImageView imageView = (ImageView)layout.findViewById(R.id.tsdc_msg_image);

        // resid must be a drawable resource id, since setImageResource loads it into the icon
        // view.
        imageView.setImageResource(resid);
        textView.setText(text);

        Toast toast = new Toast(ctx);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
