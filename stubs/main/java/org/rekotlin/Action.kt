// Stand-in for ReKotlin (org.rekotlin), a redux library that no registry serves: the action marker.
package org.rekotlin

/** Anything that can be dispatched to a store. */
interface Action
