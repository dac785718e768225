package unnamed;

/**
 * One item of the news feed: the three lines that the news service sends for it, in the order
 * it sends them (NewsFeed splits the reply into groups of three).
 */
public class NewsEntry {
    final String first;
    final String second;
    final String third;

    NewsEntry(String first, String second, String third) {
        try {
            this.first = first;
            this.second = second;
            this.third = third;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "NewsEntry.<init>(" + ')');
        }
    }
}
