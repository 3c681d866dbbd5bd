/*
 * Read-only snapshot of an app update offer, built only through clone from the server's Android
 * update entry.
 */
package in.fenmevan.nearbymerchant.model;

import in.fenmevan.nearbymerchant.data.entity.AppInitEntity;

/**
 * App 版本更新信息
 */
public class UpdateInfoModel {

    private String version;
    private String title;
    private String content;
    private String downloadUrl;
    /**
     * 服务端 force 为 1 时强制更新
     */
    private boolean forceUpdate;

    /**
     * Copies the fields one to one, and the argument must be non-null. Only force == 1 sets
     * forceUpdate, so 0, 2 or any other value means the update is optional.
     */
    public static UpdateInfoModel clone(AppInitEntity.AndroidUpdate androidUpdate) {
        UpdateInfoModel model = new UpdateInfoModel();
        model.version = androidUpdate.getVersion();
        model.title = androidUpdate.getTitle();
        model.content = androidUpdate.getContent();
        model.downloadUrl = androidUpdate.getDownload_url();
        model.forceUpdate = androidUpdate.getForce() == 1;
        return model;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }
}
