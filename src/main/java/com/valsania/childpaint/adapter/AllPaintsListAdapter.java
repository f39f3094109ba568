/*
 * Adapter for the list of everyone's paintings. SimpleAdapter binds the text fields; getView then
 * sizes each image to the row's paintingImageWidth and paintingImageHeight, sets the container
 * background from paintingBgColor and loads postImageUrl plus paintingId through a shared
 * ImageFetcher backed by the "http" ImageCache.
 */
package com.valsania.childpaint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.config.GeneralParams;

import java.util.HashMap;
import java.util.List;

import unnamed.AllPaintsViewHolder;

/**
 * 大家的画列表 Adapter：文字按 from/to 绑定，另按行里的宽高加载作品图，背景色取 paintingBgColor
 */
public class AllPaintsListAdapter extends SimpleAdapter {
	/**
	 * Indexed by paintingBgColor, so that value must be 0 to 3; any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int[] bgColors = { R.color.allpaint_bg_0, R.color.allpaint_bg_1,
			R.color.allpaint_bg_2, R.color.allpaint_bg_3 };
	private List<HashMap<String, Object>> data;
	private ImageFetcher imageFetcher;

	public AllPaintsListAdapter(Context context, List<HashMap<String, Object>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.data = data;
		// The 100 px starting size is overwritten by setImageSize before every load.
		imageFetcher = new ImageFetcher(context, 100);
		imageFetcher.setImageCache(new ImageCache(context, new ImageCache.ImageCacheParams("http")));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The holder is stored in the view's tag, so each recycled view looks up its children only
		// once.
		AllPaintsViewHolder holder = (AllPaintsViewHolder) view.getTag();
		if (holder == null) {
			holder = new AllPaintsViewHolder(this);
			holder.container = (RelativeLayout) view.findViewById(R.id.layout_painting_container);
			holder.picture = (ImageView) view.findViewById(R.id.imageview_painting);
			view.setTag(holder);
		}
		HashMap<String, Object> item = data.get(position);
		// The row must hold Integer values under these keys; a missing key fails when unboxing.
		int width = (Integer) item.get("paintingImageWidth");
		int height = (Integer) item.get("paintingImageHeight");
		holder.container.setBackgroundResource(bgColors[(Integer) item.get("paintingBgColor")]);
		holder.picture.setLayoutParams(new LinearLayout.LayoutParams(width, height));
		// Sets the target size used to down-sample this row's image.
		imageFetcher.setImageSize(width, height);
		imageFetcher.loadImage(GeneralParams.postImageUrl + item.get("paintingId"), holder.picture);
		return view;
	}
}
