/*
 * Shows the files in the app's external folder as a grid. onCreate sets up Universal Image Loader,
 * then ImageLoadTask calls listImages off the UI thread and builds a GridImageAdapter over the
 * paths in onPostExecute. A tap passes that file's path as "imageID" to Image_Activity_torvalix
 * and finishes this screen. A Facebook native banner is loaded alongside and replaces the text
 * label once it arrives.
 */
package com.torvalix.editor.allgirlphotoeditor.Activity_torvalix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalix.editor.allgirlphotoeditor.R;
import com.torvalix.editor.allgirlphotoeditor.adapter.GridImageAdapter;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the files in the app's external folder; tapping one opens Image_Activity_torvalix with
 * that file's path.
 */
public class Save_Images_ShowActivity_torvalix extends Activity {
    /**
     * Shared result list: listImages clears and refills this same object each time, so earlier
     * references see the new contents.
     */
    ArrayList<String> imagePaths = new ArrayList<String>();
    File[] imageFiles;
    ImageButton backButton;
    DisplayImageOptions imageOptions;
    private TextView adLabel;

    /**
     * Image loader set up with LIFO task order, so the newest requests load first, and MD5-hashed
     * disk cache names.
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context).threadPriority(3)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .tasksProcessingOrder(QueueProcessingType.LIFO).build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * On load the placeholder label is hidden and a 50-height banner is rendered into
     * native_banner_ad_container.
     */
    private void loadNativeAd(){
        NativeBannerAd nativeBannerAd = new NativeBannerAd(this, getResources().getString(R.string.fb_bannerAds_id));
        nativeBannerAd.loadAd();
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                adLabel.setVisibility(View.GONE);
                View adView = NativeBannerAdView.render(Save_Images_ShowActivity_torvalix.this, nativeBannerAd, NativeBannerAdView.Type.HEIGHT_50);
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_banner_ad_container);
                adContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
    }

    /**
     * Refills the shared field with the folder's entries.
     */
    public ArrayList<String> listImages() {
        try {
            imagePaths.clear();
            File folder = new File(Environment.getExternalStorageDirectory(),
                    getResources().getString(R.string.app_name));
            // The folder is created if missing, so a first visit yields an empty list.
            if (!folder.exists()) {
                folder.mkdirs();
            }
            if (folder.isDirectory()) {
                // Every entry is added, whatever its type.
                imageFiles = folder.listFiles();
                for (File imageFile : imageFiles) {
                    imagePaths.add(imageFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // Any failure while listing yields an empty list.
            imagePaths.clear();
        }

        return imagePaths;
    }

    @Override
    public void onBackPressed() {
        // The superclass is not called, so this screen is not finished here; a new
        // MainActivity_torvalix is started on top of it.
        startActivity(new Intent(this, MainActivity_torvalix.class));
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initImageLoader(getApplicationContext());
        // Images are cached in memory and on disk and decoded as RGB_565.
        imageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(0)
                .showImageForEmptyUri(Color.GREEN).showImageOnFail(Color.BLACK).cacheInMemory(true)
                .cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();

        setContentView(R.layout.activity_save__images__show);

        backButton = (ImageButton) findViewById(R.id.btn_back_image);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runs on the thread pool on API 11 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new ImageLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load");
        } else
            new ImageLoadTask().execute("load");
        adLabel = (TextView) findViewById(R.id.txt_ads);
        loadNativeAd();
    }

    private class ImageLoadTask<T> extends AsyncTask<T, String, String> {

        private String taskTag = "load";
        ProgressDialog progressDialog;
        /**
         * Shadows the activity field; loadImages points it at the list listImages returns.
         */
        ArrayList<String> imagePaths;

        protected String loadImages(T... params) {
            try {
                imagePaths = listImages();
            } catch (Exception e) {
                imagePaths.clear();
            }
            return taskTag;
        }

        protected void onLoadProgress(String... values) {
        }

        protected void showImages(String taskTag) {
            progressDialog.dismiss();
            // With an empty folder no adapter or click handler is set, so the grid stays empty.
            if (imagePaths.size() > 0) {
                GridView gridView = (GridView) findViewById(R.id.gridView1);
                gridView.setAdapter(new GridImageAdapter(Save_Images_ShowActivity_torvalix.this, imagePaths));
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id) {
                        Intent i = new Intent(getApplicationContext(), Image_Activity_torvalix.class);
                        // Calls listImages again, which refills the same list with the same paths.
                        GridImageAdapter adapter = new GridImageAdapter(
                                getApplicationContext(), listImages());
                        // Passes the path at the tapped position as the "imageID" extra.
                        i.putExtra("imageID", adapter.getItemPath(position));
                        startActivity(i);
                        // Closes the grid after opening the viewer.
                        finish();
                    }
                });
            }

        }

        @Override
        protected String doInBackground(T... params) {
            return loadImages(params);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            onLoadProgress(values);
        }

        @Override
        protected void onPostExecute(String s) {
            showImages(s);
        }

        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(Save_Images_ShowActivity_torvalix.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage("Please Wait...");
            progressDialog.show();
        }
    }

}
