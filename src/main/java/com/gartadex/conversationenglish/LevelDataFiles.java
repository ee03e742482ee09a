/*
 * Helpers for a level's data: open a bundled asset, gunzip it into an app-private file, parse that
 * file as a property list, and delete the file. The level fragments call decompressAsset,
 * loadLevelData and deleteLevelFile in that order with the same file name. Errors are printed
 * rather than thrown, so callers see a null result or a false return instead.
 */
package com.gartadex.conversationenglish;

import android.content.Context;
import android.content.res.AssetManager;

import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

public class LevelDataFiles {
    /**
     * Returns null when the asset cannot be opened.
     */
    public static InputStream openAsset(Context context, String level) {
        InputStream inStream=null;
        try {
            AssetManager am=context.getAssets();
            inStream = am.open(level);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return inStream;
    }
    public static void decompressAsset(Context context,String compressLevel,String decompressLevel) {

        try {
            // Copies in 1 MiB chunks; read returns -1 at the end of the stream, which ends the
            // loop.
            final int size=1024*1024;
            byte[] buffer = new byte[size];
            InputStream inStream = openAsset(context,compressLevel);
            GZIPInputStream gStream=new GZIPInputStream(inStream);
            // MODE_PRIVATE replaces any existing file of the same name, so a leftover from an
            // earlier run is overwritten.
            FileOutputStream out =context.openFileOutput(decompressLevel, Context.MODE_PRIVATE);

            for (int length = 0; (length = gStream.read(buffer)) > 0;) {
                out.write(buffer, 0, length);
            }
            gStream.close();
            out.close();
        }
        catch(IOException fne)
        {
            fne.printStackTrace();
        }
    }

    public static NSDictionary loadLevelData(Context context,String decompressLevel){
        NSDictionary dataLevel=null;
        try {
           // The path is built from the same files directory that openFileOutput wrote to. Any
           // failure, including a top-level value that is not a dictionary, yields null.
           dataLevel=(NSDictionary)PropertyListParser.parse(context.getFilesDir() + "/" + decompressLevel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dataLevel;
    }

    public static boolean deleteLevelFile(Context context,String fileName)
    {
        File dir = context.getFilesDir();
        File file = new File(dir, fileName);
        // Returns false when there was no file to delete.
        return file.delete();
    }


}
