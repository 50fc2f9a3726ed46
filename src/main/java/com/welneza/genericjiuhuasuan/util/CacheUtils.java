/*
 * Clears an app's stored data (internal and external cache, databases, shared preferences, files,
 * WebView databases and directories) and measures and formats the cache size. Two deletion helpers
 * do the work: deleteRecursively removes a file or a whole tree including its root, while
 * clearDirectoryContents empties a directory but keeps it. getCacheSize sums file lengths with
 * getFileSize and turns the byte count into a B/KB/MB/GB/TB string with formatSize.
 */
package com.welneza.genericjiuhuasuan.util;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtils
{
    /**
     * 清除 WebView 数据库以及 WebView 缓存和应用缓存文件
     */
    public static void clearAppData(Context mContext, String appCacheDirName)
    {
        try
        {
            mContext.deleteDatabase("webview.db");
            mContext.deleteDatabase("webviewCache.db");
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        // appCacheDirName is appended with no separator, so it must begin with a slash:
        // "/appcache" gives <filesDir>/appcache.
        File appCacheDir = new File(mContext.getFilesDir().getAbsolutePath() + appCacheDirName);
        Log.e("appCacheDir path", "appCacheDir path=" + appCacheDir.getAbsolutePath());

        File webviewCacheDir = new File(mContext.getCacheDir().getAbsolutePath() + "/webviewCache");
        Log.e("webviewCacheDir path", "webviewCacheDir path=" + webviewCacheDir.getAbsolutePath());

        // 删除缓存
        if (webviewCacheDir.exists())
        {
            // Removes the directory itself as well as its contents.
            deleteRecursively(webviewCacheDir);
        }

        // 删除缓存目录
        if (appCacheDir.exists())
        {
            deleteRecursively(appCacheDir);
        }
    }

    /**
     * An instance method, unlike the rest of the class. It deletes depth-first, so each directory
     * is emptied before its own delete, and it only logs when the path is absent.
     */
    public void deleteFileTree(File file)
    {
        Log.i("WebViewPath", "delete file path=" + file.getAbsolutePath());

        if (file.exists())
        {
            if (file.isFile())
            {
                file.delete();
            } else if (file.isDirectory())
            {
                File files[] = file.listFiles();
                for (int i = 0; i < files.length; i++)
                {
                    this.deleteFileTree(files[i]);
                }
            }

            file.delete();

        } else
        {
            Log.e("WebViewPath Error", "delete file no exists " + file.getAbsolutePath());
        }
    }

    public static void clearCacheDir(Context context)
    {
        clearDirectoryContents(context.getCacheDir());
    }

    public static void clearDatabases(Context context)
    {
        // Builds the path from the fixed /data/data prefix and the package name instead of asking
        // the Context for it.
        clearDirectoryContents(new File("/data/data/" + context.getPackageName() + "/databases"));
    }

    public static void clearSharedPrefs(Context context)
    {
        clearDirectoryContents(new File("/data/data/" + context.getPackageName() + "/shared_prefs"));
    }

    public static void deleteDatabase(Context context, String databaseName)
    {
        context.deleteDatabase(databaseName);
    }

    public static void clearFilesDir(Context context)
    {
        clearDirectoryContents(context.getFilesDir());
    }

    public static void clearExternalCache(Context context)
    {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            clearDirectoryContents(context.getExternalCacheDir());
        }
    }

    public static void clearDirectory(String path)
    {
        clearDirectoryContents(new File(path));
    }

    public static void clearAll(Context context, String... directoryPaths)
    {
        // Built-in locations are cleared first; then each extra path has its contents removed
        // while the directory itself is kept. With no extra paths, only the built-in locations are
        // cleared.
        clearCacheDir(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);

        for (String directoryPath : directoryPaths)
        {
            clearDirectory(directoryPath);
        }
    }

    /**
     * Deletes the children, subdirectories with all they hold. A null or missing directory is
     * ignored.
     */
    private static void clearDirectoryContents(final File directory) {
        // A null, missing or non-directory argument does nothing.
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            for (File file : files) {
                deleteRecursively(file);
            }
        }
    }

    public static String getCacheSize(Context context) throws Exception
    {
        // External cache is added only when external storage is mounted; the total then goes
        // through formatSize.
        long fileSize = getFileSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            fileSize += getFileSize(context.getExternalCacheDir());
        }
        return formatSize(fileSize);
    }

    /**
     * 清除缓存
     */
    public static void clearCacheAndWebview(Context context)
    {
        // Deletes the cache directory itself, not just its children. The WebView databases are
        // deleted only inside the mounted-storage branch.
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            deleteRecursively(context.getExternalCacheDir());
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
        }
    }

    private static boolean deleteRecursively(File dir)
    {
        // Children are deleted before their parent because File.delete fails on a non-empty
        // directory. The first failed child stops the walk and returns false, leaving later
        // siblings and the parent in place. A plain file skips the loop and is deleted directly.
        if (dir != null && dir.isDirectory())
        {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++)
            {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success)
                {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Adds the lengths of regular files in the tree; directory entries add nothing themselves. An
     * exception at any level is printed, and that level returns the sum gathered before it.
     */
    public static long getFileSize(File f) throws Exception
    {
        long size = 0;
        try
        {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++)
            {
                if (flist[i].isDirectory())
                {
                    size = size + getFileSize(flist[i]);
                } else
                {
                    size = size + flist[i].length();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return size;
    }

    public static String formatSize(double d)
    {
        // The value is cut to int and each step uses integer division, so fractions are dropped
        // before rounding. For example, 1536 becomes 1536/1024 = 1, printed as "1.00 KB"; 5000000
        // becomes 4882 then 4, printed as "4.00 MB".
        int size = (int) d;
        String unit = "";
        // B
        if (size / 1024 < 1)
        {
            // Under 1024 bytes the count is printed as is, for example "512 B".
            return size + " B";
        } else
        {
            size /= 1024;
        }

        // KB
        if (size / 1024 < 1)
        {
            // 保留两位小数
            BigDecimal bg = new BigDecimal(Double.toString(size));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + " KB";
        } else
        {
            size /= 1024;
        }

        // MB
        if (size / 1024 < 1)
        {
            BigDecimal bg = new BigDecimal(Double.toString(size));
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + " MB";
        } else
        {
            size /= 1024;
        }

        // GB
        if (size / 1024 < 1)
        {
            BigDecimal bg = new BigDecimal(Double.toString(size));
            unit = bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                    + " GB";
        } else
        {
            // Anything of 1024 GB or more is reported in TB, with no larger unit.
            size /= 1024;
            BigDecimal bg = new BigDecimal(size);
            unit = (bg.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString())
                    + " TB";
        }
        return unit;
    }
}
