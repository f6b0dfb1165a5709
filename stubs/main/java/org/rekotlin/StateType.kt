// Stand-in for ReKotlin (org.rekotlin), a redux library that no registry serves: the state marker.
package org.rekotlin

/** The type of a store's state. */
interface StateType
