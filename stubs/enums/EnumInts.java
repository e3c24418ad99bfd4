// Stand-in for the shrinker's enum helper (the ordinal checks R8 leaves in unboxed enum code), as
// the app's campaign filters name it: an enum constant's case number is its ordinal.
package enums;

public final class EnumInts {

    private EnumInts() {
    }

    /** Whether the constant's case number is number. */
    public static boolean same(Enum<?> value, int number) {
        return value != null && value.ordinal() == number;
    }
}
