/*
 * Turns file system paths into fixed-height grid cells whose pictures are loaded by Universal
 * Image Loader, asynchronously after getView returns.
 */
package com.torvalix.editor.allgirlphotoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * One cell per image file path, its picture loaded by the image loader.
 */
public class GridImageAdapter extends ArrayAdapter<String> {
    public GridImageAdapter(Context context, ArrayList<String> paths) {
        super(context, 0, paths);
    }

    /**
     * Returns the plain path behind a cell; the saved-pictures test uses it to learn which file a
     * clicked cell shows.
     */
    public String getItemPath(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        // Cells fill the column width and stand 100 dp tall, so density 3.0 gives 300 px.
        // CENTER_CROP fills that box and crops whatever overflows.
        int size = (int) (100 * getContext().getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayImage("file://" + getItemPath(position), imageView);
        return imageView;
    }
}
