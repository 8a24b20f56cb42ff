/*
 * Stand-in for UpdateAppUtils' MD5 check listener (package listener), which no registry serves.
 */
package listener;

public interface Md5CheckResultListener {
    void onResult(boolean isSuccess);
}
