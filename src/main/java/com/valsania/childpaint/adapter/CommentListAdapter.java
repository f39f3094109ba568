/*
 * Adapter for the comment list. SimpleAdapter binds the text; getView also loads the commenter's
 * avatar from postImageUrl plus the row's paintingImage value through a 50 px ImageFetcher backed
 * by the "http" ImageCache.
 */
package com.valsania.childpaint.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleAdapter;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.config.GeneralParams;

import java.util.List;
import java.util.Map;

import unnamed.CommentViewHolder;

/**
 * 评论列表 Adapter：文字按 from/to 绑定，另加载评论者头像（行里的 paintingImage）
 */
public class CommentListAdapter extends SimpleAdapter {
	private List<? extends Map<String, ?>> data;
	private ImageFetcher imageFetcher;

	public CommentListAdapter(Context context, List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.data = data;
		// Downloaded avatars are down-sampled in powers of two while they stay at least 50 by 50
		// px.
		imageFetcher = new ImageFetcher(context, 50);
		imageFetcher.setImageCache(new ImageCache(context, new ImageCache.ImageCacheParams("http")));
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		// The holder is kept in the view's tag, so the avatar view is looked up once per recycled
		// view.
		CommentViewHolder holder = (CommentViewHolder) view.getTag();
		if (holder == null) {
			holder = new CommentViewHolder(this);
			holder.picture = (ImageView) view.findViewById(R.id.imageview_comment_avatar);
			view.setTag(holder);
		}
		Object userImage = data.get(position).get("paintingImage");
		// Rows whose value is null or an empty string start no image load.
		if (userImage != null && !userImage.equals("")) {
			imageFetcher.loadImage(GeneralParams.postImageUrl + userImage, holder.picture);
		}
		return view;
	}
}
