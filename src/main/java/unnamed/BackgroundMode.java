/*
 * Background modes passed to BackgroundViews.applyColor; NORMAL is the only one.
 */
package unnamed;

public enum BackgroundMode {
    NORMAL
}
