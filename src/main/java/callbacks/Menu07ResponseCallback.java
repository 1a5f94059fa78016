/*
 * Hides a menu07Fragment's progress bar; the fragment's binding must already be set.
 */
package callbacks;

import com.NORRITIA.ui.sub_menu0.menu07Fragment;

public final class Menu07ResponseCallback extends ResponseCallback {
    public Menu07ResponseCallback(menu07Fragment fragment) {
        super(fragment.binding);
    }
}
