/*
 * Keeps a capped list of ObjectListEntry nodes keyed by z and answers which entry's span covers a
 * given position. The four insert methods share one body. They update an entry whose z equals the
 * key, or else link a new node next to the last visited entry at or below the key. Once the cap
 * from ListRemover.sharedHandler.widthScale is reached, they drop the first node or the new one.
 * The four find methods share another body that unlinks entries the position has passed, so
 * positions must be queried in rising order to keep earlier entries available. Each span end adds
 * the shared context's rotation to the entry's z and height.
 */
package unnamed;

import java.net.Socket;

/**
 * Holds ObjectListEntry nodes ordered by their z key, with at most ListRemover.sharedHandler.widthScale
 * entries. The find methods consume entries as they advance.
 */
public class ObjectListManager extends LinkNode3 {
    /**
     * Created empty in the constructor; every insert, find and emptiness method works on this one
     * list.
     */
    NodeList3 objectList;
    static int lastIndex;
    static Socket openSocket;
    /**
     * Only its rotation is read here; it is added to every entry's span end in the find methods.
     */
    public DefinitionDecoder2 context;

    public ObjectListManager(DefinitionDecoder2 context) {
        try {
            this.objectList = new NodeList3();
            this.context = context;
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ais.<init>(").append(')').toString());
        }
    }

    /**
     * Walks the whole list while counting, so count is the size before this call. An entry with an
     * equal z is updated in place through setBounds, and the cap is not checked. Example with a
     * cap of 3 and keys 10, 20 and 30: inserting 25 links a new node and then unlinks the first
     * node, so the list stays at three. Inserting 5 finds no entry at or below it, and count 3 is
     * not under the cap, so nothing is added.
     */
    public void insert(int height, int bounds, int rotation, int colour, int dummy) {
        try {
            ObjectListEntry previous = null;
            int count = 0;
            for (ObjectListEntry entry = (ObjectListEntry) this.objectList.takeFirst(-1762770643); entry != null; entry = (ObjectListEntry) this.objectList.previousChecked(-1162654171)) {
                count++;
                if (height == entry.z * -727626085) {
                    entry.setBounds(height, bounds, rotation, colour, 994822018);
                    return;
                }

                if (entry.z * -727626085 <= height) {
                    previous = entry;
                }
            }

            if (previous == null) {
                if (count < 1798890955 * ListRemover.sharedHandler.widthScale) {
                    // No visited entry lies at or below the key, or the list is empty. The node
                    // goes in through insertBefore only while the list is under the cap, so a full
                    // list silently drops such a key.
                    this.objectList.insertBefore(new ObjectListEntry(height, bounds, rotation, colour), 314809950);
                }
            } else {
                NodeList3.linkBefore(new ObjectListEntry(height, bounds, rotation, colour), previous);
                // count was taken before linking, so reaching the cap here means the list now
                // holds one node over it; removing the first node brings it back to the cap.
                if (count >= 1798890955 * ListRemover.sharedHandler.widthScale) {
                    this.objectList.takeFirst(-1743074045).unlinkChecked(1325883325);
                }
            }
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ais.j(").append(')').toString());
        }
    }

    /**
     * Returns objectList.isEmpty unchanged, the same value that isEmpty() and hasNext() give.
     */
    public boolean hasEntries(short dummy) {
        try {
            return this.objectList.isEmpty((byte) 1);
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ais.b(").append(')').toString());
        }
    }

    /**
     * Same steps and results as insert, but without the exception wrapping.
     */
    public void insertSorted(int height, int bounds, int rotation, int colour) {
        ObjectListEntry previous = null;
        int count = 0;
        for (ObjectListEntry entry = (ObjectListEntry) this.objectList.takeFirst(-2122665847); entry != null; entry = (ObjectListEntry) this.objectList.previousChecked(-1030333743)) {
            count++;
            if (height == entry.z * -727626085) {
                entry.setBounds(height, bounds, rotation, colour, 994822018);
                return;
            }

            if (entry.z * -727626085 <= height) {
                previous = entry;
            }
        }

        if (previous == null) {
            if (count < 1798890955 * ListRemover.sharedHandler.widthScale) {
                this.objectList.insertBefore(new ObjectListEntry(height, bounds, rotation, colour), 1724387863);
            }
        } else {
            NodeList3.linkBefore(new ObjectListEntry(height, bounds, rotation, colour), previous);
            if (count >= 1798890955 * ListRemover.sharedHandler.widthScale) {
                this.objectList.takeFirst(-1575688960).unlinkChecked(1409789082);
            }
        }
    }

    public boolean isEmpty() {
        return this.objectList.isEmpty((byte) 1);
    }

    /**
     * Same steps and results as insert, but without the exception wrapping.
     */
    public void addOrReplace(int height, int bounds, int rotation, int colour) {
        ObjectListEntry previous = null;
        int count = 0;
        for (ObjectListEntry entry = (ObjectListEntry) this.objectList.takeFirst(-1966637157); entry != null; entry = (ObjectListEntry) this.objectList.previousChecked(613382843)) {
            count++;
            if (height == entry.z * -727626085) {
                entry.setBounds(height, bounds, rotation, colour, 994822018);
                return;
            }

            if (entry.z * -727626085 <= height) {
                previous = entry;
            }
        }

        if (previous == null) {
            if (count < 1798890955 * ListRemover.sharedHandler.widthScale) {
                this.objectList.insertBefore(new ObjectListEntry(height, bounds, rotation, colour), -1095123809);
            }
        } else {
            NodeList3.linkBefore(new ObjectListEntry(height, bounds, rotation, colour), previous);
            if (count >= 1798890955 * ListRemover.sharedHandler.widthScale) {
                this.objectList.takeFirst(-1655057900).unlinkChecked(1691652980);
            }
        }
    }

    /**
     * Same steps and results as insert, but without the exception wrapping.
     */
    public void insertAtEnd(int height, int bounds, int rotation, int colour) {
        ObjectListEntry previous = null;
        int count = 0;
        for (ObjectListEntry entry = (ObjectListEntry) this.objectList.takeFirst(-1601202559); entry != null; entry = (ObjectListEntry) this.objectList.previousChecked(-1085392732)) {
            count++;
            if (height == entry.z * -727626085) {
                entry.setBounds(height, bounds, rotation, colour, 994822018);
                return;
            }

            if (entry.z * -727626085 <= height) {
                previous = entry;
            }
        }

        if (previous == null) {
            if (count < 1798890955 * ListRemover.sharedHandler.widthScale) {
                this.objectList.insertBefore(new ObjectListEntry(height, bounds, rotation, colour), -692346110);
            }
        } else {
            NodeList3.linkBefore(new ObjectListEntry(height, bounds, rotation, colour), previous);
            if (count >= 1798890955 * ListRemover.sharedHandler.widthScale) {
                this.objectList.takeFirst(-1673430952).unlinkChecked(1419155830);
            }
        }
    }

    public ObjectListEntry findActive(int position, byte dummy) {
        try {
            ObjectListEntry current = (ObjectListEntry) this.objectList.takeFirst(-1680207476);
            // An empty list, or a first entry whose z is above position, returns null and unlinks
            // nothing.
            if (current == null || -727626085 * current.z > position) {
                return null;
            } else {
                // Each step unlinks the current entry once the next one also has z at or below
                // position. Current therefore ends as the last such entry, and every entry before
                // it is gone from the list.
                for (ObjectListEntry next = (ObjectListEntry) this.objectList.previousChecked(106530060); null != next && -727626085 * next.z <= position; next = (ObjectListEntry) this.objectList.previousChecked(464783027)) {
                    current.unlinkChecked(2134017446);
                    current = next;
                }

                // The span end is z plus height plus the context's rotation, each read through its
                // constant. Take decoded z values 0 and 20, with height 10 and rotation 0.
                // Position 25 unlinks the first entry and returns the second, which stays linked.
                // Position 35 also unlinks the second and returns null. Position -5 returns null
                // at once.
                if (-727626085 * current.z + 416530587 * current.height + -667352383 * this.context.rotation > position) {
                    return current;
                } else {
                    current.unlinkChecked(1264854151);
                    return null;
                }
            }
        } catch (RuntimeException cause) {
            throw ErrorWrapper.wrap(cause, new StringBuilder().append("ais.g(").append(')').toString());
        }
    }

    /**
     * Delegates to objectList.isEmpty, just as isEmpty() and hasEntries do.
     */
    public boolean hasNext() {
        return this.objectList.isEmpty((byte) 1);
    }

    /**
     * Same logic as findActive, including unlinking passed entries, but without the exception
     * wrapping.
     */
    public ObjectListEntry findAtOrBefore(int position) {
        ObjectListEntry current = (ObjectListEntry) this.objectList.takeFirst(-2004286161);
        if (current == null || -727626085 * current.z > position) {
            return null;
        } else {
            for (ObjectListEntry next = (ObjectListEntry) this.objectList.previousChecked(677375947); null != next && -727626085 * next.z <= position; next = (ObjectListEntry) this.objectList.previousChecked(-690895157)) {
                current.unlinkChecked(1863603839);
                current = next;
            }

            if (-727626085 * current.z + 416530587 * current.height + -667352383 * this.context.rotation > position) {
                return current;
            } else {
                current.unlinkChecked(1878747706);
                return null;
            }
        }
    }

    /**
     * Same logic as findActive, including unlinking passed entries. It returns the entry whose
     * span covers position, not one that starts after it.
     */
    public ObjectListEntry findFirstAfter(int position) {
        ObjectListEntry current = (ObjectListEntry) this.objectList.takeFirst(-2118796518);
        if (current == null || -727626085 * current.z > position) {
            return null;
        } else {
            for (ObjectListEntry next = (ObjectListEntry) this.objectList.previousChecked(-1020892123); null != next && -727626085 * next.z <= position; next = (ObjectListEntry) this.objectList.previousChecked(-588527470)) {
                current.unlinkChecked(1396008266);
                current = next;
            }

            if (-727626085 * current.z + 416530587 * current.height + -667352383 * this.context.rotation > position) {
                return current;
            } else {
                current.unlinkChecked(1316169625);
                return null;
            }
        }
    }

    /**
     * Same logic as findActive, including unlinking passed entries, but without the exception
     * wrapping.
     */
    public ObjectListEntry findContaining(int position) {
        ObjectListEntry current = (ObjectListEntry) this.objectList.takeFirst(-2000870496);
        if (current == null || -727626085 * current.z > position) {
            return null;
        } else {
            for (ObjectListEntry next = (ObjectListEntry) this.objectList.previousChecked(-896254077); null != next && -727626085 * next.z <= position; next = (ObjectListEntry) this.objectList.previousChecked(-640031139)) {
                current.unlinkChecked(1231984109);
                current = next;
            }

            if (-727626085 * current.z + 416530587 * current.height + -667352383 * this.context.rotation > position) {
                return current;
            } else {
                current.unlinkChecked(1439292222);
                return null;
            }
        }
    }
}
