// Stand-in for the upload-service library's foreground service (the registry serves only version
// 3.3, which lacks it): a plain Service that okhttp3.ApiModelHelper can stop from the foreground.
package net.gotev.uploadservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UploadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
