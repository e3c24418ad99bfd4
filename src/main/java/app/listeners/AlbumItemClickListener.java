/*
 * Handles a tap on an album in the photo chooser. It shows the album name and queries the device's
 * image store for that album's rows. It keeps only existing, non-empty .jpg, .jpeg or .png files
 * and hands them to a new ChoosePhotoAdapter. It reads and writes the activity's albums, binding,
 * projection, cursor and photos fields, so those must be set before the first tap. The progress
 * layout is shown before the query and hidden once the list is filled. The cursor is closed after
 * both a full scan and an interrupted one.
 */
package app.listeners;

import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import checks.NullChecks;
import chooser.ChoosePhotoAdapter;
import app.binding.ListGridBinding;
import model.FaceItem;

public final class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    public final ChoosePhotoActivityForAnim activity;

    public AlbumItemClickListener(ChoosePhotoActivityForAnim choosePhotoActivityForAnim) {
        this.activity = choosePhotoActivityForAnim;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        ChoosePhotoActivityForAnim activity = this.activity;
        NullChecks.checkParameterNotNull(activity, "this$0");

        // position is used directly as an index into activity.albums.
        String albumName = activity.albums.get(position).albumName;
        ListGridBinding binding2 = activity.binding;
        if (binding2 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding2.title.setText(albumName);
        ListGridBinding binding3 = activity.binding;
        if (binding3 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        binding3.relativeLayout.setVisibility(View.VISIBLE);


        NullChecks.checkExpressionNotNull(albumName, "albumName");
        // Rows come sorted by date_added ascending. The album name is passed as a selection
        // argument, not spliced into the SQL text. Projection columns are read by position: 0 is
        // the id, 1 the display name and 2 the file path.
        activity.cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, activity.projection, "bucket_display_name =?", new String[]{albumName}, "date_added");

        Cursor cursor = activity.cursor;
        NullChecks.checkNotNull(cursor);

        // The capacity comes from the row count, but the list may end up shorter because rows are
        // filtered.
        List arrayList = new ArrayList(cursor.getCount());
        Cursor cursor2 = activity.cursor;
        NullChecks.checkNotNull(cursor2);

        // An interrupted scan skips updating the photo list and adapter.
        loadPhotos:
        {
            // Walks from the last row to the first, so the list comes out newest first. For
            // example, rows added at times 10, 20 and 30 yield items in the order 30, 20, 10. An
            // empty cursor skips the loop and leaves an empty list.
            if (cursor2.moveToLast()) {
                do {
                    if (Thread.interrupted()) {
                        break loadPhotos;
                    }
                    Cursor cursor3 = activity.cursor;
                    NullChecks.checkNotNull(cursor3);
                    Cursor cursor4 = activity.cursor;
                    NullChecks.checkNotNull(cursor4);
                    long photoId = cursor3.getLong(cursor4.getColumnIndex(activity.projection[0]));
                    Cursor cursor5 = activity.cursor;
                    NullChecks.checkNotNull(cursor5);
                    Cursor cursor6 = activity.cursor;
                    NullChecks.checkNotNull(cursor6);
                    String displayName = cursor5.getString(cursor6.getColumnIndex(activity.projection[1]));
                    Cursor cursor7 = activity.cursor;
                    NullChecks.checkNotNull(cursor7);
                    Cursor cursor8 = activity.cursor;
                    NullChecks.checkNotNull(cursor8);
                    String path = cursor7.getString(cursor8.getColumnIndex(activity.projection[2]));
                    boolean isImage = false;
                    // Rows with no path, or whose file is missing or zero bytes long, are skipped.
                    File file = path == null ? null : new File(path);
                    if (file != null && file.exists() && file.length() != 0) {
                        NullChecks.checkExpressionNotNull(path, "path");
                        Locale locale = Locale.getDefault();
                        NullChecks.checkExpressionNotNull(locale, "getDefault()");
                        // Lowercasing with the default locale makes the extension check
                        // case-insensitive. "/DCIM/IMG_1.JPG" becomes "/dcim/img_1.jpg" and
                        // matches ".jpg", while ".webp" or ".heic" files are dropped.
                        String lowerCase = ((String) path).toLowerCase(locale);
                        NullChecks.checkExpressionNotNull(lowerCase, "this as java.lang.String).toLowerCase(locale)");
                        String lowerCasePath = (String) lowerCase;

                        String name = displayName;
                        isImage = lowerCasePath.endsWith(".jpg")
                                || lowerCasePath.endsWith(".jpeg")
                                || lowerCasePath.endsWith(".png");

                        if (isImage) {
                            Long boxedId = photoId;
                            arrayList.add(new FaceItem(boxedId, name, path));
                        }
                    }
                    // The loop variable is pointed back at activity.cursor, so moveToPrevious
                    // advances the same cursor that was just read.
                    cursor = activity.cursor;
                    NullChecks.checkNotNull(cursor);
                } while (cursor.moveToPrevious());
            }

            // Replaces the contents of the existing list rather than the list object, so other
            // holders of activity.photos see the new items.
            activity.photos.clear();
            activity.photos.addAll(arrayList);
            List<FaceItem> list = activity.photos;
            // A fresh adapter is built on each tap, with an ItemSelectListener for taps on single
            // photos.
            ChoosePhotoAdapter adapter = new ChoosePhotoAdapter(activity, list);
            adapter.listener = new ItemSelectListener(activity);
            ListGridBinding listGridBinding = activity.binding;
            if (listGridBinding == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            listGridBinding.recycler.setAdapter(adapter);
            ListGridBinding listGridBinding2 = activity.binding;
            if (listGridBinding2 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            listGridBinding2.relativeLayout.setVisibility(View.GONE);
            ListGridBinding listGridBinding3 = activity.binding;
            if (listGridBinding3 == null) {
                NullChecks.throwUninitialized("binding");
                throw null;
            }
            // The count covers kept photos only. For example, 3 readable images out of 5 rows
            // gives "3 photos".
            listGridBinding3.subtitle.setText(list.size() + " " + "photos");
        }
        // Also reached after an interrupted scan. In that case the progress layout stays visible,
        // since only the completed path hides it.
        activity.cursor.close();
        ListGridBinding listGridBinding4 = activity.binding;
        if (listGridBinding4 == null) {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
        // The album list and divider are hidden on both the completed and the interrupted path.
        listGridBinding4.list.setVisibility(View.GONE);
        ListGridBinding listGridBinding5 = activity.binding;
        if (listGridBinding5 != null) {
            listGridBinding5.divider.setVisibility(View.GONE);
        } else {
            NullChecks.throwUninitialized("binding");
            throw null;
        }
    }
}
