/*
 * Copies an InputStream into a file at a given path, returning the File, or null on failure.
 */
package com.jaldavik.chaui.downlad;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    private FileUtil() {
    }


    /*
     *@param path 保存路径（包括文件名，如/sdcard/download/cc.apk）
     */
    public static File writeFile(String path, InputStream inputStream) {
        // A null stream returns null before any file is created.
        if(inputStream == null) {
            return null;
        }
        File file = new File(path);
        // Try-with-resources closes both the output file and the caller's stream, even on error.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file);
             InputStream input = inputStream) {
            byte[] bytes = new byte[1024];
            int read;
            // Copies in chunks of up to 1024 bytes; 2500 bytes usually arrive as 1024, 1024 and
            // 452.
            while((read = input.read(bytes)) != -1)
                fileOutputStream.write(bytes, 0, read);
            fileOutputStream.flush();
        } catch(FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch(IOException e) {
            e.printStackTrace();
            // A read or write error removes the partly written file before returning null.
            file.delete();
            return null;
        }
        return file;
    }

}
