package com.fodsn.app.starlight.views_controllers

import app.util.CompatUtils
import app.util.k_2

class MainActivity : k_2() {
    override fun onResume() {
        super.onResume()
        CompatUtils.playBackgroundMusic(this)
    }
}
