/*
 * Lets the user place image and text stickers on a photo, then saves the result as a JPEG.
 * onCreate shows the shared TextStickerHelper.bitmap and fills the category strip. A category tap
 * goes through openStickerPicker to GridActivity_torvalix, and onActivityResult either opens the
 * text dialog or builds a StickerItem from the asset named by TextStickerHelper.imageName. The
 * next button runs showAdThenSave, which leads to startSave. StickerSaveTask captures the trimmed
 * canvas on the UI thread, writes it in the background, then registers the file and closes the
 * screen. Static TextStickerHelper fields carry the photo, picked names, sticker list and canvas
 * size between screens.
 */
package com.torvalix.editor.allgirlphotoeditor.Activity_torvalix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.EditorResources;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.TextStickerHelper;
import com.torvalix.editor.allgirlphotoeditor.R;
import com.torvalix.editor.allgirlphotoeditor.View_torvalix.DraggableImageView_torvalix;
import com.torvalix.editor.allgirlphotoeditor.View_torvalix.HorizontalListView_torvalix;
import com.torvalix.editor.allgirlphotoeditor.adapter.AssetImageAdapter;
import com.torvalix.editor.allgirlphotoeditor.adapter.ColorAdapter;
import com.torvalix.editor.allgirlphotoeditor.sticker.StickerItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

/**
 * Photo editor screen that layers image and text stickers over the base bitmap held in
 * TextStickerHelper.bitmap, then trims the transparent border of the composed canvas and
 * writes it out as a JPEG.
 */
public class MyStickerActivity_torvalix extends Activity {

    /**
     * Set by saveBitmap to the timestamped output path, which is the path handed to the media
     * scanner.
     */
    public static String savedPath;
    /**
     * Passes the captured canvas from onPreExecute, on the UI thread, to doInBackground, which
     * writes it.
     */
    public static Bitmap lastBitmap;
    /**
     * onActivityResult compares the incoming code with this value to tell the sticker picker's
     * result apart from others.
     */
    final int requestCode = 5656;
    /**
     * Loaded again from the font assets for every text entry.
     */
    public Typeface fontTypeface;
    /**
     * Non-cancelable dialog shown for 800 ms before an interstitial is chosen.
     */
    public Dialog adDialog;
    DraggableImageView_torvalix imageView;
    HorizontalListView_torvalix stickerListView;
    /**
     * Holds the asset image most recently decoded for an image sticker.
     */
    Bitmap originalBitmap, stickerBitmap;
    FrameLayout canvasLayout,rootLayout;
    /**
     * Both stay 0 until the 500 ms runnable in onCreate reads the measured imageView size; they
     * are also the layout size of every image sticker added.
     */
    int canvasWidth,canvasHeight ;
    /**
     * Asset names under "items", one tile per category; a tile's position is the number
     * openStickerPicker maps to a category.
     */
    String[] stickerItems;
    /**
     * Non-null after saveBitmap means the JPEG was written; onSaveDone relies on this to choose
     * between the success and failure paths.
     */
    File savedFile;
    ImageButton nextButton,backButton, deleteButton;
    /**
     * Passed to TextStickerHelper.showTextDialog; it receives the text typed for a new text
     * sticker.
     */
    TextStickerHelper.TextInputListener fontListener = new TextStickerHelper.TextInputListener() {
        @Override
        public void onTextEntered(String text) {
            // An entry that is empty or only line breaks adds no sticker and leaves the delete
            // button as it is.
            if (text.replace("\n", "").length() == 0) {

            } else {
                // The font file is picked by TextStickerHelper.stickerIndex, which must lie within
                // fontFiles or this throws.
                fontTypeface = Typeface.createFromAsset(getAssets(), "fontfile/" + TextStickerHelper.fontFiles[TextStickerHelper.stickerIndex]);
                // The colour is taken from colorPalette at currentIndex, which starts at 0.
                TextStickerHelper.addTextSticker(text, TextStickerHelper.colorPalette[getCurrentIndex()], fontTypeface,
                        MyStickerActivity_torvalix.this);
                // The delete click hides this button again once TextStickerHelper.stickerCount
                // reaches 0.
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    };
    /**
     * Image stickers in drawing order, with the last entry drawn on top; onDelete and
     * onBringToFront keep it in step with canvasLayout's children.
     */
    private ArrayList<View> stickerViews;
    private HorizontalListView_torvalix colorListView;
    private int currentIndex;
    private Bitmap bitmap;
    /**
     * Starts as a detached placeholder from onCreate, so colour taps and onSelected can use it
     * before any real sticker exists.
     */
    private StickerItem selectedSticker;
    int fontPosition = 0, colorPosition = 0;
    private com.facebook.ads.InterstitialAd interstitialAd;
    private com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Set by openStickerPicker; it selects the text branch ("font") in onActivityResult or names
     * the asset folder the sticker image is read from.
     */
    String selectedCategory;

    /**
     * Keeps at most one sticker in edit mode by clearing the previous one first; sticker must not
     * be null.
     */
    private void setSelectedSticker(StickerItem sticker) {
        if (selectedSticker != null)
            selectedSticker.setInEdit(false);
        this.selectedSticker = sticker;
        sticker.setInEdit(true);
    }

    /**
     * Adds the saved file's path and JPEG type to the external images table; any failure is
     * swallowed.
     */
    private void insertIntoMediaStore(File file) {
        try {
            ContentValues cv = new ContentValues();
            cv.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            cv.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cv);
        } catch (Exception e) {

        }
    }

    /**
     * Starts loading a Facebook and an AdMob interstitial so that showAdThenSave can fall back
     * from one to the other.
     */
    private void setUpAds(String fb_inter_id, String admob_app_id, String admob_inter_id) {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, fb_inter_id);
        interstitialAd.loadAd();

        MobileAds.initialize(this, admob_app_id);
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId(admob_inter_id);
        admobInterstitial.loadAd(new AdRequest.Builder().build());
    }

    private String[] listAssetFiles(String path) throws IOException {
        return getAssets().list(path);
    }

    /**
     * A random "Image-N.jpg" file is deleted if it already exists. savedFile ends up as the JPEG
     * written, or null when writing it failed; onSaveDone inserts it into MediaStore.
     */
    private void saveBitmap(Bitmap bitmap) {
        // Same external folder, named after app_name, that Save_Images_ShowActivity_torvalix
        // lists.
        File folder = new File(Environment.getExternalStorageDirectory()
                .toString()
                + "/"
                + getResources().getString(R.string.app_name));
        if (!folder.exists()) {
            folder.mkdirs();
        }
        Random rand = new Random();
        // tempId lies in 0..9999.
        int tempId = rand.nextInt(10000);

        savedFile = new File(folder, "Image-"
                + tempId + ".jpg");

        if (savedFile.exists()) {
            savedFile.delete();
        }

        try {

            File sdCard = Environment.getExternalStorageDirectory();
            File dir = new File(sdCard.getAbsolutePath()
                    +"/"+getResources().getString(R.string.app_name));
            dir.mkdirs();

            // A second-resolution timestamp forms the name, so two saves within the same second
            // target the same file.
            String fileName = String.format(new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg");
            File outFile = new File(dir, fileName);

            File to = new File(outFile.toString());
            outFile.renameTo(to);


            // Built the same way as outFile's path, so the scan covers the file just written.
            savedPath= sdCard.getAbsolutePath()
                    +"/"+getResources().getString(R.string.app_name)+"/"+fileName;

            try {
                FileOutputStream out = new FileOutputStream(outFile);
                // JPEG at quality 100 drops any alpha, so trimmed transparent areas are not kept.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                // savedFile points at outFile only once compress, flush and close have all
                // succeeded.
                savedFile = outFile;
                // saveBitmap runs from doInBackground, so the toast is posted to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(),"Saved",Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                savedFile = null;
                e.printStackTrace();
            }
            // The scan is requested once the write is done.
            MediaScannerConnection.scanFile(this,
                    new String[] {savedPath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                            Log.i("ExternalStorage", "Scanned " + path + ":");
                            Log.i("ExternalStorage", "-> uri=" + uri);
                        }
                    });

        } catch (Exception e) {
            savedFile = null;
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread, as it reads the canvas drawing cache; it returns the smallest
     * rectangle holding every non-transparent pixel.
     */
    private Bitmap trimTransparentEdges() {
        // The drawing cache is enabled, copied into a new bitmap, then disabled, so the result
        // reflects the canvas as currently drawn.
        canvasLayout.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            bitmap.setConfig(Bitmap.Config.ARGB_8888);
        }
        canvasLayout.setDrawingCacheEnabled(false);

        int height = bitmap.getHeight();
        int width = bitmap.getWidth();
        // Each margin starts at the full dimension and only shrinks, to the smallest distance from
        // that edge to a non-transparent pixel.
        int emptyTop = height;
        int emptyBottom = height;
        int emptyLeft = width;
        int emptyRight = width;

        // Detects all Trasparent Edges.
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Only the exact value 0 counts as empty; a pixel with alpha 0 but non-zero colour
                // bits is kept as content.
                if (bitmap.getPixel(x, y) != 0x00000000) {
                    int left = x;
                    if (left < emptyLeft) {
                        emptyLeft = left;
                    }
                    // Distance from the right edge: in a width of 100, content at x=89 gives
                    // 100-89-1 = 10.
                    int right = width - x - 1;
                    if (right < emptyRight) {
                        emptyRight = right;
                    }
                    int top = y;
                    if (top < emptyTop) {
                        emptyTop = top;
                    }
                    int bottom = height - y - 1;
                    if (bottom < emptyBottom) {
                        emptyBottom = bottom;
                    }
                }
            }
        }

        Log.d("Trimed bitmap", "left:" + emptyLeft + " right:" + emptyRight + " top:" + emptyTop + " bottom:" + emptyBottom);
        // Example: a 100x80 canvas with content spanning x 10..89 and y 5..74 gives left 10, right
        // 10, top 5, bottom 5, so an 80x70 crop at (10,5).
        Bitmap trimmedBitmap = Bitmap.createBitmap(bitmap, emptyLeft, emptyTop, width - emptyLeft - emptyRight, height - emptyTop - emptyBottom);

        return trimmedBitmap;
    }

    /**
     * Index into TextStickerHelper.colorPalette used for new text stickers.
     */
    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * On API 11 and up the task runs on the thread pool.
     */
    public void startSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            new StickerSaveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "load");
        } else
            new StickerSaveTask().execute("load");
    }

    /**
     * Positions 0..8 map to category names; any other position leaves selectedCategory as it was.
     * GridActivity_torvalix receives the raw position as "pos".
     */
    public void openStickerPicker(int pos) {
        colorListView.setVisibility(View.GONE);
        switch (pos) {
            case 0:
                selectedCategory = "font";
                break;
            case 1:
                selectedCategory = "cap";
                break;
            case 2:
                selectedCategory = "punjabi";
                break;
            case 3:
                selectedCategory = "rajsthani";
                break;
            case 4:
                selectedCategory = "wedding";
                break;
            case 5:
                selectedCategory = "goggles";
                break;
            case 6:
                selectedCategory = "mustache";
                break;
            case 7:
                selectedCategory = "hair";
                break;
            case 8:
                selectedCategory = "boys";
                break;
        }

        Intent intent = new Intent(getApplicationContext(), GridActivity_torvalix.class);
        intent.putExtra("pos", pos);
        startActivityForResult(intent, requestCode);
    }

    /**
     * After 800 ms the dialog closes and the Facebook ad is preferred, then AdMob, else the save
     * runs at once. With an ad, saving starts only when it is closed, and that ad is then reloaded
     * for the next save.
     */
    public void showAdThenSave() {
        adDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adDialog.dismiss();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {
                            startSave();
                            interstitialAd.loadAd();
                        }

                        @Override
                        public void onError(Ad ad, AdError adError) {

                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });
                } else if (admobInterstitial.isLoaded()) {
                    admobInterstitial.show();
                    admobInterstitial.setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(int errorCode) {

                        }

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdOpened() {

                        }

                        @Override
                        public void onAdLeftApplication() {

                        }

                        @Override
                        public void onAdClosed() {
                            startSave();
                            admobInterstitial.loadAd(new AdRequest.Builder().build());
                        }
                    });
                } else {
                    startSave();
                }
            }
        }, 800);

    }

    public DraggableImageView_torvalix getImageView() {
        return imageView;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results of the picker request are handled; others go straight to the
        // superclass.
        if (resultCode == RESULT_OK) {
            if (requestCode == this.requestCode) {
                // Text branch: the shared bitmap is re-applied and the dialog opened; the sticker
                // itself is added later by fontListener.
                if (selectedCategory.equals("font")) {
                    setBitmap(TextStickerHelper.bitmap);
                    TextStickerHelper.showTextDialog(fontListener, MyStickerActivity_torvalix.this);
                } else {
                    // The sticker joins the shared list before its image loads, so background taps
                    // and saving still reach it if loading fails.
                    final StickerItem sticker = new StickerItem(getApplicationContext());
                    TextStickerHelper.stickerItems.add(sticker);

                    try {
                        // With a null or empty imageName the sticker is still added, but with no
                        // bitmap and no operation listener.
                        if (TextStickerHelper.imageName != null && TextStickerHelper.imageName.length() > 0) {
                            InputStream inputStream;
                            // Assets are read from "<category>/image/<imageName>", for example
                            // "goggles/image/" followed by the picked name.
                            inputStream = getAssets().open(selectedCategory + "/image/" + TextStickerHelper.imageName);
                            stickerBitmap = BitmapFactory.decodeStream(inputStream);
                            inputStream.close();
                            sticker.setBitmap(stickerBitmap);
                            sticker.setOperationListener(new StickerItem.StickerOperationListener() {
                                @Override
                                public void onDelete() {
                                    // Removes the sticker from stickerViews and the canvas; it
                                    // stays in TextStickerHelper.stickerItems.
                                    stickerViews.remove(sticker);
                                    canvasLayout.removeView(sticker);
                                }

                                @Override
                                public void onSelected(StickerItem sticker) {
                                    // Moves edit mode from the previous selection to the tapped
                                    // sticker, as setSelectedSticker does.
                                    selectedSticker.setInEdit(false);
                                    selectedSticker = sticker;
                                    selectedSticker.setInEdit(true);
                                }

                                @Override
                                public void onBringToFront(StickerItem sticker) {
                                    // Moves the sticker to the end of the list and of
                                    // canvasLayout, which draws it last.
                                    int currentIndex = stickerViews.indexOf(sticker);
                                    // An already topmost sticker needs no change. Otherwise, for
                                    // example, [A, B, C] with A brought forward becomes [B, C, A].
                                    if (currentIndex == stickerViews.size() - 1) {
                                        return;
                                    }
                                    StickerItem last = (StickerItem) stickerViews.remove(currentIndex);
                                    stickerViews.add(stickerViews.size(), last);
                                    canvasLayout.bringChildToFront(last);
                                }
                            });
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Every image sticker spans the whole canvas size measured in onCreate.
                    canvasLayout.addView(sticker, new FrameLayout.LayoutParams(
                            canvasWidth, canvasHeight));
                    stickerViews.add(sticker);
                    // The new sticker becomes the selection and the colour strip is shown, so
                    // colour taps recolour it.
                    setSelectedSticker(sticker);
                    colorListView.setVisibility(View.VISIBLE);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // onSaveDone also calls this, so a successful save closes the editor.
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sticker);
        imageView = (DraggableImageView_torvalix) findViewById(R.id.img_gallary);
        stickerListView = (HorizontalListView_torvalix) findViewById(R.id.hlvSimpleList);
        /* get the original bitmap */
        originalBitmap = TextStickerHelper.bitmap;
        // Placeholder selection so colour taps before any sticker is added have an object to act
        // on.
        selectedSticker = new StickerItem(this);
        getImageView().setImageBitmap(originalBitmap);
        setBitmap(originalBitmap);
        stickerViews = new ArrayList<>();
        // Each editor screen starts with a fresh shared sticker list.
        TextStickerHelper.stickerItems = new ArrayList<>();
        canvasLayout = findViewById(R.id.frm_img);
        nextButton = findViewById(R.id.btn_next);
        backButton = findViewById(R.id.btnback);
        deleteButton = findViewById(R.id.btn_delete);
        rootLayout = findViewById(R.id.rl_img);
        try {
            stickerItems = listAssetFiles("items");
        } catch (IOException e) {
            e.printStackTrace();
        }

        colorListView = (HorizontalListView_torvalix) findViewById(R.id.hlvSimpleList1);
        /* sticker types */
        stickerListView.setAdapter(new AssetImageAdapter(getApplicationContext(), new ArrayList<>(Arrays.asList(stickerItems)), "items"));
        stickerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openStickerPicker(position);
            }
        });

        /* colors */
        colorListView.setAdapter(new ColorAdapter(this, new ArrayList<>(Arrays.asList(EditorResources.hexColors))));
        colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Recolours whichever sticker is selected, which is the placeholder before the
                // first image sticker.
                selectedSticker.setColor(Color.parseColor(EditorResources.hexColors[position]));
            }
        });

        // Tapping the background takes every sticker in the shared list out of edit mode.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i=0; i < TextStickerHelper.stickerItems.size(); i++){
                    TextStickerHelper.stickerItems.get(i).setInEdit(false);
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("NewApi")
            public void onClick(View v) {
                showAdThenSave();
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text stickers live in imageView, so deletion goes through it; the button hides
                // when the shared counter shows none remain.
                getImageView().deleteSelected();
                getImageView().invalidate();
                if (TextStickerHelper.stickerCount == 0)
                    deleteButton.setVisibility(View.GONE);
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Delayed 500 ms so layout has measured imageView; the size is also shared with
        // TextStickerHelper for text stickers.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                canvasHeight = imageView.getHeight();
                canvasWidth = imageView.getWidth();

                TextStickerHelper.stickerHeight = canvasHeight;
                TextStickerHelper.stickerWidth = canvasWidth;
            }
        },500);

        // Wait dialog used by showAdThenSave; it cannot be cancelled and has a transparent window
        // background.
        adDialog = new Dialog(this);
        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_ads, null, false);
        adDialog.setContentView(layout);
        adDialog.setCancelable(false);
        if (adDialog.getWindow() != null) {
            adDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        setUpAds(getResources().getString(R.string.fb_interAds_id), getResources().getString(R.string.admob_application_id),
                getResources().getString(R.string.interAds_id));

    }

    /**
     * Order: onPreExecute captures the canvas on the UI thread, doInBackground writes lastBitmap,
     * onPostExecute reports and closes. The "load" argument passed in is not read.
     */
    private class StickerSaveTask<T> extends AsyncTask<T, String, String> {

        private String taskTag = "load";
        ProgressDialog progressDialog;

        /**
         * Runs on a worker thread and writes lastBitmap through saveBitmap.
         */
        protected String runSave(T... params) {

            saveBitmap(lastBitmap);
            return taskTag;
        }

        protected void onSaveProgress(String... values) {
        }

        /**
         * Runs on the UI thread. On failure it shows "Not saved" and stays on screen; on success
         * it registers the file and leaves.
         */
        protected void onSaveDone(String taskTag) {
            progressDialog.dismiss();
            try {
                if (savedFile != null){
                    insertIntoMediaStore(savedFile);
                }
            }catch (Exception e){

            }
            if (savedFile == null) {
                Toast.makeText(MyStickerActivity_torvalix.this,"Not saved",Toast.LENGTH_LONG).show();
                return;
            }
            Toast.makeText(MyStickerActivity_torvalix.this,"Image saved Successfully...",Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

        @Override
        protected String doInBackground(T... params) {
            return runSave(params);
        }

        @Override
        protected void onProgressUpdate(String... values) {
            onSaveProgress(values);
        }

        @Override
        protected void onPostExecute(String s) {
            onSaveDone(s);
        }

        @Override
        protected void onPreExecute() {
            // Each sticker is cleared separately, so a failure on one does not stop the rest.
            for(int i=0; i < TextStickerHelper.stickerItems.size(); i++){
                try {
                    TextStickerHelper.stickerItems.get(i).setInEdit(false);
                }catch (Exception e){

                }
            }
            // Reads the canvas here on the UI thread, with every sticker's edit mode cleared so no
            // edit handles are captured.
            lastBitmap = trimTransparentEdges();
            // Shown after the capture, so the dialog is not part of the saved image.
            progressDialog = new ProgressDialog(MyStickerActivity_torvalix.this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
            progressDialog.setMessage("Saving...");
            progressDialog.show();
        }
    }

}
