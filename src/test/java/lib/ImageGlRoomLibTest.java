/*
 * Unit tests for image-loading Options, a fullscreen quad and EGL objects under Robolectric, a
 * media scanner backed by a fake provider, Room database and query-interceptor pieces, a canvas
 * ratio picker, a keyboard inset helper and some comparators. Each test builds its own objects;
 * only FakeMedia keeps static rows and the last sort order. Several tests force work that normally
 * happens elsewhere, such as measuring and laying out views, or running interceptor runnables
 * directly, so that each result can be checked synchronously.
 */
package lib;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.room.AutoClosingDispatcher;
import androidx.room.QueryInterceptorCloseAllRunnable;
import androidx.room.QueryInterceptorCloseRunnable;
import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorDatabaseRunnable;
import androidx.room.QueryInterceptorProgram;
import androidx.room.QueryInterceptorQueryRunnable;
import androidx.room.QueryInterceptorStatement;
import androidx.room.QueryInterceptorStatementRunnable;
import androidx.room.RoomSwitchDispatcher;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import app.common.KeyboardInsetHelper;
import app.egl.EglSurfaceWrapper;
import app.gl.EglEnvironment;
import app.gl.geometry.FullScreenQuad;
import app.listeners.AlbumNameComparator;
import app.listeners.KeyAscComparator;
import app.listeners.KeyDescComparator;
import app.theme.ThemeAdapter;
import app.theme.ThemeListener;
import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.canvas.CanvasView;
import imageload.HttpException;
import imageload.Option;
import imageload.Options;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import media.scan.MediaScanner;
import media.scan.ScanCallback;
import model.FaceItem;
import model.ImageItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import render.WindowRenderTarget;

/** Library jobs 3: image-loading options, GL/EGL/render, media scan, Room pieces, UI helpers. */
@RunWith(RobolectricTestRunner.class)
public class ImageGlRoomLibTest {

    /**
     * SHA-256 over whatever updateDiskCacheKey feeds in, so two Options can be compared by their
     * cache key bytes.
     */
    static byte[] digest(Options options) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        options.updateDiskCacheKey(md);
        return md.digest();
    }

    @Test
    public void optionsDigestEncodedValuesAndFallBackToDefaults() throws Exception {
        // The updater writes the key's bytes followed by the value as a 4-byte big-endian int; 70
        // becomes 00 00 00 46.
        Option<Integer> quality = new Option<>("quality", 90, (key, value, md) -> {
            md.update(key);
            md.update(ByteBuffer.allocate(4).putInt(value).array());
        });
        // Created without an updater, and the empty-digest check below shows it adds nothing to
        // the key.
        Option<String> plain = Option.of("plain", "d");
        Options options = new Options();
        assertEquals(Integer.valueOf(90), options.get(quality));
        // Stores an explicit null, which get returns as null rather than the default "d".
        options.values.put(plain, null);
        assertNull("a stored null is not the default", options.get(plain));
        byte[] empty = digest(new Options());
        assertArrayEquals("a no-op option adds nothing", empty, digest(options));

        options.values.put(quality, 70);
        // The expected digest is "quality" in UTF-8, then the four bytes of 70.
        MessageDigest expected = MessageDigest.getInstance("SHA-256");
        expected.update("quality".getBytes(StandardCharsets.UTF_8));
        expected.update(ByteBuffer.allocate(4).putInt(70).array());
        assertArrayEquals(expected.digest(), digest(options));
        assertArrayEquals(digest(options), digest(options)); // cached key bytes give the same digest

        // putAll copies the entries, so copy ends up equal to options with the same hash, and that
        // hash differs from its own empty hash.
        Options copy = new Options();
        int emptyHash = copy.hashCode();
        copy.putAll(options);
        assertEquals(options, copy);
        assertEquals(options.hashCode(), copy.hashCode());
        assertNotEquals(emptyHash, copy.hashCode());
        // Options compare only by key: a different default and updater still make an equal Option.
        assertEquals(quality, new Option<>("quality", 1, (k, v, md) -> { }));
        // An empty or null key is rejected with IllegalArgumentException.
        for (String bad : new String[] {"", null}) {
            try {
                Option.of(bad, 1);
                fail();
            } catch (IllegalArgumentException expectedError) {
            }
        }
        assertEquals("Http request failed with status code: 404", new HttpException(404).getMessage());
    }

    @Test
    public void quadBufferAndEglPiecesThatRunWithoutAGpu() {
        FullScreenQuad quad = new FullScreenQuad();
        // Eight floats, or four x, y corners of the -1 to 1 square, in the order shown.
        float[] vertices = new float[quad.getBuffer().limit()];
        quad.getBuffer().get(vertices);
        // Reading advanced the buffer's position; rewind puts it back at 0 for later readers.
        quad.getBuffer().rewind();
        assertArrayEquals(new float[] {-1, -1, 1, -1, -1, 1, 1, 1}, vertices, 0f);
        // createBuffer gives a buffer at position 0 whose limit is four times the vertex count.
        assertEquals(0, quad.createBuffer().position());
        assertEquals(4, quad.createBuffer().limit() / quad.getVertexCount());
        quad.draw(); // GLES calls are no-ops under Robolectric; glGetError reports none

        // EGL14 runs on Robolectric's shadow: handles exist, but nothing is ever current.
        EglEnvironment environment = new EglEnvironment();
        // A config is found on the shadow EGL, and the window target gets a surface that differs
        // from one wrapping null.
        assertNotNull(environment.getEglConfig());
        WindowRenderTarget target = new WindowRenderTarget(environment, new SurfaceTexture(1));
        assertNotEquals(new EglSurfaceWrapper(null), target.getSurface());
        // The width reads -1, and writeBitmap refuses to run because no context or surface is
        // current.
        assertEquals(-1, target.getWidth());
        try {
            target.writeBitmap(new java.io.ByteArrayOutputStream(), android.graphics.Bitmap.CompressFormat.PNG);
            fail();
        } catch (RuntimeException expected) {
            assertEquals("Expected EGL context/surface is not current", expected.getMessage());
        }
    }

    /** MediaStore's images table: rows handed back in the requested date_added ASC order. */
    public static final class FakeMedia extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();
        static String sortOrder;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            sortOrder = sort;
            MatrixCursor cursor = new MatrixCursor(projection);
            List<Object[]> sorted = new ArrayList<>(rows);
            sorted.sort((a, b) -> Long.compare((Long) a[4], (Long) b[4]));
            for (Object[] row : sorted) cursor.addRow(row);
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes the given number of zero bytes to the cache directory; 0 makes an empty file.
     */
    static String file(Context context, String name, int bytes) throws IOException {
        File f = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f.getPath();
    }

    @Test
    public void mediaScannerWalksNewestFirstAndKeepsOnlyPicturesOnDisk() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Registered under the media authority, so MediaStore queries reach FakeMedia.
        Robolectric.buildContentProvider(FakeMedia.class).create("media");
        // Six candidates: gone.jpg is never written, empty.jpg has no bytes, and anim.gif is a
        // gif.
        String[] paths = {file(context, "old.jpeg", 10), file(context, "mid.PNG", 10), file(context, "empty.jpg", 0),
            new File(context.getCacheDir(), "gone.jpg").getPath(), file(context, "anim.gif", 10), file(context, "new.jpg", 10)};
        for (int i = 0; i < paths.length; i++) {
            // Row values: 1L, "Camera", the path, the index i, then a date of 100 + i.
            FakeMedia.rows.add(new Object[] {1L, "Camera", paths[i], (long) i, 100L + i});
        }
        // Shuffled, so any order in the result has to come from the provider's sort.
        Collections.shuffle(FakeMedia.rows);

        List<FaceItem> all = new MediaScanner().observeImages(context).blockingFirst();
        assertEquals("date_added ASC", FakeMedia.sortOrder);
        List<String> names = new ArrayList<>();
        for (FaceItem item : all) names.add(new File(item.path).getName() + "@" + item.date);
        // Only new, mid and old are kept, newest first; the uppercase .PNG is accepted, while the
        // empty, missing and gif entries are dropped.
        assertEquals(Arrays.asList("new.jpg@105", "mid.PNG@101", "old.jpeg@100"), names);

        int[] finished = {0};
        List<FaceItem> first = new ArrayList<>();
        new MediaScanner().scanImages(context, new ScanCallback() {
            // Returning false after the first image stops the scan; onFinish still runs exactly
            // once.
            @Override public boolean onImage(FaceItem face) { first.add(face); return false; }
            @Override public void onFinish() { finished[0]++; }
        }, null, null);
        assertEquals(1, first.size());
        // The kept row has 5 as its fourth value, which is new.jpg, so the scan also starts from
        // the newest image.
        assertEquals(5L, first.get(0).id);
        assertEquals(1, finished[0]);
    }

    @Test
    public void roomPiecesRunStatementsAndReportQueries() {
        // A null name gives an in-memory database, with table t created in onCreate.
        SupportSQLiteDatabase db = new FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication()).name(null)
                .callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override public void onCreate(SupportSQLiteDatabase d) { d.execSQL("CREATE TABLE t(id INTEGER)"); }
                    @Override public void onUpgrade(SupportSQLiteDatabase d, int o, int n) { }
                }).build()).getWritableDatabase();
        // The wrapper returns null but still runs the insert: the delete below reports 2 rows, one
        // from each insert.
        assertNull(AutoClosingDispatcher.statementWrapper.apply(db.compileStatement("INSERT INTO t VALUES (1)")));
        AutoClosingDispatcher.statementWrapper.apply(db.compileStatement("INSERT INTO t VALUES (2)"));
        assertEquals(2, RoomSwitchDispatcher.updateDeleteExecutor.apply(db.compileStatement("DELETE FROM t")));
        // The first attached database is main.
        assertEquals("main", ((List<android.util.Pair<String, String>>) RoomSwitchDispatcher.attachedDbsGetter.apply(db)).get(0).first);
        db.beginTransaction();
        assertEquals(false, AutoClosingDispatcher.yieldDatabase.apply(db)); // no other thread waits
        db.endTransaction();

        List<String> reported = new ArrayList<>();
        // Runnable::run as executor reports each query on the calling thread, so the list fills in
        // call order.
        QueryInterceptorDatabase qdb = new QueryInterceptorDatabase(db, Runnable::run, (sql, args) -> reported.add(sql + " " + args));
        // Each runnable below adds one entry, in order: database 0 gives BEGIN EXCLUSIVE,
        // statement 1 BEGIN DEFERRED, database 1 TRANSACTION SUCCESSFUL, close-all 0 END
        // TRANSACTION, close 0 BEGIN DEFERRED, then the two queries with their bound arguments.
        new QueryInterceptorDatabaseRunnable(qdb, 0).run();
        new QueryInterceptorStatementRunnable(qdb, 1).run();
        new QueryInterceptorDatabaseRunnable(qdb, 1).run();
        new QueryInterceptorCloseAllRunnable(qdb, 0).run();
        new QueryInterceptorCloseRunnable(qdb, 0).run();
        new QueryInterceptorQueryRunnable(qdb, "SELECT ?", Collections.singletonList("a"), 1).run();
        QueryInterceptorProgram program = new QueryInterceptorProgram();
        program.bindString(1, "b");
        new QueryInterceptorQueryRunnable(qdb, new SimpleSQLiteQuery("SELECT ?"), program, 0).run();
        QueryInterceptorStatement statement = new QueryInterceptorStatement(
            db.compileStatement("DELETE FROM t WHERE id = ?"), "DELETE FROM t WHERE id = ?", Runnable::run, (sql, args) -> reported.add(sql + " " + args));
        // The value bound here appears as [7] when the statement's close runnable reports.
        statement.bindLong(1, 7);
        new QueryInterceptorCloseRunnable(statement, 1).run();
        assertEquals(Arrays.asList("BEGIN EXCLUSIVE TRANSACTION []", "BEGIN DEFERRED TRANSACTION []",
            "TRANSACTION SUCCESSFUL []", "END TRANSACTION []", "BEGIN DEFERRED TRANSACTION []",
            "SELECT ? [a]", "SELECT ? [b]", "DELETE FROM t WHERE id = ? [7]"), reported);
        try {
            new QueryInterceptorCloseAllRunnable(qdb, 1).run(); // opcode 1 wants a statement
            fail();
        } catch (ClassCastException expected) {
        }
    }

    @Test
    public void canvasPickerSelectsTheTappedRatio() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Listener set through setItems; the forced layout binds the rows so their view holders
        // can be looked up by position.
        CanvasView canvas = new CanvasView(activity, Robolectric.buildAttributeSet().build());
        activity.setContentView(canvas);
        List<ThemeAdapter.ColorTheme> chosen = new ArrayList<>();
        canvas.setItems(new ThemeListener() {
            @Override public void onThemeSelected(ThemeAdapter.ColorTheme theme) { chosen.add(theme); }
            @Override public void onScaleChanged(float x, float y) { }
        });
        layout(canvas);
        View row3 = canvas.findViewHolderForAdapterPosition(3).itemView;
        // Row 3 shows the h_ label and row 0 starts with the ot icon.
        assertEquals(activity.getString(R.string.h_), ((android.widget.TextView) row3.findViewById(R.id.tvName)).getText().toString());
        assertIcon(R.drawable.ot, canvas, 0);
        row3.performClick();
        // Lays out again so rows rebound after the click show their new icons.
        layout(canvas);
        assertEquals(1, chosen.size());
        // The tapped row reports a 4:5 ratio, once; row 3 then shows nq and row 0 changes from ot
        // to os.
        assertEquals(4, chosen.get(0).getRatioWidth());
        assertEquals(5, chosen.get(0).getRatioHeight());
        assertIcon(R.drawable.nq, canvas, 3);
        assertIcon(R.drawable.os, canvas, 0);
    }

    static void layout(View view) {
        // Exact 2000x300 specs, so a RecyclerView with no parent still gets a size and binds its
        // rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 2000, 300);
    }

    static void assertIcon(int res, CanvasView canvas, int position) {
        ImageView image = canvas.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imgBG);
        // Compares constant states, because each getDrawable call can return a new Drawable object
        // for the same resource.
        assertSame(canvas.getContext().getDrawable(res).getConstantState(), image.getDrawable().getConstantState());
    }

    @Test
    public void keyboardAssistFitsContentToTheVisibleFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(new FrameLayout(activity));
        KeyboardInsetHelper helper = new KeyboardInsetHelper(activity);
        assertNotNull(helper.getContentParams());
        // One layout pass sets the content height to the visible frame's bottom and records that
        // bottom.
        helper.getGlobalLayoutListener().onGlobalLayout();
        int bottom = helper.getVisibleFrame().bottom;
        assertTrue(bottom > 0);
        assertEquals(bottom, helper.getContentParams().height);
        assertEquals(bottom, helper.getLastVisibleBottom());
        helper.getContentParams().height = 5;
        // The second pass sees the same bottom as recorded, so the height of 5 set by hand is
        // kept.
        helper.getGlobalLayoutListener().onGlobalLayout(); // same bottom: left alone
        assertEquals(5, helper.getContentParams().height);
    }

    @Test
    public void comparatorsOrderKeysAndAlbums() {
        // Copied into a TreeMap so the list starts in a fixed key order; Map.of has no defined
        // iteration order.
        Map<String, Integer> map = new TreeMap<>(Map.of("b", 2, "a", 1, "c", 3));
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(map.entrySet());
        entries.sort(new KeyDescComparator<>());
        assertEquals("c", entries.get(0).getKey());
        entries.sort(new KeyAscComparator<>());
        assertEquals("a", entries.get(0).getKey());
        // Album names compare without case: "Beach" equals "beach", and "apple" sorts before
        // "Beach" although 'B' (66) is below 'a' (97).
        assertEquals(0, AlbumNameComparator.INSTANCE.compare(new ImageItem("Beach", "", "1"), new ImageItem("beach", "", "2")));
        assertTrue(AlbumNameComparator.INSTANCE.compare(new ImageItem("apple", "", "1"), new ImageItem("Beach", "", "2")) < 0);
    }
}
