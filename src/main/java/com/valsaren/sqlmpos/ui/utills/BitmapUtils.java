package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap file helpers. Item images go under the app's external files dir, other images under the
 * internal files dir.
 */
public class BitmapUtils {
    public BitmapUtils(){}
    /**
     * Returns null when the file is absent under files/images/ or cannot be decoded. Any exception
     * is swallowed, so callers only see null.
     */
    public Bitmap getBitmap(String createPath,Context MContext){
        Bitmap result = null;
        try{
            final String RootPath = MContext.getFilesDir() +  "/images/";
            final String FullPath = RootPath +createPath;
            if(new File(RootPath,createPath).exists()){
                result = BitmapFactory.decodeFile(FullPath);
            }
        }catch(Exception e){

        }
        return result;
    }
    /**
     * The images folder is never created here. If it is missing, the method logs and returns
     * without writing anything.
     */
    public void saveBitmap(final String createName,Bitmap bitmap,Context MContext){
        Log.d("Save Bitmap", "Ready to save picture");
        final String RootPath = MContext.getFilesDir() +  "/images/";
        Log.d("Save Bitmap", "Save Path=" + RootPath);
        //Folder does not exist
        if (!MyFileUtils.fileIsExist(RootPath)){
            Log.d("Save Bitmap", "TargetPath isn't exist");
            return;
        }
        //Write the bitmap as JPEG into the target file
        File fileTemp = new File(RootPath,createName);
        try (FileOutputStream out = new FileOutputStream(fileTemp)) {
            // JPEG at quality 100. JPEG has no alpha channel, so any transparency in the bitmap is
            // not kept in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            Log.d("Save Bitmap", "The picture is save to your phone");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as saveBitmap but writes to itemImages/ under the external files dir. It also does
     * nothing if that folder is missing.
     */
    public static void saveItemBitmap(final String createName,Bitmap bitmap,Context MContext){
        final String RootPath = MContext.getExternalFilesDir("") +  "/itemImages/";
        //Folder does not exist
        if (!MyFileUtils.fileIsExist(RootPath)){
            Log.d("Save Bitmap", "TargetPath isn't exist");
            return;
        }
        //Write the bitmap as JPEG into the target file
        File fileTemp = new File(RootPath,createName);
        try (FileOutputStream out = new FileOutputStream(fileTemp)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Only MEDIA_MOUNTED counts as writable. A read-only mount such as MEDIA_MOUNTED_READ_ONLY
     * returns false.
     */
    public boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    /**
     * A pixel turns white only if it is opaque and R, G and B are each above 225. For example
     * (ff,230,240,250) stays white, while (ff,230,200,250) or any transparent pixel becomes opaque
     * black.
     */
    public static Bitmap convertToBMW(Bitmap bm){
        //size of the original bitmap
        int width = bm.getWidth();
        int height = bm.getHeight();
        //array holding one int per pixel
        int[] pix = new int[width * height];
        //get the original bitmap content into the array
        bm.getPixels(pix, 0, width, 0, 0, width, height);
        //convert to black white
        for(int y = 0; y < height; y++)
            for(int x = 0; x < width; x++){
                int index = y * width + x;
                // Channels are read from the packed ARGB int, with alpha in the top byte and blue
                // in the low byte.
                int r = (pix[index] >> 16) & 0xff;
                int g = (pix[index] >> 8) & 0xff;
                int b = pix[index] & 0xff;
                //each color channel above 225 becomes 0xff, otherwise 0,
                //the alpha channel is kept. The format of pixel is still
                //the original format. here is ARGB_8888
                pix[index] = (r>225?0xff:0)<<16 |(g>225?0xff:0)<<8 | (b>225?0xff:0) | pix[index]&0xff000000;
                //an opaque white pixel stays white, everything else becomes black
                if (pix[index] == 0xffffffff){
                    pix[index] = 0xffffffff;
                }
                else {
                    pix[index] = 0xff000000;
                }
            }
        //create a new bitmap and store the bitmap to a file or imageview or canvas for further
        //processing
        Bitmap newbm = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        newbm.setPixels(pix, 0, width, 0, 0, width, height);
        // The target size equals the source size, so the result keeps the original dimensions.
        newbm = ThumbnailUtils.extractThumbnail(newbm, width, height);
        return newbm;
    }
}
