/*
 * Holds a site's title, url and icon; icon is an Object because the binding passes it straight to
 * Glide's load.
 */
package app.ui.menu;

/**
 * Plain data shown by SectionAdapter. All fields start null.
 */
public class SiteItem {

    public String title;
    public Object icon;
    public String url;

}
