/*
 * A contract for view bindings so the base fragment can get the inflated root.
 */
package unnamed;

import android.view.View;

public interface LayoutBinding {

    View getRoot();
}
