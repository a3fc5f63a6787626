/*
 * Adds nothing to BaseViewModel; it only passes the Application through.
 */
package com.norberex.kuai.ui.mine

import android.app.Application
import com.svkj.basemvvm.base.BaseViewModel

class SettingViewModel(application: Application) : BaseViewModel(application) {


}
