package com.torrato.babipai.config;

public class Constants {
    /**
     * 接口地址, 由系统属性 api.host 设置
     */
    public static final String API_HOST_PRE = System.getProperty("api.host", "http://127.0.0.1:8090/index.php/api/v1");
}
