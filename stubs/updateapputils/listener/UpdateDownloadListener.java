/*
 * Stand-in for UpdateAppUtils' download listener (package listener), which no registry serves.
 */
package listener;

public interface UpdateDownloadListener {
    void onStart();

    void onDownload(int progress);

    void onFinish();

    void onError(Throwable e);
}
