// Stand-in for MPAndroidChart's PieDataSet: not served by any registry; only the members this
// app calls. Keeps the entries and the drawing settings it is given.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private final String mLabel;
    private List<Integer> mColors;
    private ValuePosition mXValuePosition;
    private ValuePosition mYValuePosition;
    private boolean mAutomaticallyDisableSliceSpacing;
    private float mValueLinePart1OffsetPercentage;
    private float mValueLinePart1Length;
    private float mValueLinePart2Length;
    private float mSelectionShift;

    /**
     * MPAndroidChart's enum also has INSIDE_SLICE; this stub keeps only OUTSIDE_SLICE.
     */
    public enum ValuePosition {
        OUTSIDE_SLICE
    }

    public PieDataSet(List<PieEntry> yVals, String label) {
        mEntries = yVals;
        mLabel = label;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setXValuePosition(ValuePosition position) {
        mXValuePosition = position;
    }

    public void setYValuePosition(ValuePosition position) {
        mYValuePosition = position;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean autoDisable) {
        mAutomaticallyDisableSliceSpacing = autoDisable;
    }

    public void setValueLinePart1OffsetPercentage(float percentage) {
        mValueLinePart1OffsetPercentage = percentage;
    }

    public void setValueLinePart1Length(float length) {
        mValueLinePart1Length = length;
    }

    public void setValueLinePart2Length(float length) {
        mValueLinePart2Length = length;
    }

    /**
     * This stub stores the shift as given, while MPAndroidChart converts it from dp to pixels
     * first.
     */
    public void setSelectionShift(float shift) {
        mSelectionShift = shift;
    }
}
