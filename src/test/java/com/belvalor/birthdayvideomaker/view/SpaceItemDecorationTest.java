/*
 * Checks the offsets that SpaceItemDecoration gives RecyclerView items by laying out six
 * fixed-size items under a chosen layout manager and reading back each child's decoration insets.
 * With a space of 8, every item gets 8 on the left, right and bottom. Items in the first row get
 * 16 on top and all others get 0. A three-span GridLayoutManager puts three items in the first
 * row. A LinearLayoutManager counts as one span, so only its first item gets the doubled top.
 */
package com.belvalor.birthdayvideomaker.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpaceItemDecorationTest {

    /** Lays out six items and gives each one's offsets as "left,top,right,bottom". */
    private static String[] offsets(RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = new RecyclerView(RuntimeEnvironment.getApplication());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(8));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View item = new View(parent.getContext());
                // At 40x40 per item, all six items fit in the 600x600 view and are laid out as
                // children.
                item.setLayoutParams(new RecyclerView.LayoutParams(40, 40));
                return new RecyclerView.ViewHolder(item) { };
            }
            @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { }
            @Override public int getItemCount() { return 6; }
        });
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        // Insets can only be read after measure and layout have run, because children and their
        // decoration offsets exist only after layout.
        recyclerView.layout(0, 0, 600, 600);

        String[] result = new String[layoutManager.getChildCount()];
        for (int i = 0; i < result.length; i++) {
            View child = layoutManager.getChildAt(i);
            // Results are stored by adapter position rather than child index, so the assertions do
            // not depend on child order.
            result[recyclerView.getChildAdapterPosition(child)] = layoutManager.getLeftDecorationWidth(child) + ","
                    + layoutManager.getTopDecorationHeight(child) + "," + layoutManager.getRightDecorationWidth(child)
                    + "," + layoutManager.getBottomDecorationHeight(child);
        }
        return result;
    }

    @Test
    public void gridFirstRowGetsDoubleTop() {
        String[] grid = offsets(new GridLayoutManager(RuntimeEnvironment.getApplication(), 3));

        // The array length is the laid-out child count, so this confirms that all six items became
        // children.
        assertEquals(6, grid.length);
        for (int position = 0; position < 6; position++)
            assertEquals(position < 3 ? "8,16,8,8" : "8,0,8,8", grid[position]);
    }

    @Test
    public void otherLayoutManagerCountsAsOneSpan() {
        String[] list = offsets(new LinearLayoutManager(RuntimeEnvironment.getApplication()));

        assertEquals("8,16,8,8", list[0]);
        assertEquals("8,0,8,8", list[1]);
    }
}
