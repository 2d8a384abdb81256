/*
 * Shows one saved image whose file path arrives in the "imageID" extra, with buttons to go back to
 * the main screen, share the image or delete it, and a native banner ad. onCreate decodes the file
 * into the ImageView, wires all three buttons to onClick and starts the ad load. Deleting removes
 * the file first, then its MediaStore row through deleteFromMediaStore.
 */
package com.torvalix.editor.allgirlphotoeditor.Activity_torvalix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalix.editor.allgirlphotoeditor.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;

import java.io.File;
import java.io.IOException;

public class Image_Activity_torvalix extends Activity implements View.OnClickListener {
    /**
     * Static: the absolute path that deleteFromMediaStore last looked up, across all instances.
     */
    private static String currentImagePath;
    String appName;
    Context context;
    ImageButton shareButton, backButton, deleteButton;
    /**
     * Placeholder text hidden once an ad loads. onCreate must find it before loadNativeAd runs,
     * because the listener uses it.
     */
    private TextView adsText;

    /**
     * Requests a native banner using the ad unit id from resources. On success the placeholder is
     * hidden and a HEIGHT_50 rendering is added to the container; errors leave the placeholder
     * showing.
     */
    private void loadNativeAd(){
        NativeBannerAd bannerAd = new NativeBannerAd(Image_Activity_torvalix.this, getResources().getString(R.string.fb_bannerAds_id));
        bannerAd.loadAd();
        bannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }
            @Override
            public void onError(Ad ad, AdError adError) {
            }
            @Override
            public void onAdLoaded(Ad ad) {
                adsText.setVisibility(View.GONE);
                View adView = NativeBannerAdView.render(Image_Activity_torvalix.this, bannerAd, NativeBannerAdView.Type.HEIGHT_50);
                LinearLayout nativeAdContainer = findViewById(R.id.native_banner_ad_container);
                nativeAdContainer.addView(adView);
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    @SuppressLint("NewApi")
    public static void deleteFromMediaStore(ContentResolver resolver, File file) {
        try {
            String canonicalPath = file.getCanonicalPath();
            Uri contentUri = MediaStore.Files.getContentUri("external");
            if(resolver.delete(contentUri, "_data=?", new String[]{canonicalPath}) == 0) {
                currentImagePath = file.getAbsolutePath();
                if(!currentImagePath.equals(canonicalPath)) {
                    resolver.delete(contentUri, "_data=?", new String[]{currentImagePath});
                    return;
                }
            }
        } catch (IOException e) {
            // Without a canonical path, the entry is looked up by the absolute one.
            try {
                resolver.delete(MediaStore.Files.getContentUri("external"), "_data=?", new String[]{file.getAbsolutePath()});
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
        }

    }

    /**
     * Does not call super, so back opens the saved-images screen and this activity stays on the
     * stack below it.
     */
    public void onBackPressed() {
        startActivity(new Intent(Image_Activity_torvalix.this, Save_Images_ShowActivity_torvalix.class));
    }

    public void onClick(View v) {
        Intent i;
        switch (v.getId()) {
            // Finishes, then starts the main screen with flags that clear the activities above it.
            case R.id.btn_back_gallary: {
                finish();
                i = new Intent(getApplicationContext(), MainActivity_torvalix.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
                break;
            }
            case R.id.btn_delete: {
                // Needs the extras bundle with "imageID", the same path that onCreate displayed.
                String imagePath = getIntent().getExtras().getString("imageID");
                File file = new File(imagePath);
                if (file.exists()) {
                    // The MediaStore row is removed only after the file itself was deleted and the
                    // main screen was started.
                    if (file.delete()) {
                        Log.e("-->", "file Deleted :" + imagePath);
                        finish();
                        i = new Intent(getApplicationContext(), MainActivity_torvalix.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        deleteFromMediaStore(getContentResolver(), file);
                    } else {
                        Log.e("-->", "file not Deleted :" + imagePath);
                    }
                }
                // Runs whether or not the file existed or was deleted, so a failed delete also
                // closes this screen.
                finish();
                break;
            }
            case R.id.btn_share: {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
                // The app name is sent as the share subject.
                String textToShare = getResources().getString(R.string.app_name);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, textToShare);
                Uri screenshotUri = Uri.fromFile(new File(getIntent().getExtras().getString("imageID")));
                intent.setType("image/jpg");
                intent.putExtra(android.content.Intent.EXTRA_STREAM, screenshotUri);
                i = Intent.createChooser(intent, "Share Image");
                startActivity(i);
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.new_effect_dslr);
        context = Image_Activity_torvalix.this;
        String imagePath = getIntent().getExtras().getString("imageID");
        ImageView imageView = findViewById(R.id.displayimage);
        // Decodes at full size with default options. decodeFile returns null for a file it can't
        // decode, which leaves the view empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(imagePath, new BitmapFactory.Options()));
        appName = getResources().getString(R.string.app_name);
        backButton = (ImageButton) findViewById(R.id.btn_back_gallary);
        backButton.setOnClickListener(this);
        shareButton = (ImageButton) findViewById(R.id.btn_share);
        shareButton.setOnClickListener(this);
        deleteButton = (ImageButton) findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(this);
        adsText = (TextView) findViewById(R.id.txt_ads);
        loadNativeAd();

    }
}
