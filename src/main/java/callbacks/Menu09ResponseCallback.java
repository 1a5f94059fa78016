/*
 * Hides a menu09Fragment's progress bar; the fragment's binding must already be set.
 */
package callbacks;

import com.NORRITIA.ui.sub_menu0.menu09Fragment;

public final class Menu09ResponseCallback extends ResponseCallback {
    public Menu09ResponseCallback(menu09Fragment fragment) {
        super(fragment.binding);
    }
}
