package dosh.cae.analytics

class AnalyticsUtil {
    companion object {
        /**
         * Turns the list of attributes into a Map, skipping null values
         *
         * @param arrayOfPairs from which a Map is to be created
         * @return A [Map<String, Any>] that represents the [arrayOfPairs]
         */
        fun getMapFromListOfPairs(arrayOfPairs: Array<Pair<String, Any?>>): Map<String, Any> {
            // Pairs with a null value are skipped. For a repeated key the last non-null value
            // wins, so ("a",1), ("a",null), ("a",2) gives {a=2}.
            val newMap = HashMap<String, Any>()

            arrayOfPairs.forEach { pair ->
                pair.second?.let { newMap[pair.first] = it }
            }

            return newMap
        }

        /**
         * Turns the list of attributes into a Map that holds only the keys
         *
         * @param arrayOfPairs from which a Map is to be created
         * @return A [Map<String, Any>] mapping each key with a non-null value in [arrayOfPairs] to itself
         */
        fun getSafeMapFromListOfPairs(arrayOfPairs: Array<Pair<String, Any?>>): Map<String, Any> {
            val newMap = HashMap<String, Any>()

            // Each value is replaced by its own key, so ("id", 42) becomes {id=id}. Keys whose
            // value is null are left out.
            arrayOfPairs.forEach { pair ->
                if (pair.second != null) newMap[pair.first] = pair.first
            }

            return newMap
        }
    }
}
