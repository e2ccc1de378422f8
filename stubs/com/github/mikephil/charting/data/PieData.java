// Stand-in for MPAndroidChart's PieData: not served by any registry; only the members this app
// calls. Holds the chart's one data set.
package com.github.mikephil.charting.data;

public class PieData {
    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }
}
