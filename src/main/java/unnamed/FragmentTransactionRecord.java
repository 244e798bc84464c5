/*
 * Builds one fragment replace transaction with custom animations and a back-stack entry, and
 * commits it later.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class FragmentTransactionRecord {
    private final FragmentManager manager;
    private FragmentTransaction transaction;
    /**
     * The four animation ids must be set before replace, because replace reads them.
     */
    public int enterAnim;
    public int exitAnim;
    public int popEnterAnim;
    public int popExitAnim;

    public FragmentTransactionRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public void replace(int containerViewId, Fragment fragment, String tag) {
        // Each call starts a new transaction and drops any pending one that was not committed. The
        // tag is also used as the back-stack name.
        transaction = manager.beginTransaction().setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
                .replace(containerViewId, fragment, tag).addToBackStack(tag);
    }

    public void commit() {
        // replace must have been called first; otherwise transaction is null.
        transaction.commit();
    }
}
