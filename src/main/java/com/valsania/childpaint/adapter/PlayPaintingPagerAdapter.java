/*
 * Supplies the pages of a ViewPager, one page for each map in the list. Each page inflates a grid
 * item layout, sizes its PhotoView to the width and height given at construction, and asks a
 * shared ImageFetcher to load the image whose md5 is stored under "stepImage". The view created in
 * instantiateItem serves as the page key, so isViewFromObject and destroyItem both work on that
 * same view.
 */
package com.valsania.childpaint.adapter;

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

public class PlayPaintingPagerAdapter extends PagerAdapter {

	private Context context;
	private LayoutInflater inflater;

	private List<HashMap<String, Object>> pages;
	private ImageFetcher imageFetcher;

	private int width;
	private int height;

	private int[] pageIcons = { R.drawable.ic_launcher, R.drawable.down,
			R.drawable.up, R.drawable.friend_fire, R.drawable.lin,
			R.drawable.shou, R.drawable.xin };

	public PlayPaintingPagerAdapter(Context context,
			List<HashMap<String, Object>> pages, int width, int height) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.pages = pages;
		this.width = width;
		this.height = height;
		// One fetcher, built with the page size, serves every page.
		imageFetcher = new ImageFetcher(context, width, height);
	}

	@Override
	public int getCount() {
		return this.pages.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as its key object, so a page matches only
		// its own view.
		return view.equals(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Inflated with attachToRoot false because the view is added to the container by hand
		// below.
		View v = inflater.inflate(R.layout.mypaints_gird_item, container,
				false);
		
		PhotoView iv = (PhotoView) v.findViewById(R.id.img_mypaints_gridview);
		iv.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		// A missing key leaves the value null, and string concatenation then puts "null" into the
		// URL.
		Object stepImageMd5=pages.get(position).get("stepImage");//获取作品服务器存的md5值
		String stepImage="http://paint-server.example/app/index.php/c_picture/getPaintInfoByMd5?md5="+stepImageMd5;
		imageFetcher.loadImage(stepImage,iv);
		((ViewPager) container).addView(v, 0);
		return v;
	}

}
