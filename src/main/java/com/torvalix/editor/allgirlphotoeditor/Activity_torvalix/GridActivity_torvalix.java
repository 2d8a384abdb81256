/*
 * Shows a grid of asset images for one category chosen by the integer "pos" extra, and passes the
 * pick back to the caller through static fields of TextStickerHelper plus RESULT_OK. onCreate maps
 * the position to an asset folder and title and lists "<folder>/thumb" for the thumbnail adapter.
 * In font mode it then swaps in a FontAdapter over the "fontfile" listing, with its own click
 * handler. Either click handler sets the result and finishes, so a visit yields at most one pick.
 */
package com.torvalix.editor.allgirlphotoeditor.Activity_torvalix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.EditorResources;
import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.TextStickerHelper;
import com.torvalix.editor.allgirlphotoeditor.R;
import com.torvalix.editor.allgirlphotoeditor.adapter.FontAdapter;
import com.torvalix.editor.allgirlphotoeditor.adapter.CustomGalleryAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class GridActivity_torvalix extends Activity {

    /**
     * Asset folder name of the chosen category, also handed to CustomGalleryAdapter.
     */
    String category;
    ImageButton backButton;
    TextView titleView;
    /**
     * Thumbnail file names. A clicked grid position indexes straight into this array because the
     * adapter is built from it in the same order.
     */
    String[] thumbnailNames;
    GridView grid;
    int position;
    String[] fontFiles;
    /**
     * Boxed Boolean that is unboxed at the font-mode check, so one of the switch cases must set it
     * first.
     */
    Boolean isFontMode;
    private CustomGalleryAdapter thumbnailAdapter;
    private FontAdapter fontAdapter;

    private void initViews() {
        grid = (GridView) findViewById(R.id.tattooGrid);
        backButton = findViewById(R.id.btnBack);
        titleView = findViewById(R.id.txt_title);

        // Acts like the system back key, which finishes without setting a result, so the caller
        // receives RESULT_CANCELED.
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Returns the file names, not full paths, under the category's thumb subfolder of the assets;
     * for "cap" it lists "cap/thumb".
     */
    private String[] listThumbnails(String type) throws IOException {
        String[] list = getAssets().list(type + "/thumb");
        return list;
    }

    /**
     * Lists names directly under the given asset folder; here it is used only for the font files.
     */
    private String[] listAssets(String t) throws IOException {
        String[] list = getAssets().list(t);
        return list;
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on while this grid is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_tattoo_grid);

        // A missing "pos" extra falls back to 0, which opens the font grid.
        position = getIntent().getIntExtra("pos", 0);
        initViews();

        try {
            // The font files are listed for every category, though only font mode uses them. If
            // listing fails, fontFiles stays null.
            fontFiles = listAssets("fontfile");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Positions 0 to 8 each set mode, folder and title. Any other value leaves category,
        // thumbnailNames and isFontMode unset.
        switch (position) {
            case 0:
                // Font mode still lists "font/thumb", but the thumbnail adapter built from that
                // list is replaced further down.
                isFontMode = true;
                category = "font";
                titleView.setText("Font");
                try {
                    thumbnailNames = listThumbnails("font");
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;

            case 1:
                isFontMode = false;
                category = "cap";
                titleView.setText("Cap");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 2:
                isFontMode = false;
                category = "punjabi";
                titleView.setText("Punjabi");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                isFontMode = false;
                category = "rajsthani";
                titleView.setText("Rajasthani");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 4:
                isFontMode = false;
                category = "wedding";
                titleView.setText("Beard");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            case 5:
                isFontMode = false;
                category = "goggles";
                titleView.setText("Goggles");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
              case 6:
                isFontMode = false;
                category = "mustache";
                titleView.setText("Mustache");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
                case 7:
                isFontMode = false;
                category = "hair";
                titleView.setText("Hair");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 8:
                isFontMode = false;
                category = "boys";
                titleView.setText("Boys");
                try {
                    thumbnailNames = listThumbnails(category);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            default:
                break;
        }

        // Copies the names into a new list, so the adapter holds its own collection.
        thumbnailAdapter = new CustomGalleryAdapter(getApplicationContext(), new ArrayList(Arrays.asList(thumbnailNames)), category);
        grid.setAdapter(thumbnailAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Publishes the pick through static fields and returns RESULT_OK without a data
                // Intent.
                TextStickerHelper.imageName = thumbnailNames[pos];
                TextStickerHelper.stickerIndex = pos;
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        // setAdapter and setOnItemClickListener replace the thumbnail adapter and listener set
        // above, so in font mode only the font handler runs.
        if (isFontMode) {
            fontAdapter = new FontAdapter(getApplicationContext(), new ArrayList(Arrays.asList(fontFiles)));
            grid.setAdapter(fontAdapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    // Only the index is stored here; TextStickerHelper.imageName keeps whatever
                    // value it held before.
                    TextStickerHelper.stickerIndex = pos;
                    // The font is taken from TextStickerHelper.fontFiles by the grid position. That
                    // list must therefore be in the same order and at least as long as the
                    // "fontfile" asset listing shown by the adapter.
                    EditorResources.selectedFont = TextStickerHelper.fontFiles[pos];

                    setResult(Activity.RESULT_OK);
                    finish();
                }
            });
        }
    }
}
