// Stand-in for the expandable-layout library's ExpandableRelativeLayout: not served by any
// registry; only the members this app calls. toggle() shows or hides the layout, without
// animation.
package com.github.aakira.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ExpandableRelativeLayout extends RelativeLayout {

    public ExpandableRelativeLayout(Context context) {
        super(context);
    }

    public ExpandableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void toggle() {
        // The library's toggle animates the layout's height open or shut instead of changing its
        // visibility.
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
