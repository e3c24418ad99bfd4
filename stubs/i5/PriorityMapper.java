// Stand-in for a Data Transport internal (its PriorityMapping) under the name the app imports
// (i5.PriorityMapper): toPriority(number) is the priority stored under that number (see i5.a_2);
// an unknown number throws IllegalArgumentException.
package i5;

public final class PriorityMapper {
    private PriorityMapper() {
    }

    public static v4.Priority toPriority(int value) {
        v4.Priority[] all = v4.Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return all[value];
    }
}
