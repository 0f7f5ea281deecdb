/*
 * Static helpers for Android file and asset I/O: they copy single files, app assets and flat
 * directories, create files or directory chains, delete recursively or by extension, hash files,
 * list names, and read or write UTF-8 text under size caps. Failures come back as return values
 * (false, -1, null or an empty string) plus a log line, not as exceptions. Several helpers chain:
 * copyDirFromAssert calls copyAssertToFile per entry, which relies on createFilePath;
 * copyDirectoryToDirectory calls copy with overwrite on; readFromFile hands its stream to
 * readFromStream; both writeToFile overloads create missing files through createFilePath. The two
 * size constants are the only shared state.
 */
package com.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.common.log.Logcat;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.NoSuchFileException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class FileUtils {
    private static final String TAG = "FileUtils";

    public static final String DEFAULT_CODING = "UTF-8";

    /**
     * Despite the name, this is a limit on the number of chars (not bytes) that readFromAssets and
     * readFromStream gather before giving up: 20 × 1024 × 1024 = 20,971,520.
     */
    private static final int BUFFER_SIZE = 20 * 1024 * 1024;

    /**
     * Byte limit of 104,857,600 (100 MiB) enforced by copy and by the stream overload of
     * writeToFile.
     */
    private static final int MAX_FILE_SIZE = 100 * 1024 * 1024;

    /**
     * Destination comes first in the argument list. The source must exist and not be a directory.
     * With overWrite false, an existing destination that is not a directory counts as success and
     * is left untouched. With overWrite true, the destination is not checked, so a directory there
     * makes FileOutputStream throw and the method returns false from the catch.
     */
    public static boolean copy(String desName, String srcName, boolean overWrite) {
        Logcat.d(TAG, "copy enter.");
        if (TextUtils.isEmpty(srcName) || TextUtils.isEmpty(desName)) {
            Logcat.e(TAG, "desName or srcName is null. ");
            return false;
        } else {
            File srcFile = new File(srcName);
            File desFile = new File(desName);
            if (!srcFile.exists()) {
                Logcat.w(TAG, "srcFile is not exist.");
                return false;
            }
            if (srcFile.isDirectory()) {
                Logcat.w(TAG, "srcFile is dir.");
                return false;
            }
            if (!overWrite) {
                if (desFile.exists()) {
                    Logcat.w(TAG, "desName file is exist. ");
                    if (desFile.isDirectory()) {
                        Logcat.w(TAG, "destFile is dir.");
                        return false;
                    }
                    Logcat.w(TAG, "destFile is exit.");
                    return true;
                }
            }
            int size = 0;
            byte[] buffer = new byte[1024];
            InputStream input = null;
            OutputStream output = null;
            try {
                input = new FileInputStream(srcFile);
                output = new FileOutputStream(desFile);
                while (true) {
                    int length = input.read(buffer);
                    if (length <= 0) {
                        break;
                    }

                    // The total is checked before each write, so the chunk that would cross the
                    // limit is never written. A source of 104,857,601 bytes reads as 102,400 full
                    // 1 KiB chunks that are all written, then a 1-byte chunk that trips the check,
                    // leaving exactly 104,857,600 bytes in the destination and returning false.
                    size += length;
                    if (size > MAX_FILE_SIZE) {
                        Logcat.e(TAG, "copy file size is over maxsize.");
                        return false;
                    }

                    output.write(buffer, 0, length);
                }
                output.flush();
                Logcat.w(TAG, "copy success.");
                return true;
            } catch (IOException e) {
                Logcat.e(TAG, "copy file exception.");
            } finally {
                CloseUtils.close(output);
                CloseUtils.close(input);
            }
            Logcat.w(TAG, "copy fail.");
            return false;
        }
    }

    /**
     * 从嵌入文件里获取内容，并拷贝到指定路径
     *
     * @param context   context
     * @param assetFile assert file name
     */
    public static void copyAssertToFile(Context context, String assetFile) {
        InputStream input = null;
        OutputStream output = null;
        int length;
        try {
            // The asset is opened before anything is created, so a missing asset throws
            // IOException here and no destination file appears.
            input = context.getAssets().open(assetFile);
            // The target is <filesDir>/temp/<assetFile>. assetFile may contain separators
            // (copyDirFromAssert passes dir/name), so the asset's folder layout is reproduced,
            // e.g. "cfg/a.json" lands at files/temp/cfg/a.json.
            String filePath = context.getFilesDir().getPath() + File.separator + "temp" + File.separator + assetFile;
            // createFilePath also returns true when the file already exists, so an earlier copy is
            // overwritten by the stream below. On false, the return still passes through finally,
            // which closes the opened asset.
            if (!createFilePath(filePath)) {
                Logcat.w(TAG, "file is not exist");
                return;
            }
            output = new FileOutputStream(filePath);
            byte[] buffer = new byte[1024];
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
            output.flush();
        } catch (IOException e) {
            Logcat.e(TAG, "copy file failed");
        } finally {
            CloseUtils.close(output);
            CloseUtils.close(input);
        }
    }

    /**
     * 从嵌入文件里获取内容，并拷贝到指定路径
     *
     * @param context  context
     * @param srcFiles assert dir
     */
    public static void copyDirFromAssert(Context context, String srcFiles) {
        try {
            // Lists only the direct entries of srcFiles and copies each by name. It does not
            // recurse into nested asset folders.
            String[] fileNames = context.getAssets().list(srcFiles);
            for (String fileName : fileNames) {
                copyAssertToFile(context, srcFiles + File.separator + fileName);
            }
        } catch (IOException e) {
            Logcat.e(TAG, "copy dir failed");
        }
    }

    /**
     * 拷贝目录下的文件（不含子目录）
     *
     * @param srcDir  srcDir
     * @param destDir destDir
     * @param filter  file filter
     */
    public static void copyDirectoryToDirectory(File srcDir, File destDir, FileFilter filter) {
        Logcat.d(TAG, "copyDirectoryToDirectory");

        // An invalid source simply returns; the method has no result to report failure.
        if (!srcDir.exists() || !srcDir.isDirectory()) {
            Logcat.e(TAG, "params is illegal");
            return;
        }

        // A null filter makes listFiles accept every entry.
        File[] files = srcDir.listFiles(filter);

        if (files == null || files.length == 0) {
            Logcat.e(TAG, "no files in src dir");
            return;
        }

        // The mkdirs result is only logged. If it fails, each copy below fails on its own and logs
        // that.
        if (!destDir.exists()) {
            boolean md = destDir.mkdirs();
            Logcat.w(TAG, "make destination dir ret=" + md);
        }

        for (File file : files) {
            String subSrc = file.getAbsolutePath();
            String subDest = destDir.getAbsolutePath() + File.separator + file.getName();

            // Subdirectories are skipped, so only top-level files are copied, and overwrite is on,
            // so existing destination files are replaced.
            if (file.isFile()) {
                boolean copyRet = copy(subDest, subSrc, true);
                Logcat.w(TAG, "copy ret=" + copyRet);
            }
        }
    }

    /**
     * Makes sure something exists at filePath by creating any missing parent directories and then
     * an empty file. It returns true whenever the path already exists, even when the path is a
     * directory.
     */
    public static boolean createFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        File file = new File(filePath);
        if (file.exists()) {
            return true;
        }

        String parentPath = file.getParent();
        // A bare name such as "a.txt" has no parent, so it is rejected rather than created
        // relative to the working directory.
        if (TextUtils.isEmpty(parentPath)) {
            return false;
        }

        File parentFile = new File(parentPath);
        if (!parentFile.exists()) {
            boolean make = parentFile.mkdirs();
            if (!make) {
                return false;
            }
        }

        boolean create = false;
        try {
            // createNewFile returns false if a file appeared at the path after the exists check,
            // and that is reported as failure.
            create = file.createNewFile();
        } catch (IOException e) {
            Logcat.e(TAG, "create file err");
        }

        Logcat.d(TAG, "create path ret:" + create);
        return create;
    }

    /**
     * Directory counterpart of createFilePath. An existing path, whether file or directory, counts
     * as success; otherwise mkdirs creates the whole chain.
     */
    public static boolean createFileDirPath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Logcat.e(TAG, "createFileDirPath, path is empty.");
            return false;
        }

        File file = new File(filePath);
        if (file.exists()) {
            Logcat.e(TAG, "createFileDirPath, file is exist.");
            return true;
        }

        boolean make = file.mkdirs();
        Logcat.d(TAG, "create path ret:" + make);
        return make;
    }


    /**
     * Depth-first: children are deleted before their directory because File.delete refuses a
     * non-empty directory. Each failure is only logged and does not stop the walk.
     */
    public static void deleteFile(File file) {
        if (file == null || !file.exists()) {
            Logcat.w(TAG, "file is not exist");
            return;
        }

        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            // A null listing skips the recursion, and the delete below then fails on a directory
            // that still has contents.
            if (fileList != null) {
                for (File subFile : fileList) {
                    deleteFile(subFile);
                }
            }
        }
        boolean del = file.delete();
        Logcat.w(TAG, "delete file ret:" + del);
    }

    /**
     * Deletes a file, via java.nio on API 26 and above.
     *
     * @param path path
     * @return delete ret
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean deleteFileEx(String path) {
        // Below API 26 this falls back to File.delete through deleteSingleFile, which reports no
        // cause.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return deleteSingleFile(path);
        }

        File file = new File(path);
        try {
            // Files.delete throws instead of returning false, so the catch blocks can tell a
            // missing file apart from other failures such as a non-empty directory, which arrives
            // as a general IOException.
            Files.delete(file.toPath());
        } catch (InvalidPathException e) {
            Logcat.e(TAG, "deleteFile InvalidPathException: " + e.getMessage());
            return false;
        } catch (NoSuchFileException e) {
            Logcat.e(TAG, "deleteFile NoSuchFileException: " + e.getMessage());
            return false;
        } catch (IOException e) {
            Logcat.e(TAG, "deleteFile IOException: " + e.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Deletes a single file.
     *
     * @param path path
     * @return success or not
     */
    public static boolean deleteSingleFile(String path) {
        // File.delete gives only a boolean, so the log line cannot say why the deletion failed.
        File file = new File(path);
        boolean ret = file.delete();
        if (!ret) {
            Logcat.e(TAG, "deleteSingleFile failed: " + path);
            return false;
        }

        return true;
    }

    /**
     * Deletes the regular files whose names end in ".zip" directly inside filePath, without
     * recursion. An empty path, a missing path or an empty listing returns true. Otherwise the
     * result reflects only the last zip deletion in listing order, and it is false when no zip is
     * present. For example, if a.zip is deleted and then b.zip fails, the result is false.
     */
    public static boolean deleteZipFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Logcat.w(TAG, "deleteZipFile path is null.");
            return true;
        } else {
            File file = new File(filePath);
            if (!file.exists()) {
                Logcat.w(TAG, "deleteZipFile not exist.");
                return true;
            }

            boolean del = false;
            // listFiles returns null for a regular file, so passing a file path returns true
            // without deleting anything.
            File[] files = file.listFiles();

            if (files == null || files.length == 0) {
                Logcat.w(TAG, "deleteZipFile files length == 0.");
                return true;
            }

            for (File child : files) {
                if (child.getName().endsWith(".zip") && !child.isDirectory()) {
                    del = child.delete();
                    Logcat.w(TAG, "deleteZipFile file:" + del);
                } else {
                    Logcat.d(TAG, "deleteZipFile no zip file.");
                }
            }
            return del;
        }
    }

    /**
     * True only for an existing regular file; a directory at the path gives false.
     */
    public static boolean fileExists(String path) {
        if (path != null) {
            File file = new File(path);
            return file.exists() && file.isFile();
        }
        return false;
    }

    /**
     * 获取文件的Hash值
     *
     * @param filePath file path
     * @return file hash
     */
    public static String getFileSHA256(String filePath) {
        MessageDigest messageDigest;
        FileInputStream in = null;
        String retHash = "";
        try {
            byte[] buffer = new byte[4096];
            int length;
            messageDigest = MessageDigest.getInstance("SHA-256");
            in = new FileInputStream(filePath);
            // The first read is separate so that an empty file returns "" instead of the digest of
            // zero bytes.
            length = in.read(buffer);

            if (length <= 0) {
                return "";
            }
            messageDigest.update(buffer, 0, length);
            while ((length = in.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, length);
            }

            // Every failure also yields "", so callers cannot tell an empty file from an
            // unreadable or missing one.
            retHash = StringUtils.byte2hex(messageDigest.digest());
        } catch (FileNotFoundException e) {
            retHash = "";
            Logcat.e(TAG, "getFileSHA256 Exception");
        } catch (NoSuchAlgorithmException e) {
            retHash = "";
            Logcat.e(TAG, "getFileSHA256 NoSuchAlgorithmException: " + e.getMessage());
        } catch (IOException e) {
            retHash = "";
            Logcat.e(TAG, "getFileSHA256 IOException: " + e.getMessage());
        } finally {
            CloseUtils.close(in);
        }

        return retHash;
    }

    /**
     * 对路径按"/"进行切分，获取最后一段
     *
     * @param splitstr str
     * @return split str
     */
    public static String getSplitLastName(String splitstr) {
        String returnlast = "";
        try {
            if (!TextUtils.isEmpty(splitstr)) {
                // split drops trailing empty strings, so "a/b/c.txt" gives "c.txt" and "a/b/"
                // gives "b". A string made only of slashes gives a zero-length array, which the
                // length check turns into "".
                String[] savestrlist = splitstr.split("/");
                if (savestrlist.length > 0) {
                    returnlast = savestrlist[savestrlist.length - 1];
                }
            }
        } catch (PatternSyntaxException err_split) {
            Logcat.e(TAG, "split err: " + err_split.getMessage());
        }
        return returnlast;
    }

    /**
     * 读取指定目录下的所有文件或者文件夹
     *
     * @param path the root path
     * @return The file list under given path
     */
    public static List<String> readFileList(String path) {
        // Returns bare names, not paths, of every direct entry, files and directories alike, in
        // listFiles order. An empty path, a non-directory or a failed listing gives an empty list,
        // never null.
        List<String> fileList = new ArrayList<>();

        if (TextUtils.isEmpty(path)) {
            return fileList;
        }

        File parentFile = new File(path);
        if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    // 获取文件名
                    fileList.add(file.getName());
                }
            }
        }
        return fileList;
    }

    public static String readFromAssets(Context context, String file) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(file),
                    Charset.forName("utf-8")));
            StringBuilder sb = new StringBuilder();
            char[] buffer = new char[1024];
            int readSize;
            while ((readSize = reader.read(buffer)) > 0) {
                sb.append(new String(buffer, 0, readSize));
                // The length is checked after appending, so text of up to 20,971,520 chars is
                // returned whole. Anything longer returns null, the same value an IOException
                // produces.
                if (sb.length() > BUFFER_SIZE) {
                    Logcat.e(TAG, "readFromAssets failed, too big file");
                    return null;
                }
            }
            return sb.toString();
        } catch (IOException e) {
            Logcat.e(TAG, "IOException while read from assets: " + e.getMessage());
        } finally {
            if (reader != null) {
                CloseUtils.close(reader);
            }
        }
        return null;
    }

    /**
     * Returns null when the file is missing or unreadable. readFromStream already closes the
     * stream through its reader, and the finally here closes it a second time.
     */
    public static String readFromFile(String file) {
        FileInputStream fileInputStream = null;
        String result = null;
        try {
            fileInputStream = new FileInputStream(file);
            result = readFromStream(fileInputStream);
        } catch (FileNotFoundException e) {
            Logcat.e(TAG, "readFromFile error: FNF");
        } catch (SecurityException e) {
            Logcat.e(TAG, "readFromFile SecurityException");
        } finally {
            CloseUtils.close(fileInputStream);
        }
        return result;
    }

    /**
     * Decodes as UTF-8 and closes is through the reader in finally, so the caller gives up the
     * stream whatever the outcome.
     */
    public static String readFromStream(InputStream is) {
        BufferedReader reader = null;
        try {
            if (is == null) {
                Logcat.e(TAG, "readFromStream failed,InputStream is null.");
                return null;
            }
            reader = new BufferedReader(new InputStreamReader(is, "utf-8"));
            StringBuilder sb = new StringBuilder();
            // 16 K-char chunks; the 20,971,520-char cap is checked after each append, as in
            // readFromAssets.
            char[] buffer = new char[1024 * 16];
            int readSize;
            while ((readSize = reader.read(buffer)) > 0) {
                sb.append(new String(buffer, 0, readSize));
                if (sb.length() > BUFFER_SIZE) {
                    Logcat.e(TAG, "readFromStream failed,very big response");
                    return null;
                }
            }
            return sb.toString();
        } catch (IllegalStateException e) {
            Logcat.e(TAG, "readFromStream failed, IllegalStateException: " + e.getMessage());
        } catch (IOException e) {
            Logcat.e(TAG, "readFromStream failed, IOException: " + e.getMessage());
        } finally {
            CloseUtils.close(reader);
        }
        return null;
    }


    /**
     * Returns the number of bytes written, or -1 on any failure. Existing contents are truncated
     * when the output stream opens. The input stream is never closed here, so the caller still
     * owns it.
     */
    public static long writeToFile(File dstFile, InputStream input) {
        if (dstFile == null || input == null) {
            Logcat.e(TAG, "Input file or stream is null!");
            return -1;
        }

        FileOutputStream fos = null;

        try {
            if (!dstFile.exists()) {
                Logcat.i(TAG, "File does not exist. Create new file.");
                // getCanonicalPath can throw IOException, which reaches the catch below and yields
                // -1.
                if (!createFilePath(dstFile.getCanonicalPath())) {
                    Logcat.e(TAG, "Create file failed!");
                    return -1;
                }
            }

            // Rejects an existing directory, and also a path that createFilePath accepted only
            // because something other than a regular file was already there.
            if (!dstFile.isFile()) {
                Logcat.e(TAG, "Input File is not a file!");
                return -1;
            }

            fos = new FileOutputStream(dstFile);
            byte[] buffer = new byte[1024 * 16];
            int size = 0;
            long writeBytes = 0;
            //when ret = -1, then means all bytes have been read
            while (-1 != (size = input.read(buffer))) {
                // The limit counts the bytes written so far (the stream above truncated the old
                // contents), checked before each chunk, so the chunk that crosses 100 MiB is still
                // written and the loop returns on the next read. The early return yields -1, as
                // any failure, leaving the partial file behind.
                if (writeBytes > MAX_FILE_SIZE) {
                    Logcat.e(TAG, "copy file size is over maxsize.");
                    return -1;
                }

                fos.write(buffer, 0, size);
                writeBytes += size;
            }
            return writeBytes;
        } catch (FileNotFoundException e) {
            Logcat.e(TAG, "File to write not found!");
        } catch (IOException e) {
            Logcat.e(TAG, "IOException occurs!");
            Logcat.d(TAG, "Details: " + e.getMessage());
        } finally {
            CloseUtils.close(fos);
        }
        return -1;
    }

    /**
     * The file is created before content is checked, so empty or null content returns false but
     * can still leave a newly created empty file behind.
     */
    public static boolean writeToFile(File dstFile, String content) {
        if (dstFile == null) {
            Logcat.e(TAG, "Input file is null!");
            return false;
        }

        FileOutputStream fos = null;

        try {
            if (!dstFile.exists()) {
                Logcat.i(TAG, "File does not exist. Create new file.");
                if (!createFilePath(dstFile.getAbsolutePath())) {
                    Logcat.e(TAG, "Create file failed!");
                    return false;
                }
            }

            if (!dstFile.isFile()) {
                Logcat.e(TAG, "Input File is not a file!");
                return false;
            }

            if (TextUtils.isEmpty(content)) {
                Logcat.e(TAG, "Content to write is empty!");
                return false;
            }

            fos = new FileOutputStream(dstFile);
            // The whole string is encoded as UTF-8 and written in one call, with no size limit,
            // replacing any previous contents.
            fos.write(content.getBytes(Charset.forName("UTF-8")));
        } catch (FileNotFoundException e) {
            Logcat.e(TAG, "File to write not found!");
            return false;
        } catch (IOException e) {
            Logcat.e(TAG, "IOException occurs!");
            Logcat.d(TAG, "Details: " + e.getMessage());
            return false;
        } finally {
            CloseUtils.close(fos);
        }
        return true;
    }

    /**
     * checkRootDevice, check su bin in the PATH folders.
     *
     * @param enableCheckSu if true, check su file in device.
     * @return is root.
     */
    public static boolean checkRootDevice(boolean enableCheckSu) {
        Logcat.d(TAG, "checkRootDevice");

        // With the check disabled, the method reports "not rooted" without touching the file
        // system.
        if (!enableCheckSu) {
            return false;
        }

        Logcat.d(TAG, "checkRootDevice check su");

        // When PATH is unset, three fixed system binary directories are searched instead.
        String searchPath = System.getenv("PATH");
        if (searchPath == null) {
            searchPath = "/vendor/bin" + ":"
                    + "/system/bin" + ":"
                    + "/system/xbin";
        }

        // Each ':'-separated directory is probed for a file named su. For example, with PATH
        // "/sbin:/system/bin", both /sbin/su and /system/bin/su are tested.
        String[] allDirs = searchPath.split(":");
        int cnt = 0;

        for (String allDir : allDirs) {
            File suBin = new File(allDir, "su");
            if (suBin.exists()) {
                cnt++;
            }
        }

        // cnt counts every match, but only whether it is above zero matters: one su anywhere gives
        // true.
        return cnt > 0;
    }


    /**
     * 读取指定目录下的所有文件或者文件夹
     *
     * @param dir the physical dir
     * @return The file list under given dir
     */
    public static List<String> readFileList(File dir) {
        // Same listing as the String overload, with a null dir taking the place of an empty path.
        List<String> fileList = new ArrayList<>();
        if (dir == null) {
            return fileList;
        }
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // 获取文件名
                    fileList.add(file.getName());
                }
            }

        }
        return fileList;
    }

    /**
     * Delete the local file or directory
     *
     * @param filePath file path
     */
    public static void deleteFile(String filePath) {
        // Same depth-first deletion as the File overload, which handles every child. Only the
        // top-level result is logged under this message.
        File file = new File(filePath);
        if (!file.exists()) {
            Logcat.w(TAG, "file string is not exist");
            return;
        }

        if (file.isDirectory()) {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File subFile : fileList) {
                    deleteFile(subFile);
                }
            }
        }

        boolean del = file.delete();
        Logcat.w(TAG, "delete string file ret:" + del);
    }
}
