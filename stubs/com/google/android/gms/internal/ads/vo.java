// Stand-in for the ads SDK's vibration helper: a 60 ms one-shot at default amplitude.
package com.google.android.gms.internal.ads;

import android.os.VibrationEffect;

public final class vo {
    public static VibrationEffect j() {
        return VibrationEffect.createOneShot(60, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
