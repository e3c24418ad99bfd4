/*
 * Holds one text value that starts empty rather than null.
 */
package model;

public final class Settings {

    public String text = "";

}
