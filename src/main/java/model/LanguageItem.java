package model;

/** A language of the language picker: flag drawable, shown name, locale code and fixed index. */
public final class LanguageItem {
    public final int flag;
    public final String name;
    public final String code;
    public final int index;

    public LanguageItem(int flag, String name, String code, int index) {
        this.flag = flag;
        this.name = name;
        this.code = code;
        this.index = index;
    }
}
