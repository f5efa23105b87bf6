/*
 * One process-wide flag; nothing here resets it, so tests clear it themselves.
 */
package d.e.c.a;

public class SdkState {
    /** Set by U3dPlugin.U3dCallIOS on every call from Unity. */
    public static boolean initialized;
}
