/*
 * Hides a menu06Fragment's progress bar; the fragment's binding must already be set.
 */
package callbacks;

import com.NORRITIA.ui.sub_menu0.menu06Fragment;

public final class Menu06ResponseCallback extends ResponseCallback {
    public Menu06ResponseCallback(menu06Fragment fragment) {
        super(fragment.binding);
    }
}
