/*
 * Contract for an object that does work on a given Node.
 */
package com.torrato.babipai.utils.popup;

public interface Worker {
    void doWork(Node node);
}
