// Stands in for QrCodeScan's ScanResult (cn.bertsir.zbar), not served by any registry: what a scan read.
package cn.bertsir.zbar.Qr;

public class ScanResult {

    public String content;

    public ScanResult(String content) {
        this.content = content;
    }
}
