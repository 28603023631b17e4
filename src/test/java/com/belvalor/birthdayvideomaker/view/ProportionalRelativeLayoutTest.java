/*
 * Measures ProportionalRelativeLayout with exact width and height specs and reads the result back
 * as a "WxH" string, to check which side it keeps and which side it derives from the
 * height-to-width ratio. One test sets the ratio through the heightWidthProportion attribute. The
 * other leaves the attribute out, so the ratio comes from MyApplication's 1280x720 frame. A last
 * test checks that the manifest's application class is MyApplication.
 */
package com.belvalor.birthdayvideomaker.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View.MeasureSpec;

import com.belvalor.birthdayvideomaker.MyApplication;
import com.belvalor.birthdayvideomaker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProportionalRelativeLayoutTest {

    private static String measure(ProportionalRelativeLayout layout, int width, int height) {
        layout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        return layout.getMeasuredWidth() + "x" + layout.getMeasuredHeight();
    }

    @Test
    public void attributeRatioInEachBranchOfOnMeasure() {
        ProportionalRelativeLayout layout = new ProportionalRelativeLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.heightWidthProportion, "0.5").build());

        // No height given: height follows width.
        assertEquals("400x200", measure(layout, 400, 0));
        // Height taller than the width asks for: width kept, height from width.
        assertEquals("400x200", measure(layout, 400, 300));
        // Height not taller: height kept, width from height.
        assertEquals("200x100", measure(layout, 400, 100));
    }

    @Test
    public void frameRatioWithoutAttribute() {
        ProportionalRelativeLayout layout = new ProportionalRelativeLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());

        // Without the attribute the ratio is 720/1280 = 0.5625, so width 1080 gives height 607.5,
        // reported as 608.
        assertEquals("1080x608", measure(layout, 1080, 0));
        // A height of 608 is not taller than the 608 that width 1080 yields, so the height is kept
        // and the width becomes 608/0.5625 ≈ 1080.9, reported as 1081.
        assertEquals("1081x608", measure(layout, 1080, 608));
    }

    @Test
    public void manifestStartsMyApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
    }
}
