/*
 * A navigation bar view that inflates a template of left, middle and right containers plus a title
 * and an icon, then moves children declared with its own LayoutParams into the container their
 * section names. Constructors read XML attributes into fields, and finishInflate inflates the
 * template, sets the initialized flag and applies those fields through the public setters. The
 * flag switches the layout-param and addView overrides from plain FrameLayout behaviour to section
 * routing. A layout-change listener on the side containers keeps the title and middle content
 * balanced when the two sides differ in width.
 */
package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.solsaren.poweredby.R
import com.solsaren.poweredby.ui.common.extensions.gone
import com.solsaren.poweredby.ui.common.extensions.visible

internal class NavigationBarLayout : FrameLayout {

  /**
   * Maps the integer stored by the section XML attribute to a container; getByIndex returns MIDDLE
   * for any value that matches no entry, including the 0 read when the attribute is absent.
   */
  enum class Section(private val index: Int) {
    LEFT(1),
    MIDDLE(2),
    RIGHT(3);

    companion object {
      fun getByIndex(index: Int): Section {
        values().forEach {
          if (it.index == index) {
            return it
          }
        }

        return MIDDLE
      }
    }
  }

  enum class LeftIcon(private val index: Int) {
    NONE(1),
    CLOSE(2),
    BACK(3),
    HAMBURGER(4);

    companion object {
      /**
       * Unlike Section, an unmatched index such as the missing-attribute default of 0 yields
       * HAMBURGER, not NONE.
       */
      fun getByIndex(index: Int): LeftIcon {
        values().forEach {
          if (it.index == index) {
            return it
          }
        }

        return HAMBURGER
      }
    }
  }

  class LayoutParams : FrameLayout.LayoutParams {

    var section: Section = Section.MIDDLE

    constructor(width: Int, height: Int) : super(width, height, Gravity.CENTER)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
      val typedArrays = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarLayout_LayoutParams)
      // A missing attribute reads as 0, which Section.getByIndex turns into MIDDLE.
      val sectionIndex = typedArrays.getInt(R.styleable.NavigationBarLayout_LayoutParams_dosh_section, 0)
      section = Section.getByIndex(sectionIndex)
      typedArrays.recycle()
    }
  }

  /**
   * False until the template is inflated; while false, the layout-param and addView overrides
   * defer to FrameLayout, so the template's own children become direct children of this view.
   */
  private var initialized = false

  /**
   * Filled by loadFromAttributes and applied once in finishInflate; later setter calls do not
   * update these fields.
   */
  private var leftIcon: LeftIcon = LeftIcon.NONE
  private var titleText: String? = null
  private var showDoshIcon: Boolean = false

  private var leftContainerClickListener: (() -> Unit)? = null
  private var middleContainerClickListener: (() -> Unit)? = null
  private var rightContainerClickListener: (() -> Unit)? = null
  private var iconClickListener: (() -> Unit)? = null

  /**
   * Must run after loadFromAttributes, since it applies the fields that method fills.
   */
  private fun finishInflate() {
    View.inflate(context, R.layout.dosh_navigation_bar, this)
    minimumHeight = resources.getDimensionPixelSize(R.dimen.dosh_navigation_bar_layout_min_height)
    // Set only after View.inflate returns, so the template attaches through the plain FrameLayout
    // path; views added later, such as this bar's XML children, are routed by section.
    initialized = true

    // Set the attributes that were provided in xml
    setLeftIcon(leftIcon)
    if (titleText != null) {
      setTitle(titleText!!)
    }
    showDoshIcon(showDoshIcon)

    setupTitleMiddleContainerAlignment()
  }

  private fun setupTitleMiddleContainerAlignment() {
    val listener = object : OnLayoutChangeListener {
      override fun onLayoutChange(
          view: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
      ) {
        // Pads the title equally on both sides by the wider side container, e.g. left 48 px and
        // right 96 px give 96 px on both sides.
        val padding = findViewById<FrameLayout>(R.id.leftContainer).width
            .coerceAtLeast(findViewById<FrameLayout>(R.id.rightContainer).width)

        findViewById<TextView>(R.id.title).setPadding(padding, 0, padding, 0)

        // Pads only the narrower side of the middle container by the difference: left 48 and right
        // 96 give -48 and a left padding of 48, while left 96 and right 48 give a right padding of
        // 48. Equal widths take the else branch with zero padding.
        val leftRightDiff = findViewById<FrameLayout>(R.id.leftContainer).width -
            findViewById<FrameLayout>(R.id.rightContainer).width

        if (leftRightDiff < 0) { // Left container is small
          findViewById<FrameLayout>(R.id.middleContainer).setPadding(
              -leftRightDiff,
              findViewById<FrameLayout>(R.id.middleContainer).paddingTop,
              0,
              findViewById<FrameLayout>(R.id.middleContainer).paddingBottom
          )
        } else { // Right container is small
          findViewById<FrameLayout>(R.id.middleContainer).setPadding(
              0,
              findViewById<FrameLayout>(R.id.middleContainer).paddingTop,
              leftRightDiff,
              findViewById<FrameLayout>(R.id.middleContainer).paddingBottom
          )
        }
      }
    }
    findViewById<FrameLayout>(R.id.leftContainer).addOnLayoutChangeListener(listener)
    findViewById<FrameLayout>(R.id.rightContainer).addOnLayoutChangeListener(listener)
  }

  /**
   * Wraps the Kotlin lambda in a View click listener, or clears the listener when it is null.
   */
  private fun setupClickListener(listener: (() -> Unit)?, container: View) {
    if (listener != null) {
      container.setOnClickListener { listener() }
    } else {
      container.setOnClickListener(null)
    }
  }

  fun getLeftContainerClickListener() = leftContainerClickListener

  fun setLeftContainerClickListener(value: (() -> Unit)?) {
    leftContainerClickListener = value

    setupClickListener(leftContainerClickListener, findViewById(R.id.leftContainer))
  }

  fun getMiddleContainerClickListener() = middleContainerClickListener

  fun setMiddleContainerClickListener(value: (() -> Unit)?) {
    middleContainerClickListener = value

    setupClickListener(middleContainerClickListener, findViewById(R.id.middleContainer))
  }

  fun getRightContainerClickListener() = rightContainerClickListener

  fun setRightContainerClickListener(value: (() -> Unit)?) {
    rightContainerClickListener = value

    setupClickListener(rightContainerClickListener, findViewById(R.id.rightContainer))
  }

  fun getIconClickListener() = iconClickListener

  fun setIconClickListener(value: (() -> Unit)?) {
    iconClickListener = value

    setupClickListener(iconClickListener, findViewById<ImageView>(R.id.doshIcon))
  }

  //region Constructors

  constructor(context: Context) : super(context) {
    finishInflate()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    loadFromAttributes(attrs)

    finishInflate()
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
      context,
      attrs,
      defStyleAttr
  ) {
    loadFromAttributes(attrs)

    finishInflate()
  }

  /**
   * Only reads values into fields; the template views do not exist yet, so applying them is left
   * to finishInflate.
   */
  private fun loadFromAttributes(attrs: AttributeSet) {
    val typedArrays = context.obtainStyledAttributes(attrs, R.styleable.NavigationBarLayout)

    val leftIconIndex = typedArrays.getInt(R.styleable.NavigationBarLayout_dosh_leftIcon, 0)
    leftIcon = LeftIcon.getByIndex(leftIconIndex)

    titleText = typedArrays.getString(R.styleable.NavigationBarLayout_dosh_title)
    showDoshIcon =
      typedArrays.getBoolean(R.styleable.NavigationBarLayout_dosh_showDoshIcon, false)

    typedArrays.recycle()
  }

  /**
   * Once initialized, only this class's LayoutParams pass the check, so ViewGroup converts any
   * other params through generateLayoutParams(lp) before adding the child.
   */
  override fun checkLayoutParams(lp: ViewGroup.LayoutParams): Boolean {
    return if (initialized) {
      lp is LayoutParams
    } else {
      super.checkLayoutParams(lp)
    }
  }

  override fun generateDefaultLayoutParams(): FrameLayout.LayoutParams {
    return if (initialized) {
      FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT,
          Gravity.CENTER
      )
    } else {
      super.generateDefaultLayoutParams()
    }
  }

  override fun generateLayoutParams(attrs: AttributeSet): FrameLayout.LayoutParams {
    return if (initialized) {
      LayoutParams(context, attrs)
    } else {
      super.generateLayoutParams(attrs)
    }
  }

  /**
   * The converted params keep only width and height, with CENTER gravity, and are never routed
   * into a section.
   */
  override fun generateLayoutParams(lp: ViewGroup.LayoutParams): ViewGroup.LayoutParams {
    return if (initialized) {
      FrameLayout.LayoutParams(lp.width, lp.height, Gravity.CENTER)
    } else {
      super.generateLayoutParams(lp)
    }
  }

  override fun addView(child: View, lp: ViewGroup.LayoutParams) {
    // Section children go into the chosen container instead of this view, with gravity forced to
    // CENTER regardless of the XML; children with plain FrameLayout params stay direct children.
    if (initialized && lp is LayoutParams) {
      val param = lp
      val viewGroup = when (param.section) {
        Section.LEFT -> findViewById<FrameLayout>(R.id.leftContainer)
        Section.MIDDLE -> findViewById<FrameLayout>(R.id.middleContainer)
        Section.RIGHT -> findViewById<FrameLayout>(R.id.rightContainer)
      }

      param.gravity = Gravity.CENTER
      viewGroup.addView(child, lp)
    } else {
      super.addView(child, lp)
    }
  }

  //endregion

  //region Public API

  fun setLeftIcon(value: LeftIcon) {
    when (value) {
      LeftIcon.HAMBURGER -> setLeftIconRes(R.drawable.dosh_ic_navbar_hamburger)
      LeftIcon.CLOSE -> setLeftIconRes(R.drawable.dosh_ic_navbar_close)
      LeftIcon.BACK -> setLeftIconRes(R.drawable.dosh_arrow_back)
      LeftIcon.NONE -> setLeftIconRes(-1)
    }
  }

  fun setLeftIconRes(leftIconRes: Int) {
    setIconRes(findViewById<FrameLayout>(R.id.leftContainer), leftIconRes)
  }

  fun setRightIconRes(rightIconRes: Int) {
    setIconRes(findViewById<FrameLayout>(R.id.rightContainer), rightIconRes)
  }

  /**
   * Replaces whatever the container held: -1 leaves it empty with left padding only, while any
   * other resource adds a single centred icon of the fixed icon size and clears the padding.
   */
  private fun setIconRes(container: ViewGroup, iconRes: Int) {
    container.removeAllViews()

    if (iconRes == -1) {
      container.setPadding(resources.getDimensionPixelSize(R.dimen.dosh_navigation_bar_layout_padding), 0, 0, 0)
    } else {
      container.setPadding(0, 0, 0, 0)

      val iconView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        setImageResource(iconRes)
      }
      val size = resources.getDimensionPixelSize(R.dimen.dosh_navigation_bar_icon_size)

      val params = FrameLayout.LayoutParams(
          size,
          size,
          Gravity.CENTER
      )

      container.addView(iconView, params)
    }
  }

  /**
   * An empty title hides the title view; a non-empty one first removes every view in the middle
   * container, including section children, and then shows the title.
   */
  fun setTitle(titleText: String) {
    if (titleText.isEmpty()) {
      findViewById<TextView>(R.id.title)
          .gone()
      findViewById<TextView>(R.id.title).text = titleText
      return
    }

    findViewById<FrameLayout>(R.id.middleContainer)
        .removeAllViews()
    findViewById<TextView>(R.id.title)
        .visible()
    findViewById<TextView>(R.id.title).text = titleText
  }

  fun showDoshIcon(value: Boolean) {
    // Showing the icon clears the middle container the same way setTitle does; hiding it leaves
    // the middle container untouched.
    if (value) {
      findViewById<FrameLayout>(R.id.middleContainer)
          .removeAllViews()

      findViewById<ImageView>(R.id.doshIcon)
          .visible()
    } else {
      findViewById<ImageView>(R.id.doshIcon)
          .gone()
    }
  }

  /**
   * Clears all four click listeners, empties all three containers and hides the title and icon;
   * the stored XML fields are left as they are, so nothing is re-applied.
   */
  fun reset() {
    setLeftContainerClickListener(null)
    setMiddleContainerClickListener(null)
    setRightContainerClickListener(null)
    setIconClickListener(null)

    findViewById<FrameLayout>(R.id.leftContainer).removeAllViews()
    findViewById<FrameLayout>(R.id.middleContainer).removeAllViews()
    findViewById<FrameLayout>(R.id.rightContainer).removeAllViews()

    findViewById<TextView>(R.id.title).gone()
    findViewById<ImageView>(R.id.doshIcon).gone()
  }

  //endregion
}
