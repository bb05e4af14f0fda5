/*
 * Adapts a SignalRssiComparator, held as a Kotlin Function2, to java.util.Comparator by invoking
 * it on both items and taking the int value of its Number result.
 */
package app.speed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class SignalComparator implements Comparator {
    public final Function2 comparison;

    public SignalComparator(SignalRssiComparator function) {
        this.comparison = function;
    }

    @Override
    public final int compare(Object obj, Object other) {
        Function2 function2 = this.comparison;
        return ((Number) function2.invoke(obj, other)).intValue();
    }
}
