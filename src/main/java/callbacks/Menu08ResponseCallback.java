/*
 * Hides a menu08Fragment's progress bar; the fragment's binding must already be set.
 */
package callbacks;

import com.NORRITIA.ui.sub_menu0.menu08Fragment;

public final class Menu08ResponseCallback extends ResponseCallback {
    public Menu08ResponseCallback(menu08Fragment fragment) {
        super(fragment.binding);
    }
}
