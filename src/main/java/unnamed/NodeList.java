/*
 * Keeps nodes in a circular doubly linked list that has a sentinel head, so head.next2 is the
 * first node and head.prev is the last, and the list is empty when head points to itself.
 * Insertions splice a node between two neighbours after unlinking it from wherever it was, and
 * removals rely on LinkNode2.unlink. Traversal uses the shared cursor field: one of the
 * advanceFrom methods picks a start node and stores its successor, then the next methods return
 * the cursor node and move it on until they reach the sentinel. The file also holds a static model
 * loader that caches base models by id.
 */
package unnamed;

import java.util.Iterator;

public class NodeList implements Iterable {
    public LinkNode2 head;
    /**
     * Holds the node that the next call to one of the next methods will return; it is null until
     * an advanceFrom method runs, and null again once traversal reaches head.
     */
    LinkNode2 cursor;
    public static Sprite2[] entries;
    public static FileStore instanceCache;

    /**
     * A null start means begin at the first real node. The cursor is left on the successor of the
     * returned node, so nextNode and the others continue from there. If the list is empty,
     * head.next2 is head, so this returns null and clears the cursor.
     */
    LinkNode2 advanceFrom(LinkNode2 start, int ignored) {
        try {
            LinkNode2 next;
            if (start == null) {
                next = head.next2;
            } else {
                next = start;
            }
            if (next == head) {
                cursor = null;
                return null;
            } else {
                cursor = next.next2;
                return next;
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.q(").append(')').toString());
        }
    }

    /**
     * Precondition: an advanceFrom method must run first, because a null cursor fails on
     * node.next2. Each call returns the cursor node and moves the cursor on, returning null once
     * it reaches the sentinel.
     */
    public LinkNode2 nextNode() {
        LinkNode2 node = this.cursor;
        if (this.head == node) {
            this.cursor = null;
            return null;
        }
        this.cursor = node.next2;
        return node;
    }

    /** Priority calls insertAtTail by this name. */
    public void add(LinkNode2 node, int ignored) {
        insertAtTail(node, ignored);
    }

    /**
     * Puts the node just before the sentinel, which makes it the new last node. For example, in an
     * empty list the node gets prev and next2 equal to head, and head.next2 and head.prev then
     * both point to the node.
     */
    public void insertAtTail(LinkNode2 node, int ignored) {
        try {
            // A non-null prev means the node is still linked somewhere, so it is unlinked first to
            // keep it in only one list.
            if (null != node.prev) {
                node.unlink((byte) -112);
            }
            node.prev = this.head.prev;
            node.next2 = this.head;
            // These two writes must come after node.prev and node.next2 are set, because they
            // reach the neighbours through those fields.
            node.prev.next2 = node;
            node.next2.prev = node;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.n(").append(')').toString());
        }
    }

    public LinkNode2 getFirst(int ignored) {
        try {
            return this.advanceFrom((LinkNode2) null, 1942459584);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.b(").append(')').toString());
        }
    }

    /**
     * Removes the first node again and again until the sentinel points to itself, so an empty list
     * returns at once.
     */
    public void clearAll(int ignored) {
        try {
            while (this.head.next2 != this.head) {
                this.head.next2.unlink((byte) -116);
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.t(").append(')').toString());
        }
    }

    /**
     * Returns null when the list is empty; otherwise it unlinks the first node and returns it.
     */
    public LinkNode2 pollFirst(int ignored) {
        try {
            LinkNode2 node = this.head.next2;
            if (node == this.head) {
                return null;
            }
            node.unlink((byte) -116);
            return node;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.g(").append(')').toString());
        }
    }

    public Iterator createIterator() {
        return new ListIterator2(this);
    }

    /**
     * Walks from the first node back to the sentinel, so each call costs one step per node and an
     * empty list gives 0.
     */
    public int size(int ignored) {
        try {
            int count = 0;
            for (LinkNode2 node = this.head.next2; node != this.head; node = node.next2) {
                ++count;
            }
            return count;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.m(").append(')').toString());
        }
    }

    @Override
    public Iterator iterator() {
        try {
            return new ListIterator2(this);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.iterator(").append(')').toString());
        }
    }

    public LinkNode2 nextEntry() {
        LinkNode2 node = this.cursor;
        if (this.head == node) {
            this.cursor = null;
            return null;
        }
        this.cursor = node.next2;
        return node;
    }

    public void clearNodes() {
        while (this.head.next2 != this.head) {
            this.head.next2.unlink((byte) -24);
        }
    }

    public void clearLinks() {
        while (this.head.next2 != this.head) {
            this.head.next2.unlink((byte) -118);
        }
    }

    public void clearQueue() {
        while (this.head.next2 != this.head) {
            this.head.next2.unlink((byte) -115);
        }
    }

    /**
     * Puts node just before target, so passing a list's head appends to that list.
     */
    public static void insertBefore(LinkNode2 node, LinkNode2 target) {
        if (node.prev != null) {
            node.unlink((byte) -74);
        }
        node.prev = target.prev;
        node.next2 = target;
        node.prev.next2 = node;
        node.next2.prev = node;
    }

    /**
     * Puts node right after anchor; if anchor is a list head, the node becomes that list's first
     * node.
     */
    public static void insertAfter(LinkNode2 node, LinkNode2 anchor) {
        if (null != node.prev) {
            node.unlink((byte) -88);
        }
        node.prev = anchor;
        node.next2 = anchor.next2;
        node.prev.next2 = node;
        node.next2.prev = node;
    }

    public static void insertAfterNode(LinkNode2 node, LinkNode2 target) {
        if (null != node.prev) {
            node.unlink((byte) -110);
        }
        node.prev = target;
        node.next2 = target.next2;
        node.prev.next2 = node;
        node.next2.prev = node;
    }

    public static void insertAfterHead(LinkNode2 node, LinkNode2 anchor) {
        if (null != node.prev) {
            node.unlink((byte) -32);
        }
        node.prev = anchor;
        node.next2 = anchor.next2;
        node.prev.next2 = node;
        node.next2.prev = node;
    }

    public static void insertAfterLast(LinkNode2 node, LinkNode2 anchor) {
        if (null != node.prev) {
            node.unlink((byte) -59);
        }
        node.prev = anchor;
        node.next2 = anchor.next2;
        node.prev.next2 = node;
        node.next2.prev = node;
    }

    public int countNodes() {
        int count = 0;
        for (LinkNode2 node = this.head.next2; node != this.head; node = node.next2) {
            ++count;
        }
        return count;
    }

    public LinkNode2 peekFirst() {
        return this.advanceFrom((LinkNode2) null, 1942459584);
    }

    /**
     * Does the same as advanceFrom without the error wrapping; the cursor ends up on the successor
     * of the returned node.
     */
    LinkNode2 advanceFromNode(LinkNode2 start) {
        LinkNode2 next;
        if (start == null) {
            next = this.head.next2;
        } else {
            next = start;
        }
        if (next == this.head) {
            this.cursor = null;
            return null;
        } else {
            this.cursor = next.next2;
            return next;
        }
    }

    LinkNode2 advanceFromOther(LinkNode2 start) {
        LinkNode2 next;
        if (start == null) {
            next = this.head.next2;
        } else {
            next = start;
        }
        if (next == this.head) {
            this.cursor = null;
            return null;
        } else {
            this.cursor = next.next2;
            return next;
        }
    }

    public LinkNode2 nextItem() {
        LinkNode2 node = this.cursor;
        if (this.head == node) {
            this.cursor = null;
            return null;
        }
        this.cursor = node.next2;
        return node;
    }

    public LinkNode2 nextElement() {
        LinkNode2 node = this.cursor;
        if (this.head == node) {
            this.cursor = null;
            return null;
        }
        this.cursor = node.next2;
        return node;
    }

    public LinkNode2 nextCursorNode(int ignored) {
        try {
            LinkNode2 node = this.cursor;
            if (this.head == node) {
                this.cursor = null;
                return null;
            }
            this.cursor = node.next2;
            return node;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.l(").append(')').toString());
        }
    }

    /**
     * The sentinel starts linked to itself in both directions, which is the empty state every
     * other method checks for.
     */
    public NodeList() {
        try {
            this.head = new LinkNode2();
            this.head.next2 = this.head;
            this.head.prev = this.head;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.<init>(").append(')').toString());
        }
    }

    /**
     * Same as pollFirst without the error wrapping; it returns null and changes nothing when the
     * list is empty.
     */
    public LinkNode2 removeFirst() {
        LinkNode2 node = this.head.next2;
        if (node == this.head) {
            return null;
        }
        node.unlink((byte) -67);
        return node;
    }

    public LinkNode2 nextCursor() {
        LinkNode2 node = this.cursor;
        if (this.head == node) {
            this.cursor = null;
            return null;
        }
        this.cursor = node.next2;
        return node;
    }

    /**
     * The base model is cached under cacheMode, which also serves as the archive index. If nothing
     * is cached, the mesh is loaded and upgraded when its version is below 13, then the model is
     * built with flags 2055 and stored. If the load returns null, nothing is cached and the method
     * returns null.
     */
    public static RenderModel loadModel(Renderer renderer, int x, int z, int y, int modelId, int cacheMode, int ignored) {
        try {
            long id = cacheMode;
            RenderModel model = (RenderModel) ModelCache.cache.get(id);
            int flags = 2055;
            if (model == null) {
                MeshData modelData = MeshData.load(ModelStore.archive, cacheMode, 0);
                if (null == modelData) {
                    return null;
                }
                if (modelData.version < 13) {
                    modelData.upgrade(2);
                }
                model = renderer.createModel(modelData, flags, ModelCache.seed * -861692983, 64, 768);
                ModelCache.cache.put(model, id);
            }
            // Rotations and the translation are applied to the result of duplicate, not to the
            // model kept in ModelCache.cache.
            RenderModel copy = model.duplicate((byte) 6, flags, true);
            // Each transform runs only when its argument is non-zero. For example, x=0, z=0, y=0
            // and modelId=10 applies only translate(0, 10, 0).
            if (x != 0) {
                copy.rotateY(x);
            }
            if (0 != z) {
                copy.rotateX(z);
            }
            if (0 != y) {
                copy.rotateZ(y);
            }
            if (0 != modelId) {
                // modelId is passed as the second translate argument.
                copy.translate(0, modelId, 0);
            }
            return copy;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, new StringBuilder().append("za.t(").append(')').toString());
        }
    }

    // Camera.resetCaches clears ConfigCache.pool by this name
    public void clear(int ignored) { this.clearAll(ignored); }
}
