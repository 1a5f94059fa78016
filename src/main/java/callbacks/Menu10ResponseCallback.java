/*
 * Hides a menu10Fragment's progress bar; the fragment's binding must already be set.
 */
package callbacks;

import com.NORRITIA.ui.sub_menu0.menu10Fragment;

public final class Menu10ResponseCallback extends ResponseCallback {
    public Menu10ResponseCallback(menu10Fragment fragment) {
        super(fragment.binding);
    }
}
