/*
 * Robolectric tests, run with native graphics so bitmaps really draw and compress, for the
 * animation maker screen, its save, premium and discard dialogs, the enhance flow that opens it,
 * and the come-back reminder service. Most tests build the maker through maker(), which writes a
 * drawn face PNG, passes its path and a version in the intent, and waits until the template list
 * has rows. Work that ends on other threads is awaited with await, which runs the main looper
 * between polls. List rows are reached through row(), which lays the list out first, and dialogs
 * and started activities are read back through Robolectric's shadows.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.devcraft.aiphotoeditor.R;
import com.zenrarix.Intro.view.AnimationMakerActivity;
import com.zenrarix.Intro.view.ChoosePhotoActivityForAnim;
import com.zenrarix.Intro.view.ShareAibiActivity;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.service.SnapshotReminder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowToast;

import app.dialog2.DiscardDialog;
import app.dialog2.LoadingSaveDialog;
import app.dialog2.SaveAnimationDialog;
import app.premium.PremiumPurchaseDialog;
import app.purchase.AppPurchaseManager;
import dialogs.EnhanceProgressDialog;
import enhance.EnhanceVersion;
import samples.SampleFiles;

/** J9 (enhance with the animation style), J20 (animation maker), J21 (its save dialog), J22 (come-back reminder). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimationJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Polls up to 400 times with 25 ms sleeps (about 10 s), running due main-looper tasks each
     * time so results posted from background work get delivered; the final assertion fails if the
     * condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * A RecyclerView binds holders only during layout, so measuring and laying it out at a fixed
     * 1080x1920 first makes findViewHolderForAdapterPosition return a holder for any row that fits
     * on that screen.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small face: skin oval, two eyes, a mouth, written as PNG to the app's files dir. */
    private File face(String name, int skin) throws Exception {
        Bitmap b = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        c.drawColor(Color.WHITE);
        // skin is an ARGB int; the tests pass two different opaque tones, so the two faces differ.
        p.setColor(skin);
        c.drawOval(18, 8, 78, 88, p);
        p.setColor(Color.BLACK);
        c.drawCircle(36, 38, 5, p);
        c.drawCircle(60, 38, 5, p);
        c.drawRect(36, 66, 60, 70, p);
        // Written under filesDir by name, so a later call with the same name overwrites the
        // earlier picture.
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /**
     * Builds the maker with a fresh face.png and the given version, then waits for the template
     * adapter to fill; the tests read slots only after that.
     */
    private ActivityController<AnimationMakerActivity> maker(String version) throws Exception {
        Intent intent = new Intent(app, AnimationMakerActivity.class)
                .putExtra("PATH_IMAGE", face("face.png", 0xFFE0B090).getPath()).putExtra("VERSION_ANIMATION", version);
        ActivityController<AnimationMakerActivity> c = Robolectric.buildActivity(AnimationMakerActivity.class, intent).setup();
        await(() -> c.get().templateAdapter.getItemCount() > 0);
        return c;
    }

    /** J9 branch: Enhance with the animation style asks for the animation, then opens the maker with it. */
    @Test
    public void enhanceWithAnimationStyleOpensMaker() throws Exception {
        // Reuses the gallery set-up of the home-list tests, so the home screen has two face images
        // to find.
        new HomeListJobsTest().gallery();
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        // Waits until exactly two faces are listed and the full scan has ended, so row 0 is stable
        // to click.
        await(() -> home.getFaceImages().size() == 2 && !home.isScanningAll);
        row(home.binding.rclAibi, 0).performClick();
        String photo = home.getSelectedPath();
        // Finds the position of the ENHANCE_ANIM item in the style list, so that row is clicked
        // wherever it sits.
        int anim = home.getStyleAdapter().items.indexOf(home.getStyleAdapter().getItem(EnhanceVersion.ENHANCE_ANIM));
        row(home.binding.rcvStyle, anim).performClick();
        home.binding.doneStyle.performClick();
        EnhanceProgressDialog dialog = (EnhanceProgressDialog) home.getProgressDialog();
        row(dialog.findViewById(R.id.rcv_anim), 1).performClick(); // FADE
        dialog.findViewById(R.id.ctn_SavePhoto).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The maker must be started with the photo picked at row 0 and with V1, the version the
        // FADE row maps to.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AnimationMakerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(photo, started.getStringExtra("PATH_IMAGE"));
        assertEquals("V1", started.getStringExtra("VERSION_ANIMATION"));
    }

    /**
     * J20 + J21 (ad): the photo and a sample fill the two slots, slot 2 is changed through the
     * picker, Save (unpaid) shows the save dialog, its save row shows the ad, and the MP4 written
     * goes to the share screen.
     */
    @Test
    public void makerFillsSlotsChangesOneAndSavesMp4AfterAd() throws Exception {
        ActivityController<AnimationMakerActivity> c = maker("V1");
        AnimationMakerActivity a = c.get();
        String photo = new File(app.getFilesDir(), "face.png").getPath();
        // Slot 0 holds the user's photo and slot 1 the first sample animation file.
        assertEquals(photo, a.templateAdapter.getItems().get(0).path);
        assertEquals(SampleFiles.INSTANCE.getListSampleAnimation(app).get(0), a.templateAdapter.getItems().get(1).path);
        // The animation view's image_0 already has a bitmap, so the preview is filled before any
        // change.
        assertNotNull(a.binding.animationView.getComposition().getImages().get("image_0").getBitmap());

        // Clicking slot 1's image opens the picker for a result.
        row(a.binding.rcvSelectImage, 1).findViewById(R.id.img_select_anim).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ChoosePhotoActivityForAnim.class.getName(), pick.intent.getComponent().getClassName());
        String other = face("other.png", 0xFFA07050).getPath();
        // The OK result carries the new path, which must replace slot 1 both in the adapter and in
        // sortedValues under image_1.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("PATH_RESULT_FROM_SELECT_OTHER", other));
        assertEquals(other, a.templateAdapter.getItems().get(1).path);
        assertEquals(other, a.sortedValues.get("image_1"));
        assertFalse(a.isFinishing()); // choosing a picture does not save
        // Clears the picker launch so the next started activity read below is the share screen.
        shadowOf(app).clearNextStartedActivities();

        // Robolectric's stand-in codec has 512-byte input buffers (a frame does not fit: the save
        // fails and leaves an empty file); this one takes a frame and passes it through unencoded.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 17, 1 << 17, (in, out) -> out.put(in)));
        a.binding.imgSave.performClick();
        // For an unpaid user, Save opens the save dialog instead of saving at once.
        assertTrue(a.saveDialog.isShowing());
        a.saveDialog.findViewById(R.id.ctn_SavePhoto).performClick();
        // Writing the video takes longer than one looper pass, so await waits until the share
        // screen has been started.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareAibiActivity.class.getName(), share.getComponent().getClassName());
        File mp4 = new File(share.getStringExtra("PATH_VIDEO_SAVE"));
        // The file name must be Video_Animation_, then digits, then .mp4.
        assertTrue(mp4.getName().matches("Video_Animation_\\d+\\.mp4"));
        // Worked size: a 256x256 YUV 4:2:0 frame is 256*256*3/2 = 98,304 bytes, and 60 frames make
        // 5,898,240; the configured encoder copies input unchanged, so the file holds exactly
        // that.
        assertEquals(60 * 256 * 256 * 3 / 2, mp4.length()); // the 60 frames of the 256x256 template, as YUV
        // Still unpaid: the save went through the ad row, not a purchase.
        assertFalse(AppPurchaseManager.getInstance().isPurchased);
        assertTrue(a.isFinishing());
        LoadingSaveDialog progress = (LoadingSaveDialog) ShadowDialog.getLatestDialog();
        c.destroy(); // the progress dialog closes with the screen, its percent no longer ticking
        assertFalse(progress.isShowing());
        assertFalse(progress.getHandler().hasMessagesOrCallbacks());
    }

    /** J21: the purchase row opens the premium offer (nothing is bought); back closes it, back again asks, Discard leaves. */
    @Test
    public void saveDialogPremiumStaysUnpaidThenDiscard() throws Exception {
        AnimationMakerActivity a = maker("V0").get();
        a.binding.imgSave.performClick();
        SaveAnimationDialog save = a.saveDialog;
        // ll_purchase opens PremiumPurchaseDialog as a fragment, found by its TAG once the looper
        // has run the fragment transaction.
        save.findViewById(R.id.ll_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PremiumPurchaseDialog premium = (PremiumPurchaseDialog) a.getSupportFragmentManager().findFragmentByTag(PremiumPurchaseDialog.TAG);
        assertTrue(premium.getDialog().isShowing());
        assertFalse(AppPurchaseManager.getInstance().isPurchased);
        // The first back closes only the premium offer; the maker keeps running.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(premium.getDialog() != null && premium.getDialog().isShowing());
        // icClose then asks with a DiscardDialog, and the maker finishes only after tvDiscard is
        // clicked.
        a.binding.icClose.performClick();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard instanceof DiscardDialog);
        assertFalse(a.isFinishing());
        discard.findViewById(R.id.tvDiscard).performClick();
        assertTrue(a.isFinishing());
    }

    /**
     * Reads a save-dialog row's label: the row's first child is a ViewGroup whose second child is
     * the TextView, so changing the row layout breaks this chain of casts.
     */
    private static String rowWords(Dialog dialog, int row) {
        return ((TextView) ((ViewGroup) ((ViewGroup) dialog.findViewById(row)).getChildAt(0)).getChildAt(1)).getText().toString();
    }

    /** J21: each row of the save dialog says what it does (the video has no watermark either way). */
    @Test
    public void saveDialogRowsSayWhatTheyDo() throws Exception {
        AnimationMakerActivity a = maker("V0").get();
        a.binding.imgSave.performClick();
        assertEquals("Watch an ad to save", rowWords(a.saveDialog, R.id.ctn_SavePhoto));
        assertEquals("Go premium to save", rowWords(a.saveDialog, R.id.ll_purchase));
    }

    /**
     * Dispatches a down and then an up, as a real key press does, so a listener acting on either
     * action sees it.
     */
    private static void back(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** J21: back leaves the save dialog through its key listener, the premium offer first if open; no words that do nothing show. */
    @Test
    public void backLeavesSaveDialogPremiumFirst() throws Exception {
        AnimationMakerActivity a = maker("V0").get();
        a.binding.imgSave.performClick();
        SaveAnimationDialog save = a.saveDialog;
        // Neither tvCancel nor tvDiscard may be shown in the save dialog.
        assertFalse(save.findViewById(R.id.tvCancel).isShown() || save.findViewById(R.id.tvDiscard).isShown());
        save.findViewById(R.id.ll_purchase).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the offer open, the first back closes only the offer: the maker's dialog fragment
        // has no dialog left while the save dialog stays.
        back(save);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(a.getDialogFragment().getDialog());
        assertTrue(save.isShowing());
        // A second back closes the save dialog without finishing the maker.
        back(save);
        assertFalse(save.isShowing());
        assertFalse(a.isFinishing());
    }

    /** J22: an hour after leaving the maker the reminder is posted; coming back clears it. */
    @Test
    public void leavingMakerPostsReminderReturningCancelsIt() throws Exception {
        ActivityController<AnimationMakerActivity> c = maker("V0");
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Stopping the maker starts the one-hour countdown.
        c.pause().stop();
        // After 59 minutes nothing is posted; 2 more minutes pass the hour (61 in all), and
        // notification 1241 appears on the reminder channel.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(59));
        assertNull(shadowOf(nm).getNotification(1241));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertNotNull(shadowOf(nm).getNotification(1241));
        assertEquals("Snapshot Reminder Channel", shadowOf(nm).getNotification(1241).getChannelId());
        // The notification's content intent is marked with CLICK_FROM_NOTIFICATION_REMINDER, so
        // the screen it opens gets the flag.
        Intent reopen = shadowOf(shadowOf(nm).getNotification(1241).contentIntent).getSavedIntent();
        assertTrue(reopen.getBooleanExtra("CLICK_FROM_NOTIFICATION_REMINDER", false));
        // Coming back cancels the notification that was posted.
        c.restart().resume();
        assertNull(shadowOf(nm).getNotification(1241));
        // Back before the hour: nothing is posted.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        // Returning after 30 minutes stops the countdown: two more hours pass without a
        // notification.
        c.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNull(shadowOf(nm).getNotification(1241));
    }

    /** Each template gets its own slots: zoom-multiple puts the photo in its last key, slide-4 in its first. */
    @Test
    public void templatesPlacePhotoBySlotOrder() throws Exception {
        // V3 has three slots with the photo in image_2 and a sample in image_0; V4 has four slots
        // with the photo in image_0 and uses the raw anim_slide_4_new resource.
        AnimationMakerActivity multiple = maker("V3").get();
        assertEquals(3, multiple.sortedValues.size());
        assertTrue(multiple.sortedValues.get("image_2").endsWith("face.png"));
        assertTrue(multiple.sortedValues.get("image_0").contains("animationtemplate"));
        AnimationMakerActivity slide = maker("V4").get();
        assertEquals(4, slide.templateAdapter.getItemCount());
        assertTrue(slide.sortedValues.get("image_0").endsWith("face.png"));
        assertEquals(R.raw.anim_slide_4_new, slide.getAnimationRes(slide.versionVideoAnim));
    }

    /** A picker left without a choice changes no slot; confirming without a photo only toasts. */
    @Test
    public void pickerWithoutChoiceChangesNothing() throws Exception {
        AnimationMakerActivity a = maker("V1").get();
        String before = a.templateAdapter.getItems().get(1).path;
        row(a.binding.rcvSelectImage, 1).findViewById(R.id.img_select_anim).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // A cancelled result with null data leaves slot 1 and the maker unchanged.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, a.templateAdapter.getItems().get(1).path);
        assertFalse(a.isFinishing());

        // The picker is built from the intent the maker sent; with no photo chosen, listLayout
        // only shows the please-select toast and the picker stays open.
        ChoosePhotoActivityForAnim picker = Robolectric.buildActivity(ChoosePhotoActivityForAnim.class, pick.intent).setup().get();
        picker.binding.listLayout.performClick();
        assertEquals(app.getString(R.string.please_select_image), ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());
    }

    /** The reminder service: start runs one countdown that posts after the hour; stop drops it. */
    @Test
    public void reminderServiceStartPostsStopCancels() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        ServiceController<SnapshotReminder> s = Robolectric.buildService(SnapshotReminder.class).create();
        Intent start = new Intent(app, SnapshotReminder.class).setAction("ACTION_START_SNAPSHOT_REMINDER");
        // Start ids rise by one for each command, as the system numbers the starts of a service.
        s.withIntent(start).startCommand(0, 1);
        android.os.CountDownTimer first = s.get().getCountDownTimer();
        s.withIntent(start).startCommand(0, 2);
        // A second start while the countdown runs keeps the same CountDownTimer, so only one
        // countdown exists.
        assertSame(first, s.get().getCountDownTimer());
        // The stop action drops the countdown: after two hours nothing has been posted.
        s.withIntent(new Intent(start).setAction("ACTION_STOP_SNAPSHOT_REMINDER")).startCommand(0, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertNull(shadowOf(nm).getNotification(1241));
        // A new start after the stop posts once 61 minutes pass, and after that the service no
        // longer reports its reminder as running.
        s.withIntent(start).startCommand(0, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertNotNull(shadowOf(nm).getNotification(1241));
        assertFalse(s.get().isReminderRunning());
    }
}
