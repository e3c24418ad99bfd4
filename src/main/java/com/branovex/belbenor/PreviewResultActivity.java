/*
 * Shows a full-screen, title-less preview of a bitmap that is passed in as compressed bytes. open
 * compresses the bitmap to JPEG at quality 80 and starts this activity with the bytes in the
 * BitmapImage extra. onCreate decodes that extra back into the result image view, and the close
 * icon gets a NavigationClickListener.
 */
package com.branovex.belbenor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;

import com.devcraft.aiphotoeditor.R;

import app.listeners.NavigationClickListener;

public class PreviewResultActivity extends Activity {
    public static final int defaultCode = 0;

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Window features have to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Passing FLAG_FULLSCREEN as both value and mask sets that one flag and leaves the other
        // window flags untouched.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview_result);
        ImageView resultImage = findViewById(R.id.ivResult);
        findViewById(R.id.ivClose).setOnClickListener(new NavigationClickListener(this, 10));
        Intent intent = getIntent();
        if (intent != null) {
            byte[] byteArrayExtra = intent.getByteArrayExtra("BitmapImage");
            resultImage.setImageBitmap(BitmapFactory.decodeByteArray(byteArrayExtra, 0, byteArrayExtra.length));
        }
    }

    /** Opens the preview on the bitmap, sent as JPEG bytes; nothing while there is none. */
    public static void open(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The whole image travels inside the Intent as this byte array, so a lower quality setting
        // gives a smaller extra.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        activity.startActivity(new Intent(activity, PreviewResultActivity.class).putExtra("BitmapImage", bytes.toByteArray()));
    }
}
