/*
 * Updates the step counter text whenever the pager settles on a page; scroll events are ignored.
 */
package drawing.listeners;

import androidx.viewpager.widget.ViewPager;

import vn.caltanex.mydrawing.activities.DrawingActivity;

/**
 * Listener for the drawing pager to modify the page indicator
 */
public class PageIndicatorListener implements ViewPager.OnPageChangeListener {

    public final DrawingActivity activity;

    public PageIndicatorListener(DrawingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // Shows the zero-based position over lastPage, e.g. position 2 with lastPage 5 gives
        // "2/5", and the first page reads "0/5".
        activity.stepsText.setText(String.valueOf(position) + "/" + DrawingActivity.lastPage);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

}
