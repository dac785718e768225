package unnamed;

// The type of two static fields nothing reads or writes
// (NewsFeed.sharedResource, DisplayMode.resource); nothing calls a member on it, so it has none.
public class SharedResource {
}
