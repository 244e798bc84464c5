package unnamed;

public interface WidgetEnumItem {

    int getDiscoverSpanSize();

    Class<? extends BaseWidget> getWidgetClass();
}
