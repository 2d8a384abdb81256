package com.torvalix.editor.allgirlphotoeditor.adapter;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows each name as the thumbnail category/thumb/name from the assets.
 */
public class CustomGalleryAdapter extends AssetImageAdapter {
    public CustomGalleryAdapter(Context context, ArrayList<String> names, String category) {
        // For the category cap the thumbnails are read from cap/thumb/<name>.
        super(context, names, category + "/thumb");
    }
}
