/*
 * Raw Comparator whose arguments must both be AdBean instances.
 */
package app.selnolio;

import com.cydeto.privacywifiprotection.ad.AdBean;

import java.util.Comparator;

// Orders ads by getPwpro_waa(), highest first.
public final class AdPriorityComparatorC<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {

        // The operands are swapped, so waa 3 against 1 returns a negative value and 3 sorts first;
        // ties return 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(((AdBean) obj2).getPwpro_waa(), ((AdBean) obj).getPwpro_waa());
    }

}
