/*
 * Turns a raw response body into state, message and data with Gson's tree parser and never throws:
 * malformed input becomes state -999. The data is kept both as JSON text and as a plain string, so
 * callers can read whichever form they need.
 */
package com.torrato.babipai.model.base;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;

/**
 * 接口返回: {"state":1,"msg":"...","datas":...}
 * state 1 成功, -1 登录失效, 其它为错误
 */
public class ResultsModel implements Serializable {
    private int state;
    private String msg;
    private String jsonDatas;
    /**
     * Starts as an empty string so getStringDatas is never null, even when datas is absent;
     * jsonDatas stays null in that case.
     */
    private String stringDatas = "";

    public ResultsModel() {
    }

    public ResultsModel(int state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public static ResultsModel getInstanseFromStr(String str) {
        ResultsModel model = new ResultsModel();
        try {
            JsonObject obj = new JsonParser().parse(str).getAsJsonObject();
            // A body without state gets -999, the same code a parse failure gives.
            model.state = obj.has("state") ? obj.get("state").getAsInt() : -999;
            JsonElement msg = obj.get("msg");
            model.msg = msg == null || msg.isJsonNull() ? "" : msg.getAsString();
            JsonElement datas = obj.get("datas");
            if (datas != null && !datas.isJsonNull()) {
                model.jsonDatas = datas.toString();
                // Example: datas "abc" gives stringDatas abc without quotes, while jsonDatas keeps
                // the quoted JSON; an object or array gives the same text in both.
                model.stringDatas = datas.isJsonPrimitive() ? datas.getAsString() : model.jsonDatas;
            }
        } catch (Exception e) {
            // Reached when the body is not JSON, its root is not an object such as an array, or
            // state is not a number; any state read earlier is overwritten.
            model.state = -999;
            model.msg = "数据异常,请联系客服";
        }
        return model;
    }

    public int getState() {
        return state;
    }

    public String getErrorMsg() {
        return msg;
    }

    public String getJsonDatas() {
        return jsonDatas;
    }

    public String getStringDatas() {
        return stringDatas;
    }
}
