package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface WidgetInfo {
    int searchId();

    int widgetId();

    int previewWidth();

    int previewHeight();

    int needWidth();

    int needHeight();

    String widgetName();

    String widgetDescription();
}
