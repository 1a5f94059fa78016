/*
 * Ties LoadCallback to a menu08Fragment: loadDelay is copied once, while lastLoadTime is read and
 * written on the fragment itself.
 */
package callbacks;

import android.webkit.WebView;

import com.NORRITIA.ui.sub_menu0.menu08Fragment;

public final class Menu08LoadCallback extends LoadCallback {
    public Menu08LoadCallback(menu08Fragment fragment, WebView webView) {
        super(webView, fragment.loadDelay, () -> fragment.lastLoadTime,
                time -> fragment.lastLoadTime = time);
    }
}
