/*
 * Builds one TextView tab for each page of a ViewPager and keeps the highlighted tab in step with
 * the page shown. setViewPager must be called after the pager has its adapter, because it reads
 * the page count and titles only once. Each tab gets a click listener that moves the pager, and a
 * page listener is registered, so both taps and swipes end in selectTab. All the tabs sit in one
 * horizontal LinearLayout, the scroll view's only child.
 */
package com.velvanor.hinditextonphotos.p01AbFrags;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs, one per page title of the pager; a tap on a tab shows its page. The
 * tab of the page shown, after a tap or a swipe, is set apart and scrolled into view.
 */
public class StickerTabLayout extends HorizontalScrollView {
    public LinearLayout tabs;
    public ViewPager viewPager;

    public StickerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Clearing the row first means a second call to setViewPager does not leave the old tabs
        // in place.
        tabs.removeAllViews();
        // This is 12 dp converted to pixels; at a density of 2.0 that gives 24 px of padding on
        // each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new TabClickListener(i));
            tabs.addView(tab);
        }
        viewPager.addOnPageChangeListener(new PageChangeListener());
        // This highlights the pager's starting page, because ViewPager does not call
        // onPageSelected for the page already shown.
        selectTab(viewPager.getCurrentItem());
    }

    // The shown page's tab is dark text on amber; the others white text on the bar.
    public void selectTab(int position) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextColor(i == position ? Color.BLACK : Color.WHITE);
            tab.setBackgroundColor(i == position ? Color.parseColor("#FFC107") : Color.TRANSPARENT);
        }
        View tab = tabs.getChildAt(position);
        // The target scroll puts the tab in the middle of the bar. With a bar 400 px wide and a
        // tab 100 px wide whose left edge is at 500, the target is 500 - (400 - 100) / 2 = 350.
        // HorizontalScrollView clamps a target below zero or past the end. The position must be a
        // valid tab index, since getChildAt returns null otherwise.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    public class TabClickListener implements OnClickListener {
        public final int position;

        public TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            // This only moves the pager; the highlight follows through PageChangeListener.
            viewPager.setCurrentItem(position);
        }
    }

    public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    }
}
