package unnamed;

/**
 * An entry of a widget list: the widget's class and its width in cells.
 */
public interface WidgetEnumItem {

    int getDiscoverSpanSize();

    Class<? extends BaseWidget> getWidgetClass();
}
