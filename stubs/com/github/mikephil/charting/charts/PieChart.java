// Stand-in for MPAndroidChart's PieChart: not served by any registry; only the members this app
// calls. A plain view that keeps the data and settings it is given; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private PieData mData;
    private Description mDescription;
    private boolean mUsePercentValues;
    private int mEntryLabelColor;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /**
     * Only keeps the data; the library's setData also computes the chart from it.
     */
    public void setData(PieData data) {
        mData = data;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }
}
