/*
 * Keeps a PlayPaintingActivity's current step and description text in line with the pager. Only
 * page selection does any work; the scroll callbacks are empty.
 */
package com.valsania.childpaint;

import android.graphics.Typeface;
import android.support.v4.view.ViewPager;

class PlayPaintingStepPageListener implements ViewPager.OnPageChangeListener {

        PlayPaintingStepPageListener(PlayPaintingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                      int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int index) {
            // The current step is recorded even when that step has no description.
            PlayPaintingActivity.setCurrentStep(this.activity, index);
            // index is used directly as a position in the step maps, so the pager's pages must
            // line up with them. A null description leaves the previous text and typeface on
            // screen.
            if (PlayPaintingActivity.getStepMaps(this.activity).get(index).get("stepDescription")
                    != null) {
                PlayPaintingActivity.getStepDescriptionView(this.activity).setText(
                        PlayPaintingActivity.getStepMaps(this.activity).get(index).get("stepDescription")
                                .toString());
                Typeface mFace = Typeface.createFromAsset(this.activity.getAssets(),
                        "fonts/huakangwawaw.TTF");
                PlayPaintingActivity.getStepDescriptionView(this.activity).setTypeface(mFace);
            }
        }

    final PlayPaintingActivity activity;

    }
