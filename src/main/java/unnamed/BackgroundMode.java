package unnamed;

/**
 * How a background colour fills its layer: NORMAL is one flat colour.
 */
public enum BackgroundMode {
    NORMAL
}
