// Stand-in for MPAndroidChart's Description: not served by any registry; only the members this
// app calls. Keeps the chart's description text.
package com.github.mikephil.charting.components;

public class Description {
    private String mText;

    public void setText(String text) {
        mText = text;
    }
}
