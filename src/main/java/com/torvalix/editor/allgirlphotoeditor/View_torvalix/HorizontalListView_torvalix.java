package com.torvalix.editor.allgirlphotoeditor.View_torvalix;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A strip that shows its adapter's views in a row, scrolled sideways; taps go to its
 * OnItemClickListener.
 */
public class HorizontalListView_torvalix extends Gallery {
    /**
     * The constructor the layout inflater calls; all behaviour is Gallery's.
     */
    public HorizontalListView_torvalix(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
