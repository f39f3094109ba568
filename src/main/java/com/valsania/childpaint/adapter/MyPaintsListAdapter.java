/*
 * Feeds a list of painting entries, each a map of values, into list rows. getView inflates or
 * reuses a row, fills in the date text and fonts, and loads a painting image whose size comes from
 * the map. It then calls bindView, which copies the remaining mapped values into the views whose
 * ids were given to the constructor. getViews is a separate entry point that only loads the image
 * into a layout the caller chooses. Every row shares one ImageFetcher, one typeface and the data
 * list, and the fetcher's image size is reset right before each load.
 */
package com.valsania.childpaint.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.valsania.childpaint.R;
import com.valsania.childpaint.bitmap.util.ImageCache;
import com.valsania.childpaint.bitmap.util.ImageCache.ImageCacheParams;
import com.valsania.childpaint.bitmap.util.ImageFetcher;
import com.valsania.childpaint.domain.OperationInfo;
import com.valsania.childpaint.utils.DateTimeUtil;
import com.valsania.childpaint.utils.DensityUtil;

import java.util.List;
import java.util.Map;

import unnamed.MyPaintsHandler;
import unnamed.PaintItemHolder;

public class MyPaintsListAdapter extends SimpleAdapter {
	/**
	 * Kept alongside the superclass copy so getView and bindView can read the maps by position;
	 * this field refers to the caller's own list.
	 */
	private List<? extends Map<String, ?>> data;
	private int layoutResource;
	/**
	 * fromKeys[i] names the map key whose value bindView puts into the view with id toViewIds[i];
	 * both arrays are walked by the length of toViewIds, so fromKeys must be at least that long.
	 */
	private String[] fromKeys;
	private int[] toViewIds;

	private Context adapterContext;
	private Activity activity;
	private LayoutInflater inflater;
	private ViewBinder viewBinder;
	/**
	 * Holds the last bitmap decoded by setViewImage(ImageView, int); each such call replaces it.
	 */
	private Bitmap bitmap;
	private ImageFetcher imageFetcher;
	private OperationInfo operationInfo = new OperationInfo();
	private Handler handler = new MyPaintsHandler(this);
	Typeface typeface;
	/**
	 * Static accessor that reads a given adapter's private context, so code outside the class can
	 * reach the field through the instance passed in.
	 */
	public static Context getAdapterContext(MyPaintsListAdapter adapter) {
		return adapter.adapterContext;
	}
	
	public static OperationInfo getOperationInfo(MyPaintsListAdapter adapter) {
		return adapter.operationInfo;
	}
	// 构造函数
	public MyPaintsListAdapter(Context context,
			List<? extends Map<String, ?>> data, int resource,
			String[] from, int[] to) {
		super(context, data, resource, from, to);
		this.adapterContext = context;
		// The context passed in must be an Activity; any other Context fails this cast with
		// ClassCastException during construction.
		this.activity=(Activity) context;
		this.data = data;
		this.layoutResource = resource;
		this.fromKeys = from;
		this.toViewIds = to;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A single fetcher serves every row; its starting size is 50 dp converted to pixels, and
		// getView overrides that size for each item.
		imageFetcher = new ImageFetcher(adapterContext, DensityUtil.dip2px(
				adapterContext, 50));
		imageFetcher.setImageCache(new ImageCache(adapterContext,
				new ImageCacheParams("http")));
		// Loaded once here so all rows share one Typeface instead of reading the font asset each
		// time a row is drawn.
		typeface=Typeface.createFromAsset(adapterContext.getAssets(), "fonts/huakangwawaw.TTF");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = convertView;
		int resource = layoutResource;
		// Only a newly inflated row gets a tag: the views for toViewIds are looked up once and
		// stored as a View array for bindView, and a recycled convertView is expected to carry
		// that same array.
		if (convertView == null) {
			v = inflater.inflate(resource, parent, false);
			int[] to = toViewIds;
			int count = to.length;
			View[] holder = new View[count];
			for (int i = 0; i < count; i++) {
				holder[i] = v.findViewById(to[i]);
			}
			v.setTag(holder);
		}
		// A new holder is built on every call and is not stored as the tag, so these lookups by id
		// run each time the row is shown.
		PaintItemHolder myPaintsHolder = new PaintItemHolder(this);
		myPaintsHolder.titleText = (TextView) v.findViewById(R.id.mypaints_title);
		myPaintsHolder.yearText = (TextView) v.findViewById(R.id.mypaints_year);
		myPaintsHolder.monthText = (TextView) v
				.findViewById(R.id.mypaints_month);
		myPaintsHolder.dayText = (TextView) v.findViewById(R.id.mypaints_day);
		// Appending an empty string turns the timeStamp value of any type into text, for example a
		// Long 1400000000 becomes "1400000000"; a missing key gives "null".
		myPaintsHolder.yearText.setText(DateTimeUtil.getYear(data.get(position).get("timeStamp")+"")); // 日期
		myPaintsHolder.monthText.setText("/"+DateTimeUtil.getMonth(data.get(position).get("timeStamp")+"")); // 日期
		myPaintsHolder.dayText.setText(DateTimeUtil.getDay(data.get(position).get("timeStamp")+"")); // 日期

		myPaintsHolder.nameText = (TextView) v.findViewById(R.id.mypaints_name);
		myPaintsHolder.descText = (TextView) v.findViewById(R.id.mypaints_desc);
		myPaintsHolder.leftLayout = (LinearLayout) v
				.findViewById(R.id.mypaints_ll_left);
		myPaintsHolder.rightLayout = (LinearLayout) v
				.findViewById(R.id.mypaints_ll_right);
		myPaintsHolder.nameText.setTypeface(typeface);
		myPaintsHolder.descText.setTypeface(typeface);
		String postPaintId=(String) data.get(position).get("postPaintId");//获取postPaintId
		myPaintsHolder.paintImage = (ImageView) v
				.findViewById(R.id.mypaints_iv_paint);
		// The map must hold Integers under both size keys; a missing key makes the unboxing throw
		// NullPointerException.
		int paintingImageWidth=(Integer) data.get(position).get("paintingImageWidth");//获取作品宽
		int paintingImageHeight=(Integer) data.get(position).get("paintingImageHeight");//获取作品高
		myPaintsHolder.paintImage.setLayoutParams(new LinearLayout.LayoutParams(paintingImageWidth, paintingImageHeight));
		// The size is set on the shared fetcher just before loadImage, so this load uses this
		// row's dimensions and not those of the row drawn before it.
		imageFetcher.setImageSize(paintingImageWidth, paintingImageHeight);
		imageFetcher.loadImage("http://paint-server.example/app/index.php/c_picture/getPaintInfoByMd5?md5="+postPaintId, myPaintsHolder.paintImage);
		
		// Runs after the custom fields are filled, so if a mapped id also points at one of those
		// views, the value from bindView is the one that stays.
		bindView(position, v);
		return v;
	}
	
	public View getViews(int position, View convertView, ViewGroup parent, int imageListItem) {

		View v;
		// Unlike getView, a new row here is tagged with a PaintItemHolder, and a recycled row's
		// tag is cast back to that type, so convertView must have been created by this method.
		if (convertView == null) {
			v = inflater.inflate(imageListItem, parent, false);
			PaintItemHolder myPaintsHolder =new PaintItemHolder(this);

			myPaintsHolder.paintImage = (ImageView) v
					.findViewById(R.id.mypaints_iv_paint);
			v.setTag(myPaintsHolder);
		}else {
			v=convertView;
		}
			
		PaintItemHolder holder = (PaintItemHolder) v.getTag();
		
		String postPaintId=(String) data.get(position).get("postPaintId");//获取postPaintId
		int paintingImageWidth=(Integer) data.get(position).get("paintingImageWidth");//获取作品宽
		int paintingImageHeight=(Integer) data.get(position).get("paintingImageHeight");//获取作品高
		holder.paintImage.setLayoutParams(new LinearLayout.LayoutParams(paintingImageWidth, paintingImageHeight));
		imageFetcher.setImageSize(paintingImageWidth, paintingImageHeight);
		imageFetcher.loadImage("http://paint-server.example/app/index.php/c_picture/getPaintInfoByMd5?md5="+postPaintId, holder.paintImage);

		return v;
	}

	/**
	 * Copies each mapped value into its view in SimpleAdapter's order of precedence: a ViewBinder,
	 * if one is set, gets the first chance, and the type-based fallback runs only when it returns
	 * false.
	 */
	private void bindView(int position, View view) { // 监听列表项所有的控件---myPaintsHolder
		final Map dataSet = data.get(position);
		if (dataSet == null) {
			return;
		}

		final ViewBinder binder = viewBinder;
		// The tag must be the View array set in getView; a row tagged with anything else fails
		// this cast.
		final View[] holder = (View[]) view.getTag();
		final String[] from = fromKeys;
		final int[] to = toViewIds;
		int count = to.length;

		for (int i = 0; i < count; i++) {
			final View v = holder[i];
			if (v != null) {
				final Object data = dataSet.get(from[i]);
				// A null value becomes empty text, and the check below also covers a toString that
				// returns null.
				String text = data == null ? "" : data.toString();
				if (text == null) {
					text = "";
				}
				boolean bound = false;
				if (binder != null) {
					bound = binder.setViewValue(v, data, text);
				}
				if (!bound) {
					// Checkable is tested before TextView because a view such as CheckBox is both;
					// in the other order its text would be set and its checked state would not.
					if (v instanceof Checkable) {
						if (data instanceof Boolean) {
							((Checkable) v).setChecked((Boolean) data);
						} else {
							throw new IllegalStateException(
									v.getClass().getName()
											+ " should be bound to a Boolean, not a "
											+ data.getClass());
						}
					} else if (v instanceof TextView) {
						if (data instanceof String) {
							setViewText((TextView) v, text);
						} else if (data instanceof Integer) {
							// An Integer bound to a TextView is treated as a resource id and
							// applied as the background, not shown as text.
							v.setBackgroundResource((Integer) data);
						}
					} else if (v instanceof ImageView) {
						if (data instanceof Integer) {
							setViewImage((ImageView) v, (Integer) data);
						} else if (data instanceof Bitmap) {
							setViewImage((ImageView) v, (Bitmap) data);
						}
					} else if (v instanceof RatingBar) {
						((RatingBar) v)
								.setRating(Float.parseFloat(data.toString()));
					} else {
						// Views of any other kind stop the binding with an exception instead of
						// being skipped.
						throw new IllegalStateException(
								v.getClass().getName()
										+ " is not a "
										+ " view that can be bounds by this SimpleAdapter");
					}
				}
			}
		}

	}
	@Override
	public void setViewImage(ImageView v, int value) {

		// The value is used as a raw resource id to open the image stream.
		Integer i = Integer.valueOf(value);
		// RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, so a 200x100 image takes
		// 40,000 bytes rather than 80,000; the two flags below let the system free the pixels and
		// decode them again from the input when needed.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		bitmap = BitmapFactory.decodeStream(adapterContext.getResources()
				.openRawResource(i), null, options);
		v.setImageBitmap(bitmap);

	}

	/**
	 * Overload that bindView picks when the mapped value is already a Bitmap; the bitmap is set
	 * directly with no decoding.
	 */
	public void setViewImage(ImageView v, Bitmap bitmap) {
		v.setImageBitmap(bitmap);
	}
}
