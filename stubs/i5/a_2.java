// Stand-in for a Data Transport internal (its PriorityMapping, as the app's code names
// it): i5.a_2.a(priority) is the number a priority is stored under (its place in v4.Priority).
package i5;

public final class a_2 {
    private a_2() {
    }

    public static int a(v4.Priority priority) {
        return priority.ordinal();
    }
}
