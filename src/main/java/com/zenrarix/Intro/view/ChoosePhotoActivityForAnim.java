/*
 * Lists the device's photo albums for the animation maker's picker and opens the first one.
 * onCreate builds the view binding by hand from the layout's views, then runs queryAlbums on an io
 * thread and hands its result to showAlbums on the main thread. The two share the cursor field:
 * queryAlbums leaves it set, or null when the query failed, and showAlbums reads it to tell
 * unreadable storage from an empty gallery, then closes it. onDestroy stops a scan still running
 * and closes a cursor left open.
 */
package com.zenrarix.Intro.view;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.devcraft.aiphotoeditor.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.belbenor.listeners.BaseActivity;
import app.binding.ListGridBinding;
import app.listeners.AlbumItemClickListener;
import app.listeners.AlbumNameComparator;
import app.listeners.DialogButtonClickListener;
import app.listeners.MultiTypeCallback;
import app.listeners.NavigationClickListener;
import app.listeners.OptionsClickListener;
import app.purchase.ButtonClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.FaceItem;
import model.ImageItem;
import ui.adapter.AlbumAdapter;

/**
 * Photo picker for one slot of the animation maker: albums from MediaStore, the photos of the
 * chosen album in a grid; confirm returns the tapped photo's path under
 * "PATH_RESULT_FROM_SELECT_OTHER" with RESULT_OK.
 */
public class ChoosePhotoActivityForAnim extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;
    public static final int INITIAL_VALUE = 0;

    public ListGridBinding binding;
    public boolean isAlbumListShown = false;
    public List<ImageItem> albums = new ArrayList<>();
    public List<FaceItem> photos = new ArrayList<>();
    /** The photo last tapped in the grid; null until one is. */
    public FaceItem latestItem;
    /** The last MediaStore query; null after an album scan means the storage could not be read. */
    public Cursor cursor;
    public final String[] projection = {MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA};
    private Disposable albumScan;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_choose_photo_anim, null, false);
        // The binding is built from the inflated layout's views by id, so each id must exist in
        // activity_choose_photo_anim or the field it fills will be null.
        binding = new ListGridBinding((ConstraintLayout) root,
                root.findViewById(R.id.frAnimContent),
                root.findViewById(R.id.ivAnimBack),
                root.findViewById(R.id.lvAnimAlbum),
                root.findViewById(R.id.gvAnimUnused),
                root.findViewById(R.id.clAnimAlbum),
                root.findViewById(R.id.llAnimConfirm),
                root.findViewById(R.id.rvAnimPhoto),
                root.findViewById(R.id.rlAnimLoading),
                root.findViewById(R.id.tvAnimAlbum),
                root.findViewById(R.id.tvAnimCount),
                root.findViewById(R.id.vAnimOverlay),
                root.findViewById(R.id.vAnimTopLine));
        setContentView(root);
        // Photos show three to a row.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.image.setOnClickListener(new ButtonClickListener(this, 1));
        binding.divider.setOnClickListener(new ButtonClickListener(this, 1));
        binding.contentLayout.setOnClickListener(new OptionsClickListener(this, 0));
        binding.listLayout.setOnClickListener(new NavigationClickListener(this, 0));
        binding.list.setOnItemClickListener(new AlbumItemClickListener(this));
        // The query runs off the main thread; the disposable is kept so onDestroy can stop
        // showAlbums from running on a screen that is gone, and a failure goes to the error
        // consumer instead of showAlbums.
        albumScan = Single.fromCallable(this::queryAlbums)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAlbums, MultiTypeCallback.INSTANCE_0::accept);
    }

    /** Albums by name, each with its newest photo as cover and its photo count. */
    private List<ImageItem> queryAlbums() {
        List<ImageItem> result = new ArrayList<>();
        // Rows come newest first, which the loop below relies on to pick each album's cover.
        cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA},
                null, null, "date_added DESC");
        if (cursor == null) {
            return result;
        }
        // Both maps are keyed by album name; insertion order is not kept in the end, because the
        // list is sorted by name afterwards.
        Map<String, String> covers = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            String name = cursor.getString(0);
            // Rows without an album name are skipped, so they count toward no album.
            if (name == null) continue;
            // Only the first row seen for a name sets the cover, and with newest-first rows that
            // is the album's newest photo.
            if (!covers.containsKey(name)) covers.put(name, cursor.getString(1));
            Integer count = counts.get(name);
            // The count grows by one per row: rows Camera, Screenshots, Camera give Camera 2 and
            // Screenshots 1.
            counts.put(name, count == null ? 1 : count + 1);
        }
        for (Map.Entry<String, String> album : covers.entrySet()) {
            result.add(new ImageItem(album.getKey(), album.getValue(), String.valueOf(counts.get(album.getKey()))));
        }
        Collections.sort(result, AlbumNameComparator.INSTANCE);
        return result;
    }

    /** Fills the album list and opens the first album; an unreadable storage ends the screen. */
    private void showAlbums(List<ImageItem> found) {
        // A null cursor means the query itself failed; the dialog cannot be cancelled, so leaving
        // goes through its Ok button.
        if (cursor == null) {
            new AlertDialog.Builder(this)
                    .setMessage("SD card error")
                    .setPositiveButton("Ok", new DialogButtonClickListener(this, 0))
                    .setCancelable(false)
                    .show();
            return;
        }
        // Closed here once the scan has been read, so onDestroy finds it closed and skips it.
        cursor.close();
        albums = found;
        // The adapter gets its own copy of the list.
        binding.list.setAdapter(new AlbumAdapter(this, new ArrayList<>(found)));
        // With no albums, the photo area is hidden and the count reads zero photos.
        if (found.isEmpty()) {
            binding.relativeLayout.setVisibility(View.GONE);
            binding.subtitle.setText("0 " + getString(R.string.photos));
        } else {
            // Acts as a tap on the first album, position 0, so its photos fill the grid without
            // user input.
            new AlbumItemClickListener(this).onItemClick(binding.list, null, 0, 0);
        }
    }

    /** Back closes the open album list first, then leaves without a result. */
    @Override
    public void onBackPressed() {
        // binding is null only if onCreate never got as far as building it.
        if (binding != null && binding.list.getVisibility() == View.VISIBLE) {
            binding.list.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
            isAlbumListShown = false;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (albumScan != null) albumScan.dispose();
        // The cursor is still open here when the screen closes before showAlbums has run.
        if (cursor != null && !cursor.isClosed()) cursor.close();
        super.onDestroy();
    }
}
