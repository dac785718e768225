package unnamed;

// part ui: the type of MenuActions.pendingState, a field that no line of the first commit reads or sets;
// no file shows a member of it, so it has none.
class PendingState {
}
