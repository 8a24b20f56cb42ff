/*
 * Stand-in for UpdateAppUtils (package update), which no registry serves: update() shows a dialog
 * with the title and content over the current screen; its confirm downloads the apk URL into the
 * app's cache, reporting the progress to the download listener.
 */
package update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import listener.Md5CheckResultListener;
import listener.UpdateDownloadListener;
import model.UiConfig;
import model.UpdateConfig;

public class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();
    private static Context appContext;
    private static Activity topActivity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UiConfig uiConfig;
    private UpdateConfig updateConfig;
    private Md5CheckResultListener md5CheckResultListener;
    private UpdateDownloadListener downloadListener;

    /**
     * Follows the resumed screen, which the update dialog shows over.
     */
    public static void init(Application application) {
        appContext = application;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    public static UpdateAppUtils getInstance() {
        return INSTANCE;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils uiConfig(UiConfig uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils setMd5CheckResultListener(Md5CheckResultListener listener) {
        this.md5CheckResultListener = listener;
        return this;
    }

    public UpdateAppUtils setUpdateDownloadListener(UpdateDownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    public void update() {
        // Without a resumed screen since init this does nothing, where UpdateAppUtils opens its
        // own update activity.
        if (topActivity == null) {
            return;
        }
        new AlertDialog.Builder(topActivity)
                .setTitle(updateTitle)
                .setMessage(updateContent)
                .setNegativeButton("暂不更新", null)
                .setPositiveButton("立即更新", (dialog, which) -> download())
                .show();
    }

    private void download() {
        final String url = apkUrl;
        final UpdateDownloadListener listener = downloadListener;
        // The apk is only saved as update.apk in the cache and never installed, and no MD5 check
        // or notification runs, unlike UpdateAppUtils.
        final File apk = new File(appContext.getCacheDir(), "update.apk");
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                long length = connection.getContentLengthLong();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    long read = 0;
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                        read += count;
                        if (length > 0 && listener != null) {
                            final int progress = (int) (read * 100 / length);
                            handler.post(() -> listener.onDownload(progress));
                        }
                    }
                }
                if (listener != null) {
                    handler.post(listener::onFinish);
                }
            } catch (IOException | IllegalArgumentException e) {
                if (listener != null) {
                    handler.post(() -> listener.onError(e));
                }
            }
        }).start();
    }
}
