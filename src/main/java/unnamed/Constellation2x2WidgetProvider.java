/*
 * Connects the system widget provider to the Constellation2x2Widget class.
 */
package unnamed;

import com.jalnezo.widget.constellation.Constellation2x2Widget;

public class Constellation2x2WidgetProvider extends WidgetProvider {

    public Constellation2x2WidgetProvider() {
        super(Constellation2x2Widget.class);
    }
}
