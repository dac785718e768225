package unnamed;

/**
 * One item of the news feed: the three lines that the news service sends for it (title, message,
 * footer), in the order it sends them (NewsFeed splits the reply into groups of three).
 */
public class NewsEntry {
    final String title;
    final String message;
    final String footer;

    NewsEntry(String title, String message, String footer) {
        try {
            this.title = title;
            this.message = message;
            this.footer = footer;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "NewsEntry.<init>(" + ')');
        }
    }
}
