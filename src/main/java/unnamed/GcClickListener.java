/*
 * Runs a garbage collection and then toasts the heap in use and the total heap in megabytes.
 */
package unnamed;

import android.view.View;

public class GcClickListener implements View.OnClickListener {
    public static final GcClickListener INSTANCE = new GcClickListener();

    @Override
    public void onClick(View v) {
        Runtime runtime = Runtime.getRuntime();
        runtime.gc();
        // Used memory is total minus free. Dividing by 1048576 truncates to whole MB, so 50331648
        // bytes shows as 48.
        TestClickListener.toast("内存 " + (runtime.totalMemory() - runtime.freeMemory()) / 1048576 + " / " + runtime.totalMemory() / 1048576 + " MB");
    }
}
