/*
 * Stand-in for Unity's UnityPlayer, which only the Unity engine provides. UnitySendMessage writes
 * each message for the game to the Android log under the tag "Unity" instead of delivering it.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + ": " + message);
    }
}
