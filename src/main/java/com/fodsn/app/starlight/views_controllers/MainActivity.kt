/*
 * Calls CompatUtils.playBackgroundMusic on every resume, after the base class has finished its own
 * resume.
 */
package com.fodsn.app.starlight.views_controllers

import app.util.CompatUtils
import app.util.FragmentActivity

class MainActivity : FragmentActivity() {
    override fun onResume() {
        super.onResume()
        CompatUtils.playBackgroundMusic(this)
    }
}
