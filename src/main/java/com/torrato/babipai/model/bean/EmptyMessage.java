/*
 * Mutable pair of an int image and a message string; both setters store any value unchecked.
 */
package com.torrato.babipai.model.bean;

import java.io.Serializable;

public class EmptyMessage implements Serializable {
    private int image;
    private String message;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
