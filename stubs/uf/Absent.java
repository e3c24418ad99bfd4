// Stand-in for an "absent value" marker under the name the app imports (uf.Absent): INSTANCE stands
// for no value.
package uf;

public enum Absent {
    INSTANCE
}
