/*
 * Ties LoadCallback to a menu09Fragment: loadDelay is copied once, while lastLoadTime is read and
 * written on the fragment itself.
 */
package callbacks;

import android.webkit.WebView;

import com.NORRITIA.ui.sub_menu0.menu09Fragment;

public final class Menu09LoadCallback extends LoadCallback {
    public Menu09LoadCallback(menu09Fragment fragment, WebView webView) {
        super(webView, fragment.loadDelay, () -> fragment.lastLoadTime,
                time -> fragment.lastLoadTime = time);
    }
}
