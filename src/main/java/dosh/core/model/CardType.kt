package dosh.core.model

data class CardType(val name: String, val icon: Image) {
    // Card types are identified by their name only.
    override fun hashCode(): Int {
        // Hash only the name so it stays consistent with equals.
        return name.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return if (other is CardType) {
            other.name == this.name
        } else {
            false
        }
    }
}
