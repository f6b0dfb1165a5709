/*
 * Defines the closed set of items a location search list can show. Each item implements
 * Differentiator in two steps: areItemsTheSame tells whether two entries are the same row, and
 * areContentsTheSame tells whether that row's visible data changed. Result groups the two kinds a
 * user can select. The three singleton objects are placeholder rows that match only themselves.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import dosh.core.Location
import dosh.core.model.SearchLocation
import dosh.core.redux.appstate.Address
import dosh.core.ui.common.Differentiator

sealed class LocationItemWrapper : Differentiator {

    /**
     * Both subtypes are passed to onLocationSelected by their holders.
     */
    sealed class Result : LocationItemWrapper() {
        data class SearchResult(val location: SearchLocation) : Result() {
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is SearchResult && instance.location == location
            }

            override fun areContentsTheSame(instance: Differentiator): Boolean {
                // Identity and contents are the same test here, so any change to location counts
                // as a different row.
                return areItemsTheSame(instance)
            }
        }

        /**
         * Both fields are nullable because the location can be pending and the address can be
         * unresolved.
         */
        data class CurrentLocation(val location: Location?, val address: Address?) : Result() {
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                // Identity follows the location only, so an address arriving later keeps the same
                // row.
                return instance is CurrentLocation && instance.location == location
            }

            override fun areContentsTheSame(instance: Differentiator): Boolean {
                // Compares only address. For example, (L, null) becoming (L, A) is the same item
                // with changed contents, so the row rebinds and shows the address.
                return instance is CurrentLocation && instance.address == address
            }
        }
    }

    /**
     * A single instance whose comparisons are type checks alone, so it always equals itself as
     * both item and contents.
     */
    object SearchingLocations : LocationItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is SearchingLocations
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    object AskLocationPermission : LocationItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is AskLocationPermission
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }

    object AskLocationSettings : LocationItemWrapper() {
        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is AskLocationSettings
        }

        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }
    }
}
