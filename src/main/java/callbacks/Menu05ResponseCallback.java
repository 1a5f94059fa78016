/*
 * Hides a menu05Fragment's progress bar; the fragment's binding must already be set.
 */
package callbacks;

import com.NORRITIA.ui.sub_menu0.menu05Fragment;

public final class Menu05ResponseCallback extends ResponseCallback {
    public Menu05ResponseCallback(menu05Fragment fragment) {
        super(fragment.binding);
    }
}
