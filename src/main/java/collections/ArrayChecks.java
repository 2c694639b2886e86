/*
 * Linear scan for a value in an int array; an empty array gives false.
 */
package collections;

public final class ArrayChecks {
    private ArrayChecks() {
    }

    public static boolean contains(int[] array, int value) {
        for (int element : array) {
            if (element == value) {
                return true;
            }
        }
        return false;
    }
}
