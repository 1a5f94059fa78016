/*
 * Builds an insertion-ordered map from Pair values.
 */
package maps;

import java.util.LinkedHashMap;
import java.util.Map;

import tuples.Pair;

public final class Maps {
    private Maps() {
    }

    /**
     * A map of the pairs, in their order.
     */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<K, V>... pairs) {
        Map<K, V> map = new LinkedHashMap<>();
        for (Pair<K, V> pair : pairs) {
            // A repeated key takes the later value but keeps the place of its first pair.
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
