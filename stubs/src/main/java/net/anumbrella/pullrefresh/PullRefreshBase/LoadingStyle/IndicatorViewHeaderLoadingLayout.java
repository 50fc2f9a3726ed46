// Stand-in for the anumbrella pull-refresh indicator header: a line of text in the indicator colour.
package net.anumbrella.pullrefresh.PullRefreshBase.LoadingStyle;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class IndicatorViewHeaderLoadingLayout extends TextView {

    public IndicatorViewHeaderLoadingLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    /** The indicator animation ("Pacman", …) is not drawn here. */
    public void setIndicatorStyle(String style) {
    }

    public void setIndicatorColor(int color) {
        setTextColor(color);
    }
}
