// Stands in for QrCodeScan's QrConfig (cn.bertsir.zbar), not served by any registry: the scanner's options.
// The camera look (colours, scan line, sound, vibration, orientation, formats, album) has no use in the
// typed-in scanner that QrManager stands in with, so those options are taken and not kept.
package cn.bertsir.zbar;

public class QrConfig {

    String titleText = "扫描二维码";
    String desText = "";
    boolean looperScan;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setTitleText(String titleText) {
            config.titleText = titleText;
            return this;
        }

        public Builder setDesText(String desText) {
            config.desText = desText;
            return this;
        }

        public Builder setLooperScan(boolean looperScan) {
            config.looperScan = looperScan;
            return this;
        }

        public Builder setLooperWaitTime(int millis) {
            return this;
        }

        public Builder setShowDes(boolean show) {
            return this;
        }

        public Builder setShowTitle(boolean show) {
            return this;
        }

        public Builder setCornerColor(int color) {
            return this;
        }

        public Builder setLineColor(int color) {
            return this;
        }

        public Builder setLineSpeed(int speed) {
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            return this;
        }

        public Builder setPlaySound(boolean playSound) {
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public Builder setScreenOrientation(int orientation) {
            return this;
        }

        public Builder setOpenAlbumText(String text) {
            return this;
        }

        public Builder setShowVibrator(boolean show) {
            return this;
        }

        public QrConfig create() {
            return config;
        }
    }
}
