/*
 * Exercises the path from a cloud message to its notification, then to the landing page and the
 * landing home. setUp starts a loopback HTTP server on a free port that serves a 24×16 PNG at
 * /promo.png and a 404 for any other path, counting every request in served; tearDown stops it.
 * deliver() hands a message intent to the messaging service and waits until the service stops
 * itself. notifications() and contentIntent() then read what was posted and what a tap would open.
 * landing() builds LandingActivity and finds its landing fragment through the nav host. The
 * remaining tests cover the foreground service, the exit dialogs, the tooltip and the version
 * toast.
 */
package jobs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.devcraft.aiphotoeditor.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sun.net.httpserver.HttpServer;
import com.zenrarix.Intro.view.LandingActivity;
import com.zenrarix.Intro.view.main.MainActivityV2;
import com.zenrarix.aigenerate.activity.MainActivityOp3;
import com.zenrarix.service.LandingService;
import com.zenrarix.service.MyFirebaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import app.dialog3.ExitConfirmDialog;
import app.handler.HomeLandingFragment;
import app.handler.LandingFragment;
import kotlin.jvm.functions.Function1;
import tooltip.TooltipUtils;

/** Issue 17, J36-J41: the cloud message's notification, the landing notification and page, dialogs, tooltip, version toast. */
@RunWith(RobolectricTestRunner.class)
public class NotifyLandingJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;
    /**
     * Counts every request, 404s included, so a test can tell how many picture downloads were
     * attempted.
     */
    private final AtomicInteger served = new AtomicInteger();
    /**
     * Holds the full URL of the served PNG, built in setUp once the port is known.
     */
    private String picture;

    @Before
    public void setUp() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The 24-pixel width is distinctive, so a notification picture of width 24 proves it came
        // from this server.
        Bitmap.createBitmap(24, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Port 0 lets the system pick a free port, and backlog 0 takes the default; the URL below
        // reads the real port back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().equals("/promo.png");
            served.incrementAndGet();
            // A length of -1 sends headers with no body, which is what the 404 branch needs.
            exchange.sendResponseHeaders(found ? 200 : 404, found ? png.size() : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) png.writeTo(out);
            }
        });
        server.start();
        picture = "http://127.0.0.1:" + server.getAddress().getPort() + "/promo.png";
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Same polling as the landing home test but with 50 ms steps: up to 100 rounds, then it
     * returns silently.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Delivers a cloud message to the app's messaging service as the messaging library does. */
    private void deliver(String... extras) throws InterruptedException {
        // Extras come as key/value pairs, so an odd count would throw when reading the missing
        // value.
        Intent message = new Intent(app, MyFirebaseService.class).setAction("com.google.android.c2dm.intent.RECEIVE");
        for (int i = 0; i < extras.length; i += 2) message.putExtra(extras[i], extras[i + 1]);
        // Processing may finish off the main thread, so the helper waits until the service has
        // stopped itself before tests read the notifications.
        MyFirebaseService service = Robolectric.buildService(MyFirebaseService.class, message).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
    }

    private static Intent contentIntent(Notification n) {
        // Reads the intent stored in the notification's PendingIntent, without sending it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    // J36: a message with a picture → a big-picture notification whose tap opens the landing page with the message's fields.
    @Test
    public void cloudMessageShowsPictureNotificationOpeningLanding() throws Exception {
        // The gcm.n.* keys form the message's notification part; every other key goes into its
        // data map.
        deliver("gcm.n.title", "New art", "gcm.n.body", "Try it", "gcm.n.image", picture, "version_landing", "art1",
                "action", "open", "button_text_landing", "Go", "landing_title", "Art style",
                "landing_description", "Paint it", "landing_image", picture);
        assertEquals(1, notifications().size());
        Notification n = notifications().get(0);
        assertEquals("Landing Service Channel", n.getChannelId());
        assertEquals("New art", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(24, ((Bitmap) n.extras.getParcelable(Notification.EXTRA_PICTURE)).getWidth());
        Intent open = contentIntent(n);
        assertEquals(LandingActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("art1", open.getStringExtra("version_landing"));
        assertEquals("Art style", open.getStringExtra("landing_title"));
        assertEquals("Go", open.getStringExtra("button_text_landing"));
        assertEquals(picture, open.getStringExtra("landing_image"));
    }

    // A message with no data map keeps the defaults and the notification's own texts; a data-only message
    // shows nothing; one without a picture URL and one whose picture is missing (404) show theirs without a picture.
    @Test
    public void messageDefaultsAndMessagesWithoutPicture() throws Exception {
        // No data keys are given, so the version and button fall back to defaults while the title
        // and body are copied from the notification part.
        deliver("gcm.n.title", "Sharper", "gcm.n.body", "One tap", "gcm.n.image", picture);
        Intent open = contentIntent(notifications().get(0));
        assertEquals("base", open.getStringExtra("version_landing"));
        assertEquals("Enhance now", open.getStringExtra("button_text_landing"));
        assertEquals("Sharper", open.getStringExtra("landing_title"));
        assertEquals("One tap", open.getStringExtra("landing_description"));
        // Of the three deliveries below, the data-only one posts nothing and the one without an
        // image URL fetches nothing. Only the 404 one hits the server, hence before + 1. The first
        // notification plus those two make 3, and the two newer ones have no picture.
        int before = served.get();
        deliver("landing_title", "data only");
        deliver("gcm.n.title", "No picture");
        deliver("gcm.n.title", "Gone", "gcm.n.image", picture.replace("promo", "gone"));
        assertEquals(3, notifications().size());
        assertEquals(2, notifications().stream().filter(n -> n.extras.get(Notification.EXTRA_PICTURE) == null).count());
        assertEquals(before + 1, served.get());
    }

    // J36: two messages give two notifications; each tap opens its own landing page.
    @Test
    public void twoMessagesOpenTheirOwnLandingPages() throws Exception {
        deliver("gcm.n.title", "One", "gcm.n.image", picture, "landing_title", "First");
        deliver("gcm.n.title", "Two", "gcm.n.image", picture, "landing_title", "Second");
        assertEquals(2, notifications().size());
        for (Notification n : notifications()) {
            // Sending the PendingIntent starts its activity, which the shadow records as the next
            // started activity.
            n.contentIntent.send();
            assertEquals(n.extras.getString(Notification.EXTRA_TITLE).equals("One") ? "First" : "Second",
                    shadowOf(app).getNextStartedActivity().getStringExtra("landing_title"));
        }
    }

    // J37: the app's start sends the landing action, which puts the service in the foreground (1123) with a tap that opens the old home.
    @Test
    public void landingServiceStartsForegroundNotification() {
        // Takes the service intent the application recorded on start and replays it into a new
        // LandingService.
        LandingService service = Robolectric.buildService(LandingService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get();
        assertEquals(1123, shadowOf(service).getLastForegroundNotificationId());
        Notification n = shadowOf(service).getLastForegroundNotification();
        assertEquals("Landing Service Runtime Channel", n.getChannelId());
        assertEquals(app.getString(R.string.title_runtime_noti_2), n.extras.getString(Notification.EXTRA_TITLE));
        // The ongoing flag keeps the runtime notification from being swiped away.
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        Intent open = contentIntent(n);
        assertEquals(MainActivityV2.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("START_FROM_LANDING", false));

        // Any other action must leave the service without a foreground notification.
        LandingService other = Robolectric.buildService(LandingService.class,
                new Intent(app, LandingService.class).setAction("OTHER")).create().startCommand(0, 1).get();
        assertNull(shadowOf(other).getLastForegroundNotification());
    }

    private LandingFragment landing(Intent intent) {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.landing_container);
        return (LandingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // J38: the landing page shows the message's picture and texts; its button leads to the landing home.
    @Test
    public void landingPageShowsMessageAndLeadsHome() throws Exception {
        LandingFragment page = landing(new Intent(app, LandingActivity.class).putExtra("version_landing", "art1")
                .putExtra("landing_title", "Art style").putExtra("landing_description", "Paint it")
                .putExtra("button_text_landing", "Go").putExtra("landing_image", picture));
        assertEquals("Art style", page.getBinding().labelView.getText().toString());
        assertEquals("Paint it", page.getBinding().subtitleView.getText().toString());
        assertEquals("Go", page.getBinding().titleView.getText().toString());
        await(() -> page.getBinding().imageView.getDrawable() != null);
        assertNotNull(page.getBinding().imageView.getDrawable());

        // The events list is static, so it is cleared to make the click the first recorded event.
        FirebaseAnalytics.events.clear();
        page.getBinding().optionsLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = page.getParentFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(home instanceof HomeLandingFragment);
        // The landing page passes its version to the home as the "home_landing_version" argument.
        assertEquals("art1", home.getArguments().getString("home_landing_version"));
        assertEquals("landing_page_click", FirebaseAnalytics.events.get(0).name);
    }

    // A message's literal "null" version (a data map without the key) and empty fields fall back to the defaults.
    @Test
    public void landingPageDefaults() {
        // The literal string "null" is what arrives when the data map lacks the key, and it must
        // map to "base" like a missing value.
        LandingFragment page = landing(new Intent(app, LandingActivity.class).putExtra("version_landing", "null"));
        assertEquals("base", page.version);
        assertEquals("Enhance photo quality", page.getBinding().labelView.getText().toString());
        assertEquals("Enhance now", page.getBinding().titleView.getText().toString());
    }

    // J39: back on the AI home (rating done) asks to confirm the exit; Cancel stays, OK leaves.
    @Test
    public void exitConfirmationOnBack() {
        // Marking rating as done makes back show the exit confirmation instead of a rating prompt.
        app.getSharedPreferences("rate_pref", Context.MODE_PRIVATE).edit().putBoolean("rated", true).commit();
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        home.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.confirm_exit_app),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // Cancel only dismisses; the activity must not be finishing.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    // ExitConfirmDialog (which no screen creates): Cancel only closes it, Exit closes it and answers true.
    @Test
    public void exitConfirmDialogButtons() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        List<Object> answers = new ArrayList<>();
        // Kotlin's Function1 must return Unit, hence the explicit Unit.INSTANCE.
        Function1<Boolean, kotlin.Unit> callback = answer -> {
            answers.add(answer);
            return kotlin.Unit.INSTANCE;
        };
        ExitConfirmDialog dialog = new ExitConfirmDialog(activity, callback);
        dialog.show();
        // Cancel must close the dialog without calling the callback, so answers stays empty.
        dialog.btnCancel.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(answers.isEmpty());
        dialog.show();
        dialog.btnOk.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of(true), answers);
    }

    // J40: the tooltip shows once (pref "data" IS_SHOW_TOOL_TIPS); tapping outside it closes it and reports done.
    @Test
    public void tooltipShowsOnce() {
        LandingActivity activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
        View target = activity.findViewById(R.id.tvSkip);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child count is taken before showing, so the tooltip is found as the one extra child
        // at that index.
        int children = decor.getChildCount();
        int[] done = {0};
        TooltipUtils.TooltipCallback callback = () -> done[0]++;
        TooltipUtils.INSTANCE.getPresenter().showOnce(activity, target, "Skip to home", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children + 1, decor.getChildCount());
        ViewGroup bubble = (ViewGroup) decor.getChildAt(children);
        // The bubble's last child holds the tooltip text.
        assertEquals("Skip to home", ((TextView) bubble.getChildAt(bubble.getChildCount() - 1)).getText().toString());
        SharedPreferences data = activity.getSharedPreferences("data", Context.MODE_PRIVATE);
        // The "shown" flag is written when the tooltip appears, not when it is dismissed.
        assertTrue(data.getBoolean("IS_SHOW_TOOL_TIPS", false));
        // Tapping the bubble counts as tapping outside the target: it removes the bubble and calls
        // the callback once.
        bubble.performClick();
        assertEquals(1, done[0]);
        assertEquals(children, decor.getChildCount());
        // With the flag already set, a second showOnce adds no view.
        TooltipUtils.INSTANCE.getPresenter().showOnce(activity, target, "again", callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(children, decor.getChildCount());
    }

    // J41: a long press on the AI home's settings button shows the version.
    @Test
    public void versionToastOnLongClick() {
        MainActivityOp3 home = Robolectric.buildActivity(MainActivityOp3.class).setup().get();
        assertTrue(home.findViewById(R.id.btnSetting).performLongClick());
        // The toast joins the code and name with no separator between them.
        assertEquals("versionCode: 386versionName: 1.32.0", ShadowToast.getTextOfLatestToast());
    }
}
