/*
 * Downloads every plain file of one FTP directory into a local folder while running as a
 * foreground service with a progress notification. onStartCommand reads connection details and
 * paths from intent extras and passes them, in a fixed order, to an AsyncTask. The task's
 * onPreExecute creates the notification and enters the foreground, and doInBackground logs in,
 * changes directory and copies the files one after another. onProgressUpdate redraws the bar and
 * onPostExecute reports the outcome. The builder and manager fields are shared by these steps, and
 * the task's failed flag carries errors from the background thread to the final message.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.valsaren.sqlmpos.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * The same id is used for startForeground and every notify, so each update replaces the one
     * notification.
     */
    private static final int NOTIFY_ID = 4433;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private class DownloadTask extends AsyncTask<String, Integer, Void>{
        /**
         * Set when the server refuses a file or when an exception ends the run. One failure marks
         * the whole run as failed even if other files arrived, while skipped directories do not
         * set it.
         */
        private boolean failed;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (Build.VERSION.SDK_INT >= 23) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            //实例化通知
            builder = new NotificationCompat.Builder(DownloadService.this)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("下载")
                    .setContentText("正在下载")
                    .setProgress(100, 0, false);

            //发送通知
            startForeground(NOTIFY_ID, builder.build());
        }
        @Override
        protected Void doInBackground(String... strings) {
            FTPClient ftpClient = new FTPClient();
            // These positions match the params array built in onStartCommand: url, username,
            // password, remote folder, local folder.
            String url = strings[0];
            String username = strings[1];
            String password = strings[2];
            String pathToFile = strings[3];
            String savePath = strings[4];

            OutputStream outputStream = null;
            InputStream in = null;
            try {
                //连接FTP服务器
                ftpClient.connect(url);
                // A rejected login throws, so the catch marks the run as failed and finally
                // disconnects.
                if (!ftpClient.login(username,password)) throw new IOException("Login failed : " + username);
                //更改工作路径
                if (!ftpClient.changeWorkingDirectory(pathToFile)) throw new IOException("No folder : " + pathToFile);
                // Binary mode keeps file bytes unchanged, whereas ASCII mode may translate line
                // endings.
                ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                //获取文件列表
                FTPFile[] ftpFiles = ftpClient.listFiles();
                for (FTPFile file : ftpFiles) {
                    String fileName = file.getName();//文件名
                    Log.i("DownloadService", "File : " + fileName);
                    long fileSize = file.getSize();//文件大小
                    File targetFile = new File(savePath + "/" + fileName);
                    // Subfolders are not copied. Compares canonical paths so that a listed name such
                    // as "../x" cannot write outside savePath. Such files are skipped.
                    if (file.isDirectory() || !isInsideFolder(new File(savePath + "/"), targetFile)) {
                        Log.w("DownloadService", "Skipped file : " + fileName);
                        continue;
                    }
                    in = ftpClient.retrieveFileStream(fileName);
                    // A file the server refuses to send is missing, but the rest are still downloaded.
                    if (in == null) {
                        failed = true;
                        continue;
                    }
                    //更改输出路径
                    outputStream = new FileOutputStream(targetFile);
                    //下载进度
                    long downloadLength = 0;
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) != -1){
                        downloadLength += len;
                        // Progress is the percentage of the current file, so 1024 of 2048 bytes
                        // gives 50, and each file starts again from 0. A size of zero or less
                        // skips updates, which avoids dividing by zero.
                        if (fileSize > 0){
                            //提示下载进度
                            publishProgress((int) (downloadLength * 100 / fileSize));
                        }
                        //写出
                        outputStream.write(buffer,0,len);
                    }
                    outputStream.flush();
                    outputStream.close();
                    in.close();
                    // After reading a stream from retrieveFileStream, the client has to finish the
                    // transfer with completePendingCommand before it sends the next command. A
                    // false result throws and stops the remaining files.
                    if (!ftpClient.completePendingCommand()) throw new IOException("Transfer failed : " + fileName);
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
            } finally {
                try {
                    // Closes the streams of a file whose download failed part way.
                    if (outputStream != null) outputStream.close();
                    if (in != null) in.close();
                    //断开FTP连接
                    ftpClient.disconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            //更新Notification
            builder.setProgress(100, values[0], false);
            notificationManager.notify(NOTIFY_ID, builder.build());
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            builder.setContentText(failed ? "下载失败" : "下载完成").setProgress(0, 0, false);
            notificationManager.notify(NOTIFY_ID, builder.build());
            //移除通知; a failure stays shown
            stopForeground(!failed);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart brings no intent, so there is nothing to download.
        if (intent == null) return START_NOT_STICKY;
        String params[]={intent.getStringExtra("url"),
                intent.getStringExtra("username"),
                intent.getStringExtra("password"),
                intent.getStringExtra("pathToFile"),
                intent.getStringExtra("savePath")};

        // Each start command creates its own task with its own failed flag.
        new DownloadTask().execute(params);
        // The default return value asks for a sticky restart, which arrives with the null intent
        // handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    /**
     * Canonical paths resolve .. segments and symbolic links before comparing. The appended
     * separator stops a sibling folder such as dl2 from passing as inside dl.
     */
    private static boolean isInsideFolder(File folder, File target) throws IOException {
        String folderPath = folder.getCanonicalPath();
        if (!folderPath.endsWith(File.separator)) {
            folderPath += File.separator;
        }
        return target.getCanonicalPath().startsWith(folderPath);
    }
}
