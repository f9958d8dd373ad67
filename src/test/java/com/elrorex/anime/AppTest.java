package com.elrorex.anime;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import standin.UpdatePhp;

// The app against the update.php stand-in, as the app itself runs: Robolectric hosts it.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Replaced by every serve() call; each test starts from the unchanged update.json.
     */
    protected UpdatePhp api;
    private HttpServer errors;

    @Before
    public void startApi() throws IOException {
        // An empty `from` serves the file as is.
        serve("", "");
        network(true);
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopApi() {
        api.stop();
        // Set only by tests that call serveErrors().
        if (errors != null) errors.stop(0);
    }

    // (re)starts the stand-in on stubs/update.json with `from` replaced by `to`
    protected void serve(String from, String to) throws IOException {
        if (api != null) api.stop();
        String json = new String(Files.readAllBytes(Paths.get("stubs", "update.json")), StandardCharsets.UTF_8);
        // The replace is literal and hits every match; a `from` absent from the file serves it
        // unchanged without any error.
        api = UpdatePhp.start(from.isEmpty() ? json : json.replace(from, to));
        // Screens opened after this call go to the new server. So serve or serveErrors must run
        // before the screen under test is opened.
        System.setProperty("anime.api.base", api.baseUrl());
    }

    // points the app at a server that answers every request with an error status and no body
    protected void serveErrors() throws IOException {
        // Port 0 takes any free port; the real one is read back below for the base URL.
        errors = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A length of -1 sends the status with no body at all.
        errors.createContext("/", ex -> { ex.sendResponseHeaders(500, -1); ex.close(); });
        errors.start();
        System.setProperty("anime.api.base", "http://127.0.0.1:" + errors.getAddress().getPort() + "/");
    }

    // Robolectric's networks (mobile connected, wifi not), named as a phone names them; or both disconnected
    // (as a phone without network lists them: Robolectric's inactive default network lists none, null)
    protected static void network(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) {
            boolean wifi = info.getType() == ConnectivityManager.TYPE_WIFI;
            ReflectionHelpers.setField(info, "mTypeName", wifi ? "WIFI" : "MOBILE");
            // With `on`, only non-wifi networks are connected, so the app sees mobile data. With
            // off, every network is disconnected.
            shadowOf(info).setConnectionStatus(on && !wifi ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    protected static <T extends Activity> T open(Class<T> c, Intent i) {
        // setup() runs the activity through to resumed, so its first requests are already sent on
        // return.
        return Robolectric.buildActivity(c, i).setup().get();
    }

    // clicks v and returns the intent its activity started
    protected static Intent tap(Activity a, View v) {
        v.performClick();
        // Runs the click's posted work so the start is recorded. The result is null if nothing was
        // started.
        ShadowLooper.idleMainLooper();
        return shadowOf(a).getNextStartedActivity();
    }

    // item pos of a RecyclerView, once it is shown
    protected static View item(Activity a, int list, int pos) {
        RecyclerView rv = a.findViewById(list);
        // Children exist only once the adapter is set and laid out, so count children, not items.
        waitFor(() -> rv.getChildCount() > pos);
        return rv.getChildAt(pos);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // the ad stand-in is in the screen's banner container
    protected static void banner(Activity a) {
        LinearLayout ad = a.findViewById(R.id.adView);
        assertTrue(ad.getChildAt(0) instanceof com.facebook.ads.AdView);
    }

    protected static void waitFor(BooleanSupplier done) {
        // At most 100 rounds of about 100 ms: roughly 10 s of both looper and real time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
        }
        // Checked once more, so a condition met on the last round still passes.
        assertTrue("timed out", done.getAsBoolean());
    }

    // lets the replies in flight arrive
    protected static void settle() {
        // About 1 s in total. Used where nothing on screen shows that a reply has arrived.
        for (int i = 0; i < 10; i++) {
            idle();
        }
    }

    // 100 ms of the main looper's clock, and as much real time for the stand-in's replies to come
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Replies come on the server's own threads, which the looper's fake clock does not drive,
        // so real time must pass too.
        LockSupport.parkNanos(100_000_000);
    }
}
