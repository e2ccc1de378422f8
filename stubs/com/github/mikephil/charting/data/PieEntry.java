// Stand-in for MPAndroidChart's PieEntry: not served by any registry; only the members this app
// calls. One slice: its value, its label and the caller's data.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float mValue;
    private final String mLabel;
    private final Object mData;

    public PieEntry(float value, String label, Object data) {
        mValue = value;
        mLabel = label;
        mData = data;
    }
}
