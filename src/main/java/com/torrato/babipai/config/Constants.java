package com.torrato.babipai.config;

/**
 * Both values are fixed when the class loads, so api.host must be set before first use; a URL
 * without a path after the host is kept whole as HOST.
 */
public class Constants {
    /**
     * 接口地址, 由系统属性 api.host 设置
     */
    public static final String API_HOST_PRE = System.getProperty("api.host", "http://127.0.0.1:8090/index.php/api/v1");
    /**
     * 服务器地址（协议、主机和端口），网页与上传文件都在这里
     */
    public static final String HOST = API_HOST_PRE.indexOf('/', API_HOST_PRE.indexOf("//") + 2) < 0 ? API_HOST_PRE : API_HOST_PRE.substring(0, API_HOST_PRE.indexOf('/', API_HOST_PRE.indexOf("//") + 2));
}
