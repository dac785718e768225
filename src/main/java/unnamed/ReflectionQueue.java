package unnamed;

// The list ListIterator2.initSharedState (uncalled) replaces with an empty one; nothing else names it.
public class ReflectionQueue {
    static NodeList2 cache;
}
