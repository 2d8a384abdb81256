/*
 * Lets the user either pick a photo from the shared images store or open the saved-pictures
 * screen. A picked photo comes back through onActivityResult and is decoded into the static
 * TextStickerHelper.bitmap. The editor is started only after that field holds a bitmap, so this
 * order of steps must be kept.
 */
package com.torvalix.editor.allgirlphotoeditor.Activity_torvalix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.torvalix.editor.allgirlphotoeditor.Others_torvalix.TextStickerHelper;
import com.torvalix.editor.allgirlphotoeditor.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * The main screen: picks a photo and opens the editor on it, or opens the saved pictures.
 */
public class MainActivity_torvalix extends Activity {
    /**
     * Tags the pick request so that onActivityResult ignores any result with a different code. The
     * parameter of the same name shadows this field there, which is why that method reads
     * this.requestCode.
     */
    final int requestCode = 7070;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images URI asks for one photo, and the choice
                // returns to onActivityResult under this request code.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
            }
        });
        findViewById(R.id.btn_saved).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_torvalix.this, Save_Images_ShowActivity_torvalix.class));
            }
        });
    }

    /**
     * Decodes the picked picture into TextStickerHelper.bitmap, where the editor reads its photo.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or a result without data returns before decoding, so
        // TextStickerHelper.bitmap keeps its earlier value.
        if (requestCode != this.requestCode || resultCode != RESULT_OK || data == null) {
            return;
        }
        // The stream is closed by try-with-resources. decodeStream returns null for data it cannot
        // decode, so that case and an IOException both reach the null check below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            TextStickerHelper.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            TextStickerHelper.bitmap = null;
        }
        // A null bitmap shows a toast and keeps the user on this screen instead of opening the
        // editor.
        if (TextStickerHelper.bitmap == null) {
            Toast.makeText(this, "Could not open the photo", Toast.LENGTH_SHORT).show();
        } else {
            startActivity(new Intent(this, MyStickerActivity_torvalix.class));
        }
    }
}
