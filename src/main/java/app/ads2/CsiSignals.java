/*
 * Declares one Play services Feature, named additional_video_csi at version 1, and exposes it as
 * the only entry of a shared array.
 */
package app.ads2;

import com.google.android.gms.common.Feature;

public abstract class CsiSignals {
    public static final Feature additionalVideoCsi = new Feature("additional_video_csi", 1L);
    public static final Feature[] csiSignalList = {additionalVideoCsi};
}
