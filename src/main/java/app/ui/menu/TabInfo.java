package app.ui.menu;

/**
 * Plain data shown by SectionAdapter. All fields start null.
 */
public class TabInfo {

    public String title;
    public Object payload;
    public String key;

}
