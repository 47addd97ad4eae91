/*
 * Immutable holder that pairs an int id and a title with a Drawable icon; all three are fixed in
 * the constructor and exposed only through getters.
 */
package ps.ooredoo.fawriExpress.data.gson;

import android.graphics.drawable.Drawable;

public class DrawableListItem {
    private String title;
    private Drawable icon;
    private int id;

    public DrawableListItem(int id,String title, Drawable icon) {
        this.id = id;
        this.title = title;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
