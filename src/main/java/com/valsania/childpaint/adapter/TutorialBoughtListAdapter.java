/*
 * Binds bought tutorials to list rows in two passes. getView inflates a row when none is recycled
 * and stores, as its tag, the views found for each id in to. It then finds the icon, title and two
 * colour layouts, sets the font, the colour pair chosen by paintingBgColor and the icon's size,
 * and loads the icon through the ImageFetcher by tutorialId. bindView then walks the from/to pairs
 * against that tag and sets each view according to the type of its data value.
 */
package com.valsania.childpaint.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.utils.DensityUtil;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import unnamed.TutorialBoughtViewHolder;

public class TutorialBoughtListAdapter extends SimpleAdapter {
	private List<? extends Map<String, ?>> data;
	private int layoutId;
	private LayoutInflater inflater;
	private int itemLayout;
	private String[] from;
	private int[] to;
	private ImageFetcher imageFetcher;
	String highlightTextColor = "#FF597C";
	String normalTextColor = "#767676";
	private Bitmap bitmap;
	private Context context;
	private SimpleAdapter.ViewBinder viewBinder;

	public TutorialBoughtListAdapter(Context context,
			List<? extends Map<String, ?>> data, int layoutId, String[] from,
			int[] to) {
		super(context, data, layoutId, from, to);
		imageFetcher = new ImageFetcher(context, DensityUtil.dip2px(context,
				50));
		this.context = context;
		this.data = data;
		this.layoutId = layoutId;
		this.itemLayout = layoutId;
		this.from = from;
		this.to = to;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int pos, View inView, ViewGroup parent) {
		View v = inView;
		int layoutId = this.itemLayout;
		// The View[] tag is built only for a new row. A recycled row keeps the tag from its
		// inflation, and bindView depends on that tag.
		if (v == null) {
			v = inflater.inflate(layoutId, parent, false);
			final int[] to = this.to;
			final int count = to.length;
			final View[] holder = new View[count];
			for (int i = 0; i < count; i++) {
				holder[i] = v.findViewById(to[i]);
			}
			v.setTag(holder);
		}

		// A new holder and fresh view lookups are made on every call rather than cached, because
		// the tag already holds the View[] that bindView reads.
		TutorialBoughtViewHolder tutorialHolder = new TutorialBoughtViewHolder(this);
		tutorialHolder.icon = (ImageView) v
				.findViewById(R.id.bought_tutorial_gallery_img);
		tutorialHolder.title = (TextView) v
				.findViewById(R.id.bought_tutorial_gallery_title);
		tutorialHolder.firstLayout = (LinearLayout) v
				.findViewById(R.id.bought_tutorial_color_left);
		tutorialHolder.secondLayout = (LinearLayout) v
				.findViewById(R.id.bought_tutorial_color_right);

		// 读取图片地址
		String tutorialId = (String) data.get(pos).get("tutorialId");
		// 设置文字的字体
		Typeface typeface = Typeface.createFromAsset(this.context.getAssets(),
				"fonts/huakangwawaw.TTF");
		// The font is loaded from assets again on every bind.
		tutorialHolder.title.setTypeface(typeface);
		// 处理背景色
		switch ((Integer) data.get(pos).get("paintingBgColor")) {
		// paintingBgColor must be a non-null Integer. Values 1, 2 and 3 choose a left/right colour
		// pair; any other value leaves both backgrounds as they were, which on a recycled row
		// means the previous item's colours.
		case 1: {
			tutorialHolder.firstLayout.setBackgroundColor(context
					.getResources().getColor(R.color.pic_bg_any_left));
			tutorialHolder.secondLayout.setBackgroundColor(context
					.getResources().getColor(R.color.pic_bg_any_right));
			break;
		}
		case 2: {
			tutorialHolder.firstLayout.setBackgroundColor(context
					.getResources().getColor(R.color.pic_bg_black_left));
			tutorialHolder.secondLayout.setBackgroundColor(context
					.getResources().getColor(R.color.pic_bg_black_right));
			break;
		}
		case 3: {
			tutorialHolder.firstLayout.setBackgroundColor(context
					.getResources().getColor(R.color.pic_bg_gray_left));
			tutorialHolder.secondLayout.setBackgroundColor(context
					.getResources().getColor(R.color.pic_bg_gray_right));
			break;
		}
		default:
			break;
		}
		// 图片按比例显示
		int imageWidth = (Integer) data.get(pos).get("paintingImageWidth");
		int imageHeight = (Integer) data.get(pos).get("paintingImageHeight");
		// The icon is sized in pixels from the data, and the fetcher is given the same size before
		// loading.
		tutorialHolder.icon.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth,
				imageHeight));
		imageFetcher.setImageSize(imageWidth, imageHeight);
		imageFetcher
				.loadImage(
						"http://images.example/picture/getPaintInfoByMd5?md5="
								+ tutorialId, tutorialHolder.icon);
		Log.i("common", "imageUtl---->http://images.example/imgs/paint"
				+ tutorialId);
		// Runs after the manual setup, so values mapped through from/to are applied last.
		bindView(pos, v);
		return v;
	}

	/**
	 * Mirrors SimpleAdapter's own binding over the View[] tag. A null data map makes it return
	 * early. Each view gets dataSet.get(from[i]), with null turning into empty text, and a
	 * non-null binder gets first claim on the view. Otherwise, Checkable views need a Boolean, and
	 * ImageViews take a resource id or a Bitmap. RatingBars parse the value as a float, and any
	 * other view type throws IllegalStateException.
	 */
	private void bindView(int position, View view) {
		final Map dataSet = data.get(position);
		if (dataSet == null) {
			return;
		}

		final ViewBinder binder = viewBinder;
		final View[] holder = (View[]) view.getTag();
		final String[] from = this.from;
		final int[] to = this.to;
		final int count = to.length;

		for (int i = 0; i < count; i++) {
			final View v = holder[i];
			if (v != null) {
				final Object data = dataSet.get(from[i]);
				String text = data == null ? "" : data.toString();
				if (text == null) {
					text = "";
				}

				boolean bound = false;
				if (binder != null) {
					bound = binder.setViewValue(v, data, text);
				}

				if (!bound) {
					// Checkable is tested before TextView, so a view that is both is bound by
					// checked state, not by text.
					if (v instanceof Checkable) {
						if (data instanceof Boolean) {
							((Checkable) v).setChecked((Boolean) data);
						} else {
							throw new IllegalStateException(v.getClass()
									.getName()
									+ " should be bound to a Boolean, not a "
									+ data.getClass());
						}
					} else if (v instanceof TextView) {
						if (data instanceof String) {
							setViewText((TextView) v, text);
						} else if (data instanceof Integer) {
							TextView textView = (TextView) v;
							textView.setBackgroundResource((Integer) data);
						}
					} else if (v instanceof ImageView) {
						if (data instanceof Integer) {
							setViewImage((ImageView) v, (Integer) data);
						} else if (data instanceof Bitmap) {
							setViewImage((ImageView) v, (Bitmap) data);
						}
					} else if (v instanceof RatingBar) {
						((RatingBar) v).setRating(Float.parseFloat(data
								.toString()));
					} else {
						throw new IllegalStateException(
								v.getClass().getName()
										+ " is not a "
										+ " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}
	}

	/**
	 * Decodes the raw resource as an RGB_565 bitmap with purgeable, input-shareable options, keeps
	 * it in bitmap, and shows it. bindView calls this for Integer image data.
	 */
	@Override
	public void setViewImage(ImageView v, int value) {
		Integer picid = new Integer(value);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;

		// 构建新的文件流
		final InputStream picFileIS = context.getResources().openRawResource(
				picid.intValue());
		bitmap = BitmapFactory.decodeStream(picFileIS, null, options);
		v.setImageBitmap(bitmap);
	}

	/**
	 * Shows an already decoded bitmap; bindView calls this for Bitmap data.
	 */
	public void setViewImage(ImageView v, Bitmap value) {
		v.setImageBitmap(value);
	}

}
