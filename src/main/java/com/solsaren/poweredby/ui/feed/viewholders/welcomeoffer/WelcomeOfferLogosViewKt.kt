package com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer
