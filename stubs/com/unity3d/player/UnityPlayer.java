package com.unity3d.player;

import android.util.Log;

/**
 * Stand-in for the Unity engine, which hosts this plug-in and is not part of this build. It only
 * logs each message that the plug-in sends to a game object, under the tag "Unity".
 */
public class UnityPlayer {
    /**
     * Unity would call the named object's method; nothing runs here.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
