/*
 * Turns font file names into text cells, each drawing the sample Abc in the typeface loaded from
 * that file.
 */
package com.torvalix.editor.allgirlphotoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One cell per font file of the assets folder fontfile/, showing a sample in that font.
 */
public class FontAdapter extends ArrayAdapter<String> {
    public FontAdapter(Context context, ArrayList<String> fontFiles) {
        super(context, 0, fontFiles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view needs no clearing first, because text, size, gravity and typeface are
        // all set again on every call.
        TextView sample = convertView != null ? (TextView) convertView : new TextView(getContext());
        sample.setText("Abc");
        sample.setTextSize(28);
        sample.setGravity(Gravity.CENTER);
        // Builds a new Typeface from the fontfile/ path on every call, so the file is loaded again
        // each time a cell is bound.
        sample.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fontfile/" + getItem(position)));
        return sample;
    }
}
