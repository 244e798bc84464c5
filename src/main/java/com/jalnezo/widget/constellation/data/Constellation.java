/*
 * Holds a name and four text fields: love, work, money and health. There are no setters and no
 * constructor arguments, so the fields stay null unless reflection, such as Gson, fills them.
 */
package com.jalnezo.widget.constellation.data;

public class Constellation {
    private String name;
    private String love;
    private String work;
    private String money;
    private String health;

    public String getName() {
        return name;
    }

    public String getLove() {
        return love;
    }

    public String getWork() {
        return work;
    }

    public String getMoney() {
        return money;
    }

    public String getHealth() {
        return health;
    }
}
