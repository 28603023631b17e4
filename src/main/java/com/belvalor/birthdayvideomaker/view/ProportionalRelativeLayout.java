/*
 * ProportionalRelativeLayout is a RelativeLayout that keeps its height to width at a fixed ratio.
 * The ratio comes from the heightWidthProportion attribute or, by default, from
 * MyApplication.frameHeight / frameWidth. onMeasure derives a height from the offered width and a
 * width from the offered height, then passes one of these pairs to RelativeLayout.
 */
package com.belvalor.birthdayvideomaker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belvalor.birthdayvideomaker.MyApplication;

public class ProportionalRelativeLayout extends RelativeLayout
{
    private float aspectRatio;

    @SuppressLint("Recycle")
    public ProportionalRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, ProportionalStyleable.PROPORTION_ATTRS);
        // Index 0 is heightWidthProportion, the only entry in PROPORTION_ATTRS. The float cast
        // keeps the default from being an integer division.
        aspectRatio = a.getFloat(0, (float) MyApplication.frameHeight / MyApplication.frameWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Rounds up, so width 1080 at ratio 0.5625 gives 607.5, which becomes 608.
        int heightSpecFromWidth = MeasureSpec.makeMeasureSpec((int) Math.ceil(width * aspectRatio), MeasureSpec.getMode(heightMeasureSpec));

        // A zero height size cannot give a width, so only the width-derived height is used.
        if (height != 0)
        {
            // Height 720 at ratio 0.5625 gives a width of 1280.
            int widthSpecFromHeight = MeasureSpec.makeMeasureSpec((int) Math.ceil(height / aspectRatio), MeasureSpec.getMode(heightMeasureSpec));
            // Both specs carry the same mode bits, so this compares the sizes. If the offered
            // height is larger, the width decides; otherwise the height decides.
            if (heightMeasureSpec > heightSpecFromWidth)
            {
                super.onMeasure(widthMeasureSpec, heightSpecFromWidth);
            }
            else
            {
                super.onMeasure(widthSpecFromHeight, heightMeasureSpec);
            }
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightSpecFromWidth);
        }
    }
}
