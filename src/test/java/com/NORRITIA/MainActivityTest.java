/*
 * Runs MainActivity under Robolectric against a local ApiServer, started once on a free loopback
 * port with a known token, and checks what each menu shows once its replies are in. Before each
 * test the api.url and api.token system properties point the app at that server. API reads them on
 * each call, so a test can override them for its own cases. Screen.afterReplies waits until the
 * progress bar is gone and either a page is loaded or a Toast is shown.
 */
package com.NORRITIA;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.NORRITIA.ui.sub_menu0.menu05Fragment;
import com.NORRITIA.ui.sub_menu0.menu06Fragment;
import com.NORRITIA.ui.sub_menu0.menu07Fragment;
import com.NORRITIA.ui.sub_menu0.menu08Fragment;
import com.NORRITIA.ui.sub_menu0.menu09Fragment;
import com.NORRITIA.ui.sub_menu0.menu10Fragment;
import com.sun.net.httpserver.HttpServer;

import org.adblockplus.libadblockplus.android.webview.AdblockWebView;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;

import api.ApiServer;
import callbacks.Menu05LoadCallback;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String TOKEN = "test-token";
    private static HttpServer server;
    private static String serverUrl;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the server's bound address gives the real one.
        server = ApiServer.start(0, TOKEN);
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server at once, without waiting for open exchanges.
        server.stop(0);
    }

    @Before
    public void pointTheAppAtTheServer() {
        // Reset before each test, because the failure test overwrites both properties and they
        // would otherwise carry into later tests.
        System.setProperty("api.url", serverUrl);
        System.setProperty("api.token", TOKEN);
    }

    private static void assertShowsTheMenuPage(Screen screen, Class<?> fragmentClass) {
        assertEquals(fragmentClass, screen.fragment.getClass());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        String page = screen.page();
        // The server writes the branchId and currencyId into the page, so these check that the
        // request carried 1389 and 1. The trailing '<' rules out longer values such as currency
        // 12. The page is the failure message.
        assertTrue(page, page.contains("branch 1389<") && page.contains("currency 1<"));
    }

    @Test
    public void startShowsMenu05WithThePageAndListsTheSixMenus() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        Screen screen = Screen.afterReplies(activity);

        assertShowsTheMenuPage(screen, menu05Fragment.class);
        assertNotNull(((menu05Fragment) screen.fragment).analytics);
        WebSettings settings = screen.webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getLoadsImagesAutomatically());
        assertEquals(6, shadowOf(activity).getOptionsMenu().size());
    }

    @Test
    public void eachMenuPickedShowsItsOwnFragmentWithThePage() throws Exception {
        int[] items = {R.id.menu05, R.id.menu06, R.id.menu07, R.id.menu08, R.id.menu09, R.id.menu10};
        Class<?>[] fragments = {menu05Fragment.class, menu06Fragment.class, menu07Fragment.class,
                menu08Fragment.class, menu09Fragment.class, menu10Fragment.class};
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Lets the first menu05 settle, so the first pick, menu05 again, starts from a finished
        // screen.
        Screen.afterReplies(activity);

        for (int i = 0; i < items.length; i++) {
            // afterReplies idles the main looper first, which runs the pending replace before the
            // container's fragment is looked up.
            Screen.pick(activity, items[i]);
            assertShowsTheMenuPage(Screen.afterReplies(activity), fragments[i]);
        }
    }

    @Test
    public void aRefusedTokenOrAMissingServerHidesTheProgressBarAndReportsTheFailure()
            throws Exception {
        // Binds a free loopback port and closes it at once, so nothing listens there and a
        // connection to it is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // Each case is the API address, the token and the text the Toast must hold: a wrong token
        // gets 401 from the server, the closed port a refused connection.
        String[][] cases = {{serverUrl, "refused-token", "HTTP 401"},
                {"http://127.0.0.1:" + closedPort + "/api", TOKEN, "Connection refused"}};
        for (String[] failure : cases) {
            System.setProperty("api.url", failure[0]);
            System.setProperty("api.token", failure[1]);
            // Clears earlier Toasts, so afterReplies cannot stop on one left from the previous
            // case.
            ShadowToast.reset();
            MainActivity activity = Robolectric.setupActivity(MainActivity.class);
            Screen screen = Screen.afterReplies(activity);

            assertEquals(View.GONE, screen.progressBar.getVisibility());
            String message = ShadowToast.getTextOfLatestToast().toString();
            assertTrue(message, message.startsWith("The menu could not be loaded: ")
                    && message.contains(failure[2]));
            // A failure loads nothing, since LoadCallback.onFailure does nothing.
            assertNull(screen.page());
        }
    }

    @Test
    public void aLoadCallbackSkipsAReplyWithinTheLoadDelay() {
        menu05Fragment fragment = new menu05Fragment();
        // The callback is driven directly on the test thread, with no request and no
        // RequestExecutor.
        WebView webView = new AdblockWebView(RuntimeEnvironment.getApplication(), null);
        Menu05LoadCallback callback = new Menu05LoadCallback(fragment, webView);

        // The first reply loads and sets lastLoadTime to now. The second comes at once, so its gap
        // is below loadDelay and it is dropped.
        callback.onResponse("<p>first</p>");
        callback.onResponse("<p>second</p>");
        assertEquals("<p>first</p>", Screen.page(webView));

        // Moving the last load back by loadDelay makes the gap at least loadDelay: with loadDelay
        // 1000 and a load at t, a reply at t+3 sees 1003, not below 1000, so it loads.
        fragment.lastLoadTime -= fragment.loadDelay;
        callback.onResponse("<p>third</p>");
        assertEquals("<p>third</p>", Screen.page(webView));
    }
}
