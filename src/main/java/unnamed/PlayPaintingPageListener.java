/*
 * Tracks the ViewPager's selected page on the play screen and shows that step's description in a
 * font loaded from the app assets; scroll callbacks are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.valsania.childpaint.PlayPaintingActivity;

public final class PlayPaintingPageListener implements OnPageChangeListener {

	final PlayPaintingActivity activity;

	public PlayPaintingPageListener(final PlayPaintingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(final int state) {
	}

	@Override
	public final void onPageScrolled(final int position, final float positionOffset,
			final int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(final int position) {
		// The step index is stored even when the step has no description.
		PlayPaintingActivity.setCurrentStep(activity, position);
		// position must be a valid index into the step maps. A step without a stepDescription
		// entry leaves the earlier text and typeface in place.
		if (PlayPaintingActivity.getStepMaps(activity).get(position)
				.get("stepDescription") != null) {
			PlayPaintingActivity.getStepDescriptionView(activity).setText(
					PlayPaintingActivity.getStepMaps(activity).get(position)
							.get("stepDescription").toString());
			// The typeface is loaded from the asset again on every page selection.
			final Typeface typeface = Typeface.createFromAsset(
					activity.getAssets(), "fonts/huakangwawaw.TTF");
			PlayPaintingActivity.getStepDescriptionView(activity).setTypeface(
					typeface);
		}
	}

}
