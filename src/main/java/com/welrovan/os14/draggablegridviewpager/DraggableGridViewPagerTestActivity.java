/*
 * Builds in code a three-page ViewPager, a row of three numbered buttons tied to it through
 * PagerTabBinding, and a cancel button. They are stacked in a column, with the pager taking the
 * height left over.
 */
package com.welrovan.os14.draggablegridviewpager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.PagerTabBinding;
import unnamed.ViewActionListener;

/** A trial screen for paged grids: a row of page tabs over the pages, and a close button. */
public class DraggableGridViewPagerTestActivity extends Activity {
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        // A generated id lets the pager's state, such as the current page, be saved and restored
        // with the view hierarchy.
        pager.setId(View.generateViewId());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as the key, so a page matches its
                // key by identity.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                // Pages are labelled from 1, so position 0 shows "1".
                page.setText(String.valueOf(position + 1));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        LinearLayout tabs = new LinearLayout(this);
        // There are three tabs to match the adapter's count of three pages; changing one count
        // without the other leaves tabs and pages out of step.
        for (int i = 0; i < 3; i++) {
            Button tab = new Button(this);
            tab.setText(String.valueOf(i + 1));
            tabs.addView(tab);
        }
        new PagerTabBinding(pager, tabs);
        Button close = new Button(this);
        close.setText(android.R.string.cancel);
        close.setOnClickListener(new ViewActionListener(8, this));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(close);
        root.addView(tabs);
        // Width is MATCH_PARENT and height is 0 with weight 1, so the pager fills whatever height
        // the close button and tabs leave.
        root.addView(pager, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(root);
    }
}
