/*
 * Turns a list of colour strings into square views filled with each colour.
 */
package com.torvalix.editor.allgirlphotoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Gallery;

import java.util.ArrayList;

/**
 * One square swatch per #rrggbb colour, for the editor's colour strip.
 */
public class ColorAdapter extends ArrayAdapter<String> {
    public ColorAdapter(Context context, ArrayList<String> colors) {
        super(context, 0, colors);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView != null ? convertView : new View(getContext());
        // Converts 40 dp to pixels using the screen density, so density 2.0 gives 80 px; both
        // sides use this value.
        int size = (int) (40 * getContext().getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new Gallery.LayoutParams(size, size));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so every
        // entry must be a valid colour string.
        swatch.setBackgroundColor(Color.parseColor(getItem(position)));
        return swatch;
    }
}
