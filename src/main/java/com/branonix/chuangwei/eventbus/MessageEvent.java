/*
 * Carries one object, fixed at construction, as an event payload; null allowed.
 */
package com.branonix.chuangwei.eventbus;

public class MessageEvent {

    private final Object object;

    public MessageEvent(Object message) {
        this.object = message;
    }

    public Object getObject() {
        return object;
    }
}
