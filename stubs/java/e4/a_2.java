// Stand-in for Google's datatransport PriorityMapping (not served under this name): b = the Priority stored as
// the given number.
package e4;

import r3.Priority;

public final class a_2 {
    private a_2() {
    }

    public static Priority b(int value) {
        Priority[] values = Priority.values();
        if (value < 0 || value >= values.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return values[value];
    }
}
