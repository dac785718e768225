/*
 * Sorts parallel arrays in place by a key array using a recursive quicksort, and also holds a few
 * script helpers. Each partition method takes the middle element as pivot and parks it at the high
 * end. It then sweeps low..high-1, swapping smaller keys forward and applying every swap to the
 * companion arrays too. Finally it drops the pivot into its final slot and sorts the two sides,
 * either by calling itself or by handing them to a sorter in another class. The public sort
 * wrappers start a run over indices 0 to length minus one. The remaining methods load and start a
 * script, or push and pop values on a ScriptContext2's int and object stacks.
 */
package unnamed;

import com.jagex.twitchtv.TwitchEvent;

/**
 * Holds only static methods; its constructor throws, so it is never instantiated.
 */
public class ArraySorter {
    /**
     * Sorts arr1[low..high], bounds inclusive, in ascending order, and swaps arr2 in lockstep so
     * each key keeps its partner. arr2 must reach index high. A range of zero or one element, or
     * low above high, returns at once.
     */
    static void partitionLongsWithInts(long[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            long pivot = arr1[mid];

            // Moving the pivot to high keeps it out of the sweep, which stops at high - 1; its
            // arr2 partner moves with it and waits in temp.
            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            // Odd indices also move keys equal to the pivot, spreading duplicates over both sides
            int endIndex;
            // Odd indices compare against pivot + 1, which for whole numbers means less than or
            // equal. With a pivot of Long.MAX_VALUE that sum would wrap to Long.MIN_VALUE and no
            // key would move, so the offset drops to 0 for that pivot.
            if (pivot == Long.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }

            // store is the first slot not yet known to hold a key that passed the test; every slot
            // in low..store-1 holds one that did.
            for (int i = low; i < high; i++) {
                // Example with pivot 7: a key 7 at index 3 gives 7 < 8 and moves left, while a key
                // 7 at index 4 gives 7 < 7, which is false, so it stays right. A key 6 moves at
                // either index.
                if (arr1[i] < (i & endIndex) + pivot) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempLong;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            // The key at store, the first that failed the test, swaps into high and the pivot
            // takes store, so store is the pivot's final sorted position. Both arrays get the same
            // exchange.
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;

            // The pivot's slot is excluded from both sub-ranges, which go with the same arrays to
            // CameraController2.quickSortPaired; the trailing int is passed as given.
            CameraController2.quickSortPaired(arr1, arr2, low, store - 1, 1747972150);
            CameraController2.quickSortPaired(arr1, arr2, store + 1, high, 882143887);
        }
    }

    /**
     * Starts a whole-array sort from 0 to arr1.length - 1. arr1 must be non-null because its
     * length is read, and an empty array gives a high of -1.
     */
    public static void sortLongsWithInts(long[] arr1, int[] arr2) {
        CameraController2.quickSortPaired(arr1, arr2, 0, arr1.length - 1, 772583888);
    }

    /**
     * Always throws. The new Error is not a RuntimeException, so the catch does not take it and
     * the Error leaves the constructor unwrapped.
     */
    ArraySorter() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xa.<init>(" + ')');
        }
    }

    /**
     * Makes the same whole-array call as sortLongsWithInts; only the trailing int passed on
     * differs.
     */
    public static void sortLongsWithIntsFast(long[] arr1, int[] arr2) {
        CameraController2.quickSortPaired(arr1, arr2, 0, arr1.length - 1, 1864250585);
    }

    /**
     * Sorts strings ascending by String.compareTo, with a short array kept aligned to them.
     */
    static void partitionStringsWithShorts(String[] arr1, short[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            String pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            short temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            for (int i = low; i < high; i++) {
                // A null pivot sends every element left, so store reaches high and the null lands
                // at the top of the range. A null element against a non-null pivot never moves
                // left. Together these put nulls after all strings. For odd i, compareTo < 1
                // admits strings equal to the pivot. With pivot "b", "a" moves left at any index,
                // "b" moves left only at odd indices, and "c" or null never does.
                if ((pivot == null) || (arr1[i] != null && arr1[i].compareTo(pivot) < (i & 1))) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempStr;

                    short tempShort = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempShort;
                    store++;
                }
            }
            // This places the pivot at store; when the pivot is null, store equals high and the
            // writes leave it where it already sits.
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            // Both sides go to AnimatedEntity.quickSortPairs, the sorter that
            // sortStringsWithShorts also starts from.
            AnimatedEntity.quickSortPairs(arr1, arr2, low, store - 1, 476362513);
            AnimatedEntity.quickSortPairs(arr1, arr2, store + 1, high, -456688250);
        }
    }

    /**
     * Uses the same string ordering as partitionStringsWithShorts, including nulls last, but the
     * partner array holds ints.
     */
    static void partitionStringsWithInts(String[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            String pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            for (int i = low; i < high; i++) {
                // The null check on the pivot comes first, so compareTo is only called with a
                // non-null argument and only on a non-null element.
                if ((pivot == null) || (null != arr1[i] && arr1[i].compareTo(pivot) < (i & 1))) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempStr;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            // Both sides are passed on to SysInfoProbe.sortByKey with the same two arrays.
            SysInfoProbe.sortByKey(arr1, arr2, low, store - 1, -1053489503);
            SysInfoProbe.sortByKey(arr1, arr2, store + 1, high, 1331891402);
        }
    }

    /**
     * The body matches partitionStringsWithInts step for step; only the trailing ints passed to
     * SysInfoProbe.sortByKey differ.
     */
    static void partitionStringsWithIntsAlt(String[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            String pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            for (int i = low; i < high; i++) {
                if ((pivot == null) || (null != arr1[i] && arr1[i].compareTo(pivot) < (i & 1))) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempStr;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            SysInfoProbe.sortByKey(arr1, arr2, low, store - 1, 298703154);
            SysInfoProbe.sortByKey(arr1, arr2, store + 1, high, 1726056616);
        }
    }

    /**
     * Matches partitionStringsWithInts in every comparison and swap; it differs only in the
     * constants it passes on.
     */
    static void partitionStringsWithIntsRange(String[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            String pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            for (int i = low; i < high; i++) {
                if ((pivot == null) || (null != arr1[i] && arr1[i].compareTo(pivot) < (i & 1))) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempStr;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            SysInfoProbe.sortByKey(arr1, arr2, low, store - 1, -1814577682);
            SysInfoProbe.sortByKey(arr1, arr2, store + 1, high, 1470596577);
        }
    }

    /**
     * Sorts long keys ascending with Object partners. Unlike the int-partner variant, it calls
     * itself for both sides, so the whole sort stays in this method. Recursion depth depends on
     * how evenly the middle pivots split each range.
     */
    static void partitionLongsWithObjects(long[] arr1, Object[] arr2, int low, int high) {
        if (low < high) {
            int mid = (high + low) / 2;
            int store = low;
            long pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            Object temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            int endIndex;
            // Uses the same overflow guard as partitionLongsWithInts, so no key is compared
            // against a wrapped pivot + 1.
            if (pivot == Long.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }

            for (int i = low; i < high; i++) {
                // Example with pivot Long.MAX_VALUE: endIndex is 0, so only keys strictly below it
                // move left, and other Long.MAX_VALUE keys stay on the right at any index.
                if (arr1[i] < pivot + (i & endIndex)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempLong;

                    Object tempObj = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempObj;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            // The sides low..store-1 and store+1..high shrink by at least the pivot each call, so
            // recursion ends once every range has at most one element.
            partitionLongsWithObjects(arr1, arr2, low, store - 1);
            partitionLongsWithObjects(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Sorts int keys ascending with two float arrays that both follow every key swap, keeping each
     * triple aligned. Both float arrays must reach index high.
     */
    static void partitionIntsWithFloats(int[] arr1, float[] arr2, float[] arr3, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            int pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            // The pivot's two float partners wait in temp and temp2 until the final placement
            // writes them beside the pivot.
            float temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            float temp2 = arr3[mid];
            arr3[mid] = arr3[high];
            arr3[high] = temp2;

            int endIndex;
            // Integer.MAX_VALUE + 1 would wrap to Integer.MIN_VALUE and stop every key from
            // moving, so that pivot gets offset 0.
            if (pivot == Integer.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }

            for (int i = low; i < high; i++) {
                // Each key swap is mirrored in arr2 and arr3 before store advances, so all three
                // arrays always share one index order.
                if (arr1[i] < (i & endIndex) + pivot) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempInt;

                    float tempFloat = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempFloat;

                    float tempFloat2 = arr3[i];
                    arr3[i] = arr3[store];
                    arr3[store] = tempFloat2;
                    store++;
                }
            }
            // The three placement pairs use the same store slot; if any one were skipped, a
            // partner would be left at high, away from its key.
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            arr3[high] = arr3[store];
            arr3[store] = temp2;
            // Both sides go to ModelSlot.sortByKey, the sorter that sortIntsWithFloats starts
            // from.
            ModelSlot.sortByKey(arr1, arr2, arr3, low, store - 1, 1006005962);
            ModelSlot.sortByKey(arr1, arr2, arr3, store + 1, high, 1904806716);
        }
    }

    /**
     * Sorts int keys ascending with an int partner array, calling itself for both sides.
     */
    public static void partitionIntsWithInts(int[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            int pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            int endIndex;
            if (Integer.MAX_VALUE == pivot) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }

            // Trace for keys {3, 1, 2} over 0..2: pivot 1 swaps to the end, giving {3, 2, 1}.
            // Neither 3 < 1 at index 0 nor 2 < 2 at index 1 holds, so store stays 0 and placement
            // gives {1, 2, 3}, leaving 1..2 to sort.
            for (int i = low; i < high; i++) {
                if (arr1[i] < (i & endIndex) + pivot) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempInt;

                    int tempInt2 = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt2;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            // The first call covers low..store-1, which is empty when store equals low, and such a
            // call returns at its low < high test.
            partitionIntsWithInts(arr1, arr2, low, store - 1);
            partitionIntsWithInts(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Sorts the whole array through partitionLongsWithObjects; arrays of length 0 or 1 are left
     * unchanged.
     */
    public static void sortLongsWithObjects(long[] arr1, Object[] arr2) {
        partitionLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Makes the same whole-array call to CameraController2.quickSortPaired as the other
     * long-with-int wrappers, with its own trailing int.
     */
    public static void sortLongsWithIntsRange(long[] arr1, int[] arr2) {
        CameraController2.quickSortPaired(arr1, arr2, 0, arr1.length - 1, 1786216706);
    }

    /**
     * Matches partitionStringsWithShorts in its ordering and null placement, and hands both sides
     * to AnimatedEntity.quickSortPairs.
     */
    static void partitionStringsWithShortsAlt(String[] arr1, short[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            String pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            short temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            for (int i = low; i < high; i++) {
                if ((pivot == null) || (arr1[i] != null && arr1[i].compareTo(pivot) < (i & 1))) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempStr;

                    short tempShort = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempShort;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            AnimatedEntity.quickSortPairs(arr1, arr2, low, store - 1, 1319860694);
            AnimatedEntity.quickSortPairs(arr1, arr2, store + 1, high, 2031629785);
        }
    }

    /**
     * Starts a whole-array long-with-int sort in the same way as sortLongsWithInts.
     */
    public static void sortLongsWithIntsSimple(long[] arr1, int[] arr2) {
        CameraController2.quickSortPaired(arr1, arr2, 0, arr1.length - 1, 1232827831);
    }

    /**
     * Matches partitionIntsWithInts: ascending int keys with int partners, and it calls itself for
     * each side.
     */
    public static void partitionIntPairs(int[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            int pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            int endIndex;
            // Offset 0 for pivot Integer.MAX_VALUE keeps (i & endIndex) + pivot from wrapping to a
            // negative sum.
            if (Integer.MAX_VALUE == pivot) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }

            for (int i = low; i < high; i++) {
                if (arr1[i] < (i & endIndex) + pivot) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempInt;

                    int tempInt2 = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt2;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            partitionIntPairs(arr1, arr2, low, store - 1);
            partitionIntPairs(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Matches partitionLongsWithInts step for step, passing its sides on to
     * CameraController2.quickSortPaired with other trailing ints.
     */
    static void partitionLongsWithIntsAlt(long[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            long pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;
            int endIndex;
            if (pivot == Long.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }
            for (int i = low; i < high; i++) {
                if (arr1[i] < pivot + (i & endIndex)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempLong;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            CameraController2.quickSortPaired(arr1, arr2, low, store - 1, 973349033);
            CameraController2.quickSortPaired(arr1, arr2, store + 1, high, 1760012300);
        }
    }

    /**
     * The greater-than test puts larger floats first, so keys end in descending order. There is no
     * odd-index offset, so keys equal to the pivot always stay right of it. A NaN key fails every
     * comparison and never moves left.
     */
    public static void partitionFloatsWithInts(float[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (high + low) / 2;
            int store = low;
            float pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;
            for (int i = low; i < high; i++) {
                // Example over {1.5, 3.0, 2.0}: pivot 3.0 swaps to the end, giving {1.5, 2.0,
                // 3.0}. No key exceeds 3.0, so store stays 0 and placement gives {3.0, 2.0, 1.5}
                // before the range 1..2 is sorted.
                if (arr1[i] > pivot) {
                    float tempFloat = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempFloat;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            partitionFloatsWithInts(arr1, arr2, low, store - 1);
            partitionFloatsWithInts(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Matches partitionFloatsWithInts, with descending float keys and int partners, and calls
     * itself for each side.
     */
    public static void partitionFloatsWithIntsAlt(float[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (high + low) / 2;
            int store = low;
            float pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;
            for (int i = low; i < high; i++) {
                if (arr1[i] > pivot) {
                    float tempFloat = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempFloat;

                    int tempInt = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            partitionFloatsWithIntsAlt(arr1, arr2, low, store - 1);
            partitionFloatsWithIntsAlt(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Starts a whole-range sort of int keys with two float partner arrays through
     * ModelSlot.sortByKey.
     */
    public static void sortIntsWithFloats(int[] arr1, float[] arr2, float[] arr3) {
        ModelSlot.sortByKey(arr1, arr2, arr3, 0, arr1.length - 1, 1172401167);
    }

    /**
     * Matches partitionStringsWithShorts in ordering and null handling; only the trailing ints
     * passed on differ.
     */
    static void partitionStringsWithShortsRange(String[] arr1, short[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            String pivot = arr1[mid];

            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            short temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            for (int i = low; i < high; i++) {
                if ((pivot == null) || (arr1[i] != null && arr1[i].compareTo(pivot) < (i & 1))) {
                    String tempStr = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempStr;

                    short tempShort = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempShort;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            AnimatedEntity.quickSortPairs(arr1, arr2, low, store - 1, -1413802655);
            AnimatedEntity.quickSortPairs(arr1, arr2, store + 1, high, -1837239334);
        }
    }

    /**
     * Matches partitionIntsWithFloats: int keys with two float partner arrays moved in step, and
     * the sides go to ModelSlot.sortByKey.
     */
    static void partitionIntsWithFloatsAlt(int[] arr1, float[] arr2, float[] arr3, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;

            int pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;

            float temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            float temp2 = arr3[mid];
            arr3[mid] = arr3[high];
            arr3[high] = temp2;

            int endIndex;
            // The same overflow guard as the other int-key partitions applies: the offset is 0
            // only when the pivot is Integer.MAX_VALUE.
            if (pivot == Integer.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }

            for (int i = low; i < high; i++) {
                if (arr1[i] < (i & endIndex) + pivot) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempInt;

                    float tempFloat = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempFloat;

                    float tempFloat2 = arr3[i];
                    arr3[i] = arr3[store];
                    arr3[store] = tempFloat2;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            arr3[high] = arr3[store];
            arr3[store] = temp2;
            ModelSlot.sortByKey(arr1, arr2, arr3, low, store - 1, 1791472653);
            ModelSlot.sortByKey(arr1, arr2, arr3, store + 1, high, 1315225910);
        }
    }

    /**
     * Starts a whole-array sort of int keys with Object partners through
     * IntObjectSorter.sortParallel.
     */
    public static void sortIntsWithObjects(int[] arr1, Object[] arr2) {
        IntObjectSorter.sortParallel(arr1, arr2, 0, arr1.length - 1, 1120934069);
    }

    /**
     * Makes the same call as sortIntsWithObjects apart from the trailing int.
     */
    public static void sortIntsWithObjectsAlt(int[] arr1, Object[] arr2) {
        IntObjectSorter.sortParallel(arr1, arr2, 0, arr1.length - 1, 1742564543);
    }

    /**
     * Sorts int keys ascending with Object partners; op plays the same role as endIndex in the
     * other int-key partitions.
     */
    public static void partitionIntsWithObjects(int[] arr1, Object[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            int pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            Object temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;

            int op;
            if (Integer.MAX_VALUE == pivot) {
                op = 0;
            } else {
                op = 1;
            }

            for (int i = low; i < high; i++) {
                // With pivot 4, a key 4 at odd index 5 moves left because 4 < 5, while at even
                // index 6 the test 4 < 4 fails and it stays right.
                if (arr1[i] < (i & op) + pivot) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempInt;

                    Object tempObj = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempObj;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            // Both sides go to IntObjectSorter.sortParallel, the same entry point the
            // int-with-object wrappers use.
            IntObjectSorter.sortParallel(arr1, arr2, low, store - 1, 1259126135);
            IntObjectSorter.sortParallel(arr1, arr2, store + 1, high, -1683840076);
        }
    }

    /**
     * Starts a whole-array string sort with short partners; nulls in arr1 end up after every
     * string.
     */
    public static void sortStringsWithShorts(String[] arr1, short[] arr2) {
        AnimatedEntity.quickSortPairs(arr1, arr2, 0, arr1.length - 1, -1793041825);
    }

    /**
     * This and the next two wrappers each call partitionLongsWithObjects over the whole array, so
     * they sort exactly as sortLongsWithObjects does.
     */
    public static void sortLongsWithObjectsAlt(long[] arr1, Object[] arr2) {
        partitionLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    public static void sortLongsWithObjectsRange(long[] arr1, Object[] arr2) {
        partitionLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    public static void sortLongsWithObjectsSimple(long[] arr1, Object[] arr2) {
        partitionLongsWithObjects(arr1, arr2, 0, arr1.length - 1);
    }

    /**
     * Matches partitionLongsWithObjects, including the Long.MAX_VALUE guard, but calls itself for
     * each side.
     */
    static void partitionLongsWithObjectsAlt(long[] arr1, Object[] arr2, int low, int high) {
        if (low < high) {
            int mid = (high + low) / 2;
            int store = low;
            long pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            Object temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;
            int endIndex;
            if (pivot == Long.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }
            for (int i = low; i < high; i++) {
                if (arr1[i] < pivot + (i & endIndex)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempLong;

                    Object tempObj = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempObj;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            partitionLongsWithObjectsAlt(arr1, arr2, low, store - 1);
            partitionLongsWithObjectsAlt(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Also matches partitionLongsWithObjects and calls itself for each side; no wrapper in this
     * class calls it.
     */
    static void partitionLongsWithObjectsRange(long[] arr1, Object[] arr2, int low, int high) {
        if (low < high) {
            int mid = (high + low) / 2;
            int store = low;
            long pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            Object temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;
            int endIndex;
            if (pivot == Long.MAX_VALUE) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }
            for (int i = low; i < high; i++) {
                if (arr1[i] < pivot + (i & endIndex)) {
                    long tempLong = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempLong;

                    Object tempObj = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempObj;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            partitionLongsWithObjectsRange(arr1, arr2, low, store - 1);
            partitionLongsWithObjectsRange(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Matches partitionIntPairs step for step and calls itself for each side.
     */
    public static void partitionIntPairsAlt(int[] arr1, int[] arr2, int low, int high) {
        if (low < high) {
            int mid = (low + high) / 2;
            int store = low;
            int pivot = arr1[mid];
            arr1[mid] = arr1[high];
            arr1[high] = pivot;
            int temp = arr2[mid];
            arr2[mid] = arr2[high];
            arr2[high] = temp;
            int endIndex;
            if (Integer.MAX_VALUE == pivot) {
                endIndex = 0;
            } else {
                endIndex = 1;
            }
            for (int i = low; i < high; i++) {
                if (arr1[i] < (i & endIndex) + pivot) {
                    int tempInt = arr1[i];
                    arr1[i] = arr1[store];
                    arr1[store] = tempInt;

                    int tempInt2 = arr2[i];
                    arr2[i] = arr2[store];
                    arr2[store] = tempInt2;
                    store++;
                }
            }
            arr1[high] = arr1[store];
            arr1[store] = pivot;
            arr2[high] = arr2[store];
            arr2[store] = temp;
            partitionIntPairsAlt(arr1, arr2, low, store - 1);
            partitionIntPairsAlt(arr1, arr2, store + 1, high);
        }
    }

    /**
     * Looks up a script by scriptId and gives it a fresh context, then passes that context's local
     * arrays to event.t before running the script.
     */
    public static void populateEventFromCache(int scriptId, TwitchEvent event, int dummy) {
        try {
            // A null result ends the call before any context is acquired, so neither event.t nor
            // the script runs.
            ScriptDefinition script = SpriteCache2.loadMapSprite(EventType2.defaultType, scriptId, -1);
            if (null == script)
                return;

            ScriptContext2 scriptContext = NamedSlot.acquireEntry((byte) 10);
            // A local array is created only for a non-zero count. A script with no locals of a
            // kind leaves that field as acquireEntry returned it. The same product decides both
            // the test and the array size.
            if (0 != -567751509 * script.longLocalCount)
                scriptContext.tempLongs = new long[-567751509 * script.longLocalCount];
            if (0 != -1274963297 * script.intLocalCount)
                scriptContext.tempInts = new int[script.intLocalCount * -1274963297];
            if (0 != script.objLocalCount * 558215757)
                scriptContext.tempObjs = new String[558215757 * script.objLocalCount];

            // event.t receives the three arrays before execute, so it sees them either freshly
            // allocated or as acquireEntry returned them.
            event.t(scriptContext.tempInts, scriptContext.tempLongs, scriptContext.tempObjs);
            // The script runs with the same context whose arrays were just passed to event.t.
            PermissionCheckAlt.execute(script, 200000, scriptContext, (byte) 3);
        } catch (RuntimeException e) {
            // Any RuntimeException from the steps above is rethrown as what ErrorWrapper.wrap
            // returns, labelled with the method's tag.
            throw ErrorWrapper.wrap(e, "xa.c(" + ')');
        }
    }

    /**
     * Pushes one value derived from client.scriptValue onto the int stack and pops nothing.
     */
    final static void pushClientIntValue(ScriptContext2 context, byte dummy) {
        try {
            // intSp is increased first, and the product of the updated field minus one gives the
            // slot written. Every push here uses the same increment and multiplier, and the pop in
            // pushNameFromTable subtracts the same increment, so pushes and pops only stay matched
            // while these agree.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = -1608791841 * client.scriptValue;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xa.wf(" + ')');
        }
    }

    final static void pushComponentAvailable(ScriptContext2 context, int dummy) {
        try {
            // Exactly one int is pushed on every path: 1 after a renderer is found, otherwise 0.
            TimedRecord layout = TaggedEntry.getDefaultLayout((byte) 33);
            // The lookup only happens when classifyPlatform returns 4 for the layout; any other
            // result goes straight to pushing 0.
            if (Clock.classifyPlatform(layout, 651076312) == 4) {
                PayloadHolder wrapper = ((PayloadHolder) client.payloadTable.lookup(layout.getDurationAt(2107762800)));
                if (null != wrapper) {
                    // The renderer is stored in the context before 1 is pushed, and the early
                    // return skips the 0 push below.
                    context.renderer = (AbstractActor) wrapper.payload;
                    context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 1;
                    return;
                }
            }

            // Reached when the classification is not 4 or the table has no entry under the
            // layout's key; context.renderer is left unchanged.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = 0;
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xa.ws(" + ')');
        }
    }

    final static void pushCounterValue(ScriptContext2 context, int dummy) {
        try {
            // Pushes one value derived from RenderResult.counter, using the same push form as the
            // other helpers.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (RenderResult.counter * 1766002505);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xa.atz(" + ')');
        }
    }

    final static void pushBooleanFlag(ScriptContext2 context, int dummy) {
        try {
            // Turns the shared flag's isEnabled result into 1 or 0 and pushes it as an int.
            context.intStack[(context.intSp += 1239022665) * 717927929 - 1] = (ScriptOps7.sharedState.flag.isEnabled(-1163958059) ? 1 : 0);
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xa.aux(" + ')');
        }
    }

    final static void pushNameFromTable(ScriptContext2 context, byte dummy) {
        try {
            // Pops one int by decrementing intSp and reading the slot at the updated product; this
            // slot is the one the last push wrote.
            int index = context.intStack[(context.intSp -= 1239022665) * 717927929];
            // Reads a member name only when client.nameEntries is non-null and index is below the
            // derived member count; otherwise an empty string is pushed, so exactly one object
            // goes onto the object stack per call.
            if (null != client.nameEntries && index < ChannelMembers.count * 1502735135) {
                context.objStack[-520794877 * (context.objSp += 1600226731) - 1] = (ChannelMemberList.members[index]).name;
            } else {
                context.objStack[-520794877 * (context.objSp += 1600226731) - 1] = "";
            }
        } catch (RuntimeException e) {
            throw ErrorWrapper.wrap(e, "xa.yh(" + ')');
        }
    }
}
