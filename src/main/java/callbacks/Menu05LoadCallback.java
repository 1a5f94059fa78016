/*
 * Ties LoadCallback to a menu05Fragment: loadDelay is copied once, while lastLoadTime is read and
 * written on the fragment itself.
 */
package callbacks;

import android.webkit.WebView;

import com.NORRITIA.ui.sub_menu0.menu05Fragment;

public final class Menu05LoadCallback extends LoadCallback {
    public Menu05LoadCallback(menu05Fragment fragment, WebView webView) {
        super(webView, fragment.loadDelay, () -> fragment.lastLoadTime,
                time -> fragment.lastLoadTime = time);
    }
}
