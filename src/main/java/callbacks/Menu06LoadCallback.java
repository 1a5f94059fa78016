/*
 * Ties LoadCallback to a menu06Fragment: loadDelay is copied once, while lastLoadTime is read and
 * written on the fragment itself.
 */
package callbacks;

import android.webkit.WebView;

import com.NORRITIA.ui.sub_menu0.menu06Fragment;

public final class Menu06LoadCallback extends LoadCallback {
    public Menu06LoadCallback(menu06Fragment fragment, WebView webView) {
        super(webView, fragment.loadDelay, () -> fragment.lastLoadTime,
                time -> fragment.lastLoadTime = time);
    }
}
