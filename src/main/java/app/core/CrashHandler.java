/*
 * Replaces the process-wide handler for uncaught exceptions, so a crash on any thread logs its
 * message, shows a short toast and then ends the process after a pause. getInstance hands out one
 * shared instance, and init must run before a crash because the toast is built from the Context it
 * stores.
 */
package app.core;

import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import app.log.LogTag;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    //系统默认的UncaughtException处理类
    public Thread.UncaughtExceptionHandler mDefaultHandler;
    //CrashHandler实例
    public static CrashHandler INSTANCE = null;
    //程序的Context对象
    public Context mContext;

    //获取CrashHandler实例 ,单例模式
    public static synchronized CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * 初始化
     * 注册Context对象,
     * 获取系统默认的UncaughtException处理器,
     * 设置该CrashHandler为程序的默认处理器
     */
    public void init(Context ctx) {
        mContext = ctx;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 当UncaughtException发生时会转入该重写的方法来处理
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.d(LogTag.TAG, String.valueOf(ex.getMessage()));

        new Thread() {
            public void run() {
                // The crashing thread may have no usable message loop, so the toast runs on a
                // fresh thread that prepares its own Looper and loops so the toast can be shown.
                Looper.prepare();
                Toast.makeText(mContext, "\u5f88\u62b1\u6b49\uff0c\u7a0b\u5e8f\u51fa\u73b0\u5f02\u5e38\uff0c\u5373\u5c06\u9000\u51fa", Toast.LENGTH_SHORT).show();
                Looper.loop();
            }
        }.start();

        // 不会交给系统默认的处理器
        if (1 == 0) {
            Thread.UncaughtExceptionHandler defaultHandler = mDefaultHandler;
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, ex);
                return;
            }
        }
        try {
            // The 3000 ms wait gives the toast time to appear before the process is killed. The
            // exit with status 1 follows in case the kill has not already ended it.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

}
