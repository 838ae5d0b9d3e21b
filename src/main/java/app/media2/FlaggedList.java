/*
 * Holds a boolean flag alongside a raw ArrayList; the empty constructor leaves both at their
 * defaults.
 */
package app.media2;

import java.util.ArrayList;

public class FlaggedList {
    public boolean flag;
    public ArrayList items;

    public FlaggedList() {

    }

    public FlaggedList(boolean b, ArrayList items) {
        this.flag = b;
        this.items = items;
    }
}
