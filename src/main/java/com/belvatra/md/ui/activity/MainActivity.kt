/*
 * Shows the activity_main layout and, like LanguageActivity, passes itself to
 * NetworkUtil.observeNetworkConnectivity together with the application's networkLiveData.
 */
package com.belvatra.md.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belvatra.md.BelvaTraApplication
import com.belvatra.md.R
import com.belvatra.md.until.network.NetworkUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        NetworkUtil.observeNetworkConnectivity(this,this,BelvaTraApplication.networkLiveData)

    }


}
