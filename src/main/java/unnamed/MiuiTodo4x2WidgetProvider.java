/*
 * Connects the system widget provider to the MiuiTodo4x2Widget class.
 */
package unnamed;

import com.jalnezo.widget.todo.miui.MiuiTodo4x2Widget;

public class MiuiTodo4x2WidgetProvider extends WidgetProvider {

    public MiuiTodo4x2WidgetProvider() {
        super(MiuiTodo4x2Widget.class);
    }
}
