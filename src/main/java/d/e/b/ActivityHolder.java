/*
 * A static slot for the launcher activity; each new instance replaces it.
 */
package d.e.b;

public class ActivityHolder {
    /** The running launcher activity, set in its onCreate. */
    public static MainActivity mActivity;
}
