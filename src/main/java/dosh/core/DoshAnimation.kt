/*
 * Groups the four animation resources of one transition. 0 is not a valid resource id, which is
 * how NO_ANIMATION marks none. FADE uses the same pair for push and pop, while
 * SLIDE_IN_RIGHT_OUT_LEFT uses the mirrored pair on pop.
 */
package dosh.core

import androidx.annotation.AnimRes

/**
 * The enter, exit, pop-enter and pop-exit animations of a navigation between screens.
 * NO_ANIMATION has none: navigation then keeps the controller's default transitions.
 */
enum class DoshAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
) {
    NO_ANIMATION(0, 0, 0, 0),
    TRANSFER(R.anim.dosh_slide_in_bottom, R.anim.dosh_stay, R.anim.dosh_stay, R.anim.dosh_slide_out_bottom),
    FADE(R.anim.dosh_fade_in, R.anim.dosh_fade_out, R.anim.dosh_fade_in, R.anim.dosh_fade_out),
    SLIDE_IN_RIGHT_OUT_LEFT(R.anim.dosh_slide_in_right, R.anim.dosh_slide_out_left, R.anim.dosh_slide_in_left, R.anim.dosh_slide_out_right)
}
