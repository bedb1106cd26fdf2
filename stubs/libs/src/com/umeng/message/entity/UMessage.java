// Stand-in for the Umeng push SDK (com.umeng.message.entity.UMessage): title and text of a pushed
// message, read from its JSON (from "body" when the message has one).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String title;
    public String text;

    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = json;
        }
        title = body.optString("title");
        text = body.optString("text");
    }
}
