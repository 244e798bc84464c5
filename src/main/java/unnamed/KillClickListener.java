/*
 * Ends the app's own process immediately when clicked.
 */
package unnamed;

import android.os.Process;
import android.view.View;

public class KillClickListener implements View.OnClickListener {
    public static final KillClickListener INSTANCE = new KillClickListener();

    @Override
    public void onClick(View v) {
        Process.killProcess(Process.myPid());
    }
}
