/*
 * Takes one photo and hands its path back to the caller. The capture and flip buttons act through
 * an Engine that wraps the CameraView. With an open camera the engine takes a snapshot, and the
 * camera listener writes its JPEG to a new file; without one, the view itself is drawn into a
 * JPEG. Both paths end in returnPicture, which sets RESULT_OK with the absolute path under "path"
 * and finishes; cameraView and engine are set in onCreate before any button can reach them.
 */
package com.branovex.belbenor.blaending;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.devcraft.aiphotoeditor.R;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Preview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.belbenor.listeners.BaseActivity;
import app.listeners.DispatchClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.WrappedClickListener;

/**
 * Takes one photo with CameraView and finishes with RESULT_OK and the JPEG's path under "path".
 * Where no camera can be opened, the picture is what the camera view shows.
 */
public class CameraActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public CameraView cameraView;
    /** The camera engine the capture and flip buttons drive. */
    public Engine engine;
    /** When the capture button was last pressed. */
    public long captureStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        cameraView = findViewById(R.id.cameraView);
        engine = new Engine(this);
        // The listener is registered before the camera is bound to the lifecycle, so no picture or
        // error can arrive without it.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(PictureResult result) {
                // toFile writes the JPEG bytes and calls back with the file, or with null when
                // writing failed; only a non-null file ends the screen, and a failure shows a
                // toast and leaves the screen open.
                result.toFile(newPictureFile(), file -> {
                    if (file != null) {
                        returnPicture(file);
                    } else {
                        Toast.makeText(CameraActivity.this, R.string.file_not_exists, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onCameraError(CameraException exception) {
                // Errors are only logged: nothing here sets a result or closes the screen.
                Log.e("CameraActivity", "camera error", exception);
            }
        });
        // setLifecycleOwner lets CameraView open and close the camera with this activity's
        // lifecycle; without a camera that binding is never made, so isOpened stays false and
        // Engine.U takes the preview-drawing path.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            cameraView.setLifecycleOwner(this);
        } else {
            // Nothing will be previewed: a plain surface instead of the GL preview and its thread.
            cameraView.setPreview(Preview.SURFACE);
        }
        findViewById(R.id.ivCapture).setOnClickListener(new DispatchClickListener(this, 15));
        findViewById(R.id.ivFlipCamera).setOnClickListener(new WrappedClickListener(this, 11));
        findViewById(R.id.ivCameraBack).setOnClickListener(new SettingsClickListener(this, 9));
    }

    /**
     * Prefers the app's external Pictures folder and falls back to internal files when
     * getExternalFilesDir returns null (no external storage); each call names a fresh file by the
     * current millisecond, as camera_<millis>.jpg.
     */
    private File newPictureFile() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        return new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
    }

    /** Without an open camera: the camera view as drawn now, saved as the picture. */
    void savePreviewPicture() {
        // A view that has not been laid out reports 0, and createBitmap throws on a zero size, so
        // the display size is used instead: a 0×0 view on a 1080×2400 screen gives a 1080×2400
        // bitmap.
        int width = cameraView.getWidth() > 0 ? cameraView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = cameraView.getHeight() > 0 ? cameraView.getHeight() : getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cameraView.draw(new Canvas(bitmap));
        File file = newPictureFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("CameraActivity", "could not save the picture", e);
            Toast.makeText(this, R.string.file_not_exists, Toast.LENGTH_SHORT).show();
            // Returning here means no result is set and the screen stays open.
            return;
        } finally {
            // Runs on success and on failure alike; the pixels are already in the file or
            // abandoned, so the bitmap's memory is freed either way.
            bitmap.recycle();
        }
        returnPicture(file);
    }

    private void returnPicture(File file) {
        // The time logged is measured from captureStartTime, so it spans both the capture and the
        // file write.
        Log.d("CameraActivity", "picture in " + (System.currentTimeMillis() - captureStartTime) + " ms: " + file);
        setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
        finish();
    }

    /** The engine over the served CameraView: picture snapshots and the facing switch. */
    public static final class Engine extends rc.n_2 {
        private final CameraActivity activity;

        Engine(CameraActivity activity) {
            this.activity = activity;
            y = true;
        }

        @Override
        public boolean T() {
            // True while CameraView is still taking a picture, so a press that comes during a
            // capture can be told apart.
            return activity.cameraView.isTakingPicture();
        }

        /**
         * The first argument is not read. With an open camera the result arrives later in
         * onPictureTaken; otherwise savePreviewPicture saves and returns the picture right away on
         * this call.
         */
        @Override
        public void U(Object stub, boolean metered) {
            if (activity.cameraView.isOpened()) {
                activity.cameraView.setPictureSnapshotMetering(metered);
                activity.cameraView.takePictureSnapshot();
            } else {
                activity.savePreviewPicture();
            }
        }

        public qc.e_2 getFacing() {
            // Any facing other than FRONT is reported as BACK.
            return activity.cameraView.getFacing() == Facing.FRONT ? qc.e_2.FRONT : qc.e_2.BACK;
        }

        public void setFacing(qc.e_2 facing) {
            // Anything other than qc.e_2.FRONT selects the back camera.
            activity.cameraView.setFacing(facing == qc.e_2.FRONT ? Facing.FRONT : Facing.BACK);
        }
    }
}
