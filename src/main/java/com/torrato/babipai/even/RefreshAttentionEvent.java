/*
 * Message with no data; receiving its type is the whole signal.
 */
package com.torrato.babipai.even;

public class RefreshAttentionEvent {
}
