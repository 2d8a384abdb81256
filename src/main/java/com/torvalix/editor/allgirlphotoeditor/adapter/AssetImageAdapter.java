/*
 * Turns a list of asset file names into image views, each decoded from the folder given at
 * construction on the thread that calls getView.
 */
package com.torvalix.editor.allgirlphotoeditor.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Shows each name as the image folder/name from the assets.
 */
public class AssetImageAdapter extends ArrayAdapter<String> {
    private final String folder;

    public AssetImageAdapter(Context context, ArrayList<String> names, String folder) {
        super(context, 0, names);
        this.folder = folder;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view when one is passed; the cast assumes every recycled view came
        // from this adapter.
        ImageView imageView = convertView != null ? (ImageView) convertView : new ImageView(getContext());
        // The path is folder plus a slash plus the name, so folder cap/image and name 2.png give
        // cap/image/2.png. A missing file clears the image instead of throwing.
        try (InputStream in = getContext().getAssets().open(folder + "/" + getItem(position))) {
            imageView.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            imageView.setImageBitmap(null);
        }
        return imageView;
    }
}
