// Stand-in for the shrinker's enum helper (the ordinal checks R8 leaves in unboxed enum code), as
// the app names it: an enum constant's case number is its ordinal.
package app.enums;

public final class EnumHelper {

    private EnumHelper() {
    }

    public static int ordinal(Enum<?> value) {
        return value.ordinal();
    }

    /** Whether the constant's case number is number. */
    public static boolean isSame(Enum<?> value, int number) {
        return value != null && value.ordinal() == number;
    }
}
