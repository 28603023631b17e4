/*
 * Holds the one-entry attribute array that ProportionalRelativeLayout reads at index 0.
 */
package com.belvalor.birthdayvideomaker.view;

import com.belvalor.birthdayvideomaker.R;

class ProportionalStyleable
{
    public static final int[] PROPORTION_ATTRS = {
            R.attr.heightWidthProportion
    };
}
