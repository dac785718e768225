package unnamed;

// The type of MenuActions.pendingState, a field that nothing reads or sets;
// nothing shows a member of it, so it has none.
class PendingState {
}
