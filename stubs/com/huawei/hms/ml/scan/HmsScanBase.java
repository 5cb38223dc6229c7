// Stand-in for Huawei HMS Scan Kit: the code types. Codes are made by ZXing (see ScanUtil).
package com.huawei.hms.ml.scan;

public class HmsScanBase {
    public static final int QRCODE_SCAN_TYPE = 1;
}
