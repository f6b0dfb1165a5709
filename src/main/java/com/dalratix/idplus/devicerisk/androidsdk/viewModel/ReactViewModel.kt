/*
 * Holds a ReactModel in LiveData so it can be set from any thread and observed read-only through
 * getIsReact.
 */
package com.dalratix.idplus.devicerisk.androidsdk.viewModel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalratix.idplus.devicerisk.androidsdk.model.ReactModel

class ReactViewModel(
    application: Application
) : AndroidViewModel(application) {
    val mData: MutableLiveData<ReactModel> = MutableLiveData()
    fun setIsReact(data: ReactModel) {
        // postValue delivers on the main thread later, so rapid posts may collapse to the last
        // value.
        mData.postValue(data)
    }

    fun getIsReact(): LiveData<ReactModel> = mData
}
