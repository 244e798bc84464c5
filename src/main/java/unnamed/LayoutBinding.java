package unnamed;

import android.view.View;

/**
 * A view binding: the views of one layout, reached from its root.
 */
public interface LayoutBinding {

    View getRoot();
}
