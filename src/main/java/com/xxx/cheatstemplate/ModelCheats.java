/*
 * Holds one cheat row. Only fav can change after construction, and setFav changes just this
 * object, so a caller must write it back to the database to keep it, as the tests do with
 * SQLiteClass.updateValue.
 */
package com.xxx.cheatstemplate;

/**
 * One row of the cheats table: section is the asset name such as "ps_v", and fav is the text
 * "true" or "false".
 */
public class ModelCheats {

    private int id;
    private String section;
    private String name;
    private String value;
    private String fav;

    public ModelCheats(int id, String section, String name, String value, String fav) {
        this.id = id;
        this.section = section;
        this.name = name;
        this.value = value;
        this.fav = fav;
    }

    public int getId() {
        return id;
    }

    public String getSection() {
        return section;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getFav() {
        return fav;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }
}
