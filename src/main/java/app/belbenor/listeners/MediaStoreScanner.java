/*
 * Builds the album list from the MediaStore. onNext closes any earlier cursor and queries all
 * external images. It walks the rows from newest date_added back and adds an ImageItem, with a
 * count from a second query, for each row that passes the checks. onComplete then shows a
 * non-cancelable dialog that finishes the activity if the cursor is null, or sets an AlbumAdapter
 * if albums is non-empty. The main cursor is kept in activity.photoQuery across scans.
 */
package app.belbenor.listeners;

import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.branovex.belbenor.ChoosePhotoActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import ui.adapter.AlbumAdapter;
import media.MediaCursorHolder;
import media.MediaDateComparator;
import model.ImageItem;

public final class MediaStoreScanner implements Observer {
    public final ChoosePhotoActivity activity;

    public MediaStoreScanner(ChoosePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Throwable throwable) {
        Log.e("Error", android.support.v4.media.e_2.j("onError: ").append(throwable.getMessage()).toString());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
    }

    @Override
    public final void onNext(Object result) {
        Boolean started = (Boolean) result;
        ChoosePhotoActivity activity = this.activity;
        MediaCursorHolder scanner = activity.photoQuery;
        Cursor existingCursor = scanner.cursor;

        // The cursor from an earlier scan is closed before being replaced, so photoQuery never
        // holds two open cursors.
        if (existingCursor != null && !existingCursor.isClosed()) {
            scanner.cursor.close();
        }

        ArrayList<ImageItem> albumList = new ArrayList<>();
        // Priority 10 is Android's THREAD_PRIORITY_BACKGROUND, applied to whichever thread
        // delivers onNext.
        android.os.Process.setThreadPriority(10);

        scanner.cursor = activity.getContentResolver()
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, scanner.projection, null, null, "date_added");

        if (scanner.cursor != null) {
            ArrayList<ImageItem> tempImages = new ArrayList<>(scanner.cursor.getCount());
            HashSet<Long> processedIds = new HashSet<>();

            // The query sorts ascending by date_added, so starting at the last row and moving back
            // visits the newest images first.
            if (scanner.cursor.moveToLast()) {
                do {
                    // On interrupt, albums becomes null and the scan stops with the cursor left
                    // set. onComplete then sees a non-null cursor and null albums, and sets no
                    // adapter. Thread.interrupted also clears the flag.
                    if (Thread.interrupted()) {
                        albumList = null;
                        activity.albums = albumList;
                        return;
                    }

                    long id = scanner.cursor.getLong(scanner.cursor.getColumnIndex(scanner.projection[0]));
                    String name = scanner.cursor.getString(scanner.cursor.getColumnIndex(scanner.projection[1]));
                    String path = scanner.cursor.getString(scanner.cursor.getColumnIndex(scanner.projection[2]));

                    // Rows are deduplicated by the projection[0] value, not by album name, so two
                    // rows with the same name and different ids each produce an item.
                    if (name != null && !processedIds.contains(id)) {
                        if (android.support.v4.media.e_2.o(path)) {
                            // One count query runs per kept row, selecting every image whose
                            // bucket_display_name equals name; its row count becomes the item's
                            // third argument as text, e.g. 7 rows give "7".
                            Cursor countCursor = activity.getContentResolver().query(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                    scanner.projection,
                                    "bucket_display_name =?",
                                    new String[]{name},
                                    "date_added"
                            );

                            ImageItem item = new ImageItem(name, path, "" + countCursor.getCount());
                            tempImages.add(item);
                            processedIds.add(id);
                            countCursor.close();
                        }
                    }
                } while (scanner.cursor.moveToPrevious());
            }

            albumList.clear();
            albumList.addAll(tempImages);

            // After sorting, the final order is whatever MediaDateComparator defines, not the
            // newest-first order of the walk.
            Collections.sort(albumList, new MediaDateComparator());
            activity.albums = albumList;
        } else {
            activity.albums = null;
        }
    }

    @Override
    public final void onComplete() {
        ChoosePhotoActivity activity = this.activity;
        // A null cursor here means the MediaStore query returned null. The dialog cannot be
        // dismissed except through Ok, which finishes the activity.
        if (activity.photoQuery.cursor == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("SD card error");
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    activity.finish();
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else {
            ArrayList albums = activity.albums;
            if (albums != null && albums.size() > 0) {
                AlbumAdapter adapter = new AlbumAdapter(activity, activity.albums);
                activity.albumList.setAdapter(adapter);
            }
        }
    }
}
