/*
 * Ties LoadCallback to a menu07Fragment: loadDelay is copied once, while lastLoadTime is read and
 * written on the fragment itself.
 */
package callbacks;

import android.webkit.WebView;

import com.NORRITIA.ui.sub_menu0.menu07Fragment;

public final class Menu07LoadCallback extends LoadCallback {
    public Menu07LoadCallback(menu07Fragment fragment, WebView webView) {
        super(webView, fragment.loadDelay, () -> fragment.lastLoadTime,
                time -> fragment.lastLoadTime = time);
    }
}
