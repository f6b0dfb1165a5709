package com.solsaren.poweredby.ui.widget

/*
* View boundaries used within the OffersWidget.
* */
data class WidgetViewBounds(val activationCardViewBounds: ActivationCardViewBounds) {

    /*
    * Column layout of the Activation Cards: maximum columns and spacing between them.
    * */
    data class ActivationCardViewBounds(val maxColumns: Int, val columnSpacing: Int)
}
