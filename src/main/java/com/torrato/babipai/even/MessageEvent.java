/*
 * General-purpose event carrying an int code plus an optional message and payload; fields a
 * constructor does not set stay null. Because it is Serializable, serializing it needs object to
 * be Serializable too.
 */
package com.torrato.babipai.even;

import java.io.Serializable;

public class MessageEvent implements Serializable {
    public int code;
    public String Message;
    public Object object;
    public MessageEvent(int code, String Message) {
        this.code = code;
        this.Message = Message;
    }

    public MessageEvent(int code) {
        this.code = code;
    }

    public MessageEvent(int code, String Message, Object object) {
        this.code = code;
        this.Message = Message;
        this.object = object;
    }
}
