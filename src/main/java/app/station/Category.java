/*
 * Plain holder of three public, mutable fields that the constructor sets once; nothing checks or
 * copies them.
 */
package app.station;

/**
 * A category of stations: its shown name, the tag it filters by and its image resource.
 */
public class Category {
    public String name;
    public String tag;
    public int image;

    public Category(String name, String tag, int image) {
        this.name = name;
        this.tag = tag;
        this.image = image;
    }
}
