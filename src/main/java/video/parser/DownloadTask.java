/*
 * A plain mutable record of one download. The download list, its popups and the item listeners
 * share it and read path, url and name directly.
 */
package video.parser;

/**
 * One download as stored in tasksmanager.db (TaskDao): the engine task id, the file name without
 * its extension, the video address, the file path, the cover, the page address and the extension.
 * complete is 1 once the file is finished; selected is the list's edit-mode check.
 */
public class DownloadTask {
    public int id;
    public String name;
    public String url;
    public String path;
    public String cover;
    public String webUrl;
    public String ext;
    public int complete;
    public boolean selected;
}
