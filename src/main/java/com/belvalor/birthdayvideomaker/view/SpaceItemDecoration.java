/*
 * SpaceItemDecoration gives each RecyclerView item the same spacing on its left, right and bottom.
 * Items in the first row get double spacing above them. Row width is the span count of a
 * GridLayoutManager, or 1 for other layout managers.
 */
package com.belvalor.birthdayvideomaker.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;

  public SpaceItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
      RecyclerView.State state) {

    outRect.left = spacing;
    outRect.right = spacing;
    outRect.bottom = spacing;

    RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
    // With a grid of 3 spans, positions 0 to 2 get 2 * spacing on top. With any other layout
    // manager, only position 0 gets it.
    int totalSpanCount = 1;
    if (layoutManager instanceof GridLayoutManager) {
      totalSpanCount = ((GridLayoutManager) layoutManager).getSpanCount();
    }
    // Items in the first row get double spacing on top.
    outRect.top = parent.getChildAdapterPosition(view) < totalSpanCount ? 2 * spacing : 0;
  }
}
