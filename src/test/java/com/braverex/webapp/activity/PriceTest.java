/*
 * Runs MainActivity's version check against a local PriceServer over real HTTP. Each test's folder
 * serves version "7" with fixed price and slide HTML, and MainActivity.version is reset to "1" so
 * a fresh answer carries all three. waitFor alternates short sleeps, which let the request thread
 * work, with main looper idles, which deliver the response. The tests check three cases. A newer
 * version shows the server's content and is cached for offline use. An unchanged version changes
 * nothing. An unreachable server keeps the bundled prices.
 */
package com.braverex.webapp.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.PriceServer;

@RunWith(RobolectricTestRunner.class)
public class PriceTest {
    private HttpServer server;

    @Before
    public void startPriceServer() throws Exception {
        Path folder = Files.createTempDirectory("prices");
        Files.writeString(folder.resolve("id"), "7");
        Files.writeString(folder.resolve("bod"), "<p>server prices €</p>");
        Files.writeString(folder.resolve("ads"), "<p>server slide €</p>");
        // Port 0 lets the system pick a free port, read back on the next line.
        server = PriceServer.start(0, folder);
        MainActivity.serverUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // version is static and outlives each test, so it is reset here.
        MainActivity.version = "1";
    }

    @After
    public void stopPriceServer() {
        server.stop(0);
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String page(MainActivity main) {
        return shadowOf(main.getWebView()).getLastLoadDataWithBaseURL().data;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, before giving up.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The test fails here if the condition never held.
        assertTrue(done.getAsBoolean());
    }

    private static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes NetworkUtils report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    @Test
    public void newVersionShowsServerPricesAndCachesThem() throws Exception {
        MainActivity main = start();
        waitFor(() -> page(main).contains("<p>server prices €</p>"));
        assertTrue(page(main).contains("<p>server slide €</p>"));
        assertEquals("7", MainActivity.version);

        // Resetting version to "1" and going offline leaves only the files cached by the first run
        // to supply version "7".
        MainActivity.version = "1";
        goOffline();
        MainActivity offline = start();
        // The offline start shows the cached price table.
        assertTrue(page(offline).contains("<p>server prices €</p>"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The test expects the cached id to restore version "7" within one second of looper time,
        // without the network.
        assertEquals("7", MainActivity.version);
    }

    @Test
    public void unchangedVersionChangesNothing() throws Exception {
        goOffline();
        MainActivity main = start();
        String before = page(main);
        // Id "1" equals the current version, so the listener returns before writing or reloading
        // and the page stays the same.
        new PriceResponseListener(main).onResponse(new JSONObject().put("id", "1").put("bod", "<p>other prices</p>"));
        assertEquals(before, page(main));
    }

    @Test
    public void unreachableServerKeepsBundledPrices() throws Exception {
        // Stopping the server before the start makes the version check fail to connect.
        server.stop(0);
        MainActivity main = start();
        waitFor(() -> ShadowLog.getLogsForTag("URL requestQueue ").size() == 2); // the check, then its failure
        // The bundled page's own prices stay and the version is unchanged.
        assertTrue(page(main).contains("Data bundle 1 GB"));
        assertEquals("1", MainActivity.version);
    }
}
