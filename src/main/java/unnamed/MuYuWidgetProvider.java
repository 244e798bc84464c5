/*
 * Connects the system widget provider to the MuYuWidget class.
 */
package unnamed;

import com.jalnezo.widget.constellation.MuYuWidget;

public class MuYuWidgetProvider extends WidgetProvider {

    public MuYuWidgetProvider() {
        super(MuYuWidget.class);
    }
}
