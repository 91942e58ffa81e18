package assetsync;

/** The downloading-assets screen that its retry and login buttons report to. */
public interface DownloadingAssetsHandler {
}
