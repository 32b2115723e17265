/*
 * Wraps UnitySendMessage with a game object and method fixed at construction, so provider code
 * passes one object around and supplies only the text, such as "Rewarded:Earned".
 */
package com.galvenor;

import com.unity3d.player.UnityPlayer;

/**
 * Where Unity wants to hear how one ad request ended: a game object and its method.
 */
public class UnityMessages {
    private final String gameObject;
    private final String method;

    public UnityMessages(String gameObject, String method) {
        this.gameObject = gameObject;
        this.method = method;
    }

    public void send(String message) {
        UnityPlayer.UnitySendMessage(gameObject, method, message);
    }
}
