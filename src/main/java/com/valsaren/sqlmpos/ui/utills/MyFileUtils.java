/*
 * Provides file helpers: a folder check that creates the folder when it is absent, zip extraction
 * into a directory followed by deletion of the archive, a recursive delete, and a byte copy
 * between two paths. unzip walks the entries in archive order and hands each file entry to
 * extractFile, which drains only that entry from the shared stream.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class MyFileUtils {

    /**
     * Returns true when the path exists, even as a plain file; otherwise it creates the folder
     * with any parents and returns whether that worked.
     */
    public static boolean fileIsExist(String filePath){
        File target = new File(filePath);
        if(!target.exists()){
            return target.mkdirs();
        }else {
            return true;
        }
    }

    public static void unzip(String zipFilePath, String destDirectory) throws IOException {
        File destDir = new File(destDirectory);
        if (!destDir.exists()) {
            // mkdir creates only the last level. With a missing parent, destDir stays absent until
            // the first file entry creates its folders.
            destDir.mkdir();
        }
        // The trailing separator makes the prefix test exact: with root /data/out, an entry
        // resolving to /data/out2/x would otherwise pass.
        String destRoot = destDir.getCanonicalPath() + File.separator;

        ZipInputStream zipIn = new ZipInputStream(new FileInputStream(zipFilePath));
        try {
        ZipEntry entry = zipIn.getNextEntry();

        while (entry != null) {
            String filePath = destDirectory + File.separator + entry.getName();
            // Entries such as "../x" resolve outside destRoot once canonicalised and are passed
            // over without writing anything.
            if (!new File(filePath).getCanonicalPath().startsWith(destRoot)) {
                // Skip entries that would be written outside the destination directory
            } else if (!entry.isDirectory()) {
                // Parent folders of a file entry are created here, as a zip need not list them.
                new File(filePath).getParentFile().mkdirs();
                extractFile(zipIn, filePath);
            } else {
                File dir = new File(filePath);
                dir.mkdir();
            }
            zipIn.closeEntry();
            entry = zipIn.getNextEntry();
        }

        } finally {
            zipIn.close();
        }
        // The archive is deleted only after extraction ends without an exception, and the outcome
        // is printed to standard output.
        File file = new File(zipFilePath);
        if (file.delete()) {
            System.out.println(zipFilePath + " 文件已被删除！");
        } else {
            System.out.println("文件 " + zipFilePath + " 删除失败！");
        }
    }

    private static void extractFile(ZipInputStream zipIn, String filePath) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
        try {
        byte[] bytesIn = new byte[4096];
        int read = 0;
        // ZipInputStream.read returns -1 at the end of the current entry, not the whole archive,
        // so this copies exactly one entry.
        while ((read = zipIn.read(bytesIn)) != -1) {
            bos.write(bytesIn, 0, read);
        }
        } finally {
            bos.close();
        }
    }

    public static void deleteDirectory(File file) {
        try {
            if (file.isDirectory()) {
                // Recursion stops at plain files, which are deleted; any exception, such as a null
                // listing, is printed and ends that branch.
                for (File subFile : file.listFiles()) {
                    deleteDirectory(subFile);
                }
            } else {
                file.delete();
            }
        }catch (Exception e){
            System.out.println(e.toString());
        }
    }

    public static boolean copyFileUsingStream(String ORIGin, String TARGET) {

        FileInputStream fromFile = null;
        FileOutputStream toFile = null;
        try {
            // The source goes through getFileFromPathOrURI, and the target is created or
            // truncated. Any failure is logged and reported as false, and the finally block closes
            // whichever streams were opened.
            File romFile = getFileFromPathOrURI(ORIGin);
            fromFile = new FileInputStream(romFile);
            toFile = new FileOutputStream(new File(TARGET));
            byte[] buffer = new byte[1024];
            int length;
            while ((length = fromFile.read(buffer)) > 0) {
                toFile.write(buffer, 0, length);
            }
            fromFile.close();
            toFile.close();
            return true;
        } catch (Exception e) {
            Log.e("copyFileUsingStream","copyFileUsingStream: ",e);
            return false;
        } finally {
            try {
                if (fromFile != null) fromFile.close();
            } catch (IOException ignored) {
            }
            try {
                if (toFile != null) toFile.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static File getFileFromPathOrURI(String path) {
        // From API 26 the path goes through java.nio Paths, which throws InvalidPathException for
        // a malformed path; older releases build the File directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            return getPathUsingPaths(path);
        } else {
            return new File(path);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static File getPathUsingPaths(String path) {
        return Paths.get(path).toFile();
    }
}
