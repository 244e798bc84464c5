package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The DesignOptions class that the design screen offers for a widget.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetDesign {
    Class<? extends DesignOptions> value();
}
