/*
 * Opens the task database file and creates the single task table when the database is first
 * created. The column name constants are package-visible, so TaskDao and DownloadTaskManager build
 * their SQL from these same names.
 */
package app.download.task.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 用来管理数据库建表
 */
public class TaskDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "tasksmanager.db"; //数据库名称
    private static final int DB_VERSION = 2;
    static final String TABLE_NAME = "tasksmanger"; // 任务表名称
    static final String COL_ID = "id";  //任务唯一id
    static final String COL_NAME = "name"; //任务名称
    static final String COL_URL = "url"; //视频源链接地址
    static final String COL_PATH = "path"; //文件本机路径地址
    static final String COL_COVER = "cover";//视频封面地址
    static final String COL_WEB_URL = "web_url";//播放页面地址
    /**
     * Holds 0 for unfinished and 1 for finished tasks, the two values TaskDao queries for.
     */
    static final String COL_COMPLETE = "complete";//下载状态
    static final String COL_EXT = "ext";//后缀
    static final String COL_TIME = "time";//添加时间


    public TaskDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring id as INTEGER PRIMARY KEY makes a second insert with the same id fail; every
        // other column, including complete and time, is declared VARCHAR.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(" +
                String.format("%s INTEGER PRIMARY KEY, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR )",
                        COL_ID, COL_EXT, COL_COMPLETE, COL_WEB_URL, COL_NAME, COL_URL, COL_PATH, COL_COVER, COL_TIME));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
