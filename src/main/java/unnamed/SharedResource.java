package unnamed;

// part start: members added by net. The type of two static fields nothing reads or writes
// (NewsFeed.sharedResource, DisplayMode.resource); no file calls a member on it, so it has none.
public class SharedResource {
}
