package com.telbenex.zfbpay;

public final class PayConfig {
    private static String channel = "", buildType = "release", baseUrl = "", sdkVersion = "1.0";
    private static boolean debugEnabled;
    private static int protocolVersion = 1;
}
