/*
 * Pages a list of step images in a ViewPager. Each page inflates item_pager_message, sizes its
 * PhotoView to the width and height given to the constructor, and queues the item's stepImage md5
 * on an ImageFetcher made for the same size. The inflated layout is both added to the container
 * and returned as the page key. That is why isViewFromObject compares the view with the object and
 * destroyItem removes the object as a view.
 */
package com.valsania.childpaint.adapter2;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.components.paintview.PhotoView;

import java.util.HashMap;
import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter {
	private List items;
	private Context context;
	private LayoutInflater inflater;
	private ImageFetcher imageLoader;
	private int width;
	private int height;

	private int[] pageIcons = { R.drawable.guide_icon_01, R.drawable.guide_icon_02, R.drawable.guide_icon_03, R.drawable.guide_icon_04, R.drawable.guide_icon_05,
			R.drawable.guide_icon_06, R.drawable.guide_icon_07 };

	public PhotoPagerAdapter(Context context, List dataList, int width, int height) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = dataList;
		this.width = width;
		this.height = height;
		imageLoader = new ImageFetcher(context, this.width, this.height);
	}

	@Override
	public int getCount() {
		// The page count follows the list size at call time, so changes to the list need
		// notifyDataSetChanged on this adapter.
		return this.items.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View imageLayout = this.inflater.inflate(R.layout.item_pager_message, container, false);
		PhotoView imageView = (PhotoView) imageLayout.findViewById(R.id.photo_view);

		imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));

		// A missing stepImage entry does not throw; string concatenation turns it into the text
		// null in the URL.
		Object stepImageMd5 = ((HashMap) this.items.get(position)).get("stepImage");
		String stepImageUrl = "http://paint-images.example/app/index.php/c_picture/getPaintInfoByMd5?md5=" + stepImageMd5;

		imageLoader.loadImage(stepImageUrl, imageView);

		((ViewPager) container).addView(imageLayout, 0);
		return imageLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}
}
