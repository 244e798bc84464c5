/*
 * An immutable pair of a title and a count.
 */
package unnamed;

public class LyricsRecord {
    public final String title;
    public final int count;

    public LyricsRecord(String title, int count) {
        this.title = title;
        this.count = count;
    }
}
