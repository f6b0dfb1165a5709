/*
 * Exactly two values, so any when over it needs both branches.
 */
package com.solsaren.poweredby.ui.feed

/**
 * How the items of a feed section are laid out.
 */
enum class SectionLayout {
    LIST,
    HORIZONTAL
}
