// Stand-in for Play Billing's internal ImmutableList (library internals): zzk = copyOf.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    public static <E> List<E> zzk(Collection<? extends E> items) {
        // Null items are kept here; ImmutableList.copyOf throws on them.
        return Collections.unmodifiableList(new ArrayList<E>(items));
    }
}
